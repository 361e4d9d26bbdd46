/*
 * Downloads one attachment per intent into a fixed folder on external storage and reports progress
 * over EventBus as WorkCircleDownloadEvent. onHandleIntent reads the URL and the file name,
 * prepares the folder and rejects names that resolve outside it. downloadFile then streams the
 * response body to the file. sendResultByReceiver posts every event, and a negative progress value
 * marks the download failed, which suppresses the final 100/finished event. IntentService handles
 * intents one at a time on a worker thread, so the per-download fields are reset at the start of
 * each download.
 */
package com.dallalix.teldatro.services;

import android.app.IntentService;
import android.app.Notification;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;

import androidx.annotation.Nullable;

import com.dallalix.teldatro.event.WorkCircleDownloadEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.greenrobot.eventbus.EventBus;

public class DownloadAttachmentService extends IntentService {


    private static final String DOWNLOAD_PATH =
            Environment.getExternalStorageDirectory() + "/Teldatro/Attachment/";
    /**
     * Intent extra keys for the source URL and the target file name.
     */
    private static final String ATTACHMENT_URL = "ATTACHMENT_URL";
    private static final String FILE_NAME = "FILE_NAME";
    private String attachmentUrl;
    private String fileName;
    /**
     * fileLength is -1 when unknown; downloadLength counts bytes written so far.
     */
    private long fileLength;
    private long downloadLength;
    private boolean downloadFailed;

    public DownloadAttachmentService() {
        super("DownloadAttachmentService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // On Android O and later the service is moved to the foreground with id 1 and an empty
        // notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForeground(1, new Notification());
        }
    }

    @Override
    public void onStart(@Nullable Intent intent, int startId) {
        super.onStart(intent, startId);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForeground(1, new Notification());
        }
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        attachmentUrl = intent.getStringExtra(ATTACHMENT_URL);
        fileName = intent.getStringExtra(FILE_NAME);

        File file = new File(DOWNLOAD_PATH);
        //判断文件
        if (!file.exists()) {
            //判断文件目录是否存在
            file.mkdirs();
        } else if (!file.isDirectory()) {
            //如果不是一个文件夹的话
            //判断是否是可写的
            if (file.canWrite()) {
                // A plain file sitting at the folder path is replaced by a directory only when it
                // is writable.
                file.delete();
                file.mkdirs();
            }
        }
        File apkFile = new File(file, fileName);
        // A name such as "../x" resolves outside the folder and is rejected with a -1 failure
        // event.
        if (!isInsideFolder(file, apkFile)) {
            sendResultByReceiver(-1, false);
            return;
        }
        // Reset on every intent because the field outlives a single download.
        downloadFailed = false;
        downloadFile(apkFile);
        if (!downloadFailed) {
            sendResultByReceiver(100, true);
        }
    }

    private static boolean isInsideFolder(File folder, File target) {
        try {
            // A separator is appended so a sibling such as "AttachmentX" does not pass the prefix
            // check.
            String base = folder.getCanonicalPath() + File.separator;
            return target.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }


    private void downloadFile(File saveFile) {
        FileOutputStream fos = null;
        InputStream is = null;
        downloadLength = 0;
        try {
            // If the file can't be opened, fos stays null, and the first write throws, which the
            // outer catch reports as a failure.
            fos = new FileOutputStream(saveFile);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // An initial event with progress 0 is posted before the connection is made.
            EventBus.getDefault().post(new WorkCircleDownloadEvent(0, fileName, DOWNLOAD_PATH + fileName, 1, false));
            URL url = new URL(attachmentUrl);
            HttpURLConnection urlConn = (HttpURLConnection) url.openConnection();
            urlConn.setRequestMethod("GET");
            // Reads time out after 10 seconds and connecting times out after 3 seconds.
            urlConn.setReadTimeout(10000);
            urlConn.setConnectTimeout(3000);
            // A missing or unreadable length (chunked replies) leaves it unknown; the body is
            // still read, without progress events.
            fileLength = -1;
            try {
                // A missing header gives null, which also throws NumberFormatException.
                fileLength = Long.parseLong(urlConn.getHeaderField("Content-Length"));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            is = urlConn.getInputStream();
            long finish = 0;
            if (urlConn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                byte[] buf = new byte[8192];
                int ch;
                while ((ch = is.read(buf)) != -1) {
                    fos.write(buf, 0, ch);
                    downloadLength += ch;
                    // Percent of the known length, e.g. 4096 of 10000 bytes gives 40.
                    int progress = fileLength > 0 ? (int) ((downloadLength * 100) / fileLength) : 0;
                    // An event is sent only when the whole percent rises, so at most one event per
                    // percent, starting at 1.
                    if ((downloadLength > 0) && (progress > finish)) {
                        finish = progress;
                        sendResultByReceiver(progress, false);
                    }
                }
            } else {
                // Any status other than 200 is reported as a failure without reading the body.
                sendResultByReceiver(-1, false);
            }
        } catch (Exception e) {
            sendResultByReceiver(-1, false);
            e.printStackTrace();
        } finally {
            try {
                if (fos != null) fos.close();
                if (is != null) is.close();
            } catch (Exception e) {
                // A failure to close either stream is also reported as a failed download.
                sendResultByReceiver(-1, false);
                e.printStackTrace();
            }
        }
    }

    private void sendResultByReceiver(int progress, boolean isFinish) {
        // Any negative value sets downloadFailed, so onHandleIntent skips its final success event.
        if (progress < 0) {
            downloadFailed = true;
        }
        EventBus.getDefault().post(new WorkCircleDownloadEvent(progress, fileName, DOWNLOAD_PATH + fileName, 1, isFinish));
    }
}
