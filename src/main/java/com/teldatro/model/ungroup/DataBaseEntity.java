/*
 * Gives subclasses getDataStr, which passes the instance itself to GsonUtils.toJson and returns
 * the resulting string.
 */
package com.teldatro.model.ungroup;

import com.teldatro.utils.GsonUtils;

public class  DataBaseEntity <T extends DataBaseEntity> {

    /**
     * 获取数据的json字符串
     *
     * @return
     */
    public String getDataStr() {
        return GsonUtils.toJson(this);
    }
}
