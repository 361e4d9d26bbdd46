// Stand-in for tv.danmaku.ijk (ijkplayer and its ijkplayerview widgets), not served by any registry: only the members this project calls.
package tv.danmaku.ijk.media.ijkplayerview.widget.media;

import android.content.Context;
import android.widget.MediaController;

import androidx.appcompat.app.ActionBar;

public class AndroidMediaController extends MediaController implements IMediaController {
    private ActionBar actionBar;

    public AndroidMediaController(Context context, boolean useFastForward) { super(context, useFastForward); }

    public void setSupportActionBar(ActionBar actionBar) { this.actionBar = actionBar; }
}
