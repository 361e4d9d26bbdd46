/*
 * Binds seven views of ImShareActivity: two selection rows, a main list with its state view, a
 * search field, and a separate search-result container with its own list. All are looked up once
 * in the constructor and released together in unbind, which may run only once per binding.
 */
package com.dallalix.teldatro.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;
import com.teldatro.widget.StateView;

public class ImShareActivity_ViewBinding implements Unbinder {
    private ImShareActivity target;

    public ImShareActivity_ViewBinding(ImShareActivity target) {
        // Resolves every id against the activity's decor view, which covers its whole window.
        this(target, target.getWindow().getDecorView());
    }

    public ImShareActivity_ViewBinding(ImShareActivity target, View source) {
        this.target = target;

        // The quoted description is used only in the exception text if this lookup fails.
        target.userSelectRl = Utils.findRequiredViewAsType(source, R.id.rl_im_share_select_user, "field 'userSelectRl'", RelativeLayout.class);
        target.groupSelectRl = Utils.findRequiredViewAsType(source, R.id.rl_im_share_select_group, "field 'groupSelectRl'", RelativeLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
        target.stateView = Utils.findRequiredViewAsType(source, R.id.stateview, "field 'stateView'", StateView.class);
        target.searchEt = Utils.findRequiredViewAsType(source, R.id.et_im_share_search, "field 'searchEt'", EditText.class);
        target.searchContentRl = Utils.findRequiredViewAsType(source, R.id.rl_im_share_search_content, "field 'searchContentRl'", RelativeLayout.class);
        // searchRecyclerView is bound to a different id from recyclerView, so the activity holds
        // two separate list fields.
        target.searchRecyclerView = Utils.findRequiredViewAsType(source, R.id.search_recyclerview, "field 'searchRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ImShareActivity temp = target;
        // A repeat unbind finds target already null and throws.
        if (temp == null)
            throw new IllegalStateException("Bindings already cleared.");

        target = null;

        // Nulling the fields after target is cleared means the activity keeps no references to
        // these views once unbound.
        temp.userSelectRl = null;
        temp.groupSelectRl = null;
        temp.recyclerView = null;
        temp.stateView = null;
        temp.searchEt = null;
        temp.searchContentRl = null;
        temp.searchRecyclerView = null;
    }
}
