package com.dallalix.teldatro.ui.activity.iview;

import com.teldatro.ui.base.mvp.view.MvpView;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageDraft;

import java.util.List;

public interface IChatView extends MvpView{
	/**
	 * 显示消息
	 * @param message 聊天消息列表
	 */
	void showMessage(List<TIMMessage> message);
	/**
	 * May receive null: after a send succeeds the presenter forwards a null message here, so
	 * implementations must handle it.
	 */
	void showMessage(TIMMessage message);
	
	/**
	 * 消息发送失败
	 * @param code 返回码
	 * @param desc 描述
	 * @param message 消息
	 */
	void onSendMessageFail(int code, String desc, TIMMessage message);
	
	/**
	 * 消息发送成功
	 * @param message 消息
	 */
	void onSendMessageSuccess(TIMMessage message);
	
	/**
	 * 显示草稿
	 * @param draft 草稿
	 */
	void showDraft(TIMMessageDraft draft) ;
	
	/**
	 * 结束录音
	 * @param voicePath 录音路径
	 * @param duration 录音时长
	 */
	void endSendVoice(String voicePath, long duration);

	/**
	 * 更新群组title
	 * @param refreshAdapter
	 */
	void updateGroupTitle(boolean refreshAdapter);
	/**
	 * Called before the latest page is reloaded when a refresh is signalled.
	 */
	void clearAllMessage();

	void sendFile();
	void sendImage();
	void sendPhoto();
	void sendText();
	void sendVideo(String videoPath);

	void sending();
}
