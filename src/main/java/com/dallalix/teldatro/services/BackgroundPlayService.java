/*
 * Shows a video stream in a floating window from a service. startBackgroundService sends a start
 * command with a stream URL and an identity. onCreate builds the float view and the player once. A
 * start command begins playback and attaches the float view to the window, while a stop command,
 * or onDestroy, stops the player and detaches the view. The player's close action stops the
 * service. Its zoom action stops the service and opens the full-screen activity with the same URL
 * and identity. BaseApplication.IS_START_FLOAT_WINDOW is set true on start and false on stop and
 * destroy.
 */
package com.dallalix.teldatro.services;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.dallalix.teldatro.BaseApplication;
import com.dallalix.teldatro.ui.activity.IpcVideoFullScreenActivity;
import com.dallalix.teldatro.widgets.VideoPlayView;
import com.teldatro.utils.ServiceUtils;
import com.teldatro.utils.StringUtils;
import com.teldatro.utils.WindowUtil;
import com.teldatro.widget.RemoteFloatView;

public class BackgroundPlayService extends Service {

    /**
     * Intent extra key whose value selects the start or stop command.
     */
    public static final String ACTION = "action";
    private static final String COMMAND_START = "start";
    private static final String COMMAND_STOP = "stop";
    public static final String KEY_URL = "url";
    public static final String KEY_IDENTITY_ID = "identity";

    private String url;
    private String identity;
    private RemoteFloatView floatView;
    private VideoPlayView videoPlayView;

    /**
     * Static entry point that builds a start intent from the application context, so callers need
     * no context of their own.
     */
    public static void startBackgroundService(String url, String identityId) {
        Intent intent = new Intent(BaseApplication.getContext(), BackgroundPlayService.class);
        intent.putExtra(KEY_URL, url);
        intent.putExtra(KEY_IDENTITY_ID, identityId);
        intent.putExtra(ACTION, COMMAND_START);
        ServiceUtils.startService(BaseApplication.getContext(), intent);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is driven only by start intents.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent.getStringExtra(ACTION);
        // A blank or unknown action does nothing, but the service still returns START_NOT_STICKY.
        if (!StringUtils.isBlank(action)) {
            switch (action) {
                case COMMAND_START:
                    url = intent.getStringExtra(KEY_URL);
                    identity = intent.getStringExtra(KEY_IDENTITY_ID);
                    startPlay();
                    // The flag is set only after playback has been started and the window
                    // attached.
                    BaseApplication.IS_START_FLOAT_WINDOW = true;
                    break;
                case COMMAND_STOP:
                    BaseApplication.IS_START_FLOAT_WINDOW = false;
                    if (videoPlayView != null) {
                        videoPlayView.stopPlay();
                        videoPlayView.onDestory();
                    }
                    if (floatView != null) {
                        floatView.removeFromWindow();
                    }
                    stopSelf();
                    break;
                default:
                    break;
            }
        }
        // Not sticky: if the process is killed, the service is not recreated until a new start
        // intent arrives.
        return Service.START_NOT_STICKY;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // On Android O and later the service is moved to the foreground with id 10 and an empty
        // notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForeground(10, new Notification());
        }
        // The window is the screen width minus 100dp wide and half the screen height tall. For
        // example, a 1080px-wide screen at density 3 gives 1080-300 = 780px.
        int width = WindowUtil.getScreenWidth(getApplicationContext()) - WindowUtil.dp2px(getApplicationContext(), 100f);
        int height = WindowUtil.getScreenHeight(getApplicationContext(), false) / 2;


        floatView = new RemoteFloatView(getApplicationContext(), width, height);
        videoPlayView = new VideoPlayView(getApplicationContext());
        // Both actions go through ServiceUtils.stopWorkingService, which ends this service.
        videoPlayView.setDoActionListener(new VideoPlayView.DoActionListener() {
            @Override
            public void close() {
                ServiceUtils.stopWorkingService(getApplicationContext(), BackgroundPlayService.class);
            }

            @Override
            public void zoom() {
                ServiceUtils.stopWorkingService(getApplicationContext(), BackgroundPlayService.class);
                Intent intent = new Intent(getApplicationContext(), IpcVideoFullScreenActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The URL and identity are those kept from the most recent start command.
                IpcVideoFullScreenActivity.setIntentData(intent, url, identity);
                getApplicationContext().startActivity(intent);
            }
        });
        // The player's view is placed in the float view once here; startPlay later shows it with
        // addToWindow.
        floatView.addView(videoPlayView.getRoot());
    }

    @Override
    public void onStart(@Nullable Intent intent, int startId) {
        super.onStart(intent, startId);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForeground(10, new Notification());
        }
    }

    private void startPlay() {
        if (videoPlayView != null) {
            videoPlayView.startPlay(url, identity, 1);
        }
        // floatView is created in onCreate, so it is never null here, even when the player is
        // null.
        floatView.addToWindow();
    }
    
    @Override
    public void onDestroy() {
        // Performs the same teardown as the stop command, for when the service is destroyed by
        // other means.
        BaseApplication.IS_START_FLOAT_WINDOW = false;
        if (videoPlayView != null) {
            videoPlayView.stopPlay();
            videoPlayView.onDestory();
        }
        if (floatView != null) {
            floatView.removeFromWindow();
        }
        super.onDestroy();
    }
}
