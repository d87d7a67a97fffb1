/*
 * Read-only category holder. With no setters, gc_id, gc_name and image keep the values the object
 * was created or deserialized with.
 */
package com.ralvanex.mobile.data;

import java.io.Serializable;

/**
 * A goods category with its name and image. Serializable because lists of it are saved in a
 * fragment's state.
 */
public class GoodsClass implements Serializable {
    private String gc_id;
    private String gc_name;
    private String image;

    public String getGc_id() {
        return gc_id;
    }

    public String getGc_name() {
        return gc_name;
    }

    public String getImage() {
        return image;
    }
}
