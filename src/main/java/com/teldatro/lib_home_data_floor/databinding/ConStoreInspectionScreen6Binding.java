/*
 * Binds the con_store_inspection_screen_6 layout, which shows person-efficiency figures, to an
 * object with one typed field per required child view. Both inflate overloads create the view
 * hierarchy and then pass it to bind, which can also be called directly on a view inflated
 * elsewhere. bind casts the root, then checks nine children in a fixed order. The first missing
 * child stops the process with a NullPointerException that carries that child's resource name. No
 * state exists apart from the final references set once in the constructor.
 */
package com.teldatro.lib_home_data_floor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_home_data_floor.R;

public final class ConStoreInspectionScreen6Binding implements ViewBinding {
    /**
     * Holds the same object as rootView; the layout's root view carries this id.
     */
    public final ConstraintLayout conStoreInspectionScreen6;
    public final ImageView imLine1;
    public final ImageView imRightArrow6;
    public final LinearLayout linStoreInspectionPersonEfficiencyDetail;
    /**
     * Private backing field for getRoot; the public conStoreInspectionScreen6 field gives the same
     * view to code that reads fields directly.
     */
    private final ConstraintLayout rootView;
    public final TextView tvStoreInspectionPersonEfficiencyCheckPersonCount;
    public final TextView tvStoreInspectionPersonEfficiencyCheckPersonCountDesc;
    public final TextView tvStoreInspectionPersonEfficiencyCheckStoreCount;
    public final TextView tvStoreInspectionPersonEfficiencyInspectionCount;
    public final TextView tvStoreInspectionPersonEfficiencyProblemCount;
    public final TextView tvStoreInspectionScreen6Desc;

    /**
     * Private, so every instance comes from bind with all references already checked for null.
     */
    private ConStoreInspectionScreen6Binding(ConstraintLayout rootView, ConstraintLayout conStoreInspectionScreen6, ImageView imLine1, ImageView imRightArrow6, LinearLayout linStoreInspectionPersonEfficiencyDetail, TextView tvStoreInspectionPersonEfficiencyCheckPersonCount, TextView tvStoreInspectionPersonEfficiencyCheckPersonCountDesc, TextView tvStoreInspectionPersonEfficiencyCheckStoreCount, TextView tvStoreInspectionPersonEfficiencyInspectionCount, TextView tvStoreInspectionPersonEfficiencyProblemCount, TextView tvStoreInspectionScreen6Desc) {
        this.rootView = rootView;
        this.conStoreInspectionScreen6 = conStoreInspectionScreen6;
        this.imLine1 = imLine1;
        this.imRightArrow6 = imRightArrow6;
        this.linStoreInspectionPersonEfficiencyDetail = linStoreInspectionPersonEfficiencyDetail;
        this.tvStoreInspectionPersonEfficiencyCheckPersonCount = tvStoreInspectionPersonEfficiencyCheckPersonCount;
        this.tvStoreInspectionPersonEfficiencyCheckPersonCountDesc = tvStoreInspectionPersonEfficiencyCheckPersonCountDesc;
        this.tvStoreInspectionPersonEfficiencyCheckStoreCount = tvStoreInspectionPersonEfficiencyCheckStoreCount;
        this.tvStoreInspectionPersonEfficiencyInspectionCount = tvStoreInspectionPersonEfficiencyInspectionCount;
        this.tvStoreInspectionPersonEfficiencyProblemCount = tvStoreInspectionPersonEfficiencyProblemCount;
        this.tvStoreInspectionScreen6Desc = tvStoreInspectionScreen6Desc;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates without a parent, so the root's layout_* attributes get no LayoutParams until the
     * view is added somewhere.
     */
    public static ConStoreInspectionScreen6Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is used only to build layout parameters, with attachment done by hand afterwards.
     * If attachToParent is true, parent must not be null.
     */
    public static ConStoreInspectionScreen6Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.con_store_inspection_screen_6, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs after the optional addView, so a missing child is reported even though the root is
        // already attached.
        return bind(root);
    }

