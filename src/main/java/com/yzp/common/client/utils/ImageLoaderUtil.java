/*
 * Thin Glide wrappers that load a URL into an ImageView, with or without caching.
 */
package com.yzp.common.client.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class ImageLoaderUtil {

    private ImageLoaderUtil() {
    }

    public static void LoadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /** For images that change under the same url. */
    public static void LoadImageNoCache(Context context, String url, ImageView imageView) {
        // Both the disk and memory caches are bypassed, so each call fetches the url again instead
        // of showing a stored copy.
        Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(imageView);
    }
}
