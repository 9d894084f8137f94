/*
 * Turns a file or content Uri into a filesystem path string, or null when it cannot be resolved. A
 * file Uri returns its path. Before KitKat a content Uri is queried for its _data column directly.
 * From KitKat on, only document Uris from the external storage, downloads and media providers are
 * resolved, the last two by querying _data through queryDataColumn.
 */
package presenter2;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

public class UriPathUtil {
    public static String getPathFromUri(Context context, Uri uri) {
        String path = null;
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // Before KitKat, a content Uri is queried directly; a null cursor or no rows leave path
        // null.
        if ("content".equals(uri.getScheme()) && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{"_data"}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int columnIndexOrThrow = cursor.getColumnIndexOrThrow("_data");
                    if (columnIndexOrThrow > -1) {
                        path = cursor.getString(columnIndexOrThrow);
                    }
                }
                cursor.close();
            }
            return path;
        } else if (!"content".equals(uri.getScheme()) || Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return null;
        } else {
            if (!DocumentsContract.isDocumentUri(context, uri)) {
                return null;
            }
            if (isExternalStorageDocument(uri)) {
                // A document id such as "primary:DCIM/a.jpg" splits into volume and relative path;
                // only the primary volume is mapped, giving the external storage directory plus
                // "/DCIM/a.jpg".
                String[] split = DocumentsContract.getDocumentId(uri).split(":");
                if ("primary".equalsIgnoreCase(split[0])) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if (isDownloadsDocument(uri)) {
                // The downloads document id is parsed as a number and appended to the public
                // downloads Uri; a non-numeric id gives null.
                try {
                    return queryDataColumn(context, ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(DocumentsContract.getDocumentId(uri)).longValue()), null, null);
                } catch (NumberFormatException e) {
                    return null;
                }
            } else {
                if (isMediaDocument(uri)) {
                    // An id such as "image:42" picks the collection from its prefix and queries it
                    // by _id 42; any other prefix returns null.
                    String[] parts = DocumentsContract.getDocumentId(uri).split(":");
                    String type = parts[0];
                    Uri contentUri = null;
                    if ("image".equals(type)) {
                        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    } else if ("video".equals(type)) {
                        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    } else if ("audio".equals(type)) {
                        contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    }
                    if (contentUri == null) {
                        return null;
                    }
                    return queryDataColumn(context, contentUri, "_id=?", new String[]{parts[1]});
                }
            }
            return null;
        }
    }

    /**
     * Returns _data from the first row, or null when there is no cursor or no rows; the finally
     * block closes the cursor on every path, including when getColumnIndexOrThrow throws.
     */
    private static String queryDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String[] projection = new String[]{"_data"};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            return cursor.getString(cursor.getColumnIndexOrThrow("_data"));
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    private static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    private static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }
}
