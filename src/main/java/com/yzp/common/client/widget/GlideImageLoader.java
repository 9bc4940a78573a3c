/*
 * Adapts a list of picture URLs to the banner widget by loading each page's URL into its holder's
 * image view.
 */
package com.yzp.common.client.widget;

import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

/**
 * Banner adapter whose pages are the pictures at the given URLs, loaded with Glide.
 */
public class GlideImageLoader extends BannerImageAdapter<String> {

    public GlideImageLoader(List<String> urls) {
        super(urls);
    }

    @Override
    public void onBindView(BannerImageHolder holder, String url, int position, int size) {
        // Glide.with the item view ties the request to that view, so the request is dropped when
        // the view goes away.
        Glide.with(holder.itemView).load(url).into(holder.imageView);
    }
}
