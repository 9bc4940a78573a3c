/*
 * Mutable home page model holding the tabs both as HomeTabEntity objects and as a list of
 * PreloadHomeModel header and row items, plus the banner list and two single banners. Every field
 * has a setter, so the model can be filled piece by piece.
 */
package com.welririo.cx.bean.comic;

import java.util.List;

public class PreloadHomeMutilEntity {
    private List<HomeTabEntity> homeTabList;
    private List<BannerEntity> recommend;
    /**
     * Nothing in this class ties tab to homeTabList; each setter replaces only its own field, so
     * setting one leaves the other as it was.
     */
    private List<PreloadHomeModel> tab;
    private BannerEntity recommend_heng;
    private BannerEntity recommend_piao;

    public List<HomeTabEntity> getHomeTabList() {
        return homeTabList;
    }

    public List<BannerEntity> getRecommend() {
        return recommend;
    }

    public List<PreloadHomeModel> getTab() {
        return tab;
    }

    public BannerEntity getRecommend_heng() {
        return recommend_heng;
    }

    public BannerEntity getRecommend_piao() {
        return recommend_piao;
    }

    public void setHomeTabList(List<HomeTabEntity> homeTabList) {
        this.homeTabList = homeTabList;
    }

    public void setRecommend(List<BannerEntity> recommend) {
        this.recommend = recommend;
    }

    public void setTab(List<PreloadHomeModel> tab) {
        this.tab = tab;
    }

    public void setRecommend_heng(BannerEntity recommend_heng) {
        this.recommend_heng = recommend_heng;
    }

    public void setRecommend_piao(BannerEntity recommend_piao) {
        this.recommend_piao = recommend_piao;
    }
}
