/*
 * Wraps the fragment_problem_data_details layout, which has a RelativeLayout root, and exposes
 * twelve child views as final fields. Among them are a SmartRefreshLayout with a ClassicsFooter, a
 * RecyclerView, a StateView and a TableGroupLayout. Callers use an inflate method, which inflates
 * the layout and forwards the root to bind, or they call bind themselves on a view inflated
 * elsewhere. bind fetches the children by id in the order the fields are declared. It stops at the
 * first id it cannot resolve and throws a NullPointerException naming that id, so a returned
 * binding never carries an empty reference.
 */
package com.teldatro.libproblem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.teldatro.widget.StateView;
import com.teldatro.widget.tabview.TableGroupLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentProblemDataDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is distinct from the child field llProductSaleExpand, which is also a
   * RelativeLayout but found by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout cslTop;

  @NonNull
  public final RelativeLayout llProductSaleExpand;

  @NonNull
  public final LinearLayout llStatistics;

  /**
   * Typed as the library's ClassicsFooter, so the view under load_footer must be that class or a
   * subclass of it.
   */
  @NonNull
  public final ClassicsFooter loadFooter;

  @NonNull
  public final FrameLayout problemFilterLayout;

  @NonNull
  public final ImageView problemSelectBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateView stateview;

  /**
   * Typed as TableGroupLayout, so the view under tab_group_layout must be that widget.
   */
  @NonNull
  public final TableGroupLayout tabGroupLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotal;

  private FragmentProblemDataDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout cslTop, @NonNull RelativeLayout llProductSaleExpand,
      @NonNull LinearLayout llStatistics, @NonNull ClassicsFooter loadFooter,
      @NonNull FrameLayout problemFilterLayout, @NonNull ImageView problemSelectBtn,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull StateView stateview, @NonNull TableGroupLayout tabGroupLayout,
      @NonNull TextView tvTitle, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.cslTop = cslTop;
    this.llProductSaleExpand = llProductSaleExpand;
    this.llStatistics = llStatistics;
    this.loadFooter = loadFooter;
    this.problemFilterLayout = problemFilterLayout;
    this.problemSelectBtn = problemSelectBtn;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateview = stateview;
    this.tabGroupLayout = tabGroupLayout;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProblemDataDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProblemDataDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root's layout params be built for it while attachment stays
    // false. addView below then attaches it on request, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_problem_data_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProblemDataDetailsBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it holds the id that failed rather than the last
    // one that worked.
    int id;
    // Each lookup in this block either yields a view or breaks out to the throw after it. With
    // twelve lookups, a layout missing only tv_total passes eleven checks and fails on the last.
    // The message then ends with that id's package:id/tv_total resource name.
    missingId: {
      id = R.id.csl_top;
      ConstraintLayout cslTop = ViewBindings.findChildViewById(rootView, id);
      if (cslTop == null) {
        break missingId;
      }

      id = R.id.ll_product_sale_expand;
      RelativeLayout llProductSaleExpand = ViewBindings.findChildViewById(rootView, id);
      if (llProductSaleExpand == null) {
        break missingId;
      }

      id = R.id.ll_statistics;
      LinearLayout llStatistics = ViewBindings.findChildViewById(rootView, id);
      if (llStatistics == null) {
        break missingId;
      }

      id = R.id.load_footer;
      ClassicsFooter loadFooter = ViewBindings.findChildViewById(rootView, id);
      if (loadFooter == null) {
        break missingId;
      }

      id = R.id.problem_filter_layout;
      FrameLayout problemFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (problemFilterLayout == null) {
        break missingId;
      }

      id = R.id.problem_select_btn;
      ImageView problemSelectBtn = ViewBindings.findChildViewById(rootView, id);
      if (problemSelectBtn == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      id = R.id.tab_group_layout;
      TableGroupLayout tabGroupLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabGroupLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // Only reached when all twelve lookups succeeded; the cast assumes the layout's root is a
      // RelativeLayout and throws ClassCastException otherwise.
      return new FragmentProblemDataDetailsBinding((RelativeLayout) rootView, cslTop,
          llProductSaleExpand, llStatistics, loadFooter, problemFilterLayout, problemSelectBtn,
          recyclerView, smartRefreshLayout, stateview, tabGroupLayout, tvTitle, tvTotal);
    }
    // getResourceName turns the numeric id into the readable package:type/entry form used in the
    // error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
