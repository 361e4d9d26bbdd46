/*
 * Fetches the start-page configuration for the cached user's group, downloads the picture of its
 * first entry into the download cache directory, and records the local path in EasyDataStore. The
 * storage key is "SPLAH_PATH" plus the group id. onHandleIntent runs getLastSplash, which builds
 * and starts an OkHttpApiManager request, and all further work happens in that request's success
 * callback. There, a non-empty list leads to a FileDownloader task, while an empty list leads to
 * an empty stored path. Only the download's completed callback writes a path, so a failed download
 * leaves the previous value in place.
 */
package com.dallalix.teldatro.services;

import android.app.IntentService;
import android.content.Intent;

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.oblaria.okhttplib.okhttp.callback.DataHttpRequestCallback2;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.teldatro.api.OkHttpApiManager;
import com.teldatro.common.Constants;
import com.teldatro.helper.NetHeaderHelper;
import com.teldatro.lib_utils.ListUtils;
import com.teldatro.model.ungroup.StartPageModel;
import com.teldatro.oss.OssConstant;
import com.teldatro.utils.EasyDataStore;
import com.teldatro.utils.LoginUtils;
import com.teldatro.utils.NewAddressUtils;
import com.socks.library.KLog;

import java.util.List;

/**
 * 描述：下载启动页图片并缓存路径---启动页加载service
 */
public class SplashJobService extends IntentService {

    private static final String TAG = "SplashJobService";

    public SplashJobService() {
        super("SplashJobService");
    }

    public SplashJobService(String name) {
        super(name);
    }

    @Override
    public void onHandleIntent(Intent intent) {
        // Exceptions thrown while building or starting the request are printed and swallowed.
        try {
            getLastSplash();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getLastSplash() {
        OkHttpRequestParams okHttpRequestParams = new OkHttpRequestParams();
        // The cached user's group id scopes both this request and the storage key written later.
        okHttpRequestParams.convertApplicationJson("groupId", LoginUtils.getCachedUser().groupId);
        new OkHttpApiManager.Builder().setParams(okHttpRequestParams)
                .setDataClass(StartPageModel.class)
                .setUrl(NewAddressUtils.getNewServerUrl(2) + "groupStartPage/getAllGroupStartPage")
                .setCallback(new DataHttpRequestCallback2<List<StartPageModel>>() {
                    @Override
                    public void onSuccess(List<StartPageModel> startPageModels) {
                        super.onSuccess(startPageModels);
                        KLog.d(TAG, "SplashJobService getLastSplash");
                        try {
                            // Only the first entry is used; later entries in the list are ignored.
                            if (!ListUtils.isEmpty(startPageModels)) {
                                KLog.d(TAG, "SplashJobService getLastSplash 配置" + startPageModels.get(0).getCreateTime());
                                KLog.d(TAG, "SplashJobService getLastSplash 配置" + startPageModels.get(0).getPictureUrl());

                                // The file name embeds the entry's creation time, so a new
                                // configuration gets a new file; for example, a createTime of 42
                                // gives DOWNLOAD_CAHCE_DIR + "splash42.jpg".
                                final String splashPath = Constants.Path.DOWNLOAD_CAHCE_DIR +
                                        "splash" + startPageModels.get(0).getCreateTime() + ".jpg";
                                // setup is called on every run before getImpl(), binding the
                                // downloader to the application context.
                                FileDownloader.setup(getApplicationContext());
                                // The authorization header is the cached token with the
                                // registration info appended, and a Referer value from OssConstant
                                // is added as well.
                                FileDownloader.getImpl().create(startPageModels.get(0).getPictureUrl()).setPath(splashPath).addHeader("Ovo-Authorization",
                                        LoginUtils.getCachedUserToken()
                                                + NetHeaderHelper.getRegisterInfo())
                                        .addHeader("Referer", OssConstant.getRefererValue()).
                                        setListener(new FileDownloadListener() {
                                            @Override
                                            protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                                            }

                                            @Override
                                            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                                            }

                                            @Override
                                            protected void completed(BaseDownloadTask task) {
                                                KLog.d(TAG, "SplashJobService getLastSplash 下载成功" + splashPath);
                                                // The key is rebuilt from the current cached user
                                                // when the download finishes, not from the id that
                                                // was used for the request.
                                                EasyDataStore.INSTANCE
                                                        .putData(getApplicationContext(), "SPLAH_PATH" +
                                                                LoginUtils.getCachedUser().groupId, splashPath);
                                            }

                                            @Override
                                            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                                            }

                                            @Override
                                            protected void error(BaseDownloadTask task, Throwable e) {

                                            }

                                            @Override
                                            protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {

                                            }

                                            @Override
                                            protected void retry(final BaseDownloadTask task, final Throwable ex, final int retryingTimes, final int soFarBytes) {

                                            }

                                            @Override
                                            protected void blockComplete(BaseDownloadTask task) {

                                            }

                                            @Override
                                            protected void warn(BaseDownloadTask task) {

                                            }

                                        }).start();
                            } else {
                                KLog.d(TAG, "SplashJobService getLastSplash 未配置");
                                // An empty list overwrites the stored path for this group with an
                                // empty string.
                                EasyDataStore.INSTANCE.putData(getApplicationContext(), "SPLAH_PATH" +
                                        LoginUtils.getCachedUser().groupId, "");
                            }
                        } catch (Exception e) {
                            // Exceptions inside the callback, including those from the download
                            // setup, are printed and swallowed.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onSuccessError(String errorCode, String errorMessage) {
                        // Server errors and transport failures only run the base handling, and the
                        // stored path is left unchanged.
                        super.onSuccessError(errorCode, errorMessage);
                    }

                    @Override
                    public void onFailure(int statusCode, String errorMessage) {
                        super.onFailure(statusCode, errorMessage);
                    }
                }).build().start();
    }
}
