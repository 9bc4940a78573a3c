/*
 * Immutable pair of an integer id and a name, both set by the constructor and read through
 * getters.
 */
package com.welririo.cx.bean.comic;

public class GengXinChannelModel {
    private int id;
    private String name;

    public GengXinChannelModel(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
