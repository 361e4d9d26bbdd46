/*
 * Finds three required buttons in a fragment's view tree, stores them in the fragment's fields,
 * and sends clicks on all three to the fragment's single onViewClicked handler through debouncing
 * listeners. The constructor also keeps its own reference to each clicked view so that unbind can
 * detach the listeners after it has cleared the fragment's fields. Call unbind once, on the UI
 * thread, after construction. A second call throws.
 */
package com.teldatro.crm.fragment;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatro.crm.R;

public class CrmFragment_ViewBinding implements Unbinder {
    private CrmFragment target;

    /**
     * These are kept apart from the fragment's fields because unbind nulls those fields before it
     * removes the listeners.
     */
    private View contractViewRef;
    private View xsViewRef;
    private View mbwclViewRef;

    @UiThread
    public CrmFragment_ViewBinding(final CrmFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if source has no view with this id. The description string names
        // the field and the method for that error message.
        view = Utils.findRequiredView(source, R.id.crm_btn_ht, "field 'crmContractBtn' and method 'onViewClicked'");
        target.crmContractBtn = Utils.castView(view, R.id.crm_btn_ht, "field 'crmContractBtn'", Button.class);
        contractViewRef = view;
        // The debouncing listener drops rapid repeat clicks before forwarding. All three buttons
        // share one handler, so onViewClicked must tell them apart by the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.crm_btn_xs, "field 'crmBtnXs' and method 'onViewClicked'");
        target.crmBtnXs = Utils.castView(view, R.id.crm_btn_xs, "field 'crmBtnXs'", Button.class);
        xsViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.crm_btn_mbwcl, "field 'crmBtnMbwcl' and method 'onViewClicked'");
        target.crmBtnMbwcl = Utils.castView(view, R.id.crm_btn_mbwcl, "field 'crmBtnMbwcl'", Button.class);
        mbwclViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CrmFragment target = this.target;
        // Clearing target first is what makes any later call fail this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.crmContractBtn = null;
        target.crmBtnXs = null;
        target.crmBtnMbwcl = null;

        // Removing the listeners drops the anonymous classes that hold the fragment, so the
        // buttons no longer reference it.
        contractViewRef.setOnClickListener(null);
        contractViewRef = null;
        xsViewRef.setOnClickListener(null);
        xsViewRef = null;
        mbwclViewRef.setOnClickListener(null);
        mbwclViewRef = null;
    }
}
