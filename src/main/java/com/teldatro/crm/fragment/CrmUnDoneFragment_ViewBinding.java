/*
 * Binds a search container, its EditText and a RecyclerView from the given view into
 * CrmUnDoneFragment fields. unbind nulls them, so the fragment keeps no view references after its
 * view is gone.
 */
package com.teldatro.crm.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.crm.R;

public class CrmUnDoneFragment_ViewBinding implements Unbinder {
    private CrmUnDoneFragment target;

    @UiThread
    public CrmUnDoneFragment_ViewBinding(CrmUnDoneFragment target, View source) {
        this.target = target;

        // All three lookups are required. A missing id throws here and leaves the later fields
        // unset.
        target.searchLayout = Utils.findRequiredViewAsType(source, R.id.crm_search_layout, "field 'searchLayout'", LinearLayout.class);
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.crm_search_content, "field 'tvSearch'", EditText.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.crm_contract_list, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CrmUnDoneFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Resetting target before the fields turns any repeated unbind into an
        // IllegalStateException.
        this.target = null;

        target.searchLayout = null;
        target.tvSearch = null;
        target.mRecyclerView = null;
    }
}
