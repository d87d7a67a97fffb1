/*
 * Mutable holder for one hot goods tile, with a getter and setter for each of its four text
 * fields. No field is parsed, so price stays a string and url stays the full link text.
 */
package com.ralvanex.mobile.data;

/**
 * A hot goods tile of the index page. price is shown as sent; url carries the goods_id.
 */
public class HotGoods {
    private String image_path;
    private String title;
    private String price;
    private String url;

    public String getImage_path() {
        return image_path;
    }

    public void setImage_path(String image_path) {
        this.image_path = image_path;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
