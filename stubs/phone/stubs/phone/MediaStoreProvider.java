package stubs.phone;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands in for the phone's media store (authority {@code media}, the system's MediaProvider): an inserted
 * image gets a file in the pictures folder of the phone's storage and a {@code content://media/...} uri that
 * opens it; a query gives its id, path, name and type. The phone runner registers it at boot; the camera and
 * gallery answers of the runner go through it as the phone's own apps do.
 */
public class MediaStoreProvider extends ContentProvider {
    private final List<File> files = new ArrayList<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    /** A new image entry: its file (empty until written) in the pictures folder. */
    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        String name = values != null && values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME) != null
                ? values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME) : "IMG_" + (files.size() + 1) + ".jpg";
        files.add(new File(dir, name));
        return ContentUris.withAppendedId(uri, files.size());
    }

    private synchronized File file(Uri uri) throws FileNotFoundException {
        long id = ContentUris.parseId(uri);
        if (id < 1 || id > files.size()) throw new FileNotFoundException("no media " + uri);
        return files.get((int) id - 1);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode));
    }

    /** A paged query (limit and offset as query arguments) gives that page. */
    @Override
    public Cursor query(Uri uri, String[] projection, Bundle queryArgs, CancellationSignal cancellationSignal) {
        int limit = queryArgs == null ? -1 : queryArgs.getInt(ContentResolver.QUERY_ARG_LIMIT, -1);
        int offset = queryArgs == null ? 0 : queryArgs.getInt(ContentResolver.QUERY_ARG_OFFSET, 0);
        String sortOrder = queryArgs == null ? null : queryArgs.getString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER);
        if (limit >= 0) sortOrder = "limit " + limit + " offset " + offset;
        return query(uri, projection, null, null, sortOrder);
    }

    /** Selection is not read; a sort order ending in {@code limit N offset M} gives that page. */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String[] columns = projection != null ? projection : new String[] {MediaStore.MediaColumns._ID,
                MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.MIME_TYPE,
                MediaStore.MediaColumns.SIZE};
        MatrixCursor cursor = new MatrixCursor(columns);
        long one = uri.getLastPathSegment() != null && uri.getLastPathSegment().matches("\\d+") ? ContentUris.parseId(uri) : 0;
        // Only limit and offset are read: rows come in insert order, unlike the media store, which
        // applies ORDER BY.
        Matcher page = Pattern.compile("(?i)limit\\s+(\\d+)(?:\\s+offset\\s+(\\d+))?").matcher(sortOrder == null ? "" : sortOrder);
        int limit = Integer.MAX_VALUE, offset = 0;
        if (page.find()) {
            limit = Integer.parseInt(page.group(1));
            offset = page.group(2) == null ? 0 : Integer.parseInt(page.group(2));
        }
        synchronized (this) {
            // one entry, or (a page of) the whole collection
            for (int id = 1 + offset; id <= files.size() && id <= offset + (long) limit; id++) {
                if (one == 0 || one == id) cursor.addRow(row(columns, id, files.get(id - 1)));
            }
        }
        return cursor;
    }

    private static Object[] row(String[] columns, long id, File f) {
        Object[] row = new Object[columns.length];
        for (int i = 0; i < columns.length; i++) {
            switch (columns[i]) {
                case MediaStore.MediaColumns._ID: row[i] = id; break;
                case MediaStore.MediaColumns.DATA: row[i] = f.getAbsolutePath(); break;
                case MediaStore.MediaColumns.DISPLAY_NAME: row[i] = f.getName(); break;
                case MediaStore.MediaColumns.MIME_TYPE: row[i] = f.getName().toLowerCase().endsWith(".png") ? "image/png" : "image/jpeg"; break;
                case MediaStore.MediaColumns.SIZE: row[i] = f.length(); break;
                // Always 0 here; the media store gives the image's real dimensions.
                case MediaStore.MediaColumns.WIDTH: case MediaStore.MediaColumns.HEIGHT: row[i] = 0; break;
                default: row[i] = null;
            }
        }
        return row;
    }

    @Override
    public String getType(Uri uri) {
        try {
            return file(uri).getName().toLowerCase().endsWith(".png") ? "image/png" : "image/jpeg";
        } catch (FileNotFoundException e) {
            return null;
        }
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        try {
            // The entry stays, still listed with size 0, unlike the media store, which drops the
            // row.
            return file(uri).delete() ? 1 : 0;
        } catch (FileNotFoundException e) {
            return 0;
        }
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
