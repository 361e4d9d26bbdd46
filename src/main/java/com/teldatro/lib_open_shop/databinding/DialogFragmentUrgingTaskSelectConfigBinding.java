/*
 * Binds the dialog_fragment_urging_task_select_config layout to an object holding its LinearLayout
 * root and four child views: an image, a layout, a RecyclerView and a text view. The inflate
 * overloads build the tree and hand it to bind. bind finds each child by ID and builds the
 * instance only once all four are found; otherwise it throws, naming the first missing ID.
 */
package com.teldatro.lib_open_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_open_shop.R;

public final class DialogFragmentUrgingTaskSelectConfigBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * ImageView found under iv_selected; it is the first ID bind looks for.
     */
    @NonNull
    public final ImageView ivSelected;

    @NonNull
    public final LinearLayout llSelectAll;

    /**
     * RecyclerView found under rv_config_list; it is only looked up, and nothing here configures
     * it.
     */
    @NonNull
    public final RecyclerView rvConfigList;

    @NonNull
    public final TextView tvChooseItem;

    /**
     * Reached only from bind, with all four views already found.
     */
    private DialogFragmentUrgingTaskSelectConfigBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivSelected, @NonNull LinearLayout llSelectAll,
            @NonNull RecyclerView rvConfigList, @NonNull TextView tvChooseItem) {
        this.rootView = rootView;
        this.ivSelected = ivSelected;
        this.llSelectAll = llSelectAll;
        this.rvConfigList = rvConfigList;
        this.tvChooseItem = tvChooseItem;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFragmentUrgingTaskSelectConfigBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is not attached and gets no layout parameters from
        // a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFragmentUrgingTaskSelectConfigBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater size the root for that container without attaching it;
        // attaching happens only through the addView call below.
        View root = inflater.inflate(R.layout.dialog_fragment_urging_task_select_config, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFragmentUrgingTaskSelectConfigBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The lookups run in the order iv_selected, ll_select_all, rv_config_list, tv_choose_item,
        // and the first null stops the search with id still set to that ID.
        missingId: {
            id = R.id.iv_selected;
            ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
            if (ivSelected == null) {
                break missingId;
            }

            id = R.id.ll_select_all;
            LinearLayout llSelectAll = ViewBindings.findChildViewById(rootView, id);
            if (llSelectAll == null) {
                break missingId;
            }

            id = R.id.rv_config_list;
            RecyclerView rvConfigList = ViewBindings.findChildViewById(rootView, id);
            if (rvConfigList == null) {
                break missingId;
            }

            id = R.id.tv_choose_item;
            TextView tvChooseItem = ViewBindings.findChildViewById(rootView, id);
            if (tvChooseItem == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; the cast requires a LinearLayout root.
            return new DialogFragmentUrgingTaskSelectConfigBinding((LinearLayout) rootView,
                    ivSelected, llSelectAll, rvConfigList, tvChooseItem);
        }
        // Example: with ll_select_all absent, id holds R.id.ll_select_all at the break, and the
        // exception message ends in its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
