/*
 * Gives typed access to the eight child views of an inflated layout rooted at a LinearLayout. Both
 * inflate methods inflate the layout and hand the root to bind, which can also be called directly
 * on a root inflated elsewhere. bind checks the children one at a time in a fixed order. It either
 * returns a complete binding or throws an exception naming the first id it could not find, so a
 * partly filled binding is never built.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;
import com.teldatro.widget.BorderTextView;

public final class ItemPlanShopBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to LinearLayout only after every lookup
   * succeeds, so a root of another type fails with ClassCastException at that point.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BorderTextView btvDescription;

  @NonNull
  public final LinearLayout llDescribe;

  @NonNull
  public final TextView tvAllNum;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvFinishNum;

  @NonNull
  public final TextView tvPlanName;

  @NonNull
  public final TextView tvTemplateName;

  @NonNull
  public final TextView tvUnfinishNum;

  private ItemPlanShopBinding(@NonNull LinearLayout rootView,
      @NonNull BorderTextView btvDescription, @NonNull LinearLayout llDescribe,
      @NonNull TextView tvAllNum, @NonNull TextView tvEndTime, @NonNull TextView tvFinishNum,
      @NonNull TextView tvPlanName, @NonNull TextView tvTemplateName,
      @NonNull TextView tvUnfinishNum) {
    this.rootView = rootView;
    this.btvDescription = btvDescription;
    this.llDescribe = llDescribe;
    this.tvAllNum = tvAllNum;
    this.tvEndTime = tvEndTime;
    this.tvFinishNum = tvFinishNum;
    this.tvPlanName = tvPlanName;
    this.tvTemplateName = tvTemplateName;
    this.tvUnfinishNum = tvUnfinishNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlanShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlanShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is false so inflate returns the root itself; when attachToParent is true, the root
    // is added afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_plan_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlanShopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so a break out of this block leaves it naming the child
    // that was not found; the code after the block relies on that.
    missingId: {
      id = R.id.btv_description;
      BorderTextView btvDescription = ViewBindings.findChildViewById(rootView, id);
      if (btvDescription == null) {
        break missingId;
      }

      id = R.id.ll_describe;
      LinearLayout llDescribe = ViewBindings.findChildViewById(rootView, id);
      if (llDescribe == null) {
        break missingId;
      }

      id = R.id.tv_all_num;
      TextView tvAllNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAllNum == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_finish_num;
      TextView tvFinishNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishNum == null) {
        break missingId;
      }

      // The resource id is spelled tv_plan_Name with a capital N and must match the layout's id
      // exactly, while the field uses plain camel case.
      id = R.id.tv_plan_Name;
      TextView tvPlanName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanName == null) {
        break missingId;
      }

      id = R.id.tv_template_name;
      TextView tvTemplateName = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateName == null) {
        break missingId;
      }

      id = R.id.tv_unfinish_num;
      TextView tvUnfinishNum = ViewBindings.findChildViewById(rootView, id);
      if (tvUnfinishNum == null) {
        break missingId;
      }

      // Reached only if all eight lookups returned non-null, so the NonNull fields hold real
      // views.
      return new ItemPlanShopBinding((LinearLayout) rootView, btvDescription, llDescribe, tvAllNum,
          tvEndTime, tvFinishNum, tvPlanName, tvTemplateName, tvUnfinishNum);
    }
    // Converts the failing numeric id into its resource name for the exception message; only the
    // first missing child is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
