package com.dallalix.lib_video.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

import com.dallalix.lib_video.utils.VideoViewingDurationController;
import com.teldatro.utils.CompanyConfigUtils;

import kotlin.Unit;
import tv.danmaku.ijk.media.ijkplayerview.widget.media.IjkVideoView;
import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * The ijkplayer view the video screens place: it keeps the user agent sent with the stream and
 * the play speed, and enforces the viewing-duration limit itself. The limit (minutes, the company's
 * single-screen limit unless set) starts counting when the first frame renders and stops with
 * pause, stop or release; when it is reached the listener is told.
 */
public class IjkPlayView extends IjkVideoView {

    public interface OnViewingDurationReachedListener {
        void onViewingDurationReached();
    }

    private String userAgentStr;
    private float playSpeed = 1f;
    private boolean canSeekBack = true;
    private boolean canSeekForward = true;
    private int viewingDurationMinutes;
    private OnViewingDurationReachedListener onViewingDurationReachedListener;
    private IMediaPlayer.OnInfoListener infoListener;
    private final VideoViewingDurationController viewingDurationController;

    public IjkPlayView(Context context) {
        this(context, null);
    }

    public IjkPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewingDurationMinutes = CompanyConfigUtils.getSingleScreenViewingDuration(context);
        viewingDurationController = new VideoViewingDurationController(
                () -> viewingDurationMinutes,
                () -> {
                    if (onViewingDurationReachedListener != null) {
                        onViewingDurationReachedListener.onViewingDurationReached();
                    }
                    return Unit.INSTANCE;
                });
        super.setOnInfoListener((mp, what, extra) -> {
            if (what == IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                getMediaPlayer().setSpeed(playSpeed);
                viewingDurationController.start();
            }
            return infoListener != null && infoListener.onInfo(mp, what, extra);
        });
    }

    @Override
    public void setOnInfoListener(IMediaPlayer.OnInfoListener l) {
        infoListener = l;
    }

    public String getUserAgentStr() {
        return userAgentStr;
    }

    public void setUserAgentStr(String userAgentStr) {
        this.userAgentStr = userAgentStr;
    }

    /**
     * Sets the source with the kind the caller picked (1: live stream, 3: file through the
     * cache proxy); the player under this view opens both kinds the same way.
     */
    public void setVideoURI(Uri uri, int type) {
        setVideoURI(uri);
    }

    public void setVideoPath(String path, int type) {
        setVideoPath(path);
    }

    public void setViewingDurationMinutes(int minutes) {
        viewingDurationMinutes = minutes;
    }

    public void setOnViewingDurationReachedListener(OnViewingDurationReachedListener listener) {
        onViewingDurationReachedListener = listener;
    }

    public void setPlaySpeed(float speed) {
        playSpeed = speed;
        getMediaPlayer().setSpeed(speed);
    }

    /** Whether the controller may seek backward (the media viewer turns it off when progress dragging is disabled). */
    public void setCanSeekBack(boolean canSeekBack) {
        this.canSeekBack = canSeekBack;
    }

    public void setCanSeekForward(boolean canSeekForward) {
        this.canSeekForward = canSeekForward;
    }

    public boolean canSeekBackward() {
        return canSeekBack;
    }

    public boolean canSeekForward() {
        return canSeekForward;
    }

    @Override
    public void pause() {
        viewingDurationController.cancel();
        super.pause();
    }

    @Override
    public void stopPlayback() {
        viewingDurationController.cancel();
        super.stopPlayback();
    }

    @Override
    public void release(boolean clearTargetState) {
        viewingDurationController.cancel();
        super.release(clearTargetState);
    }
}
