package com.teldatro.widget.im;

import com.teldatro.ui.base.mvp.view.MvpView;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageDraft;

import java.util.List;

/**
 * View contract for a chat screen built on the MVP base view. Messages and drafts use the Tencent
 * IM types. A send failure carries the return code and description together with the message that
 * failed.
 */
public interface IChatView extends MvpView {

    /**
     * 显示消息
     * @param message
     */
    void showMessage(TIMMessage message);

    /**
     * 显示消息
     */
    void showMessage(List<TIMMessage> message);

    /**
     * 显示草稿
     * @param draft
     */
    void showDraft(TIMMessageDraft draft);

    /**
     * 清空消息显示
     */
    void clearAllMessage();

    /**
     * 发送消息成功
     */
    void onSendMessageSuccess(TIMMessage msg);

    /**
     * 发送消息失败
     *
     * @param code      返回码
     * @param desc      返回描述
     */
    void onSendMessageFail(int code, String desc, TIMMessage msg);

    /**
     * 发送
     */
    void sending();

    /**
     * 发送文本消息
     */
    void sendText();

    /**
     * 发送图片
     */
    void sendImage();

    /**
     * 发送照片
     */
    void sendPhoto();

    /**
     * 发送文件
     */
    void sendFile();

    /**
     * 发送视频
     */
    void sendVideo(String videoUrl);

    /**
     * 语音发送结束
     * @param duration
     */
    void endSendVoice(String voicePath, long duration);

    /**
     * 根据讨论组名称或者成员数目修改标题
     * @param isGroup
     */
    void updateGroupTitle(boolean isGroup);

}
