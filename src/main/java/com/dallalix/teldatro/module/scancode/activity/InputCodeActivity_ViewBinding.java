/*
 * Fills InputCodeActivity's five view fields from its layout and clears them again on unbind. Each
 * lookup uses ButterKnife's findRequiredViewAsType, which fails with the quoted field description
 * if the id is missing or the view has another type. The layout set in initToolBar must therefore
 * contain all five ids when binding runs.
 */
package com.dallalix.teldatro.module.scancode.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;

/**

 * @描述:手输编号(辅助控件绑定类)

 */
public class InputCodeActivity_ViewBinding implements Unbinder {
    private InputCodeActivity target;

    @UiThread
    public InputCodeActivity_ViewBinding(InputCodeActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's content
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InputCodeActivity_ViewBinding(InputCodeActivity target, View source) {
        this.target = target;

        target.changeTv = Utils.findRequiredViewAsType(source, R.id.tv_scan_change, "field 'changeTv'", TextView.class);
        target.confirmTv = Utils.findRequiredViewAsType(source, R.id.tv_scan_confirm, "field 'confirmTv'", TextView.class);
        target.inputEt = Utils.findRequiredViewAsType(source, R.id.et_input_scan, "field 'inputEt'", EditText.class);
        target.backIv = Utils.findRequiredViewAsType(source, R.id.iv_scan_back, "field 'backIv'", ImageView.class);
        target.picIv=Utils.findRequiredViewAsType(source, R.id.iv_scan_pic, "field 'picIv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InputCodeActivity target = this.target;
        // The target is cleared before the fields, so a second unbind throws instead of doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.changeTv = null;
        target.confirmTv = null;
        target.inputEt = null;
        target.backIv = null;
        target.picIv = null;
    }
}
