/*
 * Joins a set of words into one line and wraps a Jsoup page fetch in an Observable.
 */
package com.welririo.cx.utils;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

import java.util.Set;

import io.reactivex.Observable;

public final class StringUtils {

    private StringUtils() {
    }

    /** The words as one line, separated by spaces. */
    public static String joinWords(Set<String> words) {
        return String.join(" ", words);
    }

    /** Fetches and parses a page when subscribed. */
    public static Observable<Document> fetchHtml(String url) {
        // The fetch blocks the thread that subscribes, runs again on each subscription, and
        // reports an IOException through onError.
        return Observable.fromCallable(() -> Jsoup.connect(url).get());
    }
}
