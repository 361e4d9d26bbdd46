/*
 * Custom IM message type carrying only a userAction code; stringToBean parses JSON into it through
 * GsonUtils with a TypeToken for this class.
 */
package com.teldatro.model.conversation;

import com.google.gson.reflect.TypeToken;
import com.teldatro.utils.GsonUtils;

public class ShareReportCustomMsgEntity extends ImCustomMsgBaseEntity {

    public ShareReportCustomMsgEntity(int userAction) {
        this.userAction = userAction;
    }


    public static ShareReportCustomMsgEntity stringToBean(String json){
        return GsonUtils.fromJson(json, new TypeToken<ShareReportCustomMsgEntity>(){}.getType());
    }

}
