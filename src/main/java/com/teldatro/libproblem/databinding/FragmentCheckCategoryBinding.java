/*
 * Binds the fifteen child views of the fragment_check_category layout to typed final fields, among
 * them two BorderTextViews, two StateViews, three RecyclerViews and four TextViews under a
 * LinearLayout root. The inflate overloads build the view tree and pass the root to bind. bind
 * resolves each id in a fixed order, breaking out of a labeled block at the first miss. The code
 * after that block converts the last id tried into a NullPointerException message. An instance is
 * created only after all fifteen lookups succeed, so none of its public fields is null.
 */
package com.teldatro.libproblem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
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

public final class FragmentCheckCategoryBinding implements ViewBinding {
    /**
     * bind casts the root to LinearLayout, so the layout's top-level element must be a
     * LinearLayout or bind throws a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BorderTextView btvConfirm;

    @NonNull
    public final BorderTextView btvModule;

    @NonNull
    public final StateView checkStateView;

    @NonNull
    public final ConstraintLayout cslBottom;

    @NonNull
    public final HorizontalScrollView hsvContent;

    @NonNull
    public final RecyclerView recyclerView1;

    @NonNull
    public final RecyclerView recyclerView2;

    @NonNull
    public final RecyclerView recyclerView3;

    @NonNull
    public final RelativeLayout rlCheck;

    @NonNull
    public final RelativeLayout rlRules;

    @NonNull
    public final StateView rulesStateView;

    @NonNull
    public final TextView tvCheck;

    @NonNull
    public final TextView tvModule;

    @NonNull
    public final TextView tvRuler;

    @NonNull
    public final TextView tvSelectNum;

    /**
     * Parameters are positional and many share a type, for example the three RecyclerViews and the
     * four TextViews, so a swapped argument in bind compiles but binds the wrong view to a field.
     */
    private FragmentCheckCategoryBinding(@NonNull LinearLayout rootView,
            @NonNull BorderTextView btvConfirm, @NonNull BorderTextView btvModule,
            @NonNull StateView checkStateView, @NonNull ConstraintLayout cslBottom,
            @NonNull HorizontalScrollView hsvContent, @NonNull RecyclerView recyclerView1,
            @NonNull RecyclerView recyclerView2, @NonNull RecyclerView recyclerView3,
            @NonNull RelativeLayout rlCheck, @NonNull RelativeLayout rlRules,
            @NonNull StateView rulesStateView, @NonNull TextView tvCheck, @NonNull TextView tvModule,
            @NonNull TextView tvRuler, @NonNull TextView tvSelectNum) {
        this.rootView = rootView;
        this.btvConfirm = btvConfirm;
        this.btvModule = btvModule;
        this.checkStateView = checkStateView;
        this.cslBottom = cslBottom;
        this.hsvContent = hsvContent;
        this.recyclerView1 = recyclerView1;
        this.recyclerView2 = recyclerView2;
        this.recyclerView3 = recyclerView3;
        this.rlCheck = rlCheck;
        this.rlRules = rlRules;
        this.rulesStateView = rulesStateView;
        this.tvCheck = tvCheck;
        this.tvModule = tvModule;
        this.tvRuler = tvRuler;
        this.tvSelectNum = tvSelectNum;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCheckCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is returned detached and gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCheckCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, because attaching would make it return the parent rather
        // than the layout root that bind needs; attaching happens through addView, which requires
        // a non-null parent.
        View root = inflater.inflate(R.layout.fragment_check_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCheckCategoryBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // Each id is assigned before its lookup, so a break leaves id on the first missing
            // view, and the order of these fifteen checks decides which one is reported when
            // several are missing.
            id = R.id.btv_confirm;
            // The generic lookup result is cast to BorderTextView on assignment, so an id that
            // exists on a view of another type throws a ClassCastException rather than being
            // reported as missing.
            BorderTextView btvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btvConfirm == null) {
                break missingId;
            }

            id = R.id.btv_module;
            BorderTextView btvModule = ViewBindings.findChildViewById(rootView, id);
            if (btvModule == null) {
                break missingId;
            }

            id = R.id.check_stateView;
            StateView checkStateView = ViewBindings.findChildViewById(rootView, id);
            if (checkStateView == null) {
                break missingId;
            }

            id = R.id.csl_bottom;
            ConstraintLayout cslBottom = ViewBindings.findChildViewById(rootView, id);
            if (cslBottom == null) {
                break missingId;
            }

            id = R.id.hsv_content;
            HorizontalScrollView hsvContent = ViewBindings.findChildViewById(rootView, id);
            if (hsvContent == null) {
                break missingId;
            }

            // The three RecyclerView ids are checked one by one, so a layout that keeps
            // recyclerView1 and recyclerView2 but drops recyclerView3 still fails here.
            id = R.id.recyclerView1;
            RecyclerView recyclerView1 = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView1 == null) {
                break missingId;
            }

            id = R.id.recyclerView2;
            RecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView2 == null) {
                break missingId;
            }

            id = R.id.recyclerView3;
            RecyclerView recyclerView3 = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView3 == null) {
                break missingId;
            }

            id = R.id.rl_check;
            RelativeLayout rlCheck = ViewBindings.findChildViewById(rootView, id);
            if (rlCheck == null) {
                break missingId;
            }

            id = R.id.rl_rules;
            RelativeLayout rlRules = ViewBindings.findChildViewById(rootView, id);
            if (rlRules == null) {
                break missingId;
            }

            id = R.id.rules_stateView;
            StateView rulesStateView = ViewBindings.findChildViewById(rootView, id);
            if (rulesStateView == null) {
                break missingId;
            }

            id = R.id.tv_check;
            TextView tvCheck = ViewBindings.findChildViewById(rootView, id);
            if (tvCheck == null) {
                break missingId;
            }

            id = R.id.tv_module;
            TextView tvModule = ViewBindings.findChildViewById(rootView, id);
            if (tvModule == null) {
                break missingId;
            }

            id = R.id.tv_ruler;
            TextView tvRuler = ViewBindings.findChildViewById(rootView, id);
            if (tvRuler == null) {
                break missingId;
            }

            id = R.id.tv_select_num;
            TextView tvSelectNum = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectNum == null) {
                break missingId;
            }

            return new FragmentCheckCategoryBinding((LinearLayout) rootView, btvConfirm, btvModule,
                    checkStateView, cslBottom, hsvContent, recyclerView1, recyclerView2, recyclerView3,
                    rlCheck, rlRules, rulesStateView, tvCheck, tvModule, tvRuler, tvSelectNum);
        }
        // For example, a layout missing both rl_rules and tv_ruler breaks at rl_rules, because
        // that check comes first, and only rl_rules' resource name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
