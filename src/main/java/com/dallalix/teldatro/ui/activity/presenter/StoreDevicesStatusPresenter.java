/*
 * Loads the device status list and sends a notice to one shop owner, turning each request's
 * lifecycle into numeric result codes for IStoreDevicesStatusView. Both requests go through the
 * HomePageSecondModuleApi singleton. Each callback first reports 0 from onStart and then 1 or 2
 * from a later callback. Every call into the view is wrapped so that an exception there is only
 * logged.
 */
package com.dallalix.teldatro.ui.activity.presenter;

import com.alibaba.fastjson.JSON;
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback;
import com.dallalix.teldatro.ui.activity.iview.IStoreDevicesStatusView;
import com.teldatro.api.OnResponseCallback;
import com.teldatro.api.homesecond.HomePageSecondModuleApi;
import com.teldatro.model.ungroup.DeviceStatusListForAppEntity;
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter;

import java.util.List;

import org.json.JSONObject;

public class StoreDevicesStatusPresenter extends BaseMvpPresenter<IStoreDevicesStatusView> {
  @Override
  public void initialize() {

  }

  // Result codes passed to the view: 0 = started, 1 = success, 2 = failure
  public void doGetDevicesStatusList4AppRequest(OkHttpRequestParams params) {
    HomePageSecondModuleApi.getInstance().doGetDevicesStatusList4App(params, new StringHttpRequestCallback() {
      @Override
      public void onStart() {
        super.onStart();
        try {
          // The third argument to doGetDevicesStatusList4AppResult is 0 in every call here.
          getView().doGetDevicesStatusList4AppResult(0, null, 0);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }

      @Override
      public void onSuccess(String result) {
        super.onSuccess(result);
        try {
          // optBoolean treats a missing isError as false, so a body without that flag is taken as
          // success. If the body is not JSON at all, the constructor throws, the outer catch logs
          // it, and the view is left with only the 0 from onStart.
          JSONObject jsonObject = new JSONObject(result);
          boolean error = jsonObject.optBoolean("isError");
          if (error) {
            // On an error flag the raw response text is handed to the view as the second argument,
            // not a list.
            getView().doGetDevicesStatusList4AppResult(2, result, 0);
          } else {
            // The body is parsed a second time just to read data. If this parse throws, it is
            // logged and the view gets a final 2 after the 0.
            List<DeviceStatusListForAppEntity> deviceStatusListForAppEntities;
            try {
              // The list is read from data with fastjson, and each element is mapped to
              // DeviceStatusListForAppEntity.
              deviceStatusListForAppEntities = JSON.parseArray(new JSONObject(result).optString("data"), DeviceStatusListForAppEntity.class);
            } catch (Exception parseException) {
              parseException.printStackTrace();
              getView().doGetDevicesStatusList4AppResult(2, null, 0);
              return;
            }
            getView().doGetDevicesStatusList4AppResult(1, deviceStatusListForAppEntities, 0);
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }

      @Override
      public void onSuccessError(String result, String errorMessage) {
        super.onSuccessError(result, errorMessage);
        try {
          getView().doGetDevicesStatusList4AppResult(2, null, 0);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }

      @Override
      public void onFailure(int code, String desc) {
        super.onFailure(code, desc);
        try {
          getView().doGetDevicesStatusList4AppResult(2, null, 0);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });
  }

  public void doNotifyOneShopOwnerRequest(OkHttpRequestParams params) {
    // The trailing true argument is forwarded to doNotifyShopOwner unchanged.
    HomePageSecondModuleApi.getInstance().doNotifyShopOwner(params, new OnResponseCallback<Object>() {
      @Override
      public void onStart() {
        super.onStart();
        try {
          getView().doNotifyOneShopOwnerResult(0, null);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }

      @Override
      public void onSuccess(Object result) {
        super.onSuccess(result);
        try {
          // The response body is ignored, and any success reports 1 with a null payload.
          getView().doNotifyOneShopOwnerResult(1, null);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }

      @Override
      public void onSuccessError(String result, String errorMessage) {
        super.onSuccessError(result, errorMessage);
        try {
          // A server-side error and a transport failure both end as 2 with a null payload, so the
          // view cannot tell them apart.
          getView().doNotifyOneShopOwnerResult(2, null);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }

      @Override
      public void onFailure(int code, String desc) {
        super.onFailure(code, desc);
        try {
          getView().doNotifyOneShopOwnerResult(2, null);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }

    }, true);
  }

}
