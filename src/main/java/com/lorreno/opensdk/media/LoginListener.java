package com.lorreno.opensdk.media;

import com.lorreno.common.log.LCLogger;
import com.lorreno.common.login.ILoginListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives LoginManager's callbacks and passes each one to the observers subscribed for that
 * device serial.
 */
public class LoginListener implements ILoginListener {

    private static final String TAG = "LCOpenSDK_LoginListener";
    private static volatile LoginListener instance;

    private final List<Subscription> subscriptions = new ArrayList<>();

    public interface ILoginObserver {
        void onNetSDKDisconnect(String deviceSn);

        void onLoginResult(int type, String deviceSn, int code);
    }

    private static class Subscription {
        final ILoginObserver observer;
        final String deviceSn;

        Subscription(ILoginObserver observer, String deviceSn) {
            this.observer = observer;
            this.deviceSn = deviceSn;
        }
    }

    private LoginListener() {
    }

    public static LoginListener getInstance() {
        if (instance == null) {
            synchronized (LoginListener.class) {
                if (instance == null) {
                    instance = new LoginListener();
                }
            }
        }
        return instance;
    }

    public synchronized void subscribe(ILoginObserver observer, String deviceSn) {
        if (observer == null) {
            return;
        }
        subscriptions.add(new Subscription(observer, deviceSn));
    }

    public synchronized void unSubscribe(ILoginObserver observer) {
        for (int i = subscriptions.size() - 1; i >= 0; i--) {
            if (subscriptions.get(i).observer == observer) {
                subscriptions.remove(i);
            }
        }
    }

    private synchronized List<ILoginObserver> observersOf(String deviceSn) {
        List<ILoginObserver> result = new ArrayList<>();
        for (Subscription subscription : subscriptions) {
            if (subscription.deviceSn != null && subscription.deviceSn.equals(deviceSn)) {
                result.add(subscription.observer);
            }
        }
        return result;
    }

    @Override
    public void onNetSDKDisconnect(String deviceSn) {
        LCLogger.d(TAG, "onNetSDKDisconnect " + deviceSn);
        for (ILoginObserver observer : observersOf(deviceSn)) {
            observer.onNetSDKDisconnect(deviceSn);
        }
    }

    @Override
    public void onLoginResult(int type, String deviceSn, int code) {
        LCLogger.d(TAG, "onLoginResult type:" + type + ", deviceSn:" + deviceSn + ", code:" + code);
        for (ILoginObserver observer : observersOf(deviceSn)) {
            observer.onLoginResult(type, deviceSn, code);
        }
    }
}
