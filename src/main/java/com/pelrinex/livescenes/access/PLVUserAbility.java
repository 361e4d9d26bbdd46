/*
 * Names the abilities a live-scenes user may be granted, grouped by prefix: document and PPT
 * handling, streamer back-end controls over members, link-mic, layout, replay, gifts, cover image
 * and push ratio, and a zoom-window group. The constants hold no data or behaviour, and each one
 * is only a key. Its meaning comes from the code that grants or checks it.
 */
package com.pelrinex.livescenes.access;

public enum PLVUserAbility {
    /**
     * 直播文档(PPT、视频课件、活动页面等)权限
     */
    LIVE_DOCUMENT_ALLOW_USE_PAINT_ON_LINKMIC,

    /**
     * 直播后台PPT管理权限
     */
    STREAMER_DOCUMENT_ALLOW_UPLOAD_PPT,         // 是否可以上传PPT
    STREAMER_DOCUMENT_ALLOW_OPEN_PPT,           // 是否可以打开PPT
    STREAMER_DOCUMENT_ALLOW_PULL_PPT,           // 是否可以拉取本地PPT
    STREAMER_DOCUMENT_ALLOW_DELETE_PPT,         // 是否可以删除PPT
    STREAMER_DOCUMENT_ALLOW_SWITCH_PPT_WHITEBOARD, // 是否可以切换PPT和白板
    STREAMER_DOCUMENT_ALLOW_TURN_PAGE,          // 是否可以翻页
    STREAMER_DOCUMENT_ALLOW_WHITE_BOARD_ADD,    // 是否可以新建白板
    STREAMER_DOCUMENT_ALLOW_USE_PAINT,          // 是否可以操纵画笔、橡皮擦
    STREAMER_DOCUMENT_ALLOW_SWITCH_WITH_FIRST_SCREEN_TO_ALL_USER, // 是否可以操纵推送|停止推送 关闭|开启对所有用户一起看，切换主屏

    /**
     * 后台授权共享屏幕
     */
    STREAMER_GRANT_PERMISSION_SHARE_SCREEN, // 是否可以处理授权共享屏幕弹窗

    /**
     * 后台管理发言权限/禁言权限
     */
    STREAMER_MEMBER_CONTROL_SPEAKER_PERMISSION, // 是否可以控制用户的发言权限
    STREAMER_MEMBER_CONTROL_BAN, // 是否可以控制禁言

    /**
     * 后台主播踢人权限
     */
    STREAMER_MEMBER_CONTROL_KICK, // 是否可以踢人

    /**
     * 后台主讲人共享发言权限
     */
    STREAMER_MEMBER_TRANSFER_SPEAKER_PERMISSION, // 是否可以共享主讲人的发言权限给其他人

    /**
     * 后台商品管理权限
     */
    STREAMER_COMMODITY_ALLOW_CONTROL, // 是否可以管理商品

    /**
     * 后台设置连麦用户权限
     */
    STREAMER_ALLOW_INVITE_LINK_MIC, // 是否可以邀请用户上台
    STREAMER_ALLOW_CONTROL_LINK_MIC_OPEN, // 是否可以关闭开启连麦

    /**
     * 后台管理分屏权限
     */
    STREAMER_ALLOW_CHANGE_MIX_LAYOUT, // 是否可以改变分屏布局

    /**
     * 后台管理回放权限
     */
    STREAMER_ALLOW_CHANGE_REPLAY_OPEN, // 是否可以开启关闭回放

    /**
     * 后台管理送礼打赏权限
     */
    STREAMER_ALLOW_CHANGE_GIFT_REWARD_OPEN, // 是否可以开启关闭送礼和打赏

    /**
     * 后台管理(频道、分组)开播封面权限
     */
    STREAMER_ALLOW_CHANGE_CHANNEL_SPLASH_IMAGE, // 是否可以修改(频道、分组)开播封面

    /**
     * 后台管理单路推流比例选择权限
     */
    STREAMER_ALONE_ALLOW_CHANGE_PUSH_RATIO, // 是否可以修改推流比例

    /**
     * 缩放窗口相关权限
     */
    HI_CLASS_ZOOM_CAN_DRAG_ITEM_VIEW,
    HI_CLASS_ZOOM_CAN_SEND_UPDATE_ITEM_VIEW,
    HI_CLASS_ZOOM_CAN_SEND_REMOVE_ITEM_VIEW,
    /**
     * Adding or reordering constants changes ordinal() and the natural compareTo order, so
     * anything stored or compared by ordinal would shift. Appending new constants after this one
     * keeps the existing ordinals. The semicolon is optional while the enum has no body.
     */
    HI_CLASS_ZOOM_NEED_REACT_UPDATE_EVENT
    ;
}
