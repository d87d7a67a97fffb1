/*
 * Read-only holder: only getters exist, so id, name and imgpath keep their construction values.
 */
package com.ralvanex.mobile.data;

/**
 * A special (tese) goods category: its id, name and image.
 */
public class SpecialClass {
    private int id;
    private String name;
    private String imgpath;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImgpath() {
        return imgpath;
    }
}
