/*
 * Routes clicks on the delete dialog's confirm and cancel views to
 * BlackListDeleteDialog.onViewClicked. When built with the dialog alone, it finds them under the
 * window's decor view. unbind removes both listeners and can run once; calling it again throws
 * IllegalStateException.
 */
package com.teldatro.blacklist.widget.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatro.blacklist.R;

public class BlackListDeleteDialog_ViewBinding implements Unbinder {
    private BlackListDeleteDialog target;

    private View view2015;
    private View view2396;

    @UiThread
    public BlackListDeleteDialog_ViewBinding(BlackListDeleteDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BlackListDeleteDialog_ViewBinding(final BlackListDeleteDialog target, View source) {
        this.target = target;

        // Both views share one handler, so onViewClicked can tell OK from cancel only by the
        // clicked view it receives.
        view2015 = Utils.findRequiredView(source, R.id.delete_ok_tv, "method 'onViewClicked'");
        view2015.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view2396 = Utils.findRequiredView(source, R.id.delete_cancel_tv, "method 'onViewClicked'");
        view2396.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BlackListDeleteDialog target = this.target;
        // A null target means unbind already ran; failing here stops the already-nulled listener
        // views from being dereferenced.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        view2015.setOnClickListener(null);
        view2015 = null;
        view2396.setOnClickListener(null);
        view2396 = null;
    }
}
