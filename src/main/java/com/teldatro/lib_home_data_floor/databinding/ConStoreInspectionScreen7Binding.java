/*
 * Binds the con_store_inspection_screen_7 layout to an object with typed fields for its arrow,
 * detail list, three count labels and description. The inflate overloads create the hierarchy and
 * then call bind, which casts the root and checks six children in a fixed order. The first missing
 * child ends the process with a NullPointerException naming its resource. All references are final
 * and are set once by the private constructor.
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

public final class ConStoreInspectionScreen7Binding implements ViewBinding {
    /**
     * The same object as rootView, because the layout's root view has this id.
     */
    public final ConstraintLayout conStoreInspectionScreen7;
    public final ImageView imRightArrow7;
    public final LinearLayout linStoreInspectionPersonEfficiencyOneDetail;
    private final ConstraintLayout rootView;
    public final TextView tvStoreInspectionPersonEfficiencyOneCheckStoreCount;
    public final TextView tvStoreInspectionPersonEfficiencyOneInspectionCount;
    public final TextView tvStoreInspectionPersonEfficiencyOneProblemCount;
    public final TextView tvStoreInspectionScreen7Desc;

    private ConStoreInspectionScreen7Binding(ConstraintLayout rootView, ConstraintLayout conStoreInspectionScreen7, ImageView imRightArrow7, LinearLayout linStoreInspectionPersonEfficiencyOneDetail, TextView tvStoreInspectionPersonEfficiencyOneCheckStoreCount, TextView tvStoreInspectionPersonEfficiencyOneInspectionCount, TextView tvStoreInspectionPersonEfficiencyOneProblemCount, TextView tvStoreInspectionScreen7Desc) {
        this.rootView = rootView;
        this.conStoreInspectionScreen7 = conStoreInspectionScreen7;
        this.imRightArrow7 = imRightArrow7;
        this.linStoreInspectionPersonEfficiencyOneDetail = linStoreInspectionPersonEfficiencyOneDetail;
        this.tvStoreInspectionPersonEfficiencyOneCheckStoreCount = tvStoreInspectionPersonEfficiencyOneCheckStoreCount;
        this.tvStoreInspectionPersonEfficiencyOneInspectionCount = tvStoreInspectionPersonEfficiencyOneInspectionCount;
        this.tvStoreInspectionPersonEfficiencyOneProblemCount = tvStoreInspectionPersonEfficiencyOneProblemCount;
        this.tvStoreInspectionScreen7Desc = tvStoreInspectionScreen7Desc;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * With no parent, the root's layout_* attributes stay unresolved until the view is added to a
     * container.
     */
    public static ConStoreInspectionScreen7Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent supplies layout parameters only, and attachment happens by addView below. A null
     * parent together with attachToParent set to true throws there.
     */
    public static ConStoreInspectionScreen7Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.con_store_inspection_screen_7, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ConStoreInspectionScreen7Binding bind(View rootView) {
        // The cast comes before the lookups, so a root that is not a ConstraintLayout throws a
        // ClassCastException before any child is checked.
        ConstraintLayout conStoreInspectionScreen7 = (ConstraintLayout) rootView;
        // id tracks the lookup currently being tested. Each failed check overwrites it, so it
        // names the missing view after the nest. The order is arrow, detail list, store count,
        // inspection count, problem count, then description.
        int id = R.id.im_right_arrow_7;
        ImageView imRightArrow7 = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imRightArrow7 != null) {
            int id2 = R.id.lin_store_inspection_person_efficiency_one_detail;
            LinearLayout linStoreInspectionPersonEfficiencyOneDetail = (LinearLayout) ViewBindings.findChildViewById(rootView, id2);
            if (linStoreInspectionPersonEfficiencyOneDetail != null) {
                int id3 = R.id.tv_store_inspection_person_efficiency_one_check_store_count;
                TextView tvStoreInspectionPersonEfficiencyOneCheckStoreCount = (TextView) ViewBindings.findChildViewById(rootView, id3);
                if (tvStoreInspectionPersonEfficiencyOneCheckStoreCount != null) {
                    int id4 = R.id.tv_store_inspection_person_efficiency_one_inspection_count;
                    TextView tvStoreInspectionPersonEfficiencyOneInspectionCount = (TextView) ViewBindings.findChildViewById(rootView, id4);
                    if (tvStoreInspectionPersonEfficiencyOneInspectionCount != null) {
                        int id5 = R.id.tv_store_inspection_person_efficiency_one_problem_count;
                        TextView tvStoreInspectionPersonEfficiencyOneProblemCount = (TextView) ViewBindings.findChildViewById(rootView, id5);
                        if (tvStoreInspectionPersonEfficiencyOneProblemCount != null) {
                            int id6 = R.id.tv_store_inspection_screen_7_desc;
                            TextView tvStoreInspectionScreen7Desc = (TextView) ViewBindings.findChildViewById(rootView, id6);
                            if (tvStoreInspectionScreen7Desc != null) {
                                // Reached only when all six lookups succeeded; the root is passed
                                // both as rootView and as conStoreInspectionScreen7.
                                return new ConStoreInspectionScreen7Binding(conStoreInspectionScreen7, conStoreInspectionScreen7, imRightArrow7, linStoreInspectionPersonEfficiencyOneDetail, tvStoreInspectionPersonEfficiencyOneCheckStoreCount, tvStoreInspectionPersonEfficiencyOneInspectionCount, tvStoreInspectionPersonEfficiencyOneProblemCount, tvStoreInspectionScreen7Desc);
                            }
                            // Only the description was absent here, so the message will carry the
                            // name of R.id.tv_store_inspection_screen_7_desc.
                            id = id6;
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
        // For example, if the problem count view is missing, id equals id5, and getResourceName
        // gives its full package:id/entry name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
