/*
 * Fills a video chat bubble. setMsgData stores the message and its list position, then initialize
 * parses the extra JSON into a VideoExtra to load a rounded thumbnail and show its duration text.
 * A tap passes the message body to the local video player helper, and a long press posts a
 * MsgLongClickEvent with the stored position. Two helpers sit beside this flow: showSnapshot draws
 * a thumbnail with a duration given in seconds, and saveImageToGallery writes a bitmap to external
 * storage.
 */
package com.dallalix.teldatro.module.im.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.dallalix.teldatro.R;
import com.dallalix.teldatro.module.im.event.MsgLongClickEvent;
import com.dallalix.teldatro.module.im.model.ChatMessage;
import com.dallalix.teldatro.module.im.model.IMMessage;
import com.dallalix.teldatro.module.im.model.VideoExtra;
import com.teldatro.ui.base.BaseCustomView;
import com.teldatro.utils.CommonIntentUtils;
import com.teldatro.utils.glide.GlideUtils;
import com.teldatro.widget.EasyArcLoading;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class IMItemVideoView extends BaseCustomView {
    @BindView(R.id.iv_thumb)
    ImageView ivThumb;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.progress_wheel)
    EasyArcLoading progressWheel;
    private ChatMessage msg;
    private IMMessage timMessage;
    private boolean isDownloading = false;
    private int postion;

    public IMItemVideoView(Context context) {
        super(context);
    }

    public void setMsgData(ChatMessage msg, int postion) {
        this.msg = msg;
        this.postion = postion;
        this.timMessage = msg.getMessage();
        initialize();
    }


    @Override
    protected void initialize() {
        // The extra field must hold JSON for VideoExtra. Its pic value is the thumbnail source and
        // its time value is shown as is.
        VideoExtra videoExtra = JSON.parseObject(timMessage.getExtra(), VideoExtra.class);
        GlideUtils.createRoundV2(mContext, videoExtra.getPic(), ivThumb, 10);
        tvTime.setText(videoExtra.getTime());
        getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The message body, not extra, holds what is handed to the player.
                CommonIntentUtils.goToPlayLocalVideo(timMessage.getMessage());
            }
        });
        getRoot().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                EventBus.getDefault().post(new MsgLongClickEvent(postion));
                return false;
            }
        });

    }








    /**
     * The calendar starts at epoch 0 and SECOND is set to the duration, so lenient rollover
     * carries the excess into minutes: 75 s shows "01:15". Hours are not printed, so 3675 s also
     * shows "01:15".
     */
    private void showSnapshot(String url, long duration) {
        GlideUtils.createRoundV2(mContext, url, R.drawable.bg_im_others, ivThumb, 10);
        Calendar calendarPlay = Calendar.getInstance();
        calendarPlay.setTimeInMillis(0);
        calendarPlay.set(Calendar.SECOND, (int) duration);
        SimpleDateFormat formatD = new SimpleDateFormat("mm:ss");
        formatD.format(calendarPlay.getTime());
        tvTime.setText(formatD.format(calendarPlay.getTime()));
    }



    /**
     * The file name is the current time to the second plus ".jpg", so two saves within the same
     * second share a name and the second overwrites the first. Returns 2 after writing and
     * broadcasting, or -1 when opening or writing the file throws.
     */
    public int saveImageToGallery(Bitmap bmp) {
        // 首先保存图片
        File appDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "erweima16");
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        long  l = System.currentTimeMillis();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String fileName = sdf.format(new Date(l));
        fileName += ".jpg";
        File file = new File(appDir, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // Quality 100 is the highest JPEG quality that compress accepts.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();

            // The broadcast is sent only after the data is flushed, so the media scanner indexes
            // the finished file.
            mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(file.getPath()))));

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return -1;
        } catch (IOException e) {
            e.printStackTrace();
            return -1;
        }finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return 2;
    }



    @Override
    protected void dealClickAction(View v) {

    }

    @Override
    protected Object getThisChildObject() {
        return this;
    }

    @Override
    public void onDestory() {

    }

    @Override
    protected int provideLayoutResourceID() {
        // The layout must contain iv_thumb, iv_play, tv_time and progress_wheel, the ids bound
        // above.
        return R.layout.view_item_im_video;
    }
}
