/*
 * Connects nine child views of an inflated voice item to an IMItemVoiceView's fields by id and
 * type, and nulls them when unbind is called. These are both voice icons, both time labels, the
 * voice area, both side containers and both progress bars. The layout given as source must contain
 * every one of these ids with a matching type, or construction throws before the view is usable.
 * Unbind may be called only once per binding.
 */
package com.dallalix.teldatro.module.im.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;

public class IMItemVoiceView_ViewBinding implements Unbinder {

    private IMItemVoiceView target;

    @UiThread
    public IMItemVoiceView_ViewBinding(IMItemVoiceView target, View source) {
        this.target = target;

        target.ivVoiceLeft = Utils.findRequiredViewAsType(source, R.id.iv_voice_left, "field 'ivVoiceLeft'", ImageView.class);
        target.tvLeftTime = Utils.findRequiredViewAsType(source, R.id.tv_left_time, "field 'tvLeftTime'", TextView.class);
        target.tvRightTime = Utils.findRequiredViewAsType(source, R.id.tv_right_time, "field 'tvRightTime'", TextView.class);
        target.ivVoiceRight = Utils.findRequiredViewAsType(source, R.id.iv_voice_right, "field 'ivVoiceRight'", ImageView.class);
        target.llVoice = Utils.findRequiredViewAsType(source, R.id.ll_voice, "field 'llVoice'", LinearLayout.class);
        // The side containers and progress bars are what IMItemVoiceView toggles and updates
        // during playback, so these lookups must succeed too.
        target.linearLeft = Utils.findRequiredViewAsType(source, R.id.linear_left, "field 'linearLeft'", LinearLayout.class);
        target.linearRight = Utils.findRequiredViewAsType(source, R.id.linear_right, "field 'linearRight'", LinearLayout.class);
        target.progressLeft = Utils.findRequiredViewAsType(source, R.id.progress_left, "field 'progressLeft'", ProgressBar.class);
        target.progressRight = Utils.findRequiredViewAsType(source, R.id.progress_right, "field 'progressRight'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IMItemVoiceView target = this.target;
        // The target is cleared on the first call, so a second unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before nulling the fields makes any later call hit the check above.
        this.target = null;

        target.ivVoiceLeft = null;
        target.tvLeftTime = null;
        target.tvRightTime = null;
        target.ivVoiceRight = null;
        target.llVoice = null;
        target.linearLeft = null;
        target.linearRight = null;
        target.progressLeft = null;
        target.progressRight = null;
    }
}
