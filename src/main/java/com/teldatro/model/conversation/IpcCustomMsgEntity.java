/*
 * Custom IM message carrying a user action code, built directly or parsed from a JSON string.
 */
package com.teldatro.model.conversation;

import com.google.gson.reflect.TypeToken;
import com.teldatro.utils.GsonUtils;

public class IpcCustomMsgEntity extends ImCustomMsgBaseEntity {

    public IpcCustomMsgEntity(int userAction){
        super();
        // Sets the action code after the base constructor runs, so it takes the caller's value.
        this.userAction = userAction;
    }

    /**
     * Parses the JSON through the shared Gson helper into this type.
     */
    public static IpcCustomMsgEntity stringToBean(String str){
        return GsonUtils.fromJson(str, new TypeToken<IpcCustomMsgEntity>(){}.getType());
    }
}
