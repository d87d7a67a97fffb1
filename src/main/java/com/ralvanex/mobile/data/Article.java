/*
 * Read-only holder: it has only getters, so id, title and image path keep whatever values the
 * object was built or deserialized with.
 */
package com.ralvanex.mobile.data;

import java.io.Serializable;

/**
 * An article shown as a page of the adv pager. Serializable because it is saved in the
 * fragment's state.
 */
public class Article implements Serializable {
    private String article_id;
    private String article_title;
    private String article_imgpath;

    public String getArticle_id() {
        return article_id;
    }

    public String getArticle_title() {
        return article_title;
    }

    public String getArticle_imgpath() {
        return article_imgpath;
    }
}
