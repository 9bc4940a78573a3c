/*
 * Comic summary used as a multi-type list item: getItemType returns the public itemType field,
 * which the adapter library reads to pick a row layout. Server-side fields are read-only here,
 * while title, author, info, the category label and the selection flag can be set.
 */
package com.welririo.cx.bean.comic;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class BookListModel implements MultiItemEntity {
    /**
     * Public and non-final, so callers can assign the view type directly; it defaults to 0 when
     * never set.
     */
    public int itemType;
    private Long id;
    private String title;
    private String author;
    private String info;
    private String pic;
    private String bigpic;
    /**
     * The counters are boxed, so a missing count reads as null rather than 0 and unboxing it would
     * throw.
     */
    private Integer num_fav;
    private Integer num_love;
    private Integer num_look;
    /**
     * ifend is a primitive and reads 0 when unset, unlike the boxed if_fav below.
     */
    private int ifend;
    private String lastchapter;
    private Integer if_fav;
    private Long firstchapterid;
    /**
     * Another list item model for a chapter; nothing in this class assigns it, so it can be null.
     */
    private ChapterListModel lastReadChapter;
    /**
     * categoryType has a setter but no getter in this class.
     */
    private String categoryType;
    private boolean isSelect;

    @Override
    public int getItemType() {
        return itemType;
    }

    public Long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public String getInfo() {
        return info;
    }

    public String getPic() {
        return pic;
    }

    public String getBigpic() {
        return bigpic;
    }

    public Integer getNum_fav() {
        return num_fav;
    }

    public Integer getNum_love() {
        return num_love;
    }

    public Integer getNum_look() {
        return num_look;
    }

    public int getIfend() {
        return ifend;
    }

    public String getLastchapter() {
        return lastchapter;
    }

    public Integer getIf_fav() {
        return if_fav;
    }

    public Long getFirstchapterid() {
        return firstchapterid;
    }

    public ChapterListModel getLastReadChapter() {
        return lastReadChapter;
    }

    /**
     * Returns the flag written by setIsSelect; it starts false.
     */
    public boolean getIsSelect() {
        return isSelect;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setCategoryType(String categoryType) {
        this.categoryType = categoryType;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }
}
