package com.telvefen.user.model;

import com.chad.library.adapter.base.entity.JSectionEntity;

/**
 * A row of a sectioned list: a header, or an item under the last header. The payload is kept as
 * an Object; callers cast it to what they put in (a String title for headers).
 */
public class MySection extends JSectionEntity {
    private boolean isHeader;
    private Object object;

    public MySection(boolean isHeader, Object object) {
        this.isHeader = isHeader;
        this.object = object;
    }

    @Override
    public boolean isHeader() {
        return isHeader;
    }

    public Object getObject() {
        return object;
    }
}
