package com.dallalix.teldatro.module.im.common;

public class ImChatConstants {

    /**
     * 消息类型
     */
    public interface MSG_TYPE {
        /**
         * Message kind codes; 4 and 5 are unused. Codes from 10 up are written in decimal but
         * continue the same range.
         */
        int TEXT = 0x0000;//文本
        int IMG = 0x0001;//图片
        int FILE = 0x0002;//文件
        int EMOTICON = 0x0003;//表情
        int REVOCATION = 0x0006;//撤回
        /**
         * Same name as GROUPSET_TYPE.GROUPDES but a different value (7 here, 2 there), so the two
         * sets cannot be mixed.
         */
        int GROUPDES = 0x0007;//群通知
        int VOICE = 0x0008;//声音
        int VIDEO = 0x0009;//视频
        int EIT = 10;//@
        int INVITE_GROUP_CHAT = 11;//邀请入群
        int CLOSE_GROUP_CHAT = 12;//封闭群聊
        int GROUP_ADD = 13;//拉人入群
        int GROUP_LEAVE = 14;//退出群
        int GROUP_KICK = 15;//踢出群
        int GROUP_NAME = 16;//修改群名字
        int GROUP_OWNER = 17;//更换群主
        int GROUP_DISSOLVE = 18;//解散群
    }

    /**
     * 消息状态
     */
    public interface MSG_STATUS {
        /**
         * Statuses start at 1, so 0 matches no send status.
         */
        int SEND_ING = 0x0001;//正在发送
        int SEND_SUCCESS = 0x0002;//发送成功
        int SEND_FAILED = 0x0003;//发送失败
    }

    /**
     * 表情状态
     */
    public interface Emoji_STATUS {
        int CLICKE = 1;//点击
        int DELTETE = 2;//删除
    }

    /**
     * 群设置类型
     */
    public interface GROUPSET_TYPE {
        int GROUPNAME = 0x0001;//群名称
        int GROUPDES = 0x0002;//群描述
        int GROUPOWNER = 0x0003;//群主
        int ADDGROUPMEMBER = 0x0004;//添加群成员
        int QUITGROUP = 0x0005;//退出群聊
        int CHANGEOWNER = 0x0006;//变更群主
        int CREATEGROUP = 0x0007;//创建群聊
        int GROUPKICK = 0x0008;//踢出用户
        int REMMOVEGROUP = 0x0009;
    }
}
