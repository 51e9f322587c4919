/*
 * Resolves a picked image's Uri to a file path by delegating to FilePathUtils; no cropping happens
 * here.
 */
package com.jalrevo.util;

import android.content.Context;
import android.net.Uri;

public class CropUtils {

    /**
     * The file path behind a picked image's Uri (FilePathUtils).
     */
    public static String getPath(Context context, Uri uri) {
        return FilePathUtils.getRealPathFromUri(context, uri);
    }
}
