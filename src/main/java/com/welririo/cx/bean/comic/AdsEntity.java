package com.welririo.cx.bean.comic;

public class AdsEntity {
    private String pic;
    private Integer type;
    private Long did;
    private Long chapterId;
    private String url;

    public String getPic() {
        return pic;
    }

    public Integer getType() {
        return type;
    }

    public Long getDid() {
        return did;
    }

    public Long getChapterId() {
        return chapterId;
    }

    public String getUrl() {
        return url;
    }
}
