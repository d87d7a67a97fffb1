/*
 * Plain mutable holder for one banner with no logic; both fields stay null until their setters
 * run.
 */
package com.ralvanex.mobile.data;

/**
 * A banner of the index page: its image and the link it opens.
 */
public class ADInfo {
    private String image_path;
    private String url;

    public String getImage_path() {
        return image_path;
    }

    public void setImage_path(String image_path) {
        this.image_path = image_path;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