    public static ConStoreInspectionScreen6Binding bind(View rootView) {
        // Unlike the screen 5 binding, the cast happens before any lookup. A root of the wrong
        // type therefore fails with a ClassCastException before any child is checked.
        ConstraintLayout conStoreInspectionScreen6 = (ConstraintLayout) rootView;
        // id starts as the first lookup's id and, on failure, is overwritten with the id of
        // whichever nested check failed. The order is line image, arrow, detail list, person
        // count, person count description, store count, inspection count, problem count, then
        // description.
        int id = R.id.im_line_1;
        ImageView imLine1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imLine1 != null) {
            int id2 = R.id.im_right_arrow_6;
            ImageView imRightArrow6 = (ImageView) ViewBindings.findChildViewById(rootView, id2);
            if (imRightArrow6 != null) {
                int id3 = R.id.lin_store_inspection_person_efficiency_detail;
                LinearLayout linStoreInspectionPersonEfficiencyDetail = (LinearLayout) ViewBindings.findChildViewById(rootView, id3);
                if (linStoreInspectionPersonEfficiencyDetail != null) {
                    int id4 = R.id.tv_store_inspection_person_efficiency_check_person_count;
                    TextView tvStoreInspectionPersonEfficiencyCheckPersonCount = (TextView) ViewBindings.findChildViewById(rootView, id4);
                    if (tvStoreInspectionPersonEfficiencyCheckPersonCount != null) {
                        int id5 = R.id.tv_store_inspection_person_efficiency_check_person_count_desc;
                        TextView tvStoreInspectionPersonEfficiencyCheckPersonCountDesc = (TextView) ViewBindings.findChildViewById(rootView, id5);
                        if (tvStoreInspectionPersonEfficiencyCheckPersonCountDesc != null) {
                            int id6 = R.id.tv_store_inspection_person_efficiency_check_store_count;
                            TextView tvStoreInspectionPersonEfficiencyCheckStoreCount = (TextView) ViewBindings.findChildViewById(rootView, id6);
                            if (tvStoreInspectionPersonEfficiencyCheckStoreCount != null) {
                                int id7 = R.id.tv_store_inspection_person_efficiency_inspection_count;
                                TextView tvStoreInspectionPersonEfficiencyInspectionCount = (TextView) ViewBindings.findChildViewById(rootView, id7);
                                if (tvStoreInspectionPersonEfficiencyInspectionCount != null) {
                                    int id8 = R.id.tv_store_inspection_person_efficiency_problem_count;
                                    TextView tvStoreInspectionPersonEfficiencyProblemCount = (TextView) ViewBindings.findChildViewById(rootView, id8);
                                    if (tvStoreInspectionPersonEfficiencyProblemCount != null) {
                                        int id9 = R.id.tv_store_inspection_screen_6_desc;
                                        TextView tvStoreInspectionScreen6Desc = (TextView) ViewBindings.findChildViewById(rootView, id9);
                                        if (tvStoreInspectionScreen6Desc != null) {
                                            // Reached only when all nine lookups returned a view;
                                            // the root is passed twice, once as rootView and once
                                            // as conStoreInspectionScreen6.
                                            return new ConStoreInspectionScreen6Binding(conStoreInspectionScreen6, conStoreInspectionScreen6, imLine1, imRightArrow6, linStoreInspectionPersonEfficiencyDetail, tvStoreInspectionPersonEfficiencyCheckPersonCount, tvStoreInspectionPersonEfficiencyCheckPersonCountDesc, tvStoreInspectionPersonEfficiencyCheckStoreCount, tvStoreInspectionPersonEfficiencyInspectionCount, tvStoreInspectionPersonEfficiencyProblemCount, tvStoreInspectionScreen6Desc);
                                        }
                                        // Getting here means only the description view was
                                        // missing, so the exception will name
                                        // R.id.tv_store_inspection_screen_6_desc.
                                        id = id9;
                                    } else {
                                        id = id8;
                                    }
                                } else {
                                    id = id7;
                                }
                            } else {
                                id = id6;
                            }
                        } else {
                            id = id5;
                        }
                    } else {
                        id = id4;
                    }
                } else {
                    id = id3;
                }
            } else {
                id = id2;
            }
        }
        // If, for example, the store count view is missing, id holds id6 and getResourceName gives
        // its full package:id/entry name for the message below.
        String missingId = rootView.getResources().getResourceName(id);
        // The method throws rather than returning null, so callers either get a complete binding
        // or none at all.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
