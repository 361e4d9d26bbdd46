/*
 * Binds the item_work_circle_home_head layout to an object holding its root LinearLayout plus two
 * required children, a RecyclerView and a RelativeLayout. inflate builds the tree and passes it to
 * bind. bind throws NullPointerException if either id is missing, and otherwise casts the root and
 * calls the private constructor.
 */
package com.teldatro.libworkgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libworkgroup.R;

/**
 * Binding for {@code item_work_circle_home_head}.
 * <p>
 * Required child view ids:
 *  - recyclerview_work_circle_home_head (RecyclerView)
 *  - rl_btn_my_circle (RelativeLayout)
 */
public final class ItemWorkCircleHomeHeadBinding implements ViewBinding {

    /** Root view of the layout */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Must be a RecyclerView or subclass, because bind's typed lookup casts on assignment.
     */
    public final RecyclerView recyclerviewWorkCircleHomeHead;

    public final RelativeLayout rlBtnMyCircle;

    /**
     * Private and reached only through bind, after both lookups succeed.
     */
    private ItemWorkCircleHomeHeadBinding(@NonNull LinearLayout rootView,
                                          @NonNull RecyclerView recyclerviewWorkCircleHomeHead,
                                          @NonNull RelativeLayout rlBtnMyCircle) {
        this.rootView = rootView;
        this.recyclerviewWorkCircleHomeHead = recyclerviewWorkCircleHomeHead;
        this.rlBtnMyCircle = rlBtnMyCircle;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWorkCircleHomeHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must not be null. Inflation itself never attaches, so the
     * returned root stays the layout's LinearLayout for bind's cast.
     */
    @NonNull
    public static ItemWorkCircleHomeHeadBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_work_circle_home_head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup keeps its own id variable, used only in its failure message. The RecyclerView is
     * checked first, so a layout missing both ids reports recyclerview_work_circle_home_head. The
     * root is cast to LinearLayout only in the final call, after both lookups pass.
     */
    @NonNull
    public static ItemWorkCircleHomeHeadBinding bind(@NonNull View rootView) {

        // recyclerviewWorkCircleHomeHead
        RecyclerView recyclerviewWorkCircleHomeHead;
        int idRecycler = R.id.recyclerview_work_circle_home_head;
        recyclerviewWorkCircleHomeHead = ViewBindings.findChildViewById(rootView, idRecycler);
        if (recyclerviewWorkCircleHomeHead == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + rootView.getResources().getResourceName(idRecycler));
        }

        // rlBtnMyCircle
        RelativeLayout rlBtnMyCircle;
        int idBtn = R.id.rl_btn_my_circle;
        rlBtnMyCircle = ViewBindings.findChildViewById(rootView, idBtn);
        if (rlBtnMyCircle == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + rootView.getResources().getResourceName(idBtn));
        }

        // Arguments follow the constructor order: root, then RecyclerView, then RelativeLayout.
        return new ItemWorkCircleHomeHeadBinding(
                (LinearLayout) rootView,
                recyclerviewWorkCircleHomeHead,
                rlBtnMyCircle);
    }
}
