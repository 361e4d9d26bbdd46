/*
 * Turns an inflated con_store_inspection_screen_5 layout into an object that holds typed
 * references to its child views, so callers get them without repeated lookups. Both inflate
 * overloads end in bind, and bind is also the entry point for a view that was inflated elsewhere.
 * bind looks up each required child in a fixed order and stops at the first one that is absent,
 * throwing an exception that names that view. The three rank slots are included layouts, so each
 * is wrapped in its own HomeItemStoreRank2Binding. The object holds only final references and
 * keeps no other state.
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

public final class ConStoreInspectionScreen5Binding implements ViewBinding {
    /**
     * Required header container; bind looks it up first, before it even casts the root.
     */
    public final ConstraintLayout conStoreInspectionAreaProblemStatisticsTitle;
    /**
     * Holds the same object as rootView, because the layout's root is itself the view with this
     * id; both are set from the one cast in bind.
     */
    public final ConstraintLayout conStoreInspectionScreen5;
    public final ImageView imRightArrow5;
    public final LinearLayout linStoreInspectionAreaProblemStatistics;
    /**
     * Kept private and exposed through getRoot so the ViewBinding contract returns the concrete
     * ConstraintLayout type.
     */
    private final ConstraintLayout rootView;
    public final TextView tvStoreInspectionAreaProblemStatisticsArea;
    public final TextView tvStoreInspectionAreaProblemStatisticsSymbol;
    public final TextView tvStoreInspectionScoreAreaProblemAvgPercent;
    public final TextView tvStoreInspectionScoreAreaProblemStatisticsCount;
    public final TextView tvStoreInspectionScreen5Desc;
    /**
     * Three separate bindings over the same item layout, one per rank slot, so rank 1, 2 and 3
     * each expose their own copies of that layout's views.
     */
    public final HomeItemStoreRank2Binding viewStoreInspectionScoreAreaProblemRank1;
    public final HomeItemStoreRank2Binding viewStoreInspectionScoreAreaProblemRank2;
    public final HomeItemStoreRank2Binding viewStoreInspectionScoreAreaProblemRank3;

    /**
     * Private so that instances come only from bind, which has already checked every argument for
     * null. The root is passed separately from conStoreInspectionScreen5 even though both hold the
     * same view.
     */
    private ConStoreInspectionScreen5Binding(ConstraintLayout rootView, ConstraintLayout conStoreInspectionAreaProblemStatisticsTitle, ConstraintLayout conStoreInspectionScreen5, ImageView imRightArrow5, LinearLayout linStoreInspectionAreaProblemStatistics, TextView tvStoreInspectionAreaProblemStatisticsArea, TextView tvStoreInspectionAreaProblemStatisticsSymbol, TextView tvStoreInspectionScoreAreaProblemAvgPercent, TextView tvStoreInspectionScoreAreaProblemStatisticsCount, TextView tvStoreInspectionScreen5Desc, HomeItemStoreRank2Binding viewStoreInspectionScoreAreaProblemRank1, HomeItemStoreRank2Binding viewStoreInspectionScoreAreaProblemRank2, HomeItemStoreRank2Binding viewStoreInspectionScoreAreaProblemRank3) {
        this.rootView = rootView;
        this.conStoreInspectionAreaProblemStatisticsTitle = conStoreInspectionAreaProblemStatisticsTitle;
        this.conStoreInspectionScreen5 = conStoreInspectionScreen5;
        this.imRightArrow5 = imRightArrow5;
        this.linStoreInspectionAreaProblemStatistics = linStoreInspectionAreaProblemStatistics;
        this.tvStoreInspectionAreaProblemStatisticsArea = tvStoreInspectionAreaProblemStatisticsArea;
        this.tvStoreInspectionAreaProblemStatisticsSymbol = tvStoreInspectionAreaProblemStatisticsSymbol;
        this.tvStoreInspectionScoreAreaProblemAvgPercent = tvStoreInspectionScoreAreaProblemAvgPercent;
        this.tvStoreInspectionScoreAreaProblemStatisticsCount = tvStoreInspectionScoreAreaProblemStatisticsCount;
        this.tvStoreInspectionScreen5Desc = tvStoreInspectionScreen5Desc;
        this.viewStoreInspectionScoreAreaProblemRank1 = viewStoreInspectionScoreAreaProblemRank1;
        this.viewStoreInspectionScoreAreaProblemRank2 = viewStoreInspectionScoreAreaProblemRank2;
        this.viewStoreInspectionScoreAreaProblemRank3 = viewStoreInspectionScoreAreaProblemRank3;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * With a null parent the inflater has no container to build LayoutParams from, so the root's
     * layout_* attributes are not applied until something adds the view to a parent.
     */
    public static ConStoreInspectionScreen5Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is given to inflate only so that the root's layout parameters can be built, and
     * attachment is left to the explicit addView below. When attachToParent is true, parent must
     * not be null or addView throws a NullPointerException.
     */
    public static ConStoreInspectionScreen5Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.con_store_inspection_screen_5, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attachment, so a missing view throws only once the root has
        // already been added to the parent.
        return bind(root);
    }

    /**
     * Each level of nesting checks one lookup. The local id always holds the id of the lookup that
     * failed, so the code after the nest can report it. Views are checked in this order: title,
     * arrow, statistics list, area, symbol, average percent, count, description, then ranks 1 to
     * 3.
     */
    public static ConStoreInspectionScreen5Binding bind(View rootView) {
        int id = R.id.con_store_inspection_area_problem_statistics_title;
        ConstraintLayout conStoreInspectionAreaProblemStatisticsTitle = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (conStoreInspectionAreaProblemStatisticsTitle != null) {
            // The root is cast here, after the title check, so a root that is not a
            // ConstraintLayout fails with a ClassCastException, but only once the title has been
            // found.
            ConstraintLayout conStoreInspectionScreen5 = (ConstraintLayout) rootView;
            int id2 = R.id.im_right_arrow_5;
            ImageView imRightArrow5 = (ImageView) ViewBindings.findChildViewById(rootView, id2);
            if (imRightArrow5 != null) {
                int id3 = R.id.lin_store_inspection_area_problem_statistics;
                LinearLayout linStoreInspectionAreaProblemStatistics = (LinearLayout) ViewBindings.findChildViewById(rootView, id3);
                if (linStoreInspectionAreaProblemStatistics != null) {
                    int id4 = R.id.tv_store_inspection_area_problem_statistics_area;
                    TextView tvStoreInspectionAreaProblemStatisticsArea = (TextView) ViewBindings.findChildViewById(rootView, id4);
                    if (tvStoreInspectionAreaProblemStatisticsArea != null) {
                        int id5 = R.id.tv_store_inspection_area_problem_statistics_symbol;
                        TextView tvStoreInspectionAreaProblemStatisticsSymbol = (TextView) ViewBindings.findChildViewById(rootView, id5);
                        if (tvStoreInspectionAreaProblemStatisticsSymbol != null) {
                            int id6 = R.id.tv_store_inspection_score_area_problem_avg_percent;
                            TextView tvStoreInspectionScoreAreaProblemAvgPercent = (TextView) ViewBindings.findChildViewById(rootView, id6);
                            if (tvStoreInspectionScoreAreaProblemAvgPercent != null) {
                                int id7 = R.id.tv_store_inspection_score_area_problem_statistics_count;
                                TextView tvStoreInspectionScoreAreaProblemStatisticsCount = (TextView) ViewBindings.findChildViewById(rootView, id7);
                                if (tvStoreInspectionScoreAreaProblemStatisticsCount != null) {
                                    int id8 = R.id.tv_store_inspection_screen_5_desc;
                                    TextView tvStoreInspectionScreen5Desc = (TextView) ViewBindings.findChildViewById(rootView, id8);
                                    if (tvStoreInspectionScreen5Desc != null) {
                                        int id9 = R.id.view_store_inspection_score_area_problem_rank_1;
                                        View viewStoreInspectionScoreAreaProblemRank1 = ViewBindings.findChildViewById(rootView, id9);
                                        if (viewStoreInspectionScoreAreaProblemRank1 != null) {
                                            // The rank slot is found as a plain View and then
                                            // handed to the nested binding, which resolves that
                                            // included layout's own children.
                                            HomeItemStoreRank2Binding bind = HomeItemStoreRank2Binding.bind(viewStoreInspectionScoreAreaProblemRank1);
                                            int id10 = R.id.view_store_inspection_score_area_problem_rank_2;
                                            View viewStoreInspectionScoreAreaProblemRank2 = ViewBindings.findChildViewById(rootView, id10);
                                            if (viewStoreInspectionScoreAreaProblemRank2 != null) {
                                                HomeItemStoreRank2Binding bind2 = HomeItemStoreRank2Binding.bind(viewStoreInspectionScoreAreaProblemRank2);
                                                int id11 = R.id.view_store_inspection_score_area_problem_rank_3;
                                                View viewStoreInspectionScoreAreaProblemRank3 = ViewBindings.findChildViewById(rootView, id11);
                                                if (viewStoreInspectionScoreAreaProblemRank3 != null) {
                                                    HomeItemStoreRank2Binding bind3 = HomeItemStoreRank2Binding.bind(viewStoreInspectionScoreAreaProblemRank3);
                                                    // Reached only when all eleven lookups succeeded, so
                                                    // no field of the new binding is null.
                                                    return new ConStoreInspectionScreen5Binding(conStoreInspectionScreen5, conStoreInspectionAreaProblemStatisticsTitle, conStoreInspectionScreen5, imRightArrow5, linStoreInspectionAreaProblemStatistics, tvStoreInspectionAreaProblemStatisticsArea, tvStoreInspectionAreaProblemStatisticsSymbol, tvStoreInspectionScoreAreaProblemAvgPercent, tvStoreInspectionScoreAreaProblemStatisticsCount, tvStoreInspectionScreen5Desc, bind, bind2, bind3);
                                                }
                                                // Each else branch copies the id of the lookup that
                                                // failed into id. For example, if rank 3 is missing,
                                                // id becomes the value of
                                                // R.id.view_store_inspection_score_area_problem_rank_3.
                                                id = id11;
                                            } else {
                                                id = id10;
                                            }
                                        } else {
                                            id = id9;
                                        }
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
        // Converts the numeric id into its full resource name, in package:type/entry form. For
        // example, a missing description view gives a message ending in the name of
        // R.id.tv_store_inspection_screen_5_desc.
        String missingId = rootView.getResources().getResourceName(id);
        // The method throws instead of returning null, so a caller never gets a partly filled
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
