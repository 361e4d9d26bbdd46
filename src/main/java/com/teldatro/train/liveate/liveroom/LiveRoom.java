package com.teldatro.train.liveate.liveroom;

import android.content.Context;
import android.graphics.Bitmap;

import com.teldatro.train.liveate.model.live.PusherInfo;
import com.teldatro.train.liveate.model.live.RoomInfo;
import com.teldatro.train.liveate.utils.IMMessageMgr;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;

/**
 * Stand-in for the live room engine (stream pushing and playing over the live video SDK, with the
 * room's messages over the IM SDK), which cannot be had here. No live room service is reachable:
 * every call that reports a result fails through its callback with {@link #ERROR_NO_SERVICE};
 * camera, preview, beauty and recording calls have no camera or stream to act on and do nothing.
 */
public class LiveRoom {

    /** The error code every room call reports: no live room service reachable. */
    public static final int ERROR_NO_SERVICE = -1;
    private static final String NO_SERVICE = "live room service unavailable";

    private ILiveRoomListener liveRoomListener;

    public LiveRoom(Context context) {
    }

    public void initRoom(IMMessageMgr.Callback callback) {
        if (callback != null) callback.onError(ERROR_NO_SERVICE, NO_SERVICE);
    }

    public void setLiveRoomListener(ILiveRoomListener listener) {
        this.liveRoomListener = listener;
    }

    public void startLocalPreview(TXCloudVideoView videoView) {
    }

    public void stopLocalPreview() {
    }

    public void setPauseImage(Bitmap bitmap) {
    }

    public void setBeautyFilter(int style, int beautyLevel, int whiteningLevel, int ruddyLevel) {
    }

    public void switchCamera() {
    }

    public void startRecordPush() {
    }

    public void closeRecordPush() {
    }

    public void switchToForeground() {
    }

    public void switchToBackground() {
    }

    public void createRoom(String roomID, String roomInfo, String pushUrl, CreateRoomCallback callback) {
        callback.onError(ERROR_NO_SERVICE, NO_SERVICE);
    }

    public void enterRoom(String roomID, TXCloudVideoView videoView, EnterRoomCallback callback) {
        callback.onError(ERROR_NO_SERVICE, NO_SERVICE);
    }

    public void exitRoom(ExitRoomCallback callback) {
        callback.onError(ERROR_NO_SERVICE, NO_SERVICE);
    }

    public void getRoomList(int index, int count, GetRoomListCallback callback) {
        callback.onError(ERROR_NO_SERVICE, NO_SERVICE);
    }

    public void getAudienceList(String roomID, GetAudienceListCallback callback) {
        callback.onError(ERROR_NO_SERVICE, NO_SERVICE);
    }

    public void addRemoteView(TXCloudVideoView videoView, PusherInfo pusherInfo, RemoteViewPlayCallback callback) {
        callback.onPlayError();
    }

    public void deleteRemoteView(PusherInfo pusherInfo) {
    }

    public void acceptJoinPusher(String userID, AcceptJoinPusherCallback callback) {
        callback.onError(ERROR_NO_SERVICE, NO_SERVICE);
    }

    public void kickoutSubPusher(String userID) {
    }

    public void requestJoinPusher(int timeout, RequestJoinPusherCallback callback) {
        callback.onError(ERROR_NO_SERVICE, NO_SERVICE);
    }

    public void joinPusher(JoinPusherCallback callback) {
        callback.onError(ERROR_NO_SERVICE, NO_SERVICE);
    }

    public void quitPusher(QuitPusherCallback callback) {
        callback.onError(ERROR_NO_SERVICE, NO_SERVICE);
    }

    public void sendRoomTextMsg(String message, SendTextMessageCallback callback) {
        callback.onError(ERROR_NO_SERVICE, NO_SERVICE);
    }

    public void sendRoomCustomMsg(String cmd, String message, SendCustomMessageCallback callback) {
        callback.onError(ERROR_NO_SERVICE, NO_SERVICE);
    }

    public interface CreateRoomCallback {
        void onError(int errCode, String errInfo);

        void onSuccess(String roomID);
    }

    public interface EnterRoomCallback {
        void onError(int errCode, String errInfo);

        void onSuccess();
    }

    public interface ExitRoomCallback {
        void onError(int errCode, String errInfo);

        void onSuccess();
    }

    public interface GetRoomListCallback {
        void onError(int errCode, String errInfo);

        void onSuccess(ArrayList<RoomInfo> roomInfoList);
    }

    public interface GetAudienceListCallback {
        void onError(int errCode, String errInfo);

        void onSuccess(ArrayList<RoomInfo.Audience> audienceList);
    }

    public interface RemoteViewPlayCallback {
        void onPlayBegin();

        void onPlayError();
    }

    public interface AcceptJoinPusherCallback {
        void onError(int errCode, String errInfo);

        void onSuccess();
    }

    public interface RequestJoinPusherCallback {
        void onAccept();

        void onReject(String reason);

        void onTimeOut();

        void onError(int errCode, String errInfo);
    }

    public interface JoinPusherCallback {
        void onError(int errCode, String errInfo);

        void onSuccess();
    }

    public interface QuitPusherCallback {
        void onError(int errCode, String errInfo);

        void onSuccess();
    }

    public interface SendTextMessageCallback {
        void onError(int errCode, String errInfo);

        void onSuccess();
    }

    public interface SendCustomMessageCallback {
        void onError(int errCode, String errInfo);

        void onSuccess();
    }
}
