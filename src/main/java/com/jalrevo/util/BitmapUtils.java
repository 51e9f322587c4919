/*
 * Writes bitmaps to files. compressImageUpload decodes in two passes to shrink large pictures into
 * the app's cache directory, and saveMyBitmap stores PNGs there. Both methods, and
 * DownloadPhotoUtil, rely on save for directory creation, writing and error handling, and get back
 * an absolute path or null.
 */
package com.jalrevo.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.jalrevo.application.BYCMAppliction;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {

    /** Longest side of an uploaded picture. */
    private static final int MAX_SIDE = 1280;
    private static final int JPEG_QUALITY = 80;

    /**
     * A copy of the picture scaled to at most 1280 px on its longest side and saved as JPEG in the
     * app's cache, for upload. Returns its path, or the original path when it cannot be read.
     */
    public static String compressImageUpload(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass reads only the picture's dimensions and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // The sample size doubles until the longest side fits. Example: a 4000×3000 picture gives
        // 4000, then 2000, then 1000, so sample is 4 and the result is about 1000×750.
        // Power-of-two steps can therefore land well below 1280. An unreadable file reports a size
        // of -1, so the loop does not run.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // decodeFile returns null when the file cannot be decoded, for example when it is missing
        // or is not an image.
        if (bitmap == null) {
            return path;
        }
        File file = new File(cacheDir(), "upload_" + System.currentTimeMillis() + ".jpg");
        String saved = save(file, bitmap, Bitmap.CompressFormat.JPEG, JPEG_QUALITY);
        // The bitmap belongs only to this method, so it is recycled once written to release its
        // pixels early.
        bitmap.recycle();
        // If the write fails, the original path is returned, so the upload still has a file to
        // send.
        return saved == null ? path : saved;
    }

    /**
     * Saves the bitmap as PNG under fileName in the app's cache; returns its path, or "" when it
     * could not be written.
     */
    public static String saveMyBitmap(String fileName, Bitmap bitmap) {
        // PNG is lossless, so Android ignores the quality value of 100.
        String saved = save(new File(cacheDir(), fileName), bitmap, Bitmap.CompressFormat.PNG, 100);
        return saved == null ? "" : saved;
    }

    private static File cacheDir() {
        // getExternalCacheDir is null when external storage is not available; the internal cache
        // is used instead.
        File dir = BYCMAppliction.getContext().getExternalCacheDir();
        return dir != null ? dir : BYCMAppliction.getContext().getCacheDir();
    }

    static String save(File file, Bitmap bitmap, Bitmap.CompressFormat format, int quality) {
        File parent = file.getParentFile();
        // The result of mkdirs is not checked. If the folder is still missing, the
        // FileOutputStream below throws, and that is caught as a failed save.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // try-with-resources closes the stream on every path, including the early returns.
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(format, quality, out)) {
                return null;
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            LogUtils.e("图片保存失败--->>>" + e);
            return null;
        }
    }
}
