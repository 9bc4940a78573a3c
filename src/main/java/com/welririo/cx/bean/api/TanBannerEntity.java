/*
 * A banner that also exposes a list of nested banners, through a getter only.
 */
package com.welririo.cx.bean.api;

import com.welririo.cx.bean.comic.BannerEntity;
import java.util.List;

public class TanBannerEntity extends BannerEntity {
    private List<BannerEntity> tanPics;

    public List<BannerEntity> getTanPics() {
        return tanPics;
    }
}
