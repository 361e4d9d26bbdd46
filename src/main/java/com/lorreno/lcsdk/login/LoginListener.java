/*
 * Singleton that Login registers with LoginManager as its ILoginListener and that fans each
 * callback out to a list of ILoginObservers. Observers are added and removed under the
 * LoginListener class lock. Every callback walks the list under that same lock, so observers run
 * on the thread that delivered the callback while the lock is held. clearInstance drops the
 * singleton, so the next getInstance builds one with an empty list.
 */
package com.lorreno.lcsdk.login;

import com.lorreno.common.log.LCLogger;
import com.lorreno.common.login.ILoginListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LoginListener implements ILoginListener {

    private static final String tag = "LCSDK";
    private static volatile LoginListener sInstance;
    /**
     * Guarded by the LoginListener.class lock rather than by the instance, for both updates and
     * iteration.
     */
    private List<ILoginObserver> mObserverList;

    private LoginListener() {
        mObserverList = new ArrayList<ILoginObserver>();
    }

    public static LoginListener getInstance() {
        if (sInstance == null) {
            synchronized (LoginListener.class) {
                if (sInstance == null) {
                    sInstance = new LoginListener();
                }
            }
        }
        return sInstance;
    }

    /**
     * Only nulls the reference; the old instance keeps its list, so observers must be added again
     * to the new instance.
     */
    public static void clearInstance() {
        sInstance = null;
    }

    /**
     * A null observer is ignored. Duplicates are allowed, and each copy is notified once per
     * callback.
     */
    public void addObserver(ILoginObserver observer) {
        if (observer == null) {
            return;
        }
        synchronized (LoginListener.class) {
            mObserverList.add(observer);
        }
    }

    public void deleteObserver(ILoginObserver observer) {
        if (observer == null) {
            return;
        }
        synchronized (LoginListener.class) {
            // Removes only the first occurrence, so an observer added twice still receives
            // callbacks after one delete.
            mObserverList.remove(observer);
        }
    }

    public void deleteAll() {
        synchronized (LoginListener.class) {
            mObserverList.clear();
        }
    }

    @Override
    public void onNetSDKDisconnect(String deviceSn) {
        LCLogger.d(tag, "LoginListener onNetSDKDisconnect " + deviceSn);
        synchronized (LoginListener.class) {
            // Observers are called in the order they were added.
            Iterator<ILoginObserver> iter = mObserverList.iterator();
            while (iter.hasNext()) {
                ILoginObserver observer = iter.next();
                observer.onNetSDKDisconnect(deviceSn);
            }
        }
    }

    @Override
    public void onLoginResult(int loginType, String deviceSn, int errCode) {
        LCLogger.d(tag, "LoginListener onLoginResult,type:" + loginType + ",deviceSn:" + deviceSn + ",code" + errCode);
        synchronized (LoginListener.class) {
            Iterator<ILoginObserver> iter = mObserverList.iterator();
            while (iter.hasNext()) {
                ILoginObserver observer = iter.next();
                observer.onLoginResult(loginType, deviceSn, errCode);
            }
        }
    }

    @Override
    public void onP2PLogInfo(String logMsg, int length) {
        synchronized (LoginListener.class) {
            Iterator<ILoginObserver> iter = mObserverList.iterator();
            while (iter.hasNext()) {
                ILoginObserver observer = iter.next();
                observer.onP2PLogInfo(logMsg);
            }
        }
    }

    @Override
    public void onP2PICELogInfo(String logMsg, int length) {
        synchronized (LoginListener.class) {
            Iterator<ILoginObserver> iter = mObserverList.iterator();
            while (iter.hasNext()) {
                ILoginObserver observer = iter.next();
                observer.onP2PICELogInfo(logMsg);
            }
        }
    }

    @Override
    public void onGetDevP2PInfo(String devP2PInfoJson) {
        synchronized (LoginListener.class) {
            Iterator<ILoginObserver> iter = mObserverList.iterator();
            while(iter.hasNext()) {
                ILoginObserver observer = iter.next();
                observer.onGetDevP2PInfo(devP2PInfoJson);
            }

        }
    }

    @Override
    public void onNetSDKEventTrackInfo(int event, String eventJson, int length) {
        // Unlike the log callbacks, this one forwards the length to observers.
        synchronized(LoginListener.class) {
            Iterator<ILoginObserver> iter = this.mObserverList.iterator();
            while(iter.hasNext()) {
                ILoginObserver observer = iter.next();
                observer.onNetSDKEventTrackInfo(event, eventJson, length);
            }
        }
    }


    /**
     * Callbacks that LoginListener forwards. The two log callbacks receive the message without its
     * length.
     */
    public interface ILoginObserver {

        void onNetSDKDisconnect(String deviceSn);

        /**
         * 登录结果回调
         */
        void onLoginResult(int loginType, String deviceSn, int errCode);

        void onP2PLogInfo(String str);

        void onP2PICELogInfo(String str);

        void onGetDevP2PInfo(String jsonStr);

        void onNetSDKEventTrackInfo(int eventId, String eventInfo, int length);
    }
}
