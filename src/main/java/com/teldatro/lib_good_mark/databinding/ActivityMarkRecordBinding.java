/*
 * Binds the activity_mark_record layout, rooted in a LinearLayout, to eleven typed child views.
 * Two of them, vEnterpriseRecord and vMyRecord, are plain View fields found by id like the rest.
 * The inflate overloads create the tree unattached, optionally add it to a parent, then hand the
 * root to bind. bind resolves the ids in a fixed order and either constructs the binding with
 * every reference set or throws naming the first missing id.
 */
package com.teldatro.lib_good_mark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_good_mark.R;

/**
 * One instance per inflated tree; its fields are final, so holding a binding also keeps the whole
 * view tree reachable.
 */
public final class ActivityMarkRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llEnterpriseRecord;

  @NonNull
  public final LinearLayout llMyRecord;

  @NonNull
  public final LinearLayout llUserName;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvEnterpriseRecord;

  @NonNull
  public final TextView tvMyRecord;

  @NonNull
  public final TextView tvUserName;

  /**
   * Typed as plain View, so only View methods such as setVisibility are available without a cast.
   */
  @NonNull
  public final View vEnterpriseRecord;

  @NonNull
  public final View vMyRecord;

  private ActivityMarkRecordBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivSearch, @NonNull LinearLayout llEnterpriseRecord,
      @NonNull LinearLayout llMyRecord, @NonNull LinearLayout llUserName,
      @NonNull RelativeLayout rlTop, @NonNull TextView tvEnterpriseRecord,
      @NonNull TextView tvMyRecord, @NonNull TextView tvUserName, @NonNull View vEnterpriseRecord,
      @NonNull View vMyRecord) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.llEnterpriseRecord = llEnterpriseRecord;
    this.llMyRecord = llMyRecord;
    this.llUserName = llUserName;
    this.rlTop = rlTop;
    this.tvEnterpriseRecord = tvEnterpriseRecord;
    this.tvMyRecord = tvMyRecord;
    this.tvUserName = tvUserName;
    this.vEnterpriseRecord = vEnterpriseRecord;
    this.vMyRecord = vMyRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the result is detached and the caller is
   * responsible for placing getRoot() on screen.
   */
  @NonNull
  public static ActivityMarkRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMarkRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so the root returned here is always the
    // layout's own LinearLayout and not the parent.
    View root = inflater.inflate(R.layout.activity_mark_record, parent, false);
    // Callers passing true must also pass a parent; with null, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a tree from any source, such as an included layout, as long as the root is a
   * LinearLayout and its descendants carry all eleven ids; the root's own id is not searched.
   */
  @NonNull
  public static ActivityMarkRecordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, keeping its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_enterprise_record;
      LinearLayout llEnterpriseRecord = ViewBindings.findChildViewById(rootView, id);
      if (llEnterpriseRecord == null) {
        break missingId;
      }

      id = R.id.ll_my_record;
      LinearLayout llMyRecord = ViewBindings.findChildViewById(rootView, id);
      if (llMyRecord == null) {
        break missingId;
      }

      id = R.id.ll_user_name;
      LinearLayout llUserName = ViewBindings.findChildViewById(rootView, id);
      if (llUserName == null) {
        break missingId;
      }

      // The same id name is bound in other layouts of this package; the lookup is confined to this
      // rootView, so those do not interfere.
      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_enterprise_record;
      TextView tvEnterpriseRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterpriseRecord == null) {
        break missingId;
      }

      id = R.id.tv_my_record;
      TextView tvMyRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvMyRecord == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.v_enterprise_record;
      View vEnterpriseRecord = ViewBindings.findChildViewById(rootView, id);
      if (vEnterpriseRecord == null) {
        break missingId;
      }

      id = R.id.v_my_record;
      View vMyRecord = ViewBindings.findChildViewById(rootView, id);
      if (vMyRecord == null) {
        break missingId;
      }

      return new ActivityMarkRecordBinding((LinearLayout) rootView, ivBack, ivSearch,
          llEnterpriseRecord, llMyRecord, llUserName, rlTop, tvEnterpriseRecord, tvMyRecord,
          tvUserName, vEnterpriseRecord, vMyRecord);
    }
    // For instance, if v_my_record were absent after all ten earlier lookups succeeded, id still
    // holds R.id.v_my_record here and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
