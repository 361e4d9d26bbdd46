/*
 * Binds the activity_label_list layout, whose root is a LinearLayout, to ten child views: the
 * header, search and multi-select areas, the list with its SmartRefreshLayout, a state view, a
 * finish button and a selection count. Either inflate overload inflates the layout, attaches it if
 * asked, and passes the root to bind. bind looks up each ID in a fixed order and calls the private
 * constructor only when all ten are found. It throws on the first missing view, so every public
 * field is non-null and never reassigned.
 */
package com.teldatro.lib_contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_contacts.R;
import com.teldatro.widget.StateView;
import com.teldatro.widget.XEditText;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Contacts activity_label_list Layout Resource
 */
public final class ActivityLabelListBinding implements ViewBinding {
    /**
     * Root that getRoot returns; bind's cast of its argument to LinearLayout throws
     * ClassCastException for other root types.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnFinish;

    @NonNull
    public final LinearLayout llHeadArea;

    @NonNull
    public final LinearLayout llMultiLayout;

    @NonNull
    public final LinearLayout llSearch;

    @NonNull
    public final RecyclerView recycleview;

    @NonNull
    public final TextView searchCancel;

    @NonNull
    public final XEditText searchEdit;

    /**
     * Comes from the scwang SmartRefresh library rather than from the project's own widget
     * package, so the layout must declare exactly this class under smart_refresh_layout.
     */
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    @NonNull
    public final StateView stateview;

    @NonNull
    public final TextView tvSelectNum;

    /**
     * Private, so a binding can only come from bind after all ten views were checked.
     */
    private ActivityLabelListBinding(@NonNull LinearLayout rootView, @NonNull Button btnFinish,
            @NonNull LinearLayout llHeadArea, @NonNull LinearLayout llMultiLayout,
            @NonNull LinearLayout llSearch, @NonNull RecyclerView recycleview,
            @NonNull TextView searchCancel, @NonNull XEditText searchEdit,
            @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull StateView stateview,
            @NonNull TextView tvSelectNum) {
        this.rootView = rootView;
        this.btnFinish = btnFinish;
        this.llHeadArea = llHeadArea;
        this.llMultiLayout = llMultiLayout;
        this.llSearch = llSearch;
        this.recycleview = recycleview;
        this.searchCancel = searchCancel;
        this.searchEdit = searchEdit;
        this.smartRefreshLayout = smartRefreshLayout;
        this.stateview = stateview;
        this.tvSelectNum = tvSelectNum;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLabelListBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the inflated root without a parent for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLabelListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is kept out of the inflate call so root is the layout's own root, not the
        // parent the inflater would otherwise return.
        View root = inflater.inflate(R.layout.activity_label_list, parent, false);
        // Requires a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLabelListBinding bind(@NonNull View rootView) {
        // Each lookup breaks out to the error below on the first missing view.
        int id;
        // A null lookup exits this block early; id then holds the ID of the missing view.
        missingId: {
            id = R.id.btn_finish;
            // Lookups run over the children of rootView in this order, so with both search_edit
            // and stateview missing, the error reports search_edit.
            Button btnFinish = ViewBindings.findChildViewById(rootView, id);
            if (btnFinish == null) {
                break missingId;
            }

            id = R.id.ll_headArea;
            LinearLayout llHeadArea = ViewBindings.findChildViewById(rootView, id);
            if (llHeadArea == null) {
                break missingId;
            }

            id = R.id.ll_multi_layout;
            LinearLayout llMultiLayout = ViewBindings.findChildViewById(rootView, id);
            if (llMultiLayout == null) {
                break missingId;
            }

            id = R.id.ll_search;
            LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
            if (llSearch == null) {
                break missingId;
            }

            id = R.id.recycleview;
            RecyclerView recycleview = ViewBindings.findChildViewById(rootView, id);
            if (recycleview == null) {
                break missingId;
            }

            id = R.id.search_cancel;
            TextView searchCancel = ViewBindings.findChildViewById(rootView, id);
            if (searchCancel == null) {
                break missingId;
            }

            id = R.id.search_edit;
            XEditText searchEdit = ViewBindings.findChildViewById(rootView, id);
            if (searchEdit == null) {
                break missingId;
            }

            id = R.id.smart_refresh_layout;
            SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (smartRefreshLayout == null) {
                break missingId;
            }

            id = R.id.stateview;
            StateView stateview = ViewBindings.findChildViewById(rootView, id);
            if (stateview == null) {
                break missingId;
            }

            id = R.id.tv_select_num;
            TextView tvSelectNum = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectNum == null) {
                break missingId;
            }

            // Only reached when every lookup found its view.
            return new ActivityLabelListBinding((LinearLayout) rootView, btnFinish, llHeadArea,
                    llMultiLayout, llSearch, recycleview, searchCancel, searchEdit,
                    smartRefreshLayout, stateview, tvSelectNum);
        }
        // Looks up the resource name of the missing ID so the thrown message names the view rather
        // than giving a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
