/*
 * Tests register it under an authority, then set row or read written. Nothing is kept per URI, so
 * every query returns the same single row whatever its URI or selection.
 */
package com.app.ringtone.arabicsoundringtone;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;

/**
 * The device's media store or contacts for tests: queries answer the given rows, inserts and
 * updates are kept, and a row's bytes live in a file.
 */
public class DeviceProvider extends ContentProvider {
    /**
     * Holds the values of every insert and update in call order; tests read the first entry.
     */
    public final ArrayList<ContentValues> written = new ArrayList<>();
    public Object[] row;

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        // A null projection gives one _id column. The row must have as many values as there are
        // columns, or MatrixCursor.addRow throws.
        MatrixCursor cursor = new MatrixCursor(projection == null ? new String[]{"_id"} : projection);
        if (row != null) cursor.addRow(row);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        written.add(values);
        // The id is the list size, which updates also grow: an insert that follows one update
        // returns id 2.
        return ContentUris.withAppendedId(uri, written.size());
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        written.add(values);
        return 1;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // For a URI ending in 5 the bytes are in the file media5 in the cache directory; if that
        // file is missing in read mode, open throws FileNotFoundException.
        File file = new File(getContext().getCacheDir(), "media" + uri.getLastPathSegment());
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }
}
