// Stand-in for the ringtone server that sounds_base_url names: serves a folder's files on 127.0.0.1.
package toneserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** GET /name answers 200 with the bytes of folder/name, or 404 when there is no such file. */
public final class ToneServer {

    private final HttpServer server;

    private ToneServer(HttpServer server) {
        this.server = server;
    }

    /** Port 0 picks a free port; see port(). */
    public static ToneServer start(int port, File folder) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> serve(exchange, folder));
        server.start();
        return new ToneServer(server);
    }

    private static void serve(HttpExchange exchange, File folder) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(1);
        File file = new File(folder, name);
        // Only files right in the folder: no sub-paths, so nothing outside it.
        boolean found = "GET".equals(exchange.getRequestMethod()) && !name.contains("/") && file.isFile();
        byte[] body = found ? Files.readAllBytes(file.toPath()) : ("No tone " + name).getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(found ? 200 : 404, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Arguments: folder (default stubs/toneserver/tones), port (default 8765). */
    public static void main(String[] args) throws IOException {
        File folder = new File(args.length > 0 ? args[0] : "stubs/toneserver/tones");
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8765;
        ToneServer server = start(port, folder);
        System.out.println("Serving " + folder.getAbsolutePath() + " at http://127.0.0.1:" + server.port() + "/");
    }
}
