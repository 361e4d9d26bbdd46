/*
 * Shared-report payload with title, description, cover image, link and paperId; stringToBean
 * builds one from JSON through GsonUtils using a TypeToken of this class.
 */
package com.teldatro.model.conversation;

import com.google.gson.reflect.TypeToken;
import com.teldatro.model.ungroup.DataBaseEntity;
import com.teldatro.utils.GsonUtils;

/**
 * 关键信息在paperId
 */
public class ShareReportEntity extends DataBaseEntity {

    public String title;
    public String description;
    public String coverImage;
    public String linkURL;
    public String paperId;

    public static ShareReportEntity stringToBean(String json) {
        return GsonUtils.fromJson(json, new TypeToken<ShareReportEntity>() {
        }.getType());
    }

}
