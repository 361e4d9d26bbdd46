/*
 * Binds the modify dialog's RecyclerView into mListRv and sends clicks on two close views to the
 * dialog's onViewClicked, keeping those two views so unbind can detach their listeners.
 */
package com.teldatro.member.reception.desk.wedgit;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatro.member.reception.desk.R;

public class ReceptionDeskModifyDialog_ViewBinding implements Unbinder {

    private ReceptionDeskModifyDialog target;

    private View closeFlView;

    private View closeLlView;

    /**
     * Uses the dialog window's decor view as the search root, so the dialog's content must already
     * be in its window when this runs or the required lookups fail.
     */
    @UiThread
    public ReceptionDeskModifyDialog_ViewBinding(ReceptionDeskModifyDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReceptionDeskModifyDialog_ViewBinding(ReceptionDeskModifyDialog target, View source) {
        this.target = target;

        View view;
        target.mListRv = Utils.findRequiredViewAsType(source, R.id.dialog_reception_desk_modify_list_rv, "field 'mListRv'", RecyclerView.class);
        // The close views are not stored in the dialog. Both forward to the same onViewClicked, so
        // the dialog gets the clicked view and must tell them apart itself.
        view = Utils.findRequiredView(source, R.id.dialog_reception_desk_modify_close_fl, "method 'onViewClicked'");
        closeFlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_reception_desk_modify_close_ll, "method 'onViewClicked'");
        closeLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ReceptionDeskModifyDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling this.target before clearing makes a repeated unbind throw at the check above.
        this.target = null;

        target.mListRv = null;

        // Detaching the listeners releases the dialog they capture. Each listener is debounced, so
        // a rapid double tap on a close view reaches onViewClicked once.
        closeFlView.setOnClickListener(null);
        closeFlView = null;
        closeLlView.setOnClickListener(null);
        closeLlView = null;
    }
}
