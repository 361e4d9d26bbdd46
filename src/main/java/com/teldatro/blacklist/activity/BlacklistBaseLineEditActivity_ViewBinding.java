/*
 * Binds the baseline-edit screen's head image, photo list, progress and error labels, and add
 * container into BlacklistBaseLineEditActivity. Taps on the add container and on the example and
 * save labels are routed to its onViewClicked. The clicked view is passed through, so the one
 * handler can tell which control fired. The three clickable views are cached here; unbind nulls
 * the activity fields, then detaches and drops each listener. The binding is single-use, and a
 * second unbind throws.
 */
package com.teldatro.blacklist.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatro.blacklist.R;

public class BlacklistBaseLineEditActivity_ViewBinding implements Unbinder {
    private BlacklistBaseLineEditActivity target;

    /**
     * Cached so unbind can remove the listeners; the example and save views exist only here and
     * have no matching activity field.
     */
    private View addFlClickView;
    private View exampleTvClickView;
    private View saveTvClickView;

    @UiThread
    public BlacklistBaseLineEditActivity_ViewBinding(BlacklistBaseLineEditActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BlacklistBaseLineEditActivity_ViewBinding(final BlacklistBaseLineEditActivity target, View source) {
        this.target = target;

        target.mHeadIv = Utils.findRequiredViewAsType(source, R.id.ay_blacklist_baseline_edit_head_iv, "field 'mHeadIv'", ImageView.class);
        target.mPhotoRv = Utils.findRequiredViewAsType(source, R.id.ay_blacklist_baseline_edit_photo_rv, "field 'mPhotoRv'", RecyclerView.class);
        target.mProgressTv = Utils.findRequiredViewAsType(source, R.id.ay_blacklist_baseline_edit_progress_tv, "field 'mProgressTv'", TextView.class);
        View view;
        // It uses findRequiredView and then castView, rather than one typed lookup, so the same
        // untyped view can both fill mAddFl and receive the listener.
        view = Utils.findRequiredView(source, R.id.ay_blacklist_baseline_edit_add_fl, "field 'mAddFl' and method 'onViewClicked'");
        target.mAddFl = Utils.castView(view, R.id.ay_blacklist_baseline_edit_add_fl, "field 'mAddFl'", FrameLayout.class);
        addFlClickView = view;
        // Debouncing drops a repeat tap that arrives before the first has been handled, so a quick
        // double press is not passed to onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mErrorTv = Utils.findRequiredViewAsType(source, R.id.ay_blacklist_baseline_edit_error_tv, "field 'mErrorTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ay_blacklist_baseline_edit_example_tv, "method 'onViewClicked'");
        exampleTvClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ay_blacklist_baseline_edit_save_tv, "method 'onViewClicked'");
        saveTvClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BlacklistBaseLineEditActivity target = this.target;
        // target is cleared right after this check, which makes any later unbind call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHeadIv = null;
        target.mPhotoRv = null;
        target.mProgressTv = null;
        target.mAddFl = null;
        target.mErrorTv = null;

        // Detaching the listeners breaks the link from each view back to the activity that the
        // anonymous listener captured.
        addFlClickView.setOnClickListener(null);
        addFlClickView = null;
        exampleTvClickView.setOnClickListener(null);
        exampleTvClickView = null;
        saveTvClickView.setOnClickListener(null);
        saveTvClickView = null;
    }
}
