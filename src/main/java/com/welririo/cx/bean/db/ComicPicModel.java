/*
 * One entry in a chapter's picture list, used as a multi-type list item whose itemType, unlike in
 * the other models, also has a setter.
 */
package com.welririo.cx.bean.db;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ComicPicModel implements MultiItemEntity {
    public int itemType;
    private String url;
    private boolean vip;
    private int adType;
    /**
     * isShowBtn is boxed and only has a getter; adType has only a setter, and nothing in this
     * class reads it.
     */
    private Integer isShowBtn;

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getUrl() {
        return url;
    }

    public Integer getIsShowBtn() {
        return isShowBtn;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }
}
