/*
 * Builds Glide request options that keep the memory cache on and show the given drawable both
 * while loading and on error. On disk, only decoded resources are cached.
 */
package com.jalrevo.util;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class GlideUtils {

    public static RequestOptions getRequestOptions(int idPlaceholder, int idError) {
        RequestOptions requestOptions = new RequestOptions();
        return requestOptions.skipMemoryCache(false)
                .placeholder(idPlaceholder)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE).error(idError);
    }

}
