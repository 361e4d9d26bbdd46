/*
 * Fills IMItemBaseView's view fields by looking up each id in the given root view and checking its
 * type; a missing id or wrong type makes the lookup throw. unbind sets all those fields back to
 * null and drops the reference to the target. unbind may be called only once per binding object.
 */
package com.dallalix.teldatro.module.im.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;

public class IMItemBaseView_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; afterwards it doubles as the marker that the binding has been
     * cleared.
     */
    private IMItemBaseView target;
    
    @UiThread
    public IMItemBaseView_ViewBinding(IMItemBaseView target, View source) {
        this.target = target;
        
        target.systemMessage = Utils.findRequiredViewAsType(source, R.id.systemMessage, "field 'systemMessage'", TextView.class);
        target.flLeftAvatar = Utils.findRequiredViewAsType(source, R.id.fl_leftAvatar, "field 'flLeftAvatar'", FrameLayout.class);
        target.sender = Utils.findRequiredViewAsType(source, R.id.sender, "field 'sender'", TextView.class);
        target.leftMessage = Utils.findRequiredViewAsType(source, R.id.leftMessage, "field 'leftMessage'", RelativeLayout.class);
        target.leftPanel = Utils.findRequiredViewAsType(source, R.id.leftPanel, "field 'leftPanel'", RelativeLayout.class);
        target.flRightAvatar = Utils.findRequiredViewAsType(source, R.id.fl_rightAvatar, "field 'flRightAvatar'", FrameLayout.class);
        target.rightMessage = Utils.findRequiredViewAsType(source, R.id.rightMessage, "field 'rightMessage'", RelativeLayout.class);
        target.rightDesc = Utils.findRequiredViewAsType(source, R.id.rightDesc, "field 'rightDesc'", TextView.class);
        target.sending = Utils.findRequiredViewAsType(source, R.id.sending, "field 'sending'", ProgressBar.class);
        target.sendError = Utils.findRequiredViewAsType(source, R.id.sendError, "field 'sendError'", ImageView.class);
        target.sendStatus = Utils.findRequiredViewAsType(source, R.id.sendStatus, "field 'sendStatus'", RelativeLayout.class);
        target.rightPanel = Utils.findRequiredViewAsType(source, R.id.rightPanel, "field 'rightPanel'", RelativeLayout.class);
    }
    
    @Override
    @CallSuper
    public void unbind() {
        IMItemBaseView target = this.target;
        // A second call fails here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        target.systemMessage = null;
        target.flLeftAvatar = null;
        target.sender = null;
        target.leftMessage = null;
        target.leftPanel = null;
        target.flRightAvatar = null;
        target.rightMessage = null;
        target.rightDesc = null;
        target.sending = null;
        target.sendError = null;
        target.sendStatus = null;
        target.rightPanel = null;
    }
}
