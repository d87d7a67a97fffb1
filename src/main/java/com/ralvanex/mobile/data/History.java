/*
 * Holder for a search history row. id has no accessor at all, and time can be set but cannot be
 * read back through this class.
 */
package com.ralvanex.mobile.data;

/**
 * One search word saved in the local database with the time it was searched (milliseconds).
 */
public class History {
    private int id;
    private String word;
    private long time;

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
