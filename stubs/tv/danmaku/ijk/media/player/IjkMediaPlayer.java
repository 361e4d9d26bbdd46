// Stand-in for tv.danmaku.ijk (ijkplayer and its ijkplayerview widgets), not served by any registry: only the members this project calls.
package tv.danmaku.ijk.media.player;

import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import java.util.HashMap;
import java.util.Map;

/**
 * The native player. Nothing is decoded here: libraries load as a no-op and the position stays at 0.
 * prepareAsync on a set source reports onPrepared; start then reports
 * onInfo(MEDIA_INFO_VIDEO_RENDERING_START) (the ijk order). Without a source prepareAsync reports
 * onError(-10000). The video size stays 0x0, as no frame is ever decoded. Options are kept.
 */
public class IjkMediaPlayer implements IMediaPlayer {
    public static final int IJK_LOG_INFO = 4;
    public static final int OPT_CATEGORY_FORMAT = 1;
    public static final int OPT_CATEGORY_CODEC = 2;
    public static final int OPT_CATEGORY_SWS = 3;
    public static final int OPT_CATEGORY_PLAYER = 4;
    public static final int ERROR_NO_SOURCE = -10000;

    public static void loadLibrariesOnce(Object libLoader) { }

    public static void native_profileBegin(String libName) { }

    public static void native_profileEnd() { }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, Object> options = new HashMap<>();
    private float speed = 1f;
    private String dataSource;
    private Surface surface;
    private boolean prepared, playing, released;
    private float leftVolume = 1f, rightVolume = 1f;
    private int generation;
    private OnPreparedListener preparedListener;
    private OnCompletionListener completionListener;
    private OnErrorListener errorListener;
    private OnInfoListener infoListener;

    @Override
    public long getCurrentPosition() { return 0L; }

    public void setSpeed(float speed) { this.speed = speed; }

    public float getSpeed() { return speed; }

    /** Nothing is decoded, so there are no frames to record: recording is refused (-1). */
    public int startRecord(String outPath) { return -1; }

    public int stopRecord() { return -1; }

    public void setOption(int category, String name, long value) { options.put(category + ":" + name, value); }

    public void setOption(int category, String name, String value) { options.put(category + ":" + name, value); }

    public void setDataSource(String path) { dataSource = path; }

    public void setDataSource(android.content.Context context, android.net.Uri uri, Map<String, String> headers) {
        dataSource = uri == null ? null : uri.toString();
    }

    public String getDataSource() { return dataSource; }

    public void setSurface(Surface surface) { this.surface = surface; }

    public void setVolume(float left, float right) { leftVolume = left; rightVolume = right; }

    public void setOnPreparedListener(OnPreparedListener l) { preparedListener = l; }
    public void setOnCompletionListener(OnCompletionListener l) { completionListener = l; }
    public void setOnErrorListener(OnErrorListener l) { errorListener = l; }
    public void setOnInfoListener(OnInfoListener l) { infoListener = l; }

    public void prepareAsync() {
        int gen = ++generation;
        String source = dataSource;
        handler.post(() -> {
            if (gen != generation || released) return;
            if (source == null || source.isEmpty()) {
                if (errorListener != null) errorListener.onError(this, ERROR_NO_SOURCE, 0);
                return;
            }
            prepared = true;
            if (preparedListener != null) preparedListener.onPrepared(this);
        });
    }

    public void start() {
        if (!prepared || released) return;
        boolean first = !playing;
        playing = true;
        int gen = generation;
        if (first) {
            handler.post(() -> {
                if (gen != generation || !playing) return;
                if (infoListener != null) infoListener.onInfo(this, MEDIA_INFO_VIDEO_RENDERING_START, 0);
            });
        }
    }

    public void pause() { playing = false; }

    public void stop() {
        generation++;
        playing = false;
        prepared = false;
    }

    public void reset() {
        stop();
        dataSource = null;
        surface = null;
    }

    public void release() {
        reset();
        released = true;
        preparedListener = null;
        completionListener = null;
        errorListener = null;
        infoListener = null;
    }

    public boolean isPlaying() { return playing; }

    public int getVideoWidth() { return 0; }

    public int getVideoHeight() { return 0; }
}
