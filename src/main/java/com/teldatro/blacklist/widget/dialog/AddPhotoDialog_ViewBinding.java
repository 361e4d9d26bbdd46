/*
 * Makes four text views of AddPhotoDialog's bottom sheet clickable, and all of them are routed to
 * target.onViewClicked. That method receives the clicked view and must tell first, second, third
 * and last apart by it. The one-argument constructor looks the views up under the dialog window's
 * decor view, while the two-argument form takes any root. unbind detaches the four listeners once;
 * a second call throws IllegalStateException.
 */
package com.teldatro.blacklist.widget.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatro.blacklist.R;

public class AddPhotoDialog_ViewBinding implements Unbinder {
    private AddPhotoDialog target;

    /**
     * These are kept only so unbind can clear the listeners; the dialog itself gets no field for
     * these views.
     */
    private View view882;
    private View view619;
    private View view760;
    private View view446;

    @UiThread
    public AddPhotoDialog_ViewBinding(AddPhotoDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddPhotoDialog_ViewBinding(final AddPhotoDialog target, View source) {
        this.target = target;

        // Throws if the id is absent under source; the quoted text says which method the view was
        // needed for.
        view882 = Utils.findRequiredView(source, R.id.full_bottom_dialog_first_text, "method 'onViewClicked'");
        view882.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view619 = Utils.findRequiredView(source, R.id.full_bottom_dialog_second_text, "method 'onViewClicked'");
        view619.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view760 = Utils.findRequiredView(source, R.id.full_bottom_dialog_third_text, "method 'onViewClicked'");
        view760.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view446 = Utils.findRequiredView(source, R.id.full_bottom_dialog_last_text, "method 'onViewClicked'");
        view446.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddPhotoDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Removing the listener matters because each one holds the dialog, which the view would
        // otherwise keep reachable.
        view882.setOnClickListener(null);
        view882 = null;
        view619.setOnClickListener(null);
        view619 = null;
        view760.setOnClickListener(null);
        view760 = null;
        view446.setOnClickListener(null);
        view446 = null;
    }
}
