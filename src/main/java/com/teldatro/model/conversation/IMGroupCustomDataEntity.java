/*
 * Group custom-data record that is read from a JSON string.
 */
package com.teldatro.model.conversation;

import com.google.gson.reflect.TypeToken;
import com.teldatro.model.ungroup.DataBaseEntity;
import com.teldatro.utils.GsonUtils;

public class IMGroupCustomDataEntity extends DataBaseEntity {

    // 群自定义字段：是否已手动设置群名称
    public int isSetGroupName = 0;

    /**
     * Parses the JSON through the shared Gson helper into this type.
     */
    public static IMGroupCustomDataEntity stringToBean(String str){
        return GsonUtils.fromJson(str, new TypeToken<IMGroupCustomDataEntity>(){}.getType());
    }
}
