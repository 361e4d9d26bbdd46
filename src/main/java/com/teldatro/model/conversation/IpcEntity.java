/*
 * Invitation payload listing the invited people, sender, title and video URL, parsed from a JSON
 * message string with the shared Gson helper.
 */
package com.teldatro.model.conversation;

import com.google.gson.reflect.TypeToken;
import com.teldatro.model.ungroup.DataBaseEntity;
import com.teldatro.utils.GsonUtils;

import java.util.List;

public class IpcEntity extends DataBaseEntity {
    public List<UserEasyEntity> invitePeoples;
    public String videoUrl;
    public UserEasyEntity sender;
    public String title;
//    私聊时带上群id，群聊时带上对方的私聊id
    public String groupIdentity = "";
    public String c2cIdentity = "";

    public static IpcEntity stringToBean(String message){
        return GsonUtils.fromJson(message, new TypeToken<IpcEntity>(){}.getType());
    }
}
