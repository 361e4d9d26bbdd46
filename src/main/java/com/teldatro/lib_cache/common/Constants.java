/*
 * Collects constants for a live room feature: string keys for user fields, role names, integer
 * role and member event codes, a maximum video view count and instant message command codes.
 * Nothing here is computed at run time except the multi-user command codes, which are offsets from
 * one base value.
 */
package com.teldatro.lib_cache.common;

/**
 * 直播间常量
 */
public class Constants {
    public static final int SDK_APPID = 0;
    public static final int ACCOUNT_TYPE = 6444;
    public static final int WRITE_PERMISSION_REQ_CODE = 0x02;
    public static final String TLS_NAME = "tls_name";
    public static final String USER_ID = "user_id";
    public static final String USER_NICK = "user_nick";
    public static final String USER_AVATAR = "user_avatar";
    public static final String USER_SIGN = "user_sign";
    public static final String USER_SIG = "user_sig";
    public static final String USER_TOKEN = "user_token";
    public static final String USER_ROOM_NUM = "user_room_num";
    public static final String ID_STATUS = "id_status";

    public static final String LIVE_ANIMATOR = "live_animator";

    /**
     * 用户身份
     */
    public static final String HOST_ROLE = "LiveMaster";             //房主身份
    /**
     * The string role names are separate from the integer roles HOST and MEMBER below, and code
     * that compares roles has to use the matching form.
     */
    public static final String NORMAL_MEMBER_ROLE = "Guest";         //普通成员身份
    public static final String VIDEO_MEMBER_ROLE = "LiveGuest";      //连麦成员身份

    /**
     * 用户角色
     */
    public static final int HOST = 1;       //房主角色
    public static final int MEMBER = 0;     //普通成员角色

    /**
     * These event codes do not match the AVIMCMD values with the same meaning. HOST_LEAVE is 3
     * here but AVIMCMD_HOST_LEAVE is 4, and HOST_BACK is 4 but AVIMCMD_HOST_BACK is 5, so the two
     * sets must not be mixed.
     */
    public static final int MEMBER_ENTER = 1;
    public static final int MEMBER_EXIT = 2;
    public static final int HOST_LEAVE = 3;
    public static final int HOST_BACK = 4;
    public static final int MEMBER_SEND_HERT = 5;

    public static final String SERVER_DOMAIN = "http://live.example:8088/roomservice/weapp/live_room";             //外网

    public static final int TEXT_TYPE = 0;
    public static final int VIDEO_VIEW_MAX = 4;     //最大连麦数量

    //TIM消息类型定义
    public static final int AVIMCMD_None = 0; // 消息成员进出
    public static final int AVIMCMD_TEXT = -1; // 文本消息
    public static final int AVIMCMD_ENTERLIVE = 1; // 用户加入直播
    public static final int AVIMCMD_EXITLIVE = 2; // 用户退出直播
    public static final int AVIMCMD_PRAISE = 3; // 点赞消息
    public static final int AVIMCMD_HOST_LEAVE = 4; // 主播暂时离开
    public static final int AVIMCMD_HOST_BACK = 5; // 主播回来了
    public static final int AVIMCMD_KICK_OUT = 6; // 踢人消息

    /**
     * 0x800 is 2048, well above the basic command codes from -1 to 6, so the multi-user codes
     * cannot collide with them.
     */
    public static final int AVIMCMD_MULTI = 0x800;                   // 连麦消息

    /**
     * Each multi-user code is the base plus a fixed step. This one is 2049, and the list runs up
     * to AVIMCMD_MULTI_HOST_CONTROLL_MIC at 2059, so a new code stays unique only if it takes an
     * unused step.
     */
    public static final int AVIMCMD_MUlTI_HOST_INVITE = AVIMCMD_MULTI + 1;       // 房主互动邀请
    public static final int AVIMCMD_MULTI_CANCEL_INTERACT = AVIMCMD_MULTI + 2;   // 成员取消当前互动
    public static final int AVIMCMD_MUlTI_JOIN = AVIMCMD_MULTI + 3;              // 接受邀请
    public static final int AVIMCMD_MUlTI_REFUSE = AVIMCMD_MULTI + 4;            // 拒绝邀请

    public static final int AVIMCMD_MULTI_HOST_ENABLEINTERACTMIC = AVIMCMD_MULTI + 5;           // 开启上麦
    public static final int AVIMCMD_MULTI_HOST_DISABLEINTERACTMIC = AVIMCMD_MULTI + 6;          // 关闭上麦
    public static final int AVIMCMD_MULTI_HOST_ENABLEINTERACTCAMERA = AVIMCMD_MULTI + 7;        // 开启视频上麦
    public static final int AVIMCMD_MULTI_HOST_DISABLEINTERACTCAMERA = AVIMCMD_MULTI + 8;       // 关闭视频上麦
    public static final int AVIMCMD_MULTI_HOST_CANCELINVITE = AVIMCMD_MULTI + 9;                // 取消邀请连麦

    public static final int AVIMCMD_MULTI_HOST_CONTROLL_CAMERA = AVIMCMD_MULTI + 10;             // 控制摄像头
    public static final int AVIMCMD_MULTI_HOST_CONTROLL_MIC = AVIMCMD_MULTI + 11;               // 控制mic

}
