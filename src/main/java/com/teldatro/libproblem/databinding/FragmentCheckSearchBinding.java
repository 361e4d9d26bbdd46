/*
 * Binds the thirteen child views of the fragment_check_search layout to typed final fields, among
 * them an XEditText, two RecyclerViews, two RelativeLayouts and a StateView under a LinearLayout
 * root. The inflate overloads inflate the layout resource and pass the root to bind. bind looks up
 * each id in turn and constructs the binding only when all of them resolve; otherwise it throws
 * with the resource name of the first missing id. The fields are final and assigned once, so
 * callers can hold an instance for as long as its view tree lives.
 */
package com.teldatro.libproblem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libproblem.R;
import com.teldatro.widget.BorderTextView;
import com.teldatro.widget.StateView;
import com.teldatro.widget.XEditText;

public final class FragmentCheckSearchBinding implements ViewBinding {
    /**
     * bind casts the root to LinearLayout, so another top-level element type in the layout fails
     * with a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BorderTextView btvConfirm;

    @NonNull
    public final XEditText checkChooseSearchEdit;

    @NonNull
    public final ConstraintLayout cslBottom;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final LinearLayout llSearch;

    @NonNull
    public final RelativeLayout rlContent;

    @NonNull
    public final RelativeLayout rlHistory;

    @NonNull
    public final RecyclerView rvContent;

    @NonNull
    public final RecyclerView rvHistory;

    @NonNull
    public final StateView searchStateview;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvContentTitle;

    @NonNull
    public final TextView tvSelectNum;

    /**
     * The order here must match the argument order in bind; parameters of the same type, such as
     * the two RecyclerViews or the three TextViews, can be swapped without a compile error but
     * then bind the wrong view.
     */
    private FragmentCheckSearchBinding(@NonNull LinearLayout rootView,
            @NonNull BorderTextView btvConfirm, @NonNull XEditText checkChooseSearchEdit,
            @NonNull ConstraintLayout cslBottom, @NonNull ImageView ivDelete,
            @NonNull LinearLayout llSearch, @NonNull RelativeLayout rlContent,
            @NonNull RelativeLayout rlHistory, @NonNull RecyclerView rvContent,
            @NonNull RecyclerView rvHistory, @NonNull StateView searchStateview,
            @NonNull TextView tvCancel, @NonNull TextView tvContentTitle,
            @NonNull TextView tvSelectNum) {
        this.rootView = rootView;
        this.btvConfirm = btvConfirm;
        this.checkChooseSearchEdit = checkChooseSearchEdit;
        this.cslBottom = cslBottom;
        this.ivDelete = ivDelete;
        this.llSearch = llSearch;
        this.rlContent = rlContent;
        this.rlHistory = rlHistory;
        this.rvContent = rvContent;
        this.rvHistory = rvHistory;
        this.searchStateview = searchStateview;
        this.tvCancel = tvCancel;
        this.tvContentTitle = tvContentTitle;
        this.tvSelectNum = tvSelectNum;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCheckSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a root with no parent; the caller is expected to add it to a container or use it
        // as a content view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCheckSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that the returned view is the layout root, then adds it
        // with addView, which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_check_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCheckSearchBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // id is set before every lookup, so when a check breaks it still names the view that
            // was not found, and the check order decides which id is reported first.
            id = R.id.btv_confirm;
            BorderTextView btvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btvConfirm == null) {
                break missingId;
            }

            id = R.id.check_choose_search_edit;
            // The lookup result is cast to XEditText on assignment, so a view of another type with
            // this id raises a ClassCastException, not the missing-view error.
            XEditText checkChooseSearchEdit = ViewBindings.findChildViewById(rootView, id);
            if (checkChooseSearchEdit == null) {
                break missingId;
            }

            id = R.id.csl_bottom;
            ConstraintLayout cslBottom = ViewBindings.findChildViewById(rootView, id);
            if (cslBottom == null) {
                break missingId;
            }

            id = R.id.iv_delete;
            ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.ll_search;
            LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
            if (llSearch == null) {
                break missingId;
            }

            id = R.id.rl_content;
            RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
            if (rlContent == null) {
                break missingId;
            }

            id = R.id.rl_history;
            RelativeLayout rlHistory = ViewBindings.findChildViewById(rootView, id);
            if (rlHistory == null) {
                break missingId;
            }

            id = R.id.rv_content;
            RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
            if (rvContent == null) {
                break missingId;
            }

            // rv_content and rv_history are separate required ids; a layout with only one of them
            // fails at the other.
            id = R.id.rv_history;
            RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
            if (rvHistory == null) {
                break missingId;
            }

            id = R.id.search_stateview;
            StateView searchStateview = ViewBindings.findChildViewById(rootView, id);
            if (searchStateview == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_content_title;
            TextView tvContentTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvContentTitle == null) {
                break missingId;
            }

            id = R.id.tv_select_num;
            TextView tvSelectNum = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectNum == null) {
                break missingId;
            }

            return new FragmentCheckSearchBinding((LinearLayout) rootView, btvConfirm,
                    checkChooseSearchEdit, cslBottom, ivDelete, llSearch, rlContent, rlHistory,
                    rvContent, rvHistory, searchStateview, tvCancel, tvContentTitle, tvSelectNum);
        }
        // For example, if rv_history is the first id missing, the eight earlier checks pass, the
        // ninth breaks, and the message ends with the resource name of R.id.rv_history.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
