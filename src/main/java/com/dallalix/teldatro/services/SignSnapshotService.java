/*
 * Takes a snapshot for a device through SignApi and attaches the resulting picture id to a sign
 * record, reporting progress over EventBus. A snapshot starts from a start intent or from an
 * action event carrying a device id, while the sign id arrives separately by event. The picture id
 * and the sign id can therefore come in either order, and whichever arrives second triggers
 * updateSignInfoRequest. picIds and signId are the state shared by the snapshot callback, the
 * event handler and the update call, and both are cleared once the update succeeds.
 */
package com.dallalix.teldatro.services;

import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.teldatro.api.OkHttpRequest;
import com.teldatro.api.OnResponseCallback;
import com.teldatro.api.data.DataManager;
import com.teldatro.api.sign.SignApi;
import com.teldatro.event.SignServiceActionEvent;
import com.teldatro.event.SignSnapshotActionEvent;
import com.teldatro.model.ungroup.ShakeCheckEntity;
import com.teldatro.result.CommonObj;
import com.teldatro.service.BaseNotificationService;
import com.teldatro.utils.StringUtils;
import com.socks.library.KLog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SignSnapshotService extends BaseNotificationService {

  private int reTryCount = 0;
  private String deviceId;
  /**
   * Picture id from the latest snapshot; it is reset by a new snapshot action and after a
   * successful update.
   */
  private String picIds;
  /**
   * Sign record id received by event; the update is sent only once both this and picIds are
   * non-empty.
   */
  private String signId;
  private String token;


  @Override public void onCreate() {
    super.onCreate();
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
    KLog.d("SignSnapshotService", "SignSnapshotService onCreate");
  }

  @Override
  public void onTimeout(int startId, int fgsType) {
    // 统一处理，确保服务被关闭
    try {
      // willDestroy also runs from onDestroy; its isRegistered check keeps the second pass from
      // unregistering again.
      willDestroy();
      stopSelf();
      KLog.d("SignSnapshotService", "Service stopped successfully on timeout");
    } catch (Exception e) {
      KLog.e("SignSnapshotService", "Error stopping service on timeout: " + e.getMessage());
      // 确保服务被关闭
      stopSelf();
    }
  }

  private void willDestroy() {
    // Cancels any in-flight snapshot request, matched by its full URL.
    OkHttpRequest.cancelUrl(
        DataManager.Companion.getInstance().getBaseUrl() + "teldatro-device/devices/snapshotByHand");
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      stopForeground(true);
    }
  }

  @Override
  public void onDestroy() {
    willDestroy();
    super.onDestroy();
    KLog.d("SignSnapshotService", "SignSnapshotService onDestroy");
  }

  @Override public IBinder onBind(Intent intent) {
    return null;
  }

  @Override
  public void onServiceStartCommand(Intent intent, int flags, int startId) {
    // 在服务启动命令处理中执行具体的业务逻辑
    if (intent != null) {
      deviceId = intent.getStringExtra("id");
      token = intent.getStringExtra("tab_message");
      // With a blank device id nothing is requested and the service keeps running.
      if (!StringUtils.isBlank(deviceId)) {
        doSnapshotRequest();
      }
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN) public void onEventMainThread(
      SignSnapshotActionEvent actionEvent) {
    if (actionEvent != null) {
      // Action 0 starts a new snapshot, 1 supplies the sign id, 2 supplies both ids at once and 3
      // stops the service; any other value is ignored.
      switch (actionEvent.getActionType()) {
        case 0:
          // A new snapshot drops the old picture id and cancels the earlier request, so a pending
          // signId can only pair with the fresh picture.
          deviceId = actionEvent.getDeviceId();
          //新的打卡,清空图片id
          picIds = null;
          OkHttpRequest.cancelUrl(DataManager.Companion.getInstance().getBaseUrl()
              + "teldatro-device/devices/snapshotByHand");
          doSnapshotRequest();
          break;
        case 1:
          signId = actionEvent.getSignId();
          if (!TextUtils.isEmpty(picIds)) {//已有图片id,直接更新到服务器
            updateSignInfoRequest();
          }
          break;
        case 2:
          // Both ids come with the event, so the update is sent without waiting for a snapshot.
          signId = actionEvent.getSignId();
          picIds = actionEvent.getPicIds();
          updateSignInfoRequest();
          break;
        case 3:
          stopSelf();
          break;
      }
    }
  }

  //执行抓拍并上传服务器
  public void doSnapshotRequest() {
    OkHttpRequestParams params = new OkHttpRequestParams();
    params.convertApplicationJson("deviceId", deviceId);
    // The callback posts SignServiceActionEvent 0 on start, 1 with the entity on success, and 2 on
    // a server error or a failure.
    SignApi.getInstance().snapshotWithTimeOut(params, new OnResponseCallback<ShakeCheckEntity>() {
      @Override public void onStart() {
        super.onStart();
        EventBus.getDefault().post(new SignServiceActionEvent(0));
      }

      @Override public void onSuccess(ShakeCheckEntity responseObj) {
        super.onSuccess(responseObj);
        // Example: action 1 has already set the sign id and the snapshot returns picture id 17, so
        // picIds becomes "17" and the update fires at once.
        if (responseObj != null && responseObj.getPic().getId() != null) {
          //获取到图片id,执行刷新
          picIds = String.valueOf(responseObj.getPic().getId());
          EventBus.getDefault()
              .post(new SignServiceActionEvent(1, responseObj));
          //如果已设置签到id,直接进行刷新
          if (!TextUtils.isEmpty(signId)) {
            updateSignInfoRequest();
          }
        }
      }

      @Override
      public void onSuccessError(String errorCode, String errorMessage) {
        super.onSuccessError(errorCode, errorMessage);
        EventBus.getDefault().post(new SignServiceActionEvent(2));
      }

      @Override public void onFailure(int statusCode, String errorMsg) {
        super.onFailure(statusCode, errorMsg);
        EventBus.getDefault().post(new SignServiceActionEvent(2));
      }
    });
  }

  //打卡信息用图片id,进行服务器更新
  public void updateSignInfoRequest() {
    // Both guards make the call a no-op until the second of the two ids has arrived, so callers
    // may invoke it early.
    if (TextUtils.isEmpty(picIds)) {
      return;
    }
    if (TextUtils.isEmpty(signId)) {
      return;
    }
    OkHttpRequestParams params = new OkHttpRequestParams();
    params.addBodyParameter("id", signId);
    params.addBodyParameter("picsIds", picIds);
    SignApi.getInstance().updateSignInfoRequest(params, new OnResponseCallback<CommonObj>() {
      @Override public void onSuccess(CommonObj responseObj) {
        super.onSuccess(responseObj);
        // Clearing both ids after success means a later snapshot or sign event starts a fresh
        // pairing instead of resending this one.
        signId = null;
        picIds = null;
      }

      @Override public void onSuccessError(String errorCode, String errorMessage) {
        super.onSuccessError(errorCode, errorMessage);
      }

      @Override public void onFailure(int statusCode, String errorMsg) {
        super.onFailure(statusCode, errorMsg);
      }
    });
  }

  private void retrySign() {
    reTryCount++;
    if (reTryCount < 4) {
      updateSignInfoRequest();
    }
  }

  @Override public int getServiceChannelId() {
    return 5;
  }
}
