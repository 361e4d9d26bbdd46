package com.teldatro.train.liveate.liveroom;

import com.teldatro.train.liveate.model.live.PusherInfo;

import java.util.List;

/**
 * What the live room tells its screen: co-hosts joining and leaving, join requests, messages of
 * the room, the room closing, errors and the measured network speed.
 */
public interface ILiveRoomListener {
    void onGetPusherList(List<PusherInfo> pusherList);

    void onPusherJoin(PusherInfo pusherInfo);

    void onPusherQuit(PusherInfo pusherInfo);

    void onRecvJoinPusherRequest(String userID, String userName, String userAvatar);

    void onKickOut();

    void onRecvPKRequest(String userID, String userName, String userAvatar, String streamUrl);

    void onRecvPKFinishRequest(String userID);

    void onRecvRoomTextMsg(String roomID, String userID, String userName, String userAvatar, String message);

    void onRecvRoomCustomMsg(String roomID, String userID, String userName, String userAvatar, String cmd, String message);

    void onRoomClosed(String roomID);

    void onDebugLog(String log);

    void onError(int errorCode, String errorMessage);

    void netSpeed(String netSpeed);
}
