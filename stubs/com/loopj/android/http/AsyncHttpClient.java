// Stand-in for android-async-http's AsyncHttpClient (no real library here): a GET on a worker thread.
package com.loopj.android.http;

import android.os.Message;

import app.download.FileDownloadHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.message.BasicHeader;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
public class AsyncHttpClient {

    /**
     * Downloads url into handler.resolveFile() on a new thread. The handler gets progress (4,
     * {done, total}), then success (0, {status, headers, null body: it is in the file}) or failure
     * (1, {status, headers, error body, error}); status 0 when no response came.
     */
    public void get(String url, FileDownloadHandler handler) {
        // Each call starts its own daemon thread and returns nothing, where the library's get runs
        // the request on the client's thread pool and returns a RequestHandle.
        Thread thread = new Thread(() -> download(url, handler), "http-get " + url);
        thread.setDaemon(true);
        thread.start();
    }

    private static void download(String url, FileDownloadHandler handler) {
        HttpURLConnection connection = null;
        try {
            handler.requestUri = URI.create(url);
            connection = (HttpURLConnection) handler.requestUri.toURL().openConnection();
            int status = connection.getResponseCode();
            Header[] headers = headers(connection);
            if (status >= 300) {
                InputStream error = connection.getErrorStream();
                byte[] body = error == null ? null : error.readAllBytes();
                send(handler, 1, status, headers, body,
                        new IOException("HTTP " + status + " " + connection.getResponseMessage()));
                return;
            }
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(handler.resolveFile())) {
                copy(in, out, connection.getContentLengthLong(), handler);
            }
            send(handler, 0, status, headers, null);
        } catch (Exception | AssertionError e) {
            send(handler, 1, 0, null, null, e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static void copy(InputStream in, OutputStream out, long total, FileDownloadHandler handler)
            throws IOException {
        byte[] buffer = new byte[8192];
        long done = 0;
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
            done += n;
            send(handler, 4, done, total <= 0 ? 1L : total);
        }
    }

    private static Header[] headers(HttpURLConnection connection) {
        List<Header> headers = new ArrayList<>();
        for (Map.Entry<String, List<String>> entry : connection.getHeaderFields().entrySet()) {
            for (String value : entry.getKey() == null ? List.<String>of() : entry.getValue()) {
                headers.add(new BasicHeader(entry.getKey(), value));
            }
        }
        return headers.toArray(new Header[0]);
    }

    private static void send(FileDownloadHandler handler, int what, Object... values) {
        Message message = Message.obtain();
        message.what = what;
        message.obj = values;
        handler.dispatchMessage(message);
    }
}
