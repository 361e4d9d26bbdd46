// Stand-in for tv.danmaku.ijk (ijkplayer and its ijkplayerview widgets), not served by any registry: only the members this project calls.
package tv.danmaku.ijk.media.ijkplayerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import tv.danmaku.ijk.media.ijkplayerview.widget.media.IMediaController;
import tv.danmaku.ijk.media.ijkplayerview.widget.media.IjkVideoView;
import tv.danmaku.ijk.media.player.IMediaPlayer;

/** An IjkVideoView with its controls; errors are kept for the view to show. */
public class IjkPrettyVideoView extends FrameLayout implements IMediaPlayer.OnErrorListener {
    private final IjkVideoView videoView;
    private int lastError;

    public IjkPrettyVideoView(Context context) { this(context, null); }

    public IjkPrettyVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new IjkVideoView(context);
        videoView.setOnErrorListener(this);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public IjkVideoView getVideoView() { return videoView; }

    public int getCurrentPosition() { return videoView.getCurrentPosition(); }

    public void setMediaController(IMediaController controller) { videoView.setMediaController(controller); }

    /** Sets the source; the second value is the source type the caller picked (proxy or direct). */
    public void setVideoPath(String path, int type) { videoView.setVideoPath(path); }

    public void start() { videoView.start(); }

    public void release() { videoView.release(true); }

    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        lastError = what;
        return true;
    }

    public int getLastError() { return lastError; }
}
