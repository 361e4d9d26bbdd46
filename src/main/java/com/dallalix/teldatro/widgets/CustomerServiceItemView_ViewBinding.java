/*
 * Binds seven view fields on a CustomerServiceItemView to the children of the given view with
 * matching ids, casting each to its declared widget type, and sets them back to null on unbind.
 * The constructor must run before the fields are read, and unbind can run only once.
 */
package com.dallalix.teldatro.widgets;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;

public class CustomerServiceItemView_ViewBinding implements Unbinder {

    private CustomerServiceItemView target;

    /**
     * Each lookup is required: a missing id or a view of another type fails with an exception
     * whose message names the field, so the layout must contain all seven ids.
     */
    public CustomerServiceItemView_ViewBinding(CustomerServiceItemView target, View view) {
        this.target = target;
        target.tvContent = Utils.findRequiredViewAsType(view, R.id.tv_text, "field 'tvContent'", TextView.class);
        target.ivPic = Utils.findRequiredViewAsType(view, R.id.iv_pic, "field 'ivPic'", ImageView.class);
        target.texttureMbPlay = Utils.findRequiredViewAsType(view, R.id.textture_mb_play, "field 'texttureMbPlay'", ImageView.class);
        target.flPic = Utils.findRequiredViewAsType(view, R.id.fl_pic, "field 'flPic'", FrameLayout.class);
        target.tvDeatail = Utils.findRequiredViewAsType(view, R.id.tv_deatail, "field 'tvDeatail'", TextView.class);
        target.rlRoot = Utils.findRequiredViewAsType(view, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        // Clearing this.target before the fields are nulled makes a second unbind call throw
        // instead of clearing the fields again.
        CustomerServiceItemView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvContent = null;
        target.ivPic = null;
        target.texttureMbPlay = null;
        target.flPic = null;
        target.tvDeatail = null;
        target.rlRoot = null;
        target.tvTitle = null;
    }
}
