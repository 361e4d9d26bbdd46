/*
 * Wraps the inflated add-new-card layout and exposes its sixteen child views as final fields, so
 * each is looked up once when binding instead of at every use. Both inflate overloads build the
 * view tree from R.layout.activity_crm_add_new_card and then delegate to bind. bind locates every
 * required child by id and calls the private constructor only when all of them are found. A
 * missing child stops binding with a NullPointerException naming that id's resource, so removing
 * or renaming one of these ids in the layout fails at bind time. The root must be a
 * RelativeLayout, since bind casts it to that type.
 */
package com.teldatro.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.crm.R;
import com.teldatro.widget.WorkCircleGridView;

public final class ActivityCrmAddNewCardBinding implements ViewBinding {
  /**
   * The layout's top-level view, held apart from the child fields and returned by getRoot; it is
   * the same object that was passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etCompany;

  @NonNull
  public final EditText etJob;

  @NonNull
  public final EditText etMail;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etWeixinId;

  @NonNull
  public final WorkCircleGridView gridviewHead;

  @NonNull
  public final WorkCircleGridView gridviewLogo;

  @NonNull
  public final WorkCircleGridView gridviewWeixinPic;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final LinearLayout llAddCardPic;

  @NonNull
  public final RelativeLayout llTitle;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances come only from bind, which has confirmed that every argument is
   * non-null before any field is assigned.
   */
  private ActivityCrmAddNewCardBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etAddress, @NonNull EditText etCompany, @NonNull EditText etJob,
      @NonNull EditText etMail, @NonNull EditText etName, @NonNull EditText etPhone,
      @NonNull EditText etWeixinId, @NonNull WorkCircleGridView gridviewHead,
      @NonNull WorkCircleGridView gridviewLogo, @NonNull WorkCircleGridView gridviewWeixinPic,
      @NonNull ImageView ivBack, @NonNull ImageView ivCard, @NonNull LinearLayout llAddCardPic,
      @NonNull RelativeLayout llTitle, @NonNull TextView tvAdd, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etAddress = etAddress;
    this.etCompany = etCompany;
    this.etJob = etJob;
    this.etMail = etMail;
    this.etName = etName;
    this.etPhone = etPhone;
    this.etWeixinId = etWeixinId;
    this.gridviewHead = gridviewHead;
    this.gridviewLogo = gridviewLogo;
    this.gridviewWeixinPic = gridviewWeixinPic;
    this.ivBack = ivBack;
    this.ivCard = ivCard;
    this.llAddCardPic = llAddCardPic;
    this.llTitle = llTitle;
    this.tvAdd = tvAdd;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCrmAddNewCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the returned root has no parent until
    // something adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCrmAddNewCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true. parent is passed only so
    // the root gets LayoutParams of the parent's type; attaching is done by the addView below.
    View root = inflater.inflate(R.layout.activity_crm_add_new_card, parent, false);
    if (attachToParent) {
      // parent is @Nullable, but when attachToParent is true it must be non-null, or this call
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCrmAddNewCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its id before searching, so a break leaves id holding exactly the id that
    // failed. Example: if et_address is found but et_company is not, the break at the second check
    // leaves id equal to R.id.et_company, and the message below names that resource.
    missingId: {
      id = R.id.et_address;
      // findChildViewById searches only the descendants of rootView, not rootView itself, and
      // returns null when none has this id.
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_company;
      EditText etCompany = ViewBindings.findChildViewById(rootView, id);
      if (etCompany == null) {
        break missingId;
      }

      id = R.id.et_job;
      EditText etJob = ViewBindings.findChildViewById(rootView, id);
      if (etJob == null) {
        break missingId;
      }

      id = R.id.et_mail;
      EditText etMail = ViewBindings.findChildViewById(rootView, id);
      if (etMail == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_weixin_id;
      EditText etWeixinId = ViewBindings.findChildViewById(rootView, id);
      if (etWeixinId == null) {
        break missingId;
      }

      id = R.id.gridview_head;
      WorkCircleGridView gridviewHead = ViewBindings.findChildViewById(rootView, id);
      if (gridviewHead == null) {
        break missingId;
      }

      id = R.id.gridview_logo;
      WorkCircleGridView gridviewLogo = ViewBindings.findChildViewById(rootView, id);
      if (gridviewLogo == null) {
        break missingId;
      }

      id = R.id.gridview_weixin_pic;
      WorkCircleGridView gridviewWeixinPic = ViewBindings.findChildViewById(rootView, id);
      if (gridviewWeixinPic == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_card;
      ImageView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.ll_add_card_pic;
      LinearLayout llAddCardPic = ViewBindings.findChildViewById(rootView, id);
      if (llAddCardPic == null) {
        break missingId;
      }

      id = R.id.ll_title;
      RelativeLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The cast throws ClassCastException if the
      // layout root is not a RelativeLayout.
      return new ActivityCrmAddNewCardBinding((RelativeLayout) rootView, etAddress, etCompany,
          etJob, etMail, etName, etPhone, etWeixinId, gridviewHead, gridviewLogo, gridviewWeixinPic,
          ivBack, ivCard, llAddCardPic, llTitle, tvAdd, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message
    // matches the id as written in the layout rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
