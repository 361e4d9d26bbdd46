/*
 * Callback contract for a live-room screen, with notifications for member mic changes, host and
 * member presence, invitations, recording results, text refreshes and the completion of entering
 * or quitting a room; only signatures are given, so all behaviour lives in the implementing class.
 */
package com.teldatro.train.presenters.viewinface;

import com.teldatro.model.train.LiveInfoJson;

import java.util.List;

public interface LiveView {
    public void upMemberSuccess();
    public void downMemberSuccess();
    public void showError(String func_tag, int code, String errorStr);
    public void stopStreamSucc();
    public void showInviteDialog();
    public void hideInviteDialog();

    public void onUpdateDownMemberStatus();
    public void hostBack(String id, String name);
    public void hostLeave(String id, String name);
    public void memberJoin(String id, String name);
    public void memberQuit(String id, String name);
    public void multiJoin(String id);
    public void multiQuit(String id);
    public void reLogin();
    public void roomClosed();
    public void refuseMulti(String id);
    /**
     * Unlike the other notifications this returns a boolean, so the implementer hands a result
     * back to its caller.
     */
    public boolean showInviteView(String id, String name);
    public void readyToQuit();
    public void kickout();
    public void cancelInviteView(String id);
    public void cancelMemberView(String id);
    public void startRecordCallback(boolean succ);
    public void stopRecordCallback(boolean succ, List<String> videoPath);

    void refreshUI(String message);

    void refreshText(String text, String color);

    void refreshThumbUp(String text, String color);

    void enterRoomComplete(int id_status, boolean succ);

    /**
     * Carries the id_status value and the success flag, plus a LiveInfoJson for the room that was
     * left.
     */
    void quiteRoomComplete(int id_status, boolean succ, LiveInfoJson liveInfoJson);

    void onEndpointsUpdateInfo(int eventId, String[] updateList);

    void editTrainUserSuc();
}
