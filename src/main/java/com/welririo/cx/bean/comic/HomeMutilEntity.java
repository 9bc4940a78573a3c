/*
 * Home page payload: tabs of books, a banner list, two single banners and a set of hint words, all
 * read-only.
 */
package com.welririo.cx.bean.comic;

import java.util.List;
import java.util.Set;

public class HomeMutilEntity {
    private List<HomeTabEntity> tab;
    private List<BannerEntity> recommend;
    private BannerEntity recommend_heng;
    private BannerEntity recommend_piao;
    /**
     * Being a Set, the hint words hold no duplicates, and the type itself promises no order.
     */
    private Set<String> hintWords;

    public List<HomeTabEntity> getTab() {
        return tab;
    }

    public List<BannerEntity> getRecommend() {
        return recommend;
    }

    public BannerEntity getRecommend_heng() {
        return recommend_heng;
    }

    public BannerEntity getRecommend_piao() {
        return recommend_piao;
    }

    public Set<String> getHintWords() {
        return hintWords;
    }
}
