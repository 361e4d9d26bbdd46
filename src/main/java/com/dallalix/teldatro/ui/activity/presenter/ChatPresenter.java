/*
 * Drives one chat conversation: it binds to the IM conversation for a given peer and type, loads
 * history in pages, sends messages and keeps drafts and read state in step. startChat registers
 * the presenter with three observables and stopChat removes it, so the two calls must be paired or
 * the presenter keeps receiving updates. Outgoing messages are posted to the message observable as
 * soon as sending starts, which routes them back through update to the view; the server's send
 * result arrives later through callbacks. Incoming messages, refresh requests and group changes
 * all enter through update and are handled by observable type.
 */
package com.dallalix.teldatro.ui.activity.presenter;

import com.dallalix.teldatro.BaseApplication;
import com.dallalix.teldatro.R;
import com.dallalix.teldatro.event.IMGroupMsgSetReadEvent;
import com.dallalix.teldatro.model.conversation.MessageFactory;
import com.dallalix.teldatro.ui.activity.iview.IChatView;
import com.teldatro.api.commonapi.IMRequestApi;
import com.teldatro.api.commonapi.IMRequestParamsSet;
import com.teldatro.model.conversation.GroupInfo;
import com.teldatro.model.conversation.Message;
import com.teldatro.model.ungroup.AtPeopleCustomMsgEntity;
import com.teldatro.observable.GroupObservable;
import com.teldatro.observable.IMMessageObservable;
import com.teldatro.observable.RefreshObservable;
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter;
import com.teldatro.utils.FileUtils;
import com.teldatro.utils.IMFileUtil;
import com.teldatro.utils.LoginUtils;
import com.socks.library.KLog;
import com.tencent.TIMConversation;
import com.tencent.TIMConversationType;
import com.tencent.TIMElem;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageDraft;
import com.tencent.TIMMessageOfflinePushSettings;
import com.tencent.TIMValueCallBack;
import com.tencent.TIMVideoElem;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;

/**
 * 指定单聊界面API
 */
public class ChatPresenter extends BaseMvpPresenter<IChatView> implements Observer {

	private static final String TAG = "ChatPresenter";

	/**
	 * Fixed for the presenter's lifetime; every send, fetch, draft and read call goes to this
	 * conversation.
	 */
	private TIMConversation conversation;
	/**
	 * Set while a history fetch is in flight; getMessage ignores calls until either callback
	 * clears it.
	 */
	private boolean isGetingMessage = false;
	/**
	 * Number of messages requested per history page.
	 */
	private final int LAST_MESSAGE_NUM = 50;
	private String identify = "";

	public ChatPresenter(String identify, TIMConversationType chatType) {
		this.identify = identify;
		conversation = TIMManager.getInstance().getConversation(chatType, identify);
	}

