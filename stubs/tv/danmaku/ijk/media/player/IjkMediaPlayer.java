// Stand-in for tv.danmaku.ijk (ijkplayer and its ijkplayerview widgets), not served by any registry: only the members this project calls.
package tv.danmaku.ijk.media.player;

/** The native player. Nothing is decoded here: libraries load as a no-op and the position stays at 0. */
public class IjkMediaPlayer implements IMediaPlayer {
    public static final int IJK_LOG_INFO = 4;

    public static void loadLibrariesOnce(Object libLoader) { }

    public static void native_profileBegin(String libName) { }

    public static void native_profileEnd() { }

    private float speed = 1f;

    @Override
    public long getCurrentPosition() { return 0L; }

    public void setSpeed(float speed) { this.speed = speed; }

    /** Nothing is decoded, so there are no frames to record: recording is refused (-1). */
    public int startRecord(String outPath) { return -1; }

    public int stopRecord() { return -1; }
}
