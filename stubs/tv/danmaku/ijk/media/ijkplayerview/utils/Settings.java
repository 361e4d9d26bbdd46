// Stand-in for tv.danmaku.ijk (ijkplayer and its ijkplayerview widgets), not served by any registry: only the members this project calls.
package tv.danmaku.ijk.media.ijkplayerview.utils;

import android.content.Context;

public class Settings {
    public Settings(Context context) { }

    public boolean getEnableTextureView() { return true; }
}
