// Stand-in for tv.danmaku.ijk (ijkplayer and its ijkplayerview widgets), not served by any registry: only the members this project calls.
package tv.danmaku.ijk.media.ijkplayerview.widget.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;
import tv.danmaku.ijk.media.player.misc.ITrackInfo;

/**
 * A video view that decodes nothing. start() on a set source reports, in the player's order,
 * onPrepared and then onInfo(MEDIA_INFO_VIDEO_RENDERING_START); without a source it reports
 * onError(-10000). Snapshots have no frame and come back null.
 */
public class IjkVideoView extends FrameLayout {
    public static final int ERROR_NO_SOURCE = -10000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final IjkMediaPlayer player = new IjkMediaPlayer();
    private final TextureView texture;
    private IMediaPlayer.OnPreparedListener preparedListener;
    private IMediaPlayer.OnCompletionListener completionListener;
    private IMediaPlayer.OnErrorListener errorListener;
    private IMediaPlayer.OnInfoListener infoListener;
    private IMediaController mediaController;
    private String url;
    private boolean playing, h265, zeroDelay, backgroundPlay;
    private int render, aspectRatio, logLevel;
    private float volume = 1f;
    private int generation;

    public IjkVideoView(Context context) { this(context, null); }

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        texture = new TextureView(context);
        addView(texture, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener l) { preparedListener = l; }
    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener l) { completionListener = l; }
    public void setOnErrorListener(IMediaPlayer.OnErrorListener l) { errorListener = l; }
    public void setOnInfoListener(IMediaPlayer.OnInfoListener l) { infoListener = l; }
    public void setMediaController(IMediaController controller) { mediaController = controller; }

    public void setRender(int render) { this.render = render; }
    public void setAspectRatio(int aspectRatio) { this.aspectRatio = aspectRatio; }
    public void setH265(boolean h265) { this.h265 = h265; }
    public void togglePlayer(boolean h265) { this.h265 = h265; }
    public void setLogLevel(int level) { logLevel = level; }
    public void openZeroVideoDelay(boolean open) { zeroDelay = open; }
    public void setVolume(float volume) { this.volume = volume; }

    public void setVideoURI(Uri uri) { url = uri == null ? null : uri.toString(); }
    public void setVideoPath(String path) { url = path; }
    public String getUrl() { return url; }

    public IjkMediaPlayer getMediaPlayer() { return player; }
    public View getTexture() { return texture; }
    public Bitmap getBitmap() { return null; }
    public ITrackInfo[] getTrackInfo() { return new ITrackInfo[0]; }
    public boolean isPlaying() { return playing; }
    public int getCurrentPosition() { return 0; }
    public void seekTo(int msec) { }

    public void start() {
        int gen = ++generation;
        String source = url;
        handler.post(() -> {
            if (gen != generation) return;
            if (source == null || source.isEmpty()) {
                if (errorListener != null) errorListener.onError(player, ERROR_NO_SOURCE, 0);
                return;
            }
            playing = true;
            if (preparedListener != null) preparedListener.onPrepared(player);
            if (infoListener != null) infoListener.onInfo(player, IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
        });
    }

    public void pause() { playing = false; }

    public void stopPlayback() {
        generation++;
        playing = false;
    }

    public void stopBackgroundPlay() { backgroundPlay = false; }

    /** Background play needs the player service of the native library: it is never on here. */
    public boolean isBackgroundPlayEnabled() { return backgroundPlay; }

    /** Keeps the player as it is when the screen goes away (there is no background service). */
    public void enterBackground() { }

    public void release(boolean clearTargetState) { stopPlayback(); }
}
