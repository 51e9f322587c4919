/*
 * Draws a HorizontalScrollView into an off-screen bitmap and writes bitmaps into a bycm folder
 * under the public Pictures directory through BitmapUtils.save. It then asks the media scanner to
 * index the new file so gallery apps can find it.
 */
package com.jalrevo.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.widget.HorizontalScrollView;

import java.io.File;

/**
 * Pictures of a bill for sharing: drawn from a view and saved to the gallery.
 */
public class DownloadPhotoUtil {

    /**
     * The whole content of the scroll view (not only its visible part) on white.
     */
    public static Bitmap getBitmapByView(HorizontalScrollView scrollView) {
        // The children's widths are summed so the bitmap covers the full scrolling content, not
        // just the view's visible width.
        int width = 0;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            width += scrollView.getChildAt(i).getWidth();
        }
        // Before layout the sizes are 0, and createBitmap throws on a zero size, so null is
        // returned instead.
        if (width <= 0 || scrollView.getHeight() <= 0) {
            return null;
        }
        // RGB_565 has no alpha and uses half the memory of ARGB_8888. Painting white first gives
        // see-through areas a white background.
        Bitmap bitmap = Bitmap.createBitmap(width, scrollView.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        scrollView.draw(canvas);
        return bitmap;
    }

    public static String saveImageToGallery(Context context, Bitmap bitmap) {
        // PNG ignores the quality value; JPEG below uses 90.
        return save(context, bitmap, Bitmap.CompressFormat.PNG, ".png", 100);
    }

    public static String saveImageToGalleryJPEG(Context context, Bitmap bitmap) {
        return save(context, bitmap, Bitmap.CompressFormat.JPEG, ".jpg", 90);
    }

    /**
     * Saves into the Pictures folder and tells the media scanner; returns the path, or "" when it
     * could not be written.
     */
    private static String save(Context context, Bitmap bitmap, Bitmap.CompressFormat format, String suffix, int quality) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "bycm");
        // save creates the bycm folder when it is missing. The millisecond timestamp names the
        // file.
        String path = BitmapUtils.save(new File(dir, System.currentTimeMillis() + suffix), bitmap, format, quality);
        if (path == null) {
            return "";
        }
        // The broadcast names the single new file, so only that file is scanned and added to the
        // gallery.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
        return path;
    }
}
