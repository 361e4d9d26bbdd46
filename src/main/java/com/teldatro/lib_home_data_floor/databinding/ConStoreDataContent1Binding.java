/*
 * Holds typed references to the views of the con_store_data_content_1 layout: a percentage chart
 * plus three rows, each with label, description and percent text views and a color view. inflate
 * builds the layout and hands its root to bind, and bind can also be called on a root inflated
 * elsewhere. bind performs a fixed sequence of child lookups by ID with no nested bindings. The
 * first absent ID stops the sequence and is reported in a NullPointerException, so an instance
 * exists only when all of its child views were found.
 */
package com.teldatro.lib_home_data_floor.databinding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.floor.lib_home_data_floor.homeV2View.CircularPercentAreaView;
import com.teldatro.lib_home_data_floor.R;

/**
 * con_store_data_content_1
 * <直销/加盟比>
 */
public final class ConStoreDataContent1Binding implements ViewBinding {
    /**
     * Root that bind received. It is identical to conStoreDataContent1, because bind casts the
     * same view once for each.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout conStoreDataContent1;

    @NonNull
    public final ImageView imRightArrow1;

    @NonNull
    public final LinearLayout linStoreData1;

    /**
     * Declared as CircularPercentAreaView, so bind only succeeds when the view under
     * pie_chart_store_data_1 is that class or a subclass.
     */
    @NonNull
    public final CircularPercentAreaView pieChartStoreData1;

    @NonNull
    public final RelativeLayout relStoreData1DirectSales;

    @NonNull
    public final RelativeLayout relStoreData1Join;

    @NonNull
    public final RelativeLayout relStoreData1Other;

    @NonNull
    public final TextView tvStoreData1Desc;

    @NonNull
    public final TextView tvStoreData1DirectSales;

    @NonNull
    public final TextView tvStoreData1DirectSalesDesc;

    @NonNull
    public final TextView tvStoreData1DirectSalesPercent;

    @NonNull
    public final TextView tvStoreData1Join;

    @NonNull
    public final TextView tvStoreData1JoinDesc;

    @NonNull
    public final TextView tvStoreData1JoinPercent;

    @NonNull
    public final TextView tvStoreData1Other;

    @NonNull
    public final TextView tvStoreData1OtherDesc;

    @NonNull
    public final TextView tvStoreData1OtherPercent;

    /**
     * Typed as plain View, so any view class with this ID satisfies bind. The same holds for the
     * join and other color views below.
     */
    @NonNull
    public final View viewStoreData1DirectSalesColor;

    @NonNull
    public final View viewStoreData1JoinColor;

    @NonNull
    public final View viewStoreData1OtherColor;

