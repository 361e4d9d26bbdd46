/*
 * Binds the activity_shop_tour_new layout to typed, final references: its ConstraintLayout root
 * and the views listed as fields. Either inflate overload inflates the layout and hands the root
 * to bind. bind looks up every child by id, in a fixed order, and passes them all to the private
 * constructor. If any id is not found under the root, bind throws instead of returning a partly
 * filled binding, so every public field of a returned instance is non-null. No state is shared
 * between instances, and each call builds a new one.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;
import com.teldatro.widget.StateView;
import com.teldatro.widget.recycleview.MaxHeightRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

 /**
  * Instances come only from inflate or bind, because the constructor is private, and every
  * reference is final once built.
  */
 public final class ActivityShopTourNewBinding implements ViewBinding
{
    /**
     * This is the same view object that was passed to bind, cast to ConstraintLayout at
     * construction time; getRoot hands it back unchanged.
     */
    private final ConstraintLayout rootView;

    /**
     * Like every public field here, this is set once in the constructor and is non-null, because
     * bind stops before construction if the lookup for its id returns null.
     */
    public final TextView btnMore;

    public final TextView btnMutualInspection;

    public final TextView btnMyFollow;

    public final TextView btnMyHistory;

    public final ConstraintLayout clTop;

    public final View leftTopView;

    public final LinearLayout linBg;

    public final LinearLayout llTitle;

    public final LinearLayout llTop;

    public final View middleTopView;

    public final TextView mutualInspectionTv;

    public final TextView myFollowTv;

    public final TextView myHistoryTv;

    public final NestedScrollView nsvContent;

    public final RadioButton rbComprehensive;

    public final RadioButton rbDistance;

    public final RadioButton rbScore;

    public final SmartRefreshLayout refreshLayout;

    public final RadioGroup rgSort;

    public final View rightTopView;

    public final RecyclerView rvCruisePlan;

    public final MaxHeightRecyclerView rvRecommend;

    public final TextView shopChooseSearchEdit;

    public final StateView stateView;

    public final TextView tvRecommendTitle;

    public final WebView webView;

    /**
     * The constructor stores its arguments without checking them; the non-null guarantee rests
     * entirely on bind having tested each lookup first.
     */
    private ActivityShopTourNewBinding(
            ConstraintLayout rootView,
            TextView btnMore,
            TextView btnMutualInspection,
            TextView btnMyFollow,
            TextView btnMyHistory,
            ConstraintLayout clTop,
            View leftTopView,
            LinearLayout linBg,
            LinearLayout llTitle,
            LinearLayout llTop,
            View middleTopView,
            TextView mutualInspectionTv,
            TextView myFollowTv,
            TextView myHistoryTv,
            NestedScrollView nsvContent,
            RadioButton rbComprehensive,
            RadioButton rbDistance,
            RadioButton rbScore,
            SmartRefreshLayout refreshLayout,
            RadioGroup rgSort,
            View rightTopView,
            RecyclerView rvCruisePlan,
            MaxHeightRecyclerView rvRecommend,
            TextView shopChooseSearchEdit,
            StateView stateView,
            TextView tvRecommendTitle,
            WebView webView
    )
    {
        this.rootView = rootView;
        this.btnMore = btnMore;
        this.btnMutualInspection = btnMutualInspection;
        this.btnMyFollow = btnMyFollow;
        this.btnMyHistory = btnMyHistory;
        this.clTop = clTop;
        this.leftTopView = leftTopView;
        this.linBg = linBg;
        this.llTitle = llTitle;
        this.llTop = llTop;
        this.middleTopView = middleTopView;
        this.mutualInspectionTv = mutualInspectionTv;
        this.myFollowTv = myFollowTv;
        this.myHistoryTv = myHistoryTv;
        this.nsvContent = nsvContent;
        this.rbComprehensive = rbComprehensive;
        this.rbDistance = rbDistance;
        this.rbScore = rbScore;
        this.refreshLayout = refreshLayout;
        this.rgSort = rgSort;
        this.rightTopView = rightTopView;
        this.rvCruisePlan = rvCruisePlan;
        this.rvRecommend = rvRecommend;
        this.shopChooseSearchEdit = shopChooseSearchEdit;
        this.stateView = stateView;
        this.tvRecommendTitle = tvRecommendTitle;
        this.webView = webView;
     }

