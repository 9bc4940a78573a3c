package com.welririo.cx.bean.comic;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ChapterListModel implements MultiItemEntity {
    /**
     * Public field read by getItemType; it defaults to 0 when never assigned.
     */
    public int itemType;
    private Long id;
    private String chapter;
    private String name;
    private Integer num_love;
    private Integer if_love;

    @Override
    public int getItemType() {
        return itemType;
    }

    public Long getId() {
        return id;
    }

    public String getChapter() {
        return chapter;
    }

    public String getName() {
        return name;
    }

    public Integer getNum_love() {
        return num_love;
    }

    public Integer getIf_love() {
        return if_love;
    }

    /**
     * Only the like count and like flag have setters; the other fields stay as received.
     */
    public void setNum_love(Integer num_love) {
        this.num_love = num_love;
    }

    public void setIf_love(Integer if_love) {
        this.if_love = if_love;
    }
}
