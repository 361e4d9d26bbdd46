package com.teldatro.model.cruise;

import java.io.Serializable;

/**
 * One document type of the undone-matters list (CruiseObjectTypeActivity): the store plan message
 * type (one of R.array.cruise_store_plan_object_type), its latest message and how many are unread.
 * Read by the list's row adapter (CruiseObjectTypeAdapter).
 */
public class CruiseObjectTypeBean implements Serializable {
    private String objectType;
    private String content;
    private String createTime;
    private int count;

    public String getObjectType() {
        return objectType;
    }

    public void setObjectType(String objectType) {
        this.objectType = objectType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
