/*
 * Runs on the IntentService worker thread, reading a list of attachment paths, an id, a type and a
 * token from the intent. It then processes the paths one by one, building multipart parameters for
 * each in uploadAttachment. A fresh CountDownLatch per file makes the loop wait until that step
 * counts it down. After the loop it posts a WorkCircleUploadEvent with progress 100, the last
 * index and the last file name.
 */
package com.dallalix.teldatro.services;

import android.app.IntentService;
import android.app.Notification;
import android.content.Intent;
import android.os.Build;

import com.oblaria.okhttplib.okhttp.HttpCycleContext;
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.teldatro.event.workgroup.WorkCircleUploadEvent;
import com.teldatro.utils.MimeUtils;

import java.io.File;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.greenrobot.eventbus.EventBus;

public class UploadAttachmentService extends IntentService implements HttpCycleContext{

    private static final String ATTACH_FILE = "ATTACH_FILE";

    private static final String ATTACH_ID = "ATTACH_ID";

    private static final String ATTACH_TYPE = "ATTACH_TYPE";

    private static final String USER_TOKEN = "USER_TOKEN";

    /**
     * The key is unique per instance through hashCode; getHttpTaskKey returns it, and the
     * parameters receive this service as their HttpCycleContext.
     */
    public final String HTTP_TASK_KEY = "HttpTaskKey_" + hashCode();

    private List<String> attachFiles;

    private String attachId;

    private int attachType;

    private String userToken;

    private CountDownLatch latch;

    private int index;//attachFiles下标

    private String fileName;

    //曾经的进度
    private int oldProgress = -1;

    public UploadAttachmentService() {
        super("UploadAttachmentService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android O on, the service is promoted to the foreground as soon as it is
            // created.
            startForeground(6, new Notification());
        }
    }

    @Override
    public void onHandleIntent(Intent intent) {
        attachFiles = (List<String>) intent.getExtras().getSerializable(ATTACH_FILE);
        attachId = intent.getStringExtra(ATTACH_ID);
        attachType = intent.getIntExtra(ATTACH_TYPE, -1);
        userToken = intent.getStringExtra(USER_TOKEN);

        for (int i = 0; i < attachFiles.size(); i++){
            try {
                index = i;
                // The latch is recreated for each file because a CountDownLatch cannot be reset;
                // uploadAttachment counts it down as its last step.
                latch = new CountDownLatch(1);
                uploadAttachment(new File(attachFiles.get(i)));
                latch.await();
            } catch (Exception e) {
                // A failure on one file is printed and the loop moves on to the next.
                e.printStackTrace();
            }
        }

        //工作圈附件上传完成
        WorkCircleUploadEvent event = new WorkCircleUploadEvent
            (100, index, true, attachId, fileName);
        // With an empty list the loop is skipped, and the event carries index 0 and a null
        // fileName.
        EventBus.getDefault().post(event);
    }

    private void uploadAttachment(File attach){
        OkHttpRequestParams okHttpRequestParams = new OkHttpRequestParams(this);
        okHttpRequestParams.addBodyParameter("file", attach);
        okHttpRequestParams.addBodyParameter("type", attachType);
        okHttpRequestParams.addBodyParameter("filename", attach.getName());
        okHttpRequestParams.addBodyParameter("mimeType", MimeUtils.getAttrType(attach.getPath()));
        // fileName keeps the most recent file's name, which is what the completion event reports.
        fileName = attach.getName();
        okHttpRequestParams.addBodyParameter("id", attachId);
        latch.countDown();
    }

    @Override
    public String getHttpTaskKey() {
        return HTTP_TASK_KEY;
    }
}
