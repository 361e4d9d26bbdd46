/*
 * Holds the signed-in user's session details in one process-wide object and copies part of them to
 * and from the private "user_info" SharedPreferences file. getInstance creates the object on first
 * use; callers fill it with setters, then writeToCache saves eight fields, getCache loads them
 * back after a restart, and clearCache empties the file. CosSig, imToken, id_status and the static
 * create-room flag live only in memory and are lost when the process ends.
 */
package com.teldatro.model.conversation;

import android.content.Context;
import android.content.SharedPreferences;

public class MySelfInfo {
    private static final String TAG = MySelfInfo.class.getSimpleName();
    /**
     * Created lazily by getInstance and then shared by every caller; nothing here resets it.
     */
    private static MySelfInfo ourInstance;

    private String id;
    private String userSig;
    private String nickName;
    private String avatar;
    /**
     * -1 is also the fallback getCache uses when no room number is stored.
     */
    private int myRoomNum = -1;
    private String CosSig;
    private boolean bLiveAnimator;
    private String tlsName;
    private String imToken;

    private String token=null;

    /**
     * Static, so the value belongs to the class rather than the instance; set by setJoinRoomWay
     * and never persisted.
     */
    private static boolean isCreateRoom;

    /**
     * Not part of the cache, so it stays 0 after getCache until setIdStatus is called.
     */
    private int id_status;//1:个人认证  2:企业认证  -1:未认证

    /**
     * The null check and construction both sit inside the class lock, so two threads calling first
     * at the same time still share one object.
     */
    public static MySelfInfo getInstance() {
        synchronized (MySelfInfo.class) {
            if (ourInstance == null) {
                ourInstance = new MySelfInfo();
            }
        }
        return ourInstance;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserSig() {
        return userSig;
    }

    public void setUserSig(String userSig) {
        this.userSig = userSig;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getMyRoomNum() {
        return myRoomNum;
    }

    public void setMyRoomNum(int myRoomNum) {
        this.myRoomNum = myRoomNum;
    }

    public String getCosSig() {
        return CosSig;
    }

    public void setCosSig(String cosSig) {
        CosSig = cosSig;
    }

    public boolean isbLiveAnimator() {
        return bLiveAnimator;
    }

    public void setbLiveAnimator(boolean bLiveAnimator) {
        this.bLiveAnimator = bLiveAnimator;
    }

    public String getTlsName() {
        return tlsName;
    }

    public void setTlsName(String tlsName) {
        this.tlsName = tlsName;
    }

    public String getImToken() {
        return imToken;
    }

    public void setImToken(String imToken) {
        this.imToken = imToken;
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background; a
     * null context throws NullPointerException, which is caught and only printed, so nothing is
     * saved.
     */
    public void writeToCache(Context context) {
        try {
            SharedPreferences userInfoStorage = context.getSharedPreferences("user_info", Context.MODE_PRIVATE);

            SharedPreferences.Editor editor = userInfoStorage.edit();
            editor.putString("user_id", id);
            editor.putString("user_sig", userSig);
            editor.putString("user_nick", nickName);
            editor.putString("user_avatar", avatar);
            editor.putInt("user_room_num", myRoomNum);
            editor.putBoolean("live_animator", bLiveAnimator);
            editor.putString("user_token",token);
            editor.putString("tls_name",tlsName);
            editor.apply();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }


    /**
     * Wipes every key in the file, including any not written by writeToCache, while the in-memory
     * fields keep their values.
     */
    public void clearCache(Context context) {
        try {
            SharedPreferences userInfoStorage = context.getSharedPreferences("user_info", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = userInfoStorage.edit();
            editor.clear();
            editor.apply();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Overwrites the fields even when a key is missing, so an empty file sets the strings to null,
     * the room number to -1 and the flag to false.
     */
    public void getCache(Context context) {
        try {
            SharedPreferences userInfoStorage = context.getSharedPreferences("user_info", Context.MODE_PRIVATE);
            id = userInfoStorage.getString("user_id", null);
            userSig = userInfoStorage.getString("user_sig", null);
            myRoomNum = userInfoStorage.getInt("user_room_num", -1);
            nickName = userInfoStorage.getString("user_nick", null);
            avatar = userInfoStorage.getString("user_avatar", null);
            bLiveAnimator = userInfoStorage.getBoolean("live_animator", false);
            token = userInfoStorage.getString("user_token",null);
            tlsName = userInfoStorage.getString("tls_name",null);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    public int getIdStatus() {
        return id_status;
    }

    public void setIdStatus(int id_status) {
        this.id_status = id_status;
    }

    public boolean isCreateRoom() {
        return isCreateRoom;
    }

    public void setJoinRoomWay(boolean bCreate) {
        isCreateRoom = bCreate;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
