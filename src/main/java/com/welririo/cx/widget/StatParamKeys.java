/*
 * Interface fields are implicitly public static final, so these are constant keys.
 */
package com.welririo.cx.widget;

/**
 * Keys of the reading statistics parameters.
 */
public interface StatParamKeys {
    String KEY_UID = "uid";
    String KEY_DEVICE_ID = "deviceid";
    String KEY_COMIC_ID = "comicid";
    String KEY_CHAPTER_ID = "chapterid";
}
