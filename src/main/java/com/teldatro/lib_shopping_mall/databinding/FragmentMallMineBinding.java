/*
 * Wraps the view tree of the mall "mine" layout and hands callers direct, typed references to its
 * 28 named child views. Both inflate overloads inflate the layout and pass the result to bind.
 * bind looks up every required id beneath the root in a fixed order. It builds the binding only if
 * all lookups succeed, and otherwise throws a NullPointerException that names the first id not
 * found. Because the single constructor is private and reached only from bind, every instance
 * holds a fully populated set of views.
 */
package com.teldatro.lib_shopping_mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.teldatro.lib_shopping_mall.R;
import com.teldatro.widget.CircleTextView;

/**
 * Instances are immutable holders: all references are fixed at construction, and the only way to
 * get one is through inflate or bind.
 */
public final class FragmentMallMineBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot so that the ViewBinding contract returns the concrete
   * LinearLayoutCompat type, not a plain View.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Each public view field is final and set once by the constructor, and bind checks every lookup
   * before constructing, so none of these fields is ever null on an existing instance.
   */
  @NonNull
  public final CircleTextView ctvNotify;

  @NonNull
  public final CircleTextView ctvNotify2;

  @NonNull
  public final CircleTextView ctvNotify3;

  @NonNull
  public final CircleTextView ctvNotify4;

  @NonNull
  public final FrameLayout flIco1;

  @NonNull
  public final FrameLayout flIco2;

  @NonNull
  public final FrameLayout flIco3;

  @NonNull
  public final FrameLayout flIco4;

  @NonNull
  public final ImageView ivAllOrder;

  @NonNull
  public final ImageView ivFinishOrder;

  @NonNull
  public final ImageView ivMall;

  @NonNull
  public final ImageView ivMyPhotoAlbum;

  @NonNull
  public final ImageView ivToBePayOrder;

  @NonNull
  public final ImageView ivToBeReceive;

  @NonNull
  public final ImageView ivUserAddress;

  @NonNull
  public final RelativeLayout llMallHomeHead;

  @NonNull
  public final RelativeLayout rlBatch;

  @NonNull
  public final RelativeLayout rlMyAbout;

  @NonNull
  public final RelativeLayout rlOrderAll;

  @NonNull
  public final RelativeLayout rlOrderFinish;

  @NonNull
  public final RelativeLayout rlOrderPay;

  @NonNull
  public final RelativeLayout rlOrderReceive;

  @NonNull
  public final RelativeLayout rlUserAddress;

  @NonNull
  public final ShapeableImageView sivMallUserAvatar;

  /**
   * Declared as ImageView, so the tv_mall_close view in the layout must be an ImageView or a
   * subclass. findChildViewById casts without a check, so any other type fails with a
   * ClassCastException in bind.
   */
  @NonNull
  public final ImageView tvMallClose;

  @NonNull
  public final TextView tvMallUserCompany;

  @NonNull
  public final TextView tvMallUserName;

  /**
   * Private, so bind is the only caller. That keeps the non-null guarantee on every field, because
   * bind reaches this call only after all 28 lookups have returned a view.
   */
  private FragmentMallMineBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CircleTextView ctvNotify, @NonNull CircleTextView ctvNotify2,
      @NonNull CircleTextView ctvNotify3, @NonNull CircleTextView ctvNotify4,
      @NonNull FrameLayout flIco1, @NonNull FrameLayout flIco2, @NonNull FrameLayout flIco3,
      @NonNull FrameLayout flIco4, @NonNull ImageView ivAllOrder, @NonNull ImageView ivFinishOrder,
      @NonNull ImageView ivMall, @NonNull ImageView ivMyPhotoAlbum,
      @NonNull ImageView ivToBePayOrder, @NonNull ImageView ivToBeReceive,
      @NonNull ImageView ivUserAddress, @NonNull RelativeLayout llMallHomeHead,
      @NonNull RelativeLayout rlBatch, @NonNull RelativeLayout rlMyAbout,
      @NonNull RelativeLayout rlOrderAll, @NonNull RelativeLayout rlOrderFinish,
      @NonNull RelativeLayout rlOrderPay, @NonNull RelativeLayout rlOrderReceive,
      @NonNull RelativeLayout rlUserAddress, @NonNull ShapeableImageView sivMallUserAvatar,
      @NonNull ImageView tvMallClose, @NonNull TextView tvMallUserCompany,
      @NonNull TextView tvMallUserName) {
    this.rootView = rootView;
    this.ctvNotify = ctvNotify;
    this.ctvNotify2 = ctvNotify2;
    this.ctvNotify3 = ctvNotify3;
    this.ctvNotify4 = ctvNotify4;
    this.flIco1 = flIco1;
    this.flIco2 = flIco2;
    this.flIco3 = flIco3;
    this.flIco4 = flIco4;
    this.ivAllOrder = ivAllOrder;
    this.ivFinishOrder = ivFinishOrder;
    this.ivMall = ivMall;
    this.ivMyPhotoAlbum = ivMyPhotoAlbum;
    this.ivToBePayOrder = ivToBePayOrder;
    this.ivToBeReceive = ivToBeReceive;
    this.ivUserAddress = ivUserAddress;
    this.llMallHomeHead = llMallHomeHead;
    this.rlBatch = rlBatch;
    this.rlMyAbout = rlMyAbout;
    this.rlOrderAll = rlOrderAll;
    this.rlOrderFinish = rlOrderFinish;
    this.rlOrderPay = rlOrderPay;
    this.rlOrderReceive = rlOrderReceive;
    this.rlUserAddress = rlUserAddress;
    this.sivMallUserAvatar = sivMallUserAvatar;
    this.tvMallClose = tvMallClose;
    this.tvMallUserCompany = tvMallUserCompany;
    this.tvMallUserName = tvMallUserName;
  }

  /**
   * Returns the same LinearLayoutCompat that bind received and cast. Callers such as a fragment's
   * view-creation step typically return this as their content view.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container;
   * the caller decides where to add it.
   */
  @NonNull
  public static FragmentMallMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it
   * directly.
   */
  @NonNull
  public static FragmentMallMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given. A non-null parent still
    // supplies layout params, while the return value stays the layout's own root rather than the
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_mall_mine, parent, false);
    // Attaching is done by hand after inflation, so the view is added to parent exactly once and
    // bind still receives the inflated root itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an already inflated view, for example one supplied by a fragment. rootView must be a
   * LinearLayoutCompat and must contain all required ids beneath it, or this throws.
   */
  @NonNull
  public static FragmentMallMineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out of this labeled block and skips the return, so control only
    // reaches the code after the block when some view was not found.
    missingId: {
      // id is assigned before each lookup so that, on a break, it still holds the id that failed.
      // For example, if only iv_mall were absent, id would equal R.id.iv_mall when the exception
      // message is built.
      id = R.id.ctv_notify;
      // findChildViewById yields null when no view with this id is found, and the null check that
      // follows turns that into the break.
      CircleTextView ctvNotify = ViewBindings.findChildViewById(rootView, id);
      if (ctvNotify == null) {
        break missingId;
      }

      id = R.id.ctv_notify2;
      CircleTextView ctvNotify2 = ViewBindings.findChildViewById(rootView, id);
      if (ctvNotify2 == null) {
        break missingId;
      }

      id = R.id.ctv_notify3;
      CircleTextView ctvNotify3 = ViewBindings.findChildViewById(rootView, id);
      if (ctvNotify3 == null) {
        break missingId;
      }

      id = R.id.ctv_notify4;
      CircleTextView ctvNotify4 = ViewBindings.findChildViewById(rootView, id);
      if (ctvNotify4 == null) {
        break missingId;
      }

      id = R.id.fl_ico1;
      FrameLayout flIco1 = ViewBindings.findChildViewById(rootView, id);
      if (flIco1 == null) {
        break missingId;
      }

      id = R.id.fl_ico2;
      FrameLayout flIco2 = ViewBindings.findChildViewById(rootView, id);
      if (flIco2 == null) {
        break missingId;
      }

      id = R.id.fl_ico3;
      FrameLayout flIco3 = ViewBindings.findChildViewById(rootView, id);
      if (flIco3 == null) {
        break missingId;
      }

      id = R.id.fl_ico4;
      FrameLayout flIco4 = ViewBindings.findChildViewById(rootView, id);
      if (flIco4 == null) {
        break missingId;
      }

      id = R.id.iv_all_order;
      ImageView ivAllOrder = ViewBindings.findChildViewById(rootView, id);
      if (ivAllOrder == null) {
        break missingId;
      }

      id = R.id.iv_finish_order;
      ImageView ivFinishOrder = ViewBindings.findChildViewById(rootView, id);
      if (ivFinishOrder == null) {
        break missingId;
      }

      id = R.id.iv_mall;
      ImageView ivMall = ViewBindings.findChildViewById(rootView, id);
      if (ivMall == null) {
        break missingId;
      }

      id = R.id.iv_my_photo_album;
      ImageView ivMyPhotoAlbum = ViewBindings.findChildViewById(rootView, id);
      if (ivMyPhotoAlbum == null) {
        break missingId;
      }

      id = R.id.iv_to_be_pay_order;
      ImageView ivToBePayOrder = ViewBindings.findChildViewById(rootView, id);
      if (ivToBePayOrder == null) {
        break missingId;
      }

      id = R.id.iv_to_be_receive;
      ImageView ivToBeReceive = ViewBindings.findChildViewById(rootView, id);
      if (ivToBeReceive == null) {
        break missingId;
      }

      id = R.id.iv_user_address;
      ImageView ivUserAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAddress == null) {
        break missingId;
      }

      id = R.id.ll_mall_home_head;
      RelativeLayout llMallHomeHead = ViewBindings.findChildViewById(rootView, id);
      if (llMallHomeHead == null) {
        break missingId;
      }

      id = R.id.rl_batch;
      RelativeLayout rlBatch = ViewBindings.findChildViewById(rootView, id);
      if (rlBatch == null) {
        break missingId;
      }

      id = R.id.rl_my_about;
      RelativeLayout rlMyAbout = ViewBindings.findChildViewById(rootView, id);
      if (rlMyAbout == null) {
        break missingId;
      }

      id = R.id.rl_order_all;
      RelativeLayout rlOrderAll = ViewBindings.findChildViewById(rootView, id);
      if (rlOrderAll == null) {
        break missingId;
      }

      id = R.id.rl_order_finish;
      RelativeLayout rlOrderFinish = ViewBindings.findChildViewById(rootView, id);
      if (rlOrderFinish == null) {
        break missingId;
      }

      id = R.id.rl_order_pay;
      RelativeLayout rlOrderPay = ViewBindings.findChildViewById(rootView, id);
      if (rlOrderPay == null) {
        break missingId;
      }

      id = R.id.rl_order_receive;
      RelativeLayout rlOrderReceive = ViewBindings.findChildViewById(rootView, id);
      if (rlOrderReceive == null) {
        break missingId;
      }

      id = R.id.rl_user_address;
      RelativeLayout rlUserAddress = ViewBindings.findChildViewById(rootView, id);
      if (rlUserAddress == null) {
        break missingId;
      }

      id = R.id.siv_mall_user_avatar;
      ShapeableImageView sivMallUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (sivMallUserAvatar == null) {
        break missingId;
      }

      id = R.id.tv_mall_close;
      ImageView tvMallClose = ViewBindings.findChildViewById(rootView, id);
      if (tvMallClose == null) {
        break missingId;
      }

      id = R.id.tv_mall_user_company;
      TextView tvMallUserCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvMallUserCompany == null) {
        break missingId;
      }

      id = R.id.tv_mall_user_name;
      TextView tvMallUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvMallUserName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayoutCompat, even
      // when every child lookup succeeded.
      return new FragmentMallMineBinding((LinearLayoutCompat) rootView, ctvNotify, ctvNotify2,
          ctvNotify3, ctvNotify4, flIco1, flIco2, flIco3, flIco4, ivAllOrder, ivFinishOrder, ivMall,
          ivMyPhotoAlbum, ivToBePayOrder, ivToBeReceive, ivUserAddress, llMallHomeHead, rlBatch,
          rlMyAbout, rlOrderAll, rlOrderFinish, rlOrderPay, rlOrderReceive, rlUserAddress,
          sivMallUserAvatar, tvMallClose, tvMallUserCompany, tvMallUserName);
    }
    // Converts the integer id into its full resource name (package, type and entry) so the message
    // identifies the view readably instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is used because a required view reference would otherwise be null.
    // The message names only the first unfound id in lookup order, even if others are also absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
