/*
 * Shows a video chat message as a thumbnail with a duration label and plays the video on tap.
 * initialize reads the first element as a TIMVideoElem and branches on the message status. While
 * sending, it shows the local snapshot. Once sent, it shows the cached snapshot, fetching it first
 * if needed, and wires the thumbnail click. A tap downloads a missing video into the cache,
 * swapping the play icon for the progress wheel, or opens the cached file in the local player.
 * isDownloading is shared between the click handler and the download callbacks.
 */
package com.dallalix.teldatro.widgets;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dallalix.teldatro.R;
import com.teldatro.model.conversation.Message;
import com.teldatro.ui.base.BaseCustomView;
import com.teldatro.utils.CommonIntentUtils;
import com.teldatro.utils.IMFileUtil;
import com.teldatro.utils.glide.GlideUtils;
import com.teldatro.widget.EasyArcLoading;
import com.socks.library.KLog;
import com.tencent.TIMCallBack;
import com.tencent.TIMMessage;
import com.tencent.TIMSnapshot;
import com.tencent.TIMVideoElem;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class IMItemVideoView extends BaseCustomView {

    @BindView(R.id.iv_thumb)
    ImageView ivThumb;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.progress_wheel)
    EasyArcLoading progressWheel;
    @BindView(R.id.tv_time)
    TextView tvTime;

    private Message msg;
    private TIMMessage timMessage;
    /**
     * True from the start of a video download until one of its callbacks fires. While it is true,
     * a tap that finds the cache file does not start playback.
     */
    private boolean isDownloading = false;

    public IMItemVideoView(Context context) {
        super(context);
    }

    /**
     * 设置消息数据
     *
     * @param msg
     */
    public void setMsgData(Message msg) {
        this.msg = msg;
        this.timMessage = msg.getMessage();
        initialize();
    }

    @Override
    protected int provideLayoutResourceID() {
        return R.layout.view_item_im_video;
    }

    @Override
    protected void dealClickAction(View view) {

    }

    @Override
    protected void initialize() {
        // The cast assumes the first element is a video element.
        final TIMVideoElem e = (TIMVideoElem) timMessage.getElement(0);

        switch (timMessage.status()) {
            // Sending uses the snapshot path stored on the element itself, with no cache lookup.
            case Sending:
                // take snapshot
                showSnapshot(e.getSnapshotPath(), e.getVideoInfo().getDuaration());
                break;
            case SendSucc:
                final TIMSnapshot snapshot = e.getSnapshotInfo();

                // The snapshot's uuid is the cache key. A cached file is shown at once; otherwise
                // the snapshot is fetched into that same path and shown on success.
                if (IMFileUtil.getInstance(mContext).isCacheFileExist(snapshot.getUuid())) {
                    showSnapshot(IMFileUtil.getInstance(mContext).getCacheFilePath(snapshot.getUuid()),
                            e.getVideoInfo().getDuaration());
                } else {
                    // load snapshot
                    snapshot.getImage(IMFileUtil.getInstance(mContext).getCacheFilePath(snapshot.getUuid()), new TIMCallBack() {
                        @Override
                        public void onError(int i, String s) {
                            // On failure the thumbnail and time stay unset; only the error code
                            // and message are logged.
                            KLog.e("get snapshot failed. code: " + i + " errmsg: " + s);
                        }

                        @Override
                        public void onSuccess() {
                            showSnapshot(IMFileUtil.getInstance(mContext).getCacheFilePath(snapshot.getUuid()),
                                    e.getVideoInfo().getDuaration());
                        }
                    });
                }
                // The click listener is set only in the SendSucc case.
                ivThumb.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final String videoId = e.getVideoInfo().getUuid();
                        // The video uuid is the cache key. A tap while the file is absent starts a
                        // download rather than playback, so the user taps again to play.
                        if (!IMFileUtil.getInstance(mContext).isCacheFileExist(videoId)) {
                            progressWheel.setVisibility(View.VISIBLE);
                            ivPlay.setVisibility(View.GONE);
                            isDownloading = true;
                            // load video
                            e.getVideoInfo().getVideo(IMFileUtil.getInstance(mContext).getCacheFilePath(videoId), new TIMCallBack() {
                                @Override
                                public void onError(int i, String s) {
                                    // Both callbacks reset the flag and restore the play icon, so
                                    // a failed download can be retried by tapping again.
                                    isDownloading = false;
                                    progressWheel.setVisibility(View.GONE);
                                    ivPlay.setVisibility(View.VISIBLE);
                                    KLog.e("get video failed. code: " + i + " errmsg: " + s);
                                }

                                @Override
                                public void onSuccess() {
                                    isDownloading = false;
                                    progressWheel.setVisibility(View.GONE);
                                    ivPlay.setVisibility(View.VISIBLE);

                                }

                            });
                        } else {
                            if (!isDownloading) {
                                CommonIntentUtils.goToPlayLocalVideo(IMFileUtil.getInstance(mContext).getCacheFilePath(videoId));
                            }
                        }
                    }
                });
                break;
            // Any other status shows neither a snapshot nor a time, and sets no click listener.
            default:
                break;
        }
    }

    /**
     * Loads the image at path into ivThumb through GlideUtils with bg_im_others, then writes
     * duration, in seconds, as minutes and seconds.
     */
    private void showSnapshot(String path, long duration) {
        GlideUtils.createRoundV2(mContext, path, R.drawable
                .bg_im_others, ivThumb, 10);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(0);
        calendar.set(Calendar.SECOND, (int) duration);
        SimpleDateFormat format = new SimpleDateFormat("mm:ss");
        String time = format.format(calendar.getTime());
        // Minutes are not capped at 59: 125 seconds gives 02:05, and 3725 gives 62:05.
        tvTime.setText(String.format(Locale.US, "%02d:%02d", duration / 60, duration % 60));
    }

    @Override
    protected Object getThisChildObject() {
        return this;
    }

    @Override
    public void onDestory() {

    }

}
