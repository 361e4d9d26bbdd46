/*
 * Binds ScanCodeActivity's five view fields, including the custom ViewfinderView, from its layout
 * and clears them on unbind. ButterKnife's findRequiredViewAsType fails with the quoted field
 * description when an id is absent or the view has another type. The content set in initToolBar
 * must therefore contain all five ids when binding runs.
 */
package com.dallalix.teldatro.module.scancode.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;
import com.dallalix.teldatro.module.scancode.view.ViewfinderView;

/**

 * @描述:扫描条形码(辅助控件绑定类)

 */
public class ScanCodeActivity_ViewBinding implements Unbinder {
    private ScanCodeActivity target;

    @UiThread
    public ScanCodeActivity_ViewBinding(ScanCodeActivity target) {
        // Searches the whole decor view, which holds the content view the activity set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ScanCodeActivity_ViewBinding(ScanCodeActivity target, View source) {
        this.target = target;

        target.viewfinderView = Utils.findRequiredViewAsType(source, R.id.viewfinder_content, "field 'viewfinderView'", ViewfinderView.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.rg_scan, "field 'radioGroup'", RadioGroup.class);
        target.inputTv = Utils.findRequiredViewAsType(source, R.id.tv_code_input, "field 'inputTv'", TextView.class);
        target.backIv = Utils.findRequiredViewAsType(source, R.id.iv_scan_back, "field 'backIv'", ImageView.class);
        target.picIv=Utils.findRequiredViewAsType(source, R.id.iv_scan_pic, "field 'picIv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ScanCodeActivity target = this.target;
        // The target is cleared before the fields, so any later unbind call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewfinderView = null;
        target.radioGroup = null;
        target.inputTv = null;
        target.backIv = null;
        target.picIv = null;
    }
}
