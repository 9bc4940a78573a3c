/*
 * Mutable search result with a title, source and intro; every field has both getter and setter, so
 * a result can be built field by field.
 */
package com.welririo.cx.bean.comic;

public class EnginSearchEntity {
    private String title;
    private String source;
    private String intro;

    public String getTitle() {
        return title;
    }

    public String getSource() {
        return source;
    }

    public String getIntro() {
        return intro;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }
}
