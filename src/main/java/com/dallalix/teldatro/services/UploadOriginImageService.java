/*
 * Uploads a list of images one after another. Each intent carries a serialized list of PicBo and a
 * user token. For each image, uploadImage replaces the url field with the MIME type plus the
 * base64 file content and posts it with the file name and the token. onHandleIntent blocks on a
 * fresh CountDownLatch until the request's onFinish counts it down, so no two requests run at
 * once. As HttpCycleContext, the service supplies a task key built from its hash code.
 */
package com.dallalix.teldatro.services;

import android.app.IntentService;
import android.app.Notification;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.oblaria.okhttplib.okhttp.HttpCycleContext;
import com.teldatro.api.OkHttpRequest;
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback;
import com.teldatro.model.handover.PicBo;
import com.teldatro.utils.BitmapUtils;
import com.teldatro.utils.MimeUtils;
import com.teldatro.utils.TLog;

import java.util.List;
import java.util.concurrent.CountDownLatch;

public class UploadOriginImageService
        extends IntentService
        implements HttpCycleContext {

    /**
     * Set per intent and read by uploadImage for the request body.
     */
    private String token;

    private static final String USER_TOKEN = "USER_TOKEN";
    private static final String ORIGIN_IMAGES = "ORIGIN_IMAGES";
    /**
     * Replaced for each image; both the loop and the request callback use the current instance.
     */
    private CountDownLatch latch;

    protected final String HTTP_TASK_KEY = "HttpTaskKey_" + this.hashCode();

    public UploadOriginImageService() {
        super("UploadOriginImageService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForeground(7, new Notification());
        }
    }

    @Override
    public void onStart(@Nullable Intent intent, int startId) {
        super.onStart(intent, startId);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForeground(7, new Notification());
        }

    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        Bundle bundle = intent.getExtras();
        // The list must have been stored as a Serializable under ORIGIN_IMAGES.
        List<PicBo> images = (List<PicBo>) bundle.getSerializable(ORIGIN_IMAGES);
        token = intent.getStringExtra(USER_TOKEN);
        // upload one image at a time, waiting for each request to finish
        for (PicBo picBo : images) {

            try {
                // The latch is created before uploadImage because that method may count it down
                // right away on an encoding failure.
                latch = new CountDownLatch(1);
                uploadImage(picBo);
                // The wait has no timeout, so the loop moves on only after countDown. Exceptions
                // are swallowed so the next image is still tried.
                latch.await();
            } catch (Exception exception) {

            }
        }
    }

    private void uploadImage(final PicBo picBo) {
        System.currentTimeMillis();
        try {
            // The url field holds the MIME type followed by the raw, uncompressed base64 bytes,
            // and is sent as "filePath". If encoding throws, the image is skipped.
            picBo.setUrl(MimeUtils.guessMimeTypeFromPath(picBo.getPath())
                    + BitmapUtils.INSTANCE.imgToBase64WithoutCompress(
                    picBo.getPath()));
        } catch (Exception e) {
            // Releases the waiting loop so the remaining images are still processed.
            latch.countDown();
            return;
        }

        // The service itself is passed as the HttpCycleContext for the request.
        OkHttpRequestParams httpParams = new OkHttpRequestParams(this);
        httpParams.addBodyParameter("fileName", picBo.getFileName());
        httpParams.addBodyParameter("filePath", picBo.getUrl());
        httpParams.addBodyParameter("token", token);
        // The path is relative and is resolved by OkHttpRequest.
        OkHttpRequest.post("service/uploadOriginImg.action",
                httpParams, new StringHttpRequestCallback() {

                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onSuccess(String responseString) {
                        TLog.e("SHAWN " + picBo.getFileName(), responseString);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Only onFinish counts the latch down; the upload loop waits for this
                        // call.
                        latch.countDown();
                    }

                    @Override
                    public void onProgress(int progress, long netSpeed, boolean isDownloadProgress) {
                        super.onProgress(progress, netSpeed, isDownloadProgress);
                        TLog.e("SHAWN ", progress + "");
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        super.onFailure(errorCode, errorMsg);
                        TLog.e("SHAWN ", errorMsg);
                    }
                });
    }

    @Override
    public String getHttpTaskKey() {
        // Built from this instance's hash code, so each service instance has its own key.
        return HTTP_TASK_KEY;
    }

}
