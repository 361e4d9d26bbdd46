/*
 * Binds the activity_feedback layout, a LinearLayout root, to fourteen typed final fields covering
 * buttons, two EditTexts, a WorkCircleGridView image grid, three nested LinearLayouts, a
 * RadioGroup with two RadioButtons and several TextViews. Callers get an instance from inflate,
 * which creates the tree and passes its root to bind, or call bind on a tree they already have.
 * bind resolves every child by id in a fixed order and creates the object only when all fourteen
 * lookups succeed. No instance exists with a null field.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;
import com.teldatro.widget.WorkCircleGridView;

public final class ActivityFeedbackBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot; bind casts whatever view it receives to LinearLayout, so
   * a root of another type throws ClassCastException after all lookups have passed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final EditText feedbackContact;

  @NonNull
  public final EditText feedbackContent;

  @NonNull
  public final WorkCircleGridView feedbackImageGrid;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llSelectShop;

  @NonNull
  public final LinearLayout llSelectShopLayout;

  @NonNull
  public final LinearLayout llWdzTips;

  @NonNull
  public final RadioButton rbEnterprise;

  @NonNull
  public final RadioButton rbWdz;

  @NonNull
  public final RadioGroup rgType;

  @NonNull
  public final TextView tvPicTips;

  @NonNull
  public final TextView tvShop;

  @NonNull
  public final TextView tvTextCount;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null.
   */
  private ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull Button btnCommit,
      @NonNull EditText feedbackContact, @NonNull EditText feedbackContent,
      @NonNull WorkCircleGridView feedbackImageGrid, @NonNull ImageView ivBack,
      @NonNull LinearLayout llSelectShop, @NonNull LinearLayout llSelectShopLayout,
      @NonNull LinearLayout llWdzTips, @NonNull RadioButton rbEnterprise,
      @NonNull RadioButton rbWdz, @NonNull RadioGroup rgType, @NonNull TextView tvPicTips,
      @NonNull TextView tvShop, @NonNull TextView tvTextCount) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.feedbackContact = feedbackContact;
    this.feedbackContent = feedbackContent;
    this.feedbackImageGrid = feedbackImageGrid;
    this.ivBack = ivBack;
    this.llSelectShop = llSelectShop;
    this.llSelectShopLayout = llSelectShopLayout;
    this.llWdzTips = llWdzTips;
    this.rbEnterprise = rbEnterprise;
    this.rbWdz = rbWdz;
    this.rgType = rgType;
    this.tvPicTips = tvPicTips;
    this.tvShop = tvShop;
    this.tvTextCount = tvTextCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root even when a parent is supplied; the
    // parent still provides layout params, and attaching happens by hand below.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order the fields are declared, and id is reassigned before each one, so
    // the first null result breaks out with id naming the view that was missing. For example, a
    // layout lacking only tv_text_count passes thirteen lookups, then breaks with id set to
    // R.id.tv_text_count, and the message names that resource.
    missingId: {
      id = R.id.btn_commit;
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.feedback_contact;
      EditText feedbackContact = ViewBindings.findChildViewById(rootView, id);
      if (feedbackContact == null) {
        break missingId;
      }

      id = R.id.feedback_content;
      EditText feedbackContent = ViewBindings.findChildViewById(rootView, id);
      if (feedbackContent == null) {
        break missingId;
      }

      id = R.id.feedback_image_grid;
      WorkCircleGridView feedbackImageGrid = ViewBindings.findChildViewById(rootView, id);
      if (feedbackImageGrid == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_select_shop;
      LinearLayout llSelectShop = ViewBindings.findChildViewById(rootView, id);
      if (llSelectShop == null) {
        break missingId;
      }

      id = R.id.ll_select_shop_layout;
      LinearLayout llSelectShopLayout = ViewBindings.findChildViewById(rootView, id);
      if (llSelectShopLayout == null) {
        break missingId;
      }

      id = R.id.ll_wdz_tips;
      LinearLayout llWdzTips = ViewBindings.findChildViewById(rootView, id);
      if (llWdzTips == null) {
        break missingId;
      }

      // The RadioButtons and their RadioGroup are each looked up by id on their own; nothing here
      // checks that the buttons sit inside rg_type.
      id = R.id.rb_enterprise;
      RadioButton rbEnterprise = ViewBindings.findChildViewById(rootView, id);
      if (rbEnterprise == null) {
        break missingId;
      }

      id = R.id.rb_wdz;
      RadioButton rbWdz = ViewBindings.findChildViewById(rootView, id);
      if (rbWdz == null) {
        break missingId;
      }

      id = R.id.rg_type;
      RadioGroup rgType = ViewBindings.findChildViewById(rootView, id);
      if (rgType == null) {
        break missingId;
      }

      id = R.id.tv_pic_tips;
      TextView tvPicTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPicTips == null) {
        break missingId;
      }

      id = R.id.tv_shop;
      TextView tvShop = ViewBindings.findChildViewById(rootView, id);
      if (tvShop == null) {
        break missingId;
      }

      id = R.id.tv_text_count;
      TextView tvTextCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTextCount == null) {
        break missingId;
      }

      return new ActivityFeedbackBinding((LinearLayout) rootView, btnCommit, feedbackContact,
          feedbackContent, feedbackImageGrid, ivBack, llSelectShop, llSelectShopLayout, llWdzTips,
          rbEnterprise, rbWdz, rgType, tvPicTips, tvShop, tvTextCount);
    }
    // Reached only through a break, so id is the id that returned null; getResourceName turns it
    // into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
