package com.welririo.cx.bean.comic;

/**
 * An ad picture; it opens what it points at the way a banner does.
 */
public class AdsEntity extends BannerEntity {
}
