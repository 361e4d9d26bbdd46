/*
 * Gives typed access to the views of the view_area_customer_follow_filter layout. Both inflate
 * overloads build the view tree and hand its root to bind, which looks up each of the 25 required
 * child views by id and passes them, with the root, to the private constructor. So instances are
 * only created through bind, and every field is filled once and never reassigned. If any required
 * child is absent, bind throws instead of returning a partly filled object, so callers can use
 * every field without null checks.
 */
package com.teldatro.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.crm.R;

/**
 * Implements ViewBinding, so code holding only the interface can still reach the inflated tree
 * through getRoot.
 */
public final class ViewAreaCustomerFollowFilterBinding implements ViewBinding {
  /**
   * The layout's top view, the same object bind received, cast to LinearLayout; it is private and
   * reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final EditText etCustomerName;

  @NonNull
  public final EditText etFiller;

  @NonNull
  public final ImageView imgCloseFilter;

  @NonNull
  public final LinearLayout llCreateTime;

  @NonNull
  public final LinearLayout llCustomerName;

  @NonNull
  public final LinearLayout llFiller;

  @NonNull
  public final LinearLayout llSelectCommType;

  @NonNull
  public final LinearLayout llSelectIsQualified;

  @NonNull
  public final LinearLayout llSelectIsReal;

  @NonNull
  public final LinearLayout llSelectOrg;

  @NonNull
  public final LinearLayout llSelectPicture;

  @NonNull
  public final LinearLayout llSelectPosition;

  @NonNull
  public final LinearLayout llUpdateTime;

  @NonNull
  public final TextView tvCommType;

  @NonNull
  public final TextView tvCreateEndtime;

  @NonNull
  public final TextView tvCreateStarttime;

  @NonNull
  public final TextView tvIsQualified;

  @NonNull
  public final TextView tvIsReal;

  @NonNull
  public final TextView tvOrg;

  @NonNull
  public final TextView tvPicture;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvUpdateEndtime;

  @NonNull
  public final TextView tvUpdateStarttime;

  /**
   * Private, so the only way in is bind, which has already checked every argument for null.
   * Arguments arrive in field declaration order; several share a type, so a swapped pair would
   * still compile but would bind the wrong views.
   */
  private ViewAreaCustomerFollowFilterBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCommit, @NonNull Button btnReset, @NonNull EditText etCustomerName,
      @NonNull EditText etFiller, @NonNull ImageView imgCloseFilter,
      @NonNull LinearLayout llCreateTime, @NonNull LinearLayout llCustomerName,
      @NonNull LinearLayout llFiller, @NonNull LinearLayout llSelectCommType,
      @NonNull LinearLayout llSelectIsQualified, @NonNull LinearLayout llSelectIsReal,
      @NonNull LinearLayout llSelectOrg, @NonNull LinearLayout llSelectPicture,
      @NonNull LinearLayout llSelectPosition, @NonNull LinearLayout llUpdateTime,
      @NonNull TextView tvCommType, @NonNull TextView tvCreateEndtime,
      @NonNull TextView tvCreateStarttime, @NonNull TextView tvIsQualified,
      @NonNull TextView tvIsReal, @NonNull TextView tvOrg, @NonNull TextView tvPicture,
      @NonNull TextView tvPosition, @NonNull TextView tvUpdateEndtime,
      @NonNull TextView tvUpdateStarttime) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.btnReset = btnReset;
    this.etCustomerName = etCustomerName;
    this.etFiller = etFiller;
    this.imgCloseFilter = imgCloseFilter;
    this.llCreateTime = llCreateTime;
    this.llCustomerName = llCustomerName;
    this.llFiller = llFiller;
    this.llSelectCommType = llSelectCommType;
    this.llSelectIsQualified = llSelectIsQualified;
    this.llSelectIsReal = llSelectIsReal;
    this.llSelectOrg = llSelectOrg;
    this.llSelectPicture = llSelectPicture;
    this.llSelectPosition = llSelectPosition;
    this.llUpdateTime = llUpdateTime;
    this.tvCommType = tvCommType;
    this.tvCreateEndtime = tvCreateEndtime;
    this.tvCreateStarttime = tvCreateStarttime;
    this.tvIsQualified = tvIsQualified;
    this.tvIsReal = tvIsReal;
    this.tvOrg = tvOrg;
    this.tvPicture = tvPicture;
    this.tvPosition = tvPosition;
    this.tvUpdateEndtime = tvUpdateEndtime;
    this.tvUpdateStarttime = tvUpdateStarttime;
  }

  /**
   * Returns the stored root unchanged, so repeated calls give the same instance that was inflated
   * or passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes from XML are not turned into
   * LayoutParams. The caller must attach the returned root itself.
   */
  @NonNull
  public static ViewAreaCustomerFollowFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is dereferenced for addView.
   * With a null parent and false, this behaves like the one-argument overload.
   */
  @NonNull
  public static ViewAreaCustomerFollowFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching, because passing true would
    // make inflate return the parent rather than the layout's own root, and bind needs the latter.
    // A non-null parent still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.view_area_customer_follow_filter, parent, false);
    if (attachToParent) {
      // Appends the root as the last child of parent, using the layout params generated from
      // parent during inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also wrap a view tree inflated by other code. rootView must be a LinearLayout, otherwise
   * the cast at construction throws ClassCastException, and only after all lookups have succeeded.
   */
  @NonNull
  public static ViewAreaCustomerFollowFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in declaration order, so when several views are missing the earliest one is
    // reported. For example, if btn_reset and tv_org are both absent, the message names btn_reset
    // and tv_org is never searched for.
    missingId: {
      id = R.id.btn_commit;
      // A null result means no child has this id. The generic result is cast to Button at the
      // assignment, so a view with this id but an unrelated class fails with ClassCastException
      // rather than the missing-view error.
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      Button btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.et_customer_name;
      EditText etCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (etCustomerName == null) {
        break missingId;
      }

      id = R.id.et_filler;
      EditText etFiller = ViewBindings.findChildViewById(rootView, id);
      if (etFiller == null) {
        break missingId;
      }

      id = R.id.img_close_filter;
      ImageView imgCloseFilter = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseFilter == null) {
        break missingId;
      }

      id = R.id.ll_create_time;
      LinearLayout llCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (llCreateTime == null) {
        break missingId;
      }

      id = R.id.ll_customer_name;
      LinearLayout llCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (llCustomerName == null) {
        break missingId;
      }

      id = R.id.ll_filler;
      LinearLayout llFiller = ViewBindings.findChildViewById(rootView, id);
      if (llFiller == null) {
        break missingId;
      }

      id = R.id.ll_select_comm_type;
      LinearLayout llSelectCommType = ViewBindings.findChildViewById(rootView, id);
      if (llSelectCommType == null) {
        break missingId;
      }

      id = R.id.ll_select_is_qualified;
      LinearLayout llSelectIsQualified = ViewBindings.findChildViewById(rootView, id);
      if (llSelectIsQualified == null) {
        break missingId;
      }

      id = R.id.ll_select_is_real;
      LinearLayout llSelectIsReal = ViewBindings.findChildViewById(rootView, id);
      if (llSelectIsReal == null) {
        break missingId;
      }

      id = R.id.ll_select_org;
      LinearLayout llSelectOrg = ViewBindings.findChildViewById(rootView, id);
      if (llSelectOrg == null) {
        break missingId;
      }

      id = R.id.ll_select_picture;
      LinearLayout llSelectPicture = ViewBindings.findChildViewById(rootView, id);
      if (llSelectPicture == null) {
        break missingId;
      }

      id = R.id.ll_select_position;
      LinearLayout llSelectPosition = ViewBindings.findChildViewById(rootView, id);
      if (llSelectPosition == null) {
        break missingId;
      }

      id = R.id.ll_update_time;
      LinearLayout llUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (llUpdateTime == null) {
        break missingId;
      }

      id = R.id.tv_comm_type;
      TextView tvCommType = ViewBindings.findChildViewById(rootView, id);
      if (tvCommType == null) {
        break missingId;
      }

      id = R.id.tv_create_endtime;
      TextView tvCreateEndtime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateEndtime == null) {
        break missingId;
      }

      id = R.id.tv_create_starttime;
      TextView tvCreateStarttime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateStarttime == null) {
        break missingId;
      }

      id = R.id.tv_is_qualified;
      TextView tvIsQualified = ViewBindings.findChildViewById(rootView, id);
      if (tvIsQualified == null) {
        break missingId;
      }

      id = R.id.tv_is_real;
      TextView tvIsReal = ViewBindings.findChildViewById(rootView, id);
      if (tvIsReal == null) {
        break missingId;
      }

      id = R.id.tv_org;
      TextView tvOrg = ViewBindings.findChildViewById(rootView, id);
      if (tvOrg == null) {
        break missingId;
      }

      id = R.id.tv_picture;
      TextView tvPicture = ViewBindings.findChildViewById(rootView, id);
      if (tvPicture == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_update_endtime;
      TextView tvUpdateEndtime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateEndtime == null) {
        break missingId;
      }

      id = R.id.tv_update_starttime;
      TextView tvUpdateStarttime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateStarttime == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null; rootView is cast here because the
      // constructor needs the typed root.
      return new ViewAreaCustomerFollowFilterBinding((LinearLayout) rootView, btnCommit, btnReset,
          etCustomerName, etFiller, imgCloseFilter, llCreateTime, llCustomerName, llFiller,
          llSelectCommType, llSelectIsQualified, llSelectIsReal, llSelectOrg, llSelectPicture,
          llSelectPosition, llUpdateTime, tvCommType, tvCreateEndtime, tvCreateStarttime,
          tvIsQualified, tvIsReal, tvOrg, tvPicture, tvPosition, tvUpdateEndtime,
          tvUpdateStarttime);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view's id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers catching that type also catch this; nothing is
    // returned and no binding is partly built.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
