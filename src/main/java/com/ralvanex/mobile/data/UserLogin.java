/*
 * Holder for the saved login. id has no accessor, so callers work only with key and username
 * through their getters and setters.
 */
package com.ralvanex.mobile.data;

/**
 * The saved login: the login key and user name. id is the local database row key.
 */
public class UserLogin {
    private int id;
    private String key;
    private String username;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
