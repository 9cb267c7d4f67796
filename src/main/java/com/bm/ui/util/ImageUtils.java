/*
 * Static helpers that keep no state, so each call stands alone. getPathFromUri resolves a uri
 * either directly or through queryDataColumn. normalizeImage reads the EXIF turn with
 * readRotationDegree and measures the image without decoding its pixels. It then decodes a
 * power-of-two subsample, turns it with rotateBitmap and writes it back over the same file as
 * JPEG.
 */
package com.bm.ui.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Turns picked images into files the app can read, and camera photos into upright images of a
 * size the app can handle.
 */
public final class ImageUtils {

    /** Longest side, in pixels, a normalized photo is decoded to at most. */
    private static final int MAX_SIDE = 1920;

    private ImageUtils() {
    }

    /**
     * File path behind a picked image's uri: a file uri, a media or external-storage document
     * (API 19+), or a content uri with a data column. null when there is none.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static String getPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        // DocumentsContract only exists from KitKat, so the version check must come before
        // isDocumentUri.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, uri)) {
            // Document ids look like "image:42" or "primary:DCIM/a.jpg".
            String[] parts = DocumentsContract.getDocumentId(uri).split(":", 2);
            // An id with no colon splits into one part, and no path can be built from it.
            if (parts.length < 2) {
                return null;
            }
            // Only the primary volume is mapped: "primary:DCIM/a.jpg" becomes the external storage
            // directory plus "/DCIM/a.jpg", and any other volume gives null.
            if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                return "primary".equalsIgnoreCase(parts[0])
                        ? Environment.getExternalStorageDirectory() + "/" + parts[1] : null;
            }
            // The part before the colon picks the table ("video" the video table, anything else
            // the images table), and the part after is the row _ID; for example, "image:42"
            // queries _ID=42.
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                Uri table = "video".equals(parts[0]) ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                return queryDataColumn(context, table, MediaStore.MediaColumns._ID + "=?", new String[]{parts[1]});
            }
            // Document uris from any other provider give null.
            return null;
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            // Any other content uri is queried as it is, for its data column, with no selection.
            return queryDataColumn(context, uri, null, null);
        }
        return null;
    }

    /**
     * Asks for the DATA column alone and returns its value in the first row, or null when the
     * resolver gives no cursor or no rows. The finally block closes the cursor even when
     * getColumnIndexOrThrow throws.
     */
    private static String queryDataColumn(Context context, Uri uri, String selection, String[] args) {
        String[] projection = {MediaStore.MediaColumns.DATA};
        Cursor cursor = context.getContentResolver().query(uri, projection, selection, args, null);
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndexOrThrow(projection[0])) : null;
        } finally {
            cursor.close();
        }
    }

    /**
     * Clockwise rotation, in degrees, recorded in the photo's EXIF data; 0 when there is none.
     */
    public static int readRotationDegree(String path) {
        try {
            // A missing tag reads as normal, and flipped or transposed orientations fall to the
            // default, so both give 0.
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            // An unreadable file also gives 0, so callers leave such an image unturned.
            return 0;
        }
    }

    /**
     * The bitmap turned clockwise by degrees; the same bitmap when degrees is 0.
     */
    public static Bitmap rotateBitmap(int degrees, Bitmap bitmap) {
        // A null bitmap passes through unchanged.
        if (degrees == 0 || bitmap == null) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // The filtered copy takes the rotated bounds, so at 90 or 270 degrees a 4000x3000 bitmap
        // comes back 3000x4000.
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // The input is recycled only when a new bitmap was made, so after a turn callers must use
        // only the returned bitmap.
        if (rotated != bitmap) {
            bitmap.recycle();
        }
        return rotated;
    }

    /**
     * Rewrites a camera photo in place upright (as its EXIF data asks) and at most MAX_SIDE
     * pixels on its longest side; the rewritten file carries no EXIF data. A photo that already
     * is both is left untouched.
     */
    public static void normalizeImage(File file) {
        String path = file.getPath();
        int rotation = readRotationDegree(path);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without allocating any pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // Doubles sampleSize until the longest side divided by it is at most MAX_SIDE. For a
        // 4000-pixel side, 4000 and then 2000 are too big, and 1000 fits, so sampleSize ends at 4.
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        // The file is kept as it is, EXIF data included.
        if (rotation == 0 && sampleSize == 1) {
            return;
        }
        options.inJustDecodeBounds = false;
        // The same options object is reused, now for a real decode at the chosen subsample.
        options.inSampleSize = sampleSize;
        // rotateBitmap passes null through, so a failed decode reaches the check below.
        Bitmap bitmap = rotateBitmap(rotation, BitmapFactory.decodeFile(path, options));
        if (bitmap == null) {
            return;
        }
        try {
            // Opening the stream truncates the file, which is why the bitmap is fully decoded
            // before this point.
            FileOutputStream out = new FileOutputStream(file);
            try {
                // The output is always JPEG at quality 90 and carries no orientation tag, so a
                // second normalizeImage reads rotation 0.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            // A write failure is only printed, and the caller is not told.
            e.printStackTrace();
        } finally {
            // The decoded bitmap is freed whether or not the write succeeded.
            bitmap.recycle();
        }
    }
}
