package com.telvefen.user.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A cell of the image upload grid: either the add button or a picked image with its local path.
 */
public class ImageItemBean implements MultiItemEntity {
    private boolean isAdd;
    private String path;

    public ImageItemBean(boolean isAdd) {
        this.isAdd = isAdd;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * 2 for the add button, 1 for a picked image.
     */
    @Override
    public int getItemType() {
        return isAdd ? 2 : 1;
    }

    /**
     * The path, so the preview can take the item itself as its image source.
     */
    @Override
    public String toString() {
        return path;
    }
}
