/*
 * Mutable slot holder: addButton marks the add slot and path holds a photo file path. index can be
 * set but has no getter, so nothing reads it through this class.
 */
package com.ralvanex.mobile.data;

/**
 * A slot of the refund form's photo grid: either the add button or a picked photo file.
 */
public class RefundImage {
    private boolean addButton;
    private int index;
    private String path;

    public boolean isAddButton() {
        return addButton;
    }

    public void setAddButton(boolean addButton) {
        this.addButton = addButton;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
