/*
 * Reads its URLs once, when the class is initialized, so setting the properties later has no
 * effect. SECRUTURL appends privacy.html to API_URL, so a comic.api value needs its trailing
 * slash.
 */
package com.yzp.common.client.data;

/**
 * Settings read from system properties, so runs and tests point the app at this machine.
 */
public final class Constant {

    private Constant() {
    }

    /** Root of the comic API (property comic.api). */
    public static final String API_URL = System.getProperty("comic.api", "http://localhost:8090/");

    /** Search engine page prefix; the url-encoded keyword is appended (property search.engine). */
    public static final String SEARCH_ENGINE = System.getProperty("search.engine", "https://yandex.com/search/?text=");

    /** The privacy policy page. */
    public static final String SECRUTURL = API_URL + "privacy.html";
}
