/*
 * Connects the five views an IMItemVoiceView1 reads, both voice icons, both time labels and the
 * voice area, to its fields by id and type, and nulls them when unbind is called.
 */
package com.dallalix.teldatro.module.im.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;

public class IMItemVoiceView1_ViewBinding implements Unbinder {

    private IMItemVoiceView1 target;

    @UiThread
    public IMItemVoiceView1_ViewBinding(IMItemVoiceView1 target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from the source view or holds another view type.
        // The quoted field name goes into the error.
        target.ivVoiceLeft = Utils.findRequiredViewAsType(source, R.id.iv_voice_left, "field 'ivVoiceLeft'", ImageView.class);
        target.tvLeftTime = Utils.findRequiredViewAsType(source, R.id.tv_left_time, "field 'tvLeftTime'", TextView.class);
        target.tvRightTime = Utils.findRequiredViewAsType(source, R.id.tv_right_time, "field 'tvRightTime'", TextView.class);
        target.ivVoiceRight = Utils.findRequiredViewAsType(source, R.id.iv_voice_right, "field 'ivVoiceRight'", ImageView.class);
        target.llVoice = Utils.findRequiredViewAsType(source, R.id.ll_voice, "field 'llVoice'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IMItemVoiceView1 target = this.target;
        // The target is cleared on the first call, so a second unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivVoiceLeft = null;
        target.tvLeftTime = null;
        target.tvRightTime = null;
        target.ivVoiceRight = null;
        target.llVoice = null;
    }
}
