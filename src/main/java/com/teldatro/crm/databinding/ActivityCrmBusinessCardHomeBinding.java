/*
 * Binds the views of the activity_crm_business_card_home layout, whose root is a RelativeLayout,
 * to typed fields. inflate creates the tree and forwards its root to bind. bind resolves twelve
 * child views, among them a RecyclerView, a SmartRefreshLayout, a StateView and a WaveSideBar, and
 * only then builds an instance through the private constructor. Any absent id stops bind with an
 * exception naming it, so a returned binding never holds a null view.
 */
package com.teldatro.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.crm.R;
import com.teldatro.widget.StateView;
import com.teldatro.widget.WaveSideBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityCrmBusinessCardHomeBinding implements ViewBinding {
  /**
   * Root of the inflated tree; its class must match the RelativeLayout cast in bind, or binding
   * fails there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout flSearchHolder;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llSearch;

  /**
   * Typed LinearLayout here, while the detail binding's field of the same name is a
   * RelativeLayout; each binding follows its own layout, and a mismatch fails at the assignment in
   * bind with ClassCastException.
   */
  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RecyclerView rcyCardList;

  @NonNull
  public final SmartRefreshLayout srfLayout;

  @NonNull
  public final StateView stateview;

  @NonNull
  public final TextView tvSearchHint;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WaveSideBar waveSideBar;

  /**
   * Only bind calls this, once all twelve views have been found, so no field can be set to null
   * through it.
   */
  private ActivityCrmBusinessCardHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etSearch, @NonNull FrameLayout flSearchHolder, @NonNull ImageView ivAdd,
      @NonNull ImageView ivBack, @NonNull LinearLayout llSearch, @NonNull LinearLayout llTitle,
      @NonNull RecyclerView rcyCardList, @NonNull SmartRefreshLayout srfLayout,
      @NonNull StateView stateview, @NonNull TextView tvSearchHint, @NonNull TextView tvTitle,
      @NonNull WaveSideBar waveSideBar) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.flSearchHolder = flSearchHolder;
    this.ivAdd = ivAdd;
    this.ivBack = ivBack;
    this.llSearch = llSearch;
    this.llTitle = llTitle;
    this.rcyCardList = rcyCardList;
    this.srfLayout = srfLayout;
    this.stateview = stateview;
    this.tvSearchHint = tvSearchHint;
    this.tvTitle = tvTitle;
    this.waveSideBar = waveSideBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCrmBusinessCardHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means no container is available to resolve the root's layout
    // parameters, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCrmBusinessCardHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only to derive layout parameters; attaching is a separate addView call,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_crm_business_card_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing view throws even though the root may already
    // sit in the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCrmBusinessCardHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is updated before every lookup, so after a break it names the first view in the order
    // below that the tree lacks. With et_search present but fl_search_holder missing, the message
    // names fl_search_holder and the remaining ten ids are never checked.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.fl_search_holder;
      FrameLayout flSearchHolder = ViewBindings.findChildViewById(rootView, id);
      if (flSearchHolder == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rcy_card_list;
      RecyclerView rcyCardList = ViewBindings.findChildViewById(rootView, id);
      if (rcyCardList == null) {
        break missingId;
      }

      id = R.id.srf_layout;
      SmartRefreshLayout srfLayout = ViewBindings.findChildViewById(rootView, id);
      if (srfLayout == null) {
        break missingId;
      }

      id = R.id.stateview;
      StateView stateview = ViewBindings.findChildViewById(rootView, id);
      if (stateview == null) {
        break missingId;
      }

      id = R.id.tv_search_hint;
      TextView tvSearchHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchHint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wave_side_bar;
      WaveSideBar waveSideBar = ViewBindings.findChildViewById(rootView, id);
      if (waveSideBar == null) {
        break missingId;
      }

      // Only reached once all twelve lookups returned non-null; a root that is not a
      // RelativeLayout fails on this cast.
      return new ActivityCrmBusinessCardHomeBinding((RelativeLayout) rootView, etSearch,
          flSearchHolder, ivAdd, ivBack, llSearch, llTitle, rcyCardList, srfLayout, stateview,
          tvSearchHint, tvTitle, waveSideBar);
    }
    // Resolves the failing numeric id to its resource name so the exception message says which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
