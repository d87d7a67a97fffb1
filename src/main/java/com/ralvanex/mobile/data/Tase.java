package com.ralvanex.mobile.data;

/**
 * A special (tese) goods category: its id, name and image.
 */
public class Tase {
    private int id;
    private String name;
    private String imgpath;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImgpath() {
        return imgpath;
    }

    public void setImgpath(String imgpath) {
        this.imgpath = imgpath;
    }
}
