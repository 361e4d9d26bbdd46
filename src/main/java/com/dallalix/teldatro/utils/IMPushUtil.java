/*
 * Listens, as one shared observer, for incoming messages from IMMessageObservable and hands each
 * non-null TIMMessage to PushNotify. reset removes the notification posted under pushId from the
 * system tray.
 */
package com.dallalix.teldatro.utils;

import android.app.Notification;
import android.app.NotificationManager;

import androidx.core.app.NotificationCompat;

import com.dallalix.teldatro.BaseApplication;
import com.teldatro.observable.IMMessageObservable;
import com.tencent.TIMMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class IMPushUtil implements Observer {

	/**
	 * Created eagerly when the class loads, and the private constructor subscribes it, so only
	 * this one object is ever registered as an observer.
	 */
	private static IMPushUtil instance = new IMPushUtil();
	private final int pushId = 1;
	private Notification.Builder oBuilder;
	private NotificationCompat.Builder lowBuilder;
	private String contentStr, senderStr;
	private List<String> sendlist = new ArrayList<>();
	private static int pushNum = 0;
	private static final String TAG = IMPushUtil.class.getSimpleName();

	private IMPushUtil() {
		IMMessageObservable.getInstance().addObserver(this);
	}

	public static IMPushUtil getInstance() {
		return instance;
	}

	public static void resetPushNum() {
		pushNum = 0;
	}

	public void reset() {
		NotificationManager notificationManager = (NotificationManager) BaseApplication.getContext()
				.getSystemService(BaseApplication.getContext().NOTIFICATION_SERVICE);
		notificationManager.cancel(pushId);
	}

	@Override
	public void update(Observable o, Object arg) {

		if (o instanceof IMMessageObservable) {
			// The payload is cast without a type check, so any other object sent through this
			// observable raises ClassCastException.
			TIMMessage message = (TIMMessage) arg;
			if (message != null) {
				PushNotify(message);
			}
		}
	}

	private void PushNotify(TIMMessage message) {
	}
}