    /**
     * The return type narrows ViewBinding's View to ConstraintLayout, so callers can use
     * layout-specific methods without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
     }

    /**
     * With a null parent the inflater has no parent to build the root's layout params from, so the
     * root's layout_ attributes are not applied until the view is added somewhere.
     */
    @NonNull
    public static ActivityShopTourNewBinding inflate(@NonNull LayoutInflater inflater)
    {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach, even when attachToParent is true, because
     * attaching makes inflate return the parent rather than the layout root, and bind needs the
     * root.
     */
    @NonNull
    public static ActivityShopTourNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_shop_tour_new, parent, false);
         // Passing attachToParent as true with a null parent fails with a NullPointerException at
         // addView; the annotations allow the null only when attachToParent is false.
         if (attachToParent)
         {
           parent.addView(root);
         }
        // Binding happens after any addView, so a missing view is reported even though the root
        // may already be attached to the parent.
        return bind(root);
    }

    /**
     * The given view must be this layout's root: the children are searched for below it, and the
     * final cast requires it to be a ConstraintLayout.
     */
    @NonNull
    public static ActivityShopTourNewBinding bind(@NonNull View view) {
        // Each lookup breaks out of the block with the id of the first missing view.
        int id;
        // Because the successful path returns from inside the labeled block, the code after the
        // block runs only when some lookup failed.
        missingId:
        {
        // Only the first missing id in this order is reported; for example, if both btn_more and
        // web_view are absent, the message names btn_more, and web_view is reported only once
        // btn_more exists.
        id = R.id.btn_more;
        TextView btnMore = ViewBindings.findChildViewById(view, id);
             if (btnMore == null) {
           break missingId;
        }

        id = R.id.btn_mutual_inspection;
        TextView btnMutualInspection = ViewBindings.findChildViewById(view, id);
             if (btnMutualInspection == null) {
           break missingId;
        }

        id = R.id.btn_my_follow;
        TextView btnMyFollow = ViewBindings.findChildViewById(view, id);
             if (btnMyFollow == null) {
           break missingId;
        }

        id = R.id.btn_my_history;
        TextView btnMyHistory = ViewBindings.findChildViewById(view, id);
             if (btnMyHistory == null) {
           break missingId;
        }

        id = R.id.cl_top;
        ConstraintLayout clTop = ViewBindings.findChildViewById(view, id);
             if (clTop == null) {
           break missingId;
        }

        id = R.id.left_top_view;
        View leftTopView = ViewBindings.findChildViewById(view, id);
             if (leftTopView == null) {
           break missingId;
        }

        id = R.id.lin_bg;
        LinearLayout linBg = ViewBindings.findChildViewById(view, id);
             if (linBg == null) {
           break missingId;
        }

        id = R.id.ll_title;
        LinearLayout llTitle = ViewBindings.findChildViewById(view, id);
             if (llTitle == null) {
           break missingId;
        }

        id = R.id.ll_top;
        LinearLayout llTop = ViewBindings.findChildViewById(view, id);
             if (llTop == null) {
           break missingId;
        }

        id = R.id.middle_top_view;
        View middleTopView = ViewBindings.findChildViewById(view, id);
             if (middleTopView == null) {
           break missingId;
        }

        id = R.id.mutual_inspection_tv;
        TextView mutualInspectionTv = ViewBindings.findChildViewById(view, id);
             if (mutualInspectionTv == null) {
           break missingId;
        }

        id = R.id.my_follow_tv;
        TextView myFollowTv = ViewBindings.findChildViewById(view, id);
             if (myFollowTv == null) {
           break missingId;
        }

        id = R.id.my_history_tv;
        TextView myHistoryTv = ViewBindings.findChildViewById(view, id);
             if (myHistoryTv == null) {
           break missingId;
        }

        id = R.id.nsv_content;
        NestedScrollView nsvContent = ViewBindings.findChildViewById(view, id);
             if (nsvContent == null) {
           break missingId;
        }

        id = R.id.rb_comprehensive;
        RadioButton rbComprehensive = ViewBindings.findChildViewById(view, id);
             if (rbComprehensive == null) {
           break missingId;
        }

        id = R.id.rb_distance;
        RadioButton rbDistance = ViewBindings.findChildViewById(view, id);
             if (rbDistance == null) {
           break missingId;
        }

        id = R.id.rb_score;
        RadioButton rbScore = ViewBindings.findChildViewById(view, id);
             if (rbScore == null) {
           break missingId;
        }

        // This id is camelCase in the layout, unlike the others, so the R.id field and the binding
        // field share the same spelling.
        id = R.id.refreshLayout;
        SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(view, id);
             if (refreshLayout == null) {
           break missingId;
        }

        id = R.id.rg_sort;
        RadioGroup rgSort = ViewBindings.findChildViewById(view, id);
             if (rgSort == null) {
           break missingId;
        }

        id = R.id.right_top_view;
        View rightTopView = ViewBindings.findChildViewById(view, id);
             if (rightTopView == null) {
           break missingId;
        }

        id = R.id.rv_cruise_plan;
        RecyclerView rvCruisePlan = ViewBindings.findChildViewById(view, id);
             if (rvCruisePlan == null) {
           break missingId;
        }

        id = R.id.rv_recommend;
        // findChildViewById is generic, so if the view under this id is not a
        // MaxHeightRecyclerView, the assignment throws a ClassCastException rather than taking the
        // missing-view path.
        MaxHeightRecyclerView rvRecommend = ViewBindings.findChildViewById(view, id);
             if (rvRecommend == null) {
           break missingId;
        }

        id = R.id.shop_choose_search_edit;
        TextView shopChooseSearchEdit = ViewBindings.findChildViewById(view, id);
             if (shopChooseSearchEdit == null) {
           break missingId;
        }

        id = R.id.state_view;
        StateView stateView = ViewBindings.findChildViewById(view, id);
             if (stateView == null) {
           break missingId;
        }

        id = R.id.tv_recommend_title;
        TextView tvRecommendTitle = ViewBindings.findChildViewById(view, id);
             if (tvRecommendTitle == null) {
           break missingId;
        }

        id = R.id.web_view;
        WebView webView = ViewBindings.findChildViewById(view, id);
             if (webView == null) {
           break missingId;
        }

        // This cast runs only after every lookup has succeeded, so a root of the wrong type fails
        // with a ClassCastException here, not with the missing-view message.
        return new ActivityShopTourNewBinding((ConstraintLayout) view, btnMore, btnMutualInspection,
                btnMyFollow, btnMyHistory, clTop, leftTopView, linBg, llTitle, llTop,
                middleTopView, mutualInspectionTv, myFollowTv, myHistoryTv, nsvContent,
                rbComprehensive, rbDistance, rbScore, refreshLayout, rgSort, rightTopView,
                rvCruisePlan, rvRecommend, shopChooseSearchEdit, stateView, tvRecommendTitle,
                webView);
             }

        // getResourceName turns the numeric id left by the failed lookup into its package:id/entry
        // form, which makes the message readable.
        String missingId = view.getResources().getResourceName(id);
         // A NullPointerException is thrown rather than a null being returned, so callers never
         // receive a binding with an absent field.
         throw new NullPointerException("Missing required view with ID: ".concat(missingId));
       }
}
