/*
 * Serializable record of one history entry, holding creator, members, names, times, a picture and
 * the linked device; every field is public.
 */
package com.teldatro.model.conversation;

import com.teldatro.model.ungroup.Device;

import java.io.Serializable;

public class IpcHistoryEntity implements Serializable {
    public String createTime;

    public String actorNames;

    public String updateTime;
    public String meetingName;
    public String meetingId;
    public String picture;
    public String creatorName;
    public String userNum;
    public String creatorId;
    public String groupId;
    public Device video;
    public String deviceId;
    /**
     * The two display fields start empty and are not filled in by this class.
     */
    public String createTimeNeedShow = "";
    public String playTimeNeedShow = "";
}
