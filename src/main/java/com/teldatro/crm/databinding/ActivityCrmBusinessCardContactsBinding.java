/*
 * Binds the views of the activity_crm_business_card_contacts layout to typed fields. The inflate
 * overloads inflate the layout and hand the root to bind. bind looks up twelve child views by ID
 * in a fixed order and builds the binding only when every one is found. Otherwise it throws a
 * NullPointerException naming the first missing ID, so a constructed binding never holds a null
 * field.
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

public final class ActivityCrmBusinessCardContactsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout flSearchHolder;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llSearch;

  /**
   * The view with ll_title must really be a RelativeLayout; the generic lookup in bind casts on
   * assignment and throws otherwise.
   */
  @NonNull
  public final RelativeLayout llTitle;

  @NonNull
  public final RecyclerView rcyUserList;

  @NonNull
  public final StateView stateview;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvSearchHint;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WaveSideBar waveSideBar;

  /**
   * Private, so bind is the only way to create a binding, and it calls this only after all twelve
   * lookups succeed.
   */
  private ActivityCrmBusinessCardContactsBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etSearch, @NonNull FrameLayout flSearchHolder, @NonNull ImageView ivBack,
      @NonNull LinearLayout llSearch, @NonNull RelativeLayout llTitle,
      @NonNull RecyclerView rcyUserList, @NonNull StateView stateview, @NonNull TextView tvAdd,
      @NonNull TextView tvSearchHint, @NonNull TextView tvSelectAll, @NonNull TextView tvTitle,
      @NonNull WaveSideBar waveSideBar) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.flSearchHolder = flSearchHolder;
    this.ivBack = ivBack;
    this.llSearch = llSearch;
    this.llTitle = llTitle;
    this.rcyUserList = rcyUserList;
    this.stateview = stateview;
    this.tvAdd = tvAdd;
    this.tvSearchHint = tvSearchHint;
    this.tvSelectAll = tvSelectAll;
    this.tvTitle = tvTitle;
    this.waveSideBar = waveSideBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCrmBusinessCardContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCrmBusinessCardContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand. This keeps the returned
    // root the inflated view rather than the parent, but parent must be non-null when
    // attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.activity_crm_business_card_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCrmBusinessCardContactsBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Each failed lookup breaks out of this block to the error path. If tv_add is missing, the
    // seven lookups before it succeed, id is left at R.id.tv_add, and the message ends in
    // "<package>:id/tv_add".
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
      RelativeLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rcy_user_list;
      RecyclerView rcyUserList = ViewBindings.findChildViewById(rootView, id);
      if (rcyUserList == null) {
        break missingId;
      }

      id = R.id.stateview;
      StateView stateview = ViewBindings.findChildViewById(rootView, id);
      if (stateview == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_search_hint;
      TextView tvSearchHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchHint == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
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

      return new ActivityCrmBusinessCardContactsBinding((RelativeLayout) rootView, etSearch,
          flSearchHolder, ivBack, llSearch, llTitle, rcyUserList, stateview, tvAdd, tvSearchHint,
          tvSelectAll, tvTitle, waveSideBar);
    }
    // getResourceName turns the numeric ID into its "package:type/name" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
