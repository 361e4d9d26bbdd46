// Stand-in for tv.danmaku.ijk (ijkplayer and its ijkplayerview widgets), not served by any registry: only the members this project calls.
package tv.danmaku.ijk.media.ijkplayerview.widget.media;

import android.view.View;

public interface IMediaController {
    void setAnchorView(View view);
}
