package com.welririo.cx.bean.comic;

public class ChapterAdEntity {
    private String pic;
    private String title;
    private String tantext;

    public String getPic() {
        return pic;
    }

    public String getTitle() {
        return title;
    }

    public String getTantext() {
        return tantext;
    }
}
