/*
 * Binds a shop scene setting screen's views by id and sends clicks on its apply, no-fit,
 * person-upload and commit views to one handler. The constructor finds the play container and
 * title first, then the four clickable views, then the title layout and state view. Each clickable
 * view is also held privately for unbind. unbind nulls all eight screen fields and then removes
 * the four listeners; it may run only once, and a second call throws.
 */
package com.dallalix.teldatro.module.videosetting.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;
import com.teldatro.widget.StateView;

public class ShopSceneSettingActivity_ViewBinding implements Unbinder {
    private ShopSceneSettingActivity target;

    private View view7f0a1310;
    private View view7f0a1312;
    private View view7f0a1313;
    private View view7f0a1311;

    public ShopSceneSettingActivity_ViewBinding(ShopSceneSettingActivity target) {
        // The window's decor view is the search root, so the layout must be in place before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    public ShopSceneSettingActivity_ViewBinding(final ShopSceneSettingActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of the wrong type throws IllegalStateException here, before any
        // listener is attached.
        target.mPlayContainer = Utils.findRequiredViewAsType(source, R.id.shop_scene_video_play_layout, "field 'mPlayContainer'", FrameLayout.class);
        target.mDeviceTitle = Utils.findRequiredViewAsType(source, R.id.shop_scene_title, "field 'mDeviceTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.shop_scene_apply, "field 'mApply' and method 'onViewClicked'");
        target.mApply = Utils.castView(view, R.id.shop_scene_apply, "field 'mApply'", TextView.class);
        view7f0a1310 = view;
        // All four listeners call the same onViewClicked with the clicked view, so the handler
        // must branch on the view's id; the debouncing base drops a quick second tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Each clickable view follows the same three steps: an untyped lookup, a cast into the
        // field, and saving the reference before the listener is set.
        view = Utils.findRequiredView(source, R.id.shop_scene_no_fit, "field 'mNoFit' and method 'onViewClicked'");
        target.mNoFit = Utils.castView(view, R.id.shop_scene_no_fit, "field 'mNoFit'", TextView.class);
        view7f0a1312 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.shop_scene_person_upload, "field 'mPersonUpload' and method 'onViewClicked'");
        target.mPersonUpload = Utils.castView(view, R.id.shop_scene_person_upload, "field 'mPersonUpload'", TextView.class);
        view7f0a1313 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.shop_scene_commit, "field 'mCommit' and method 'onViewClicked'");
        target.mCommit = Utils.castView(view, R.id.shop_scene_commit, "field 'mCommit'", TextView.class);
        view7f0a1311 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.shop_scene_title_layout, "field 'mTitleLayout'", LinearLayout.class);
        // The state view is looked up last, so a failure in any earlier lookup leaves it unset.
        target.mStateView = Utils.findRequiredViewAsType(source, R.id.stateview, "field 'mStateView'", StateView.class);
    }

    @Override
    public void unbind() {
        ShopSceneSettingActivity target = this.target;
        if (target == null) {
            // Reached on a second unbind, because target was set to null by the first call.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mPlayContainer = null;
        target.mDeviceTitle = null;
        target.mApply = null;
        target.mNoFit = null;
        target.mPersonUpload = null;
        target.mCommit = null;
        target.mTitleLayout = null;
        target.mStateView = null;

        // Removing each listener releases the captured screen, and nulling the reference
        // afterwards leaves the binding holding no views.
        view7f0a1310.setOnClickListener(null);
        view7f0a1310 = null;
        view7f0a1312.setOnClickListener(null);
        view7f0a1312 = null;
        view7f0a1313.setOnClickListener(null);
        view7f0a1313 = null;
        view7f0a1311.setOnClickListener(null);
        view7f0a1311 = null;
    }
}