    /**
     * Private, so bind is the only way to build an instance. It stores the views in the same order
     * bind passes them, and each has already been checked as non-null.
     */
    private ConStoreDataContent1Binding(@NonNull ConstraintLayout rootView,
        @NonNull ConstraintLayout conStoreDataContent1, @NonNull ImageView imRightArrow1,
        @NonNull LinearLayout linStoreData1,
        @NonNull CircularPercentAreaView pieChartStoreData1,
        @NonNull RelativeLayout relStoreData1DirectSales, @NonNull RelativeLayout relStoreData1Join,
        @NonNull RelativeLayout relStoreData1Other, @NonNull TextView tvStoreData1Desc,
        @NonNull TextView tvStoreData1DirectSales,
        @NonNull TextView tvStoreData1DirectSalesDesc,
        @NonNull TextView tvStoreData1DirectSalesPercent, @NonNull TextView tvStoreData1Join,
        @NonNull TextView tvStoreData1JoinDesc, @NonNull TextView tvStoreData1JoinPercent,
        @NonNull TextView tvStoreData1Other, @NonNull TextView tvStoreData1OtherDesc,
        @NonNull TextView tvStoreData1OtherPercent,
        @NonNull View viewStoreData1DirectSalesColor, @NonNull View viewStoreData1JoinColor,
        @NonNull View viewStoreData1OtherColor) {
        this.rootView = rootView;
        this.conStoreDataContent1 = conStoreDataContent1;
        this.imRightArrow1 = imRightArrow1;
        this.linStoreData1 = linStoreData1;
        this.pieChartStoreData1 = pieChartStoreData1;
        this.relStoreData1DirectSales = relStoreData1DirectSales;
        this.relStoreData1Join = relStoreData1Join;
        this.relStoreData1Other = relStoreData1Other;
        this.tvStoreData1Desc = tvStoreData1Desc;
        this.tvStoreData1DirectSales = tvStoreData1DirectSales;
        this.tvStoreData1DirectSalesDesc = tvStoreData1DirectSalesDesc;
        this.tvStoreData1DirectSalesPercent = tvStoreData1DirectSalesPercent;
        this.tvStoreData1Join = tvStoreData1Join;
        this.tvStoreData1JoinDesc = tvStoreData1JoinDesc;
        this.tvStoreData1JoinPercent = tvStoreData1JoinPercent;
        this.tvStoreData1Other = tvStoreData1Other;
        this.tvStoreData1OtherDesc = tvStoreData1OtherDesc;
        this.tvStoreData1OtherPercent = tvStoreData1OtherPercent;
        this.viewStoreData1DirectSalesColor = viewStoreData1DirectSalesColor;
        this.viewStoreData1JoinColor = viewStoreData1JoinColor;
        this.viewStoreData1OtherColor = viewStoreData1OtherColor;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root's layout attributes get no container to resolve
     * against. The caller must attach getRoot() itself.
     */
    @NonNull
    public static ConStoreDataContent1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConStoreDataContent1Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never forwarded to the inflater. The parent only supplies layout
        // params, and root stays the layout root that bind expects.
        View root = inflater.inflate(R.layout.con_store_data_content_1, parent, false);
        // A true attachToParent with a null parent fails at addView. The view is added before
        // bind, so it remains in the parent if bind later throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConStoreDataContent1Binding bind(@NonNull View rootView) {
        // id always holds the ID most recently looked up. That is how the code after the block
        // knows which view was missing.
        int id;
        // Every failed check breaks out of this block to the throw below. Only when all lookups
        // pass does control reach the return inside it.
        missingId: {
        // The root itself is used as conStoreDataContent1, with no lookup. A root of another class
        // throws ClassCastException at this cast.
        ConstraintLayout conStoreDataContent1 = (ConstraintLayout) rootView;
        id = R.id.im_right_arrow_1;
        // findChildViewById searches the root's descendants. Each result is cast to its declared
        // type, so a found view of the wrong class raises ClassCastException instead of the
        // missing-ID error.
        ImageView imRightArrow1 = ViewBindings.findChildViewById(rootView, id);
        if (imRightArrow1 == null) {
            break missingId;
        }

        id = R.id.lin_store_data_1;
        LinearLayout linStoreData1 = ViewBindings.findChildViewById(rootView, id);
        if (linStoreData1 == null) {
            break missingId;
        }

        id = R.id.pie_chart_store_data_1;
        CircularPercentAreaView pieChartStoreData1 = ViewBindings.findChildViewById(rootView, id);
        if (pieChartStoreData1 == null) {
            break missingId;
        }

        // The three row containers are checked first, then the text views row by row (direct
        // sales, join, other), then the three color views. This order decides which ID is named
        // when several are missing.
        id = R.id.rel_store_data_1_direct_sales;
        RelativeLayout relStoreData1DirectSales = ViewBindings.findChildViewById(rootView, id);
        if (relStoreData1DirectSales == null) {
            break missingId;
        }

        id = R.id.rel_store_data_1_join;
        RelativeLayout relStoreData1Join = ViewBindings.findChildViewById(rootView, id);
        if (relStoreData1Join == null) {
            break missingId;
        }

        id = R.id.rel_store_data_1_other;
        RelativeLayout relStoreData1Other = ViewBindings.findChildViewById(rootView, id);
        if (relStoreData1Other == null) {
            break missingId;
        }

        id = R.id.tv_store_data_1_desc;
        TextView tvStoreData1Desc = ViewBindings.findChildViewById(rootView, id);
        if (tvStoreData1Desc == null) {
            break missingId;
        }

        id = R.id.tv_store_data_1_direct_sales;
        TextView tvStoreData1DirectSales = ViewBindings.findChildViewById(rootView, id);
        if (tvStoreData1DirectSales == null) {
            break missingId;
        }

        id = R.id.tv_store_data_1_direct_sales_desc;
        TextView tvStoreData1DirectSalesDesc = ViewBindings.findChildViewById(rootView, id);
        if (tvStoreData1DirectSalesDesc == null) {
            break missingId;
        }

        // Each row has three text views checked in the same order: label, description, percent. If
        // both tv_store_data_1_direct_sales_desc and tv_store_data_1_direct_sales_percent are
        // missing, only the description ID is reported.
        id = R.id.tv_store_data_1_direct_sales_percent;
        TextView tvStoreData1DirectSalesPercent = ViewBindings.findChildViewById(rootView, id);
        if (tvStoreData1DirectSalesPercent == null) {
            break missingId;
        }

        id = R.id.tv_store_data_1_join;
        TextView tvStoreData1Join = ViewBindings.findChildViewById(rootView, id);
        if (tvStoreData1Join == null) {
            break missingId;
        }

        id = R.id.tv_store_data_1_join_desc;
        TextView tvStoreData1JoinDesc = ViewBindings.findChildViewById(rootView, id);
        if (tvStoreData1JoinDesc == null) {
            break missingId;
        }

        id = R.id.tv_store_data_1_join_percent;
        TextView tvStoreData1JoinPercent = ViewBindings.findChildViewById(rootView, id);
        if (tvStoreData1JoinPercent == null) {
            break missingId;
        }

        id = R.id.tv_store_data_1_other;
        TextView tvStoreData1Other = ViewBindings.findChildViewById(rootView, id);
        if (tvStoreData1Other == null) {
            break missingId;
        }

        id = R.id.tv_store_data_1_other_desc;
        TextView tvStoreData1OtherDesc = ViewBindings.findChildViewById(rootView, id);
        if (tvStoreData1OtherDesc == null) {
            break missingId;
        }

        id = R.id.tv_store_data_1_other_percent;
        TextView tvStoreData1OtherPercent = ViewBindings.findChildViewById(rootView, id);
        if (tvStoreData1OtherPercent == null) {
            break missingId;
        }

        // The color views are looked up last. A layout missing only view_store_data_1_other_color
        // passes the other lookups and fails at the final check.
        id = R.id.view_store_data_1_direct_sales_color;
        View viewStoreData1DirectSalesColor = ViewBindings.findChildViewById(rootView, id);
        if (viewStoreData1DirectSalesColor == null) {
            break missingId;
        }

        id = R.id.view_store_data_1_join_color;
        View viewStoreData1JoinColor = ViewBindings.findChildViewById(rootView, id);
        if (viewStoreData1JoinColor == null) {
            break missingId;
        }

        id = R.id.view_store_data_1_other_color;
        View viewStoreData1OtherColor = ViewBindings.findChildViewById(rootView, id);
        if (viewStoreData1OtherColor == null) {
            break missingId;
        }

        // The root is cast again for the rootView parameter. Together with the cast at the start,
        // this keeps rootView and conStoreDataContent1 the same view.
        return new ConStoreDataContent1Binding((ConstraintLayout) rootView, conStoreDataContent1,
            imRightArrow1, linStoreData1, pieChartStoreData1, relStoreData1DirectSales,
            relStoreData1Join, relStoreData1Other, tvStoreData1Desc, tvStoreData1DirectSales,
            tvStoreData1DirectSalesDesc, tvStoreData1DirectSalesPercent, tvStoreData1Join,
            tvStoreData1JoinDesc, tvStoreData1JoinPercent, tvStoreData1Other,
            tvStoreData1OtherDesc, tvStoreData1OtherPercent, viewStoreData1DirectSalesColor,
            viewStoreData1JoinColor, viewStoreData1OtherColor);
        }
        // Reached only by a break. getResourceName converts the failing int ID to its
        // package:id/name form, for example ending in id/tv_store_data_1_join_percent, which the
        // message appends.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here instead of returning null means callers of inflate and bind never receive
        // a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