	public void startChat(){
		IMMessageObservable.getInstance().addObserver(this);
		RefreshObservable.getInstance().addObserver(this);
		GroupObservable.getInstance().addObserver(this);
		KLog.d(TAG, toString() + "ace----startChat(开始)");
		// A null anchor asks for the newest page.
		getMessage(null);
		if(conversation.hasDraft()){
			try {
				getView().showDraft(conversation.getDraft());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public void stopChat(){
		KLog.d(TAG, toString() + "ace----stopChat");
		IMMessageObservable.getInstance().deleteObserver(this);
		RefreshObservable.getInstance().deleteObserver(this);
		GroupObservable.getInstance().deleteObserver(this);
	}

	public TIMConversation getConversation() {
		return conversation;
	}

	public void sendMessage(Message message){
		sendMessage(message, false);
	}

	/**
	 * 发送消息
	 * @param message 消息体
	 */
	public void sendMessage(Message message, boolean isVideo){
		TIMMessage timMessage = message.getMessage();
		// Checked before sending so the success callback can choose between the mention push and
		// the plain message notice.
		final boolean isAtMe = MessageFactory.isAtMeMsg(timMessage);

		TIMMessageOfflinePushSettings offlinePushSettings = new TIMMessageOfflinePushSettings();
		offlinePushSettings.setEnabled(true);
		offlinePushSettings.setDescr(BaseApplication.getContext().getResources().getString(R.string.receive_new_msg));

		TIMMessageOfflinePushSettings.AndroidSettings androidSettings = new TIMMessageOfflinePushSettings.AndroidSettings();
		// The offline push title is the cached user's display name, and the description is a fixed
		// string resource.
		String name = LoginUtils.getCachedUser().showName;
		androidSettings.setTitle(name);
		androidSettings.setNotifyMode(TIMMessageOfflinePushSettings.NotifyMode.Custom);
		offlinePushSettings.setAndroidSettings(androidSettings);

		TIMMessageOfflinePushSettings.IOSSettings iosSettings = new TIMMessageOfflinePushSettings.IOSSettings();
		iosSettings.setBadgeEnabled(true);
		timMessage.setOfflinePushSettings(offlinePushSettings);

		conversation.sendMessage(timMessage, new TIMValueCallBack<TIMMessage>() {
			@Override
			public void onError(int i, String s) {
				try {
					getView().onSendMessageFail(i, s, timMessage);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onSuccess(TIMMessage sentMessage) {
				// A null notification reaches every registered chat presenter, whose update then
				// shows null and marks its own conversation read.
				IMMessageObservable.getInstance().onNewMessage(null);
				if(isAtMe){
					AtPeopleCustomMsgEntity customMsgEntity = MessageFactory.getAtMeMsgEntity(timMessage);
					if(customMsgEntity != null){
						// The mentioned user IDs are joined with commas and the trailing comma is
						// removed, e.g. IDs a and b give "a,b"; an empty mention list gives an
						// empty string.
						StringBuilder stringBuilder = new StringBuilder();
						for(AtPeopleCustomMsgEntity.PeopleBean peopleBean : customMsgEntity.atPeople){
							stringBuilder.append(peopleBean.userID+",");
						}
						if(stringBuilder.length() > 0){
							stringBuilder.deleteCharAt(stringBuilder.length() - 1);
						}

						IMRequestApi.getInstance().pushMessage(
								IMRequestParamsSet.getPushMessageParams(null, customMsgEntity.sender.showName + BaseApplication.getApplicationString(R.string.at_u_in_im_group), timMessage.getConversation().getPeer(), timMessage.getMsgId(), stringBuilder.toString().trim()), null);

					}
				}else{
					// For messages with no mention, the peer goes in the group field for group
					// chats and in the user field otherwise, with the other field left empty.
					boolean isGroup = (conversation.getType() == TIMConversationType.Group);
					String groupId = isGroup ? conversation.getPeer() : "";
					String userId = isGroup ? "" : conversation.getPeer();

					IMRequestApi.getInstance().sendImMessage(
							IMRequestParamsSet.getSendImMessageParams(null, message.getSummary(getContext()), groupId, userId), null);
				}
				if(isVideo){
					// When isVideo is true, the first element is cast to a video element.
					final String localPath = ((TIMVideoElem)timMessage.getElement(0)).getVideoPath();
					final String fileName = ((TIMVideoElem)timMessage.getElement(0)).getVideoInfo().getUuid();
					// The sent video is copied into the IM cache under its UUID on an IO thread,
					// but only when no cached file with that name exists; copy errors are only
					// printed.
					if(!IMFileUtil.getInstance(BaseApplication.getContext()).isCacheFileExist(fileName)){
						Observable.create(new ObservableOnSubscribe<String>() {
							@Override
							public void subscribe(
									ObservableEmitter<String> emitter)
									throws Exception {
								FileUtils.copyFile(localPath, IMFileUtil.getInstance(BaseApplication.getContext()).getCacheFilePath(fileName));
							}
						}).subscribeOn(Schedulers.io()).subscribe(new Consumer<String>() {
							@Override
							public void accept(String s) throws Exception {
							}
						}, new Consumer<Throwable>() {
							@Override
							public void accept(Throwable throwable) throws Exception {
								throwable.printStackTrace();
							}
						});
					}
				}
			}
		});
		// Runs right after the send starts and before any callback, so the view shows the message
		// through update while it is still sending.
		IMMessageObservable.getInstance().onNewMessage(timMessage);
	}

	/**
	 * 发送在线消息
	 * @param message
	 */
	public void sendOnlineMessage(final TIMMessage message){
		// Unlike sendMessage, the message is not posted to the observable and success does
		// nothing; only failures reach the view.
		conversation.sendOnlineMessage(message, new TIMValueCallBack<TIMMessage>() {
			@Override
			public void onError(int i, String s) {
				try {
					getView().onSendMessageFail(i, s, message);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			@Override
			public void onSuccess(TIMMessage timMessage) {}
		});
	}

	@Override
	public void initialize() {
	}

	@Override
	public void update(java.util.Observable observable, Object data) {
		if(observable instanceof  IMMessageObservable) {
			TIMMessage message = (TIMMessage) data;
			// && binds tighter than ||, so a null message always passes, and any other message
			// must match this conversation's peer and type.
			if(message == null ||message.getConversation().getPeer().equals(conversation.getPeer()) && message.getConversation().getType() == conversation.getType()) {
				try {
					getView().showMessage(message);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Every displayed message, including the null notification, marks the whole
				// conversation read.
				readMessages();
			}
		}else if (observable instanceof  RefreshObservable) {
			// A refresh clears the view and reloads the newest page, unless a fetch is already
			// running, in which case the reload is dropped.
			try {
				getView().clearAllMessage();
			} catch (Exception e) {
				e.printStackTrace();
			}
			getMessage(null);
		}else if (observable instanceof GroupObservable) {
			try {
				getView().updateGroupTitle(true);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 获取消息
	 * @param message
	 */
	public void getMessage(final TIMMessage message){
		if(isGetingMessage) {
			return;
		}
		isGetingMessage=true;
		conversation.getMessage(LAST_MESSAGE_NUM, message, new TIMValueCallBack<List<TIMMessage>>() {
			@Override
			public void onError(int i, String s) {
				isGetingMessage=false;
			}

			@Override
			public void onSuccess(List<TIMMessage> timMessages) {
				isGetingMessage=false;
				// With an anchor, an empty page means there are no older messages, so the view is
				// left alone; a first load with a null anchor still passes an empty list through.
				if(message != null && timMessages.size() == 0) {
					return;
				}
				try {
					getView().showMessage(timMessages);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * 已读
	 */
	public void readMessages(){
		conversation.setReadMessage();
		// Other screens learn through EventBus that this peer's messages have been read.
		EventBus.getDefault().post(new IMGroupMsgSetReadEvent(conversation.getPeer()));
	}

	/**
	 * 保存草稿
	 * @param draftMessage 草稿
	 */
	public void saveDraft(TIMMessage draftMessage) {
		// Clearing first means a null message or one with no elements leaves the conversation with
		// no draft.
		conversation.setDraft(null) ;
		if (draftMessage!=null&&draftMessage.getElementCount()>0) {
			TIMMessageDraft draft = new TIMMessageDraft();
			// Copies each element, in order, into a new draft.
			for (int i = 0; i < draftMessage.getElementCount(); i++) {
				TIMElem elem = draftMessage.getElement(i);
				draft.addElem(elem);
			}
			conversation.setDraft(draft);
		}
	}

	public boolean isManager(String groupId, String identify) {
		// Delegates to GroupInfo's owner check for the given group and user.
		return GroupInfo.getInstance().getRoleIsOwner(groupId, identify);
	}

	public void deleteAtMeMsg(String identify){
		// Sends the delete request with no callback, so its outcome is not reported.
		IMRequestApi.getInstance().deleteDialogMessages(
				IMRequestParamsSet.getDeleteDialogMessagesParams(null, identify), null);
	}
}
