/*
 * Binds the views of the activity_store_home_yinman layout to typed fields, so callers can reach
 * them without their own findViewById calls. Both inflate overloads produce the root view and pass
 * it to bind. bind is the only caller of the private constructor. It looks up thirty-two required
 * children by id in a fixed order and builds the binding only when every one is present; otherwise
 * it throws, naming the first absent id. The binding keeps no state beyond these final view
 * references, which never change after construction.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;
import com.dallalix.teldatro.widgets.ReboundNestedScrollView;
import com.teldatro.framework.rise.RiseNumberTextView;
import com.teldatro.widget.DrawableText;

/**
 * Every field is final and set once, so a binding always refers to the view objects that existed
 * when bind ran. Inflating the layout again needs a new binding.
 */
public final class ActivityStoreHomeYinmanBinding implements ViewBinding {
  /**
   * This is the layout's outermost view, returned by getRoot. bind casts whatever view it receives
   * to LinearLayout, so a root of another class fails with ClassCastException, but only after all
   * thirty-two child lookups have succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView storeHomeCardviewScore;

  @NonNull
  public final View storeHomeDivVer;

  @NonNull
  public final DrawableText storeHomeDtDeviceManager;

  @NonNull
  public final DrawableText storeHomeDtHot;

  @NonNull
  public final DrawableText storeHomeDtMember;

  @NonNull
  public final DrawableText storeHomeDtPicCenter;

  @NonNull
  public final DrawableText storeHomeDtPictureSnapshot;

  @NonNull
  public final DrawableText storeHomeDtPos;

  @NonNull
  public final DrawableText storeHomeDtProject;

  @NonNull
  public final DrawableText storeHomeDtXcxd;

  @NonNull
  public final ImageView storeHomeIvAllDevice;

  @NonNull
  public final ImageView storeHomeIvBgkl;

  @NonNull
  public final ImageView storeHomeIvBgxse;

  @NonNull
  public final ImageView storeHomeIvIcon;

  @NonNull
  public final ImageView storeHomeIvWeatherbg;

  @NonNull
  public final LinearLayout storeHomeLlKls;

  @NonNull
  public final LinearLayout storeHomeLlNodevice;

  @NonNull
  public final LinearLayout storeHomeLlPeople;

  @NonNull
  public final LinearLayout storeHomeLlSale;

  @NonNull
  public final LinearLayout storeHomeLlXses;

  /**
   * This field is a DrawableText like the storeHomeDt fields even though its name lacks that
   * prefix. The check in bind follows the declared type, not the name.
   */
  @NonNull
  public final DrawableText storeHomeMendianCall;

  @NonNull
  public final RecyclerView storeHomeRcyDevices;

  @NonNull
  public final RiseNumberTextView storeHomeRntvFlownum;

  @NonNull
  public final RiseNumberTextView storeHomeRntvSales;

  /**
   * The scroll view is found by id like every other child, so it must sit somewhere below the
   * root. The root itself is never matched by the lookups in bind.
   */
  @NonNull
  public final ReboundNestedScrollView storeHomeSv;

  @NonNull
  public final TextView storeHomeTvDu;

  @NonNull
  public final TextView storeHomeTvFen;

  @NonNull
  public final TextView storeHomeTvRc;

  /**
   * This field is typed RiseNumberTextView, while the neighbouring storeHomeTv fields are plain
   * TextView. The view with id store_home_tv_socre must therefore be that class, or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final RiseNumberTextView storeHomeTvSocre;

  @NonNull
  public final TextView storeHomeTvStorename;

  @NonNull
  public final TextView storeHomeTvYuan;

  /**
   * Like storeHomeDivVer, this field is typed as plain View, so any view class carrying the id is
   * accepted.
   */
  @NonNull
  public final View viewDiv;

  private ActivityStoreHomeYinmanBinding(@NonNull LinearLayout rootView,
      @NonNull CardView storeHomeCardviewScore, @NonNull View storeHomeDivVer,
      @NonNull DrawableText storeHomeDtDeviceManager, @NonNull DrawableText storeHomeDtHot,
      @NonNull DrawableText storeHomeDtMember, @NonNull DrawableText storeHomeDtPicCenter,
      @NonNull DrawableText storeHomeDtPictureSnapshot, @NonNull DrawableText storeHomeDtPos,
      @NonNull DrawableText storeHomeDtProject, @NonNull DrawableText storeHomeDtXcxd,
      @NonNull ImageView storeHomeIvAllDevice, @NonNull ImageView storeHomeIvBgkl,
      @NonNull ImageView storeHomeIvBgxse, @NonNull ImageView storeHomeIvIcon,
      @NonNull ImageView storeHomeIvWeatherbg, @NonNull LinearLayout storeHomeLlKls,
      @NonNull LinearLayout storeHomeLlNodevice, @NonNull LinearLayout storeHomeLlPeople,
      @NonNull LinearLayout storeHomeLlSale, @NonNull LinearLayout storeHomeLlXses,
      @NonNull DrawableText storeHomeMendianCall, @NonNull RecyclerView storeHomeRcyDevices,
      @NonNull RiseNumberTextView storeHomeRntvFlownum,
      @NonNull RiseNumberTextView storeHomeRntvSales, @NonNull ReboundNestedScrollView storeHomeSv,
      @NonNull TextView storeHomeTvDu, @NonNull TextView storeHomeTvFen,
      @NonNull TextView storeHomeTvRc, @NonNull RiseNumberTextView storeHomeTvSocre,
      @NonNull TextView storeHomeTvStorename, @NonNull TextView storeHomeTvYuan,
      @NonNull View viewDiv) {
    this.rootView = rootView;
    this.storeHomeCardviewScore = storeHomeCardviewScore;
    this.storeHomeDivVer = storeHomeDivVer;
    this.storeHomeDtDeviceManager = storeHomeDtDeviceManager;
    this.storeHomeDtHot = storeHomeDtHot;
    this.storeHomeDtMember = storeHomeDtMember;
    this.storeHomeDtPicCenter = storeHomeDtPicCenter;
    this.storeHomeDtPictureSnapshot = storeHomeDtPictureSnapshot;
    this.storeHomeDtPos = storeHomeDtPos;
    this.storeHomeDtProject = storeHomeDtProject;
    this.storeHomeDtXcxd = storeHomeDtXcxd;
    this.storeHomeIvAllDevice = storeHomeIvAllDevice;
    this.storeHomeIvBgkl = storeHomeIvBgkl;
    this.storeHomeIvBgxse = storeHomeIvBgxse;
    this.storeHomeIvIcon = storeHomeIvIcon;
    this.storeHomeIvWeatherbg = storeHomeIvWeatherbg;
    this.storeHomeLlKls = storeHomeLlKls;
    this.storeHomeLlNodevice = storeHomeLlNodevice;
    this.storeHomeLlPeople = storeHomeLlPeople;
    this.storeHomeLlSale = storeHomeLlSale;
    this.storeHomeLlXses = storeHomeLlXses;
    this.storeHomeMendianCall = storeHomeMendianCall;
    this.storeHomeRcyDevices = storeHomeRcyDevices;
    this.storeHomeRntvFlownum = storeHomeRntvFlownum;
    this.storeHomeRntvSales = storeHomeRntvSales;
    this.storeHomeSv = storeHomeSv;
    this.storeHomeTvDu = storeHomeTvDu;
    this.storeHomeTvFen = storeHomeTvFen;
    this.storeHomeTvRc = storeHomeTvRc;
    this.storeHomeTvSocre = storeHomeTvSocre;
    this.storeHomeTvStorename = storeHomeTvStorename;
    this.storeHomeTvYuan = storeHomeTvYuan;
    this.viewDiv = viewDiv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object on every call: the freshly inflated layout on the inflate path, or
    // the exact view passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivityStoreHomeYinmanBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with no parent and is not attached. Root-level layout_ attributes
    // that need a parent's LayoutParams therefore have nothing to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreHomeYinmanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets parent create LayoutParams for the
    // root from its attributes. Adding the view is left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_store_home_yinman, parent, false);
    // Although parent is marked @Nullable, passing true with a null parent fails with
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root may already have been added to parent. A layout missing a required
    // id therefore throws while the root stays attached.
    return bind(root);
  }

  @NonNull
  public static ActivityStoreHomeYinmanBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing breaks out with its id.
    int id;
    // One id variable is reassigned before each lookup, so after a break it still holds the id
    // whose view was absent. The block's normal exit is the return, so code after the block runs
    // only when a view is missing.
    missingId: {
      id = R.id.store_home_cardview_score;
      // findChildViewById searches the views below rootView and returns null when nothing matches
      // or when rootView is not a ViewGroup. A match of the wrong class fails the generic
      // assignment with ClassCastException, not a null.
      CardView storeHomeCardviewScore = ViewBindings.findChildViewById(rootView, id);
      if (storeHomeCardviewScore == null) {
        break missingId;
      }

      // Example: if the card view is found but nothing has store_home_div_ver, id is left as that
      // id, the break skips every later lookup, and the message ends with that view's resource
      // name.
      id = R.id.store_home_div_ver;
      View storeHomeDivVer = ViewBindings.findChildViewById(rootView, id);
      if (storeHomeDivVer == null) {
        break missingId;
      }

      id = R.id.store_home_dt_device_manager;
      DrawableText storeHomeDtDeviceManager = ViewBindings.findChildViewById(rootView, id);
      if (storeHomeDtDeviceManager == null) {
        break missingId;
      }

      id = R.id.store_home_dt_hot;
      DrawableText storeHomeDtHot = ViewBindings.findChildViewById(rootView, id);
      if (storeHomeDtHot == null) {
        break missingId;
      }

      id = R.id.store_home_dt_member;
      DrawableText storeHomeDtMember = ViewBindings.findChildViewById(rootView, id);
      if (storeHomeDtMember == null) {
        break missingId;
      }

      id = R.id.store_home_dt_pic_center;
      DrawableText storeHomeDtPicCenter = ViewBindings.findChildViewById(rootView, id);
      if (storeHomeDtPicCenter == null) {
        break missingId;
      }

      id = R.id.store_home_dt_picture_snapshot;
      DrawableText storeHomeDtPictureSnapshot = ViewBindings.findChildViewById(rootView, id);
      if (storeHomeDtPictureSnapshot == null) {
        break missingId;
      }

      id = R.id.store_home_dt_pos;
      DrawableText storeHomeDtPos = ViewBindings.findChildViewById(rootView, id);
      if (storeHomeDtPos == null) {
        break missingId;
      }

      id = R.id.store_home_dt_project;
      DrawableText storeHomeDtProject = ViewBindings.findChildViewById(rootView, id);
      if (storeHomeDtProject == null) {
        break missingId;
      }

      id = R.id.store_home_dt_xcxd;
      DrawableText storeHomeDtXcxd = ViewBindings.findChildViewById(rootView, id);
      if (storeHomeDtXcxd == null) {
        break missingId;
      }

      id = R.id.store_home_iv_all_device;
      ImageView storeHomeIvAllDevice = ViewBindings.findChildViewById(rootView, id);
      if (storeHomeIvAllDevice == null) {
        break missingId;
      }

      id = R.id.store_home_iv_bgkl;
      ImageView storeHomeIvBgkl = ViewBindings.findChildViewById(rootView, id);
      if (storeHomeIvBgkl == null) {
        break missingId;
      }

      id = R.id.store_home_iv_bgxse;
      ImageView storeHomeIvBgxse = ViewBindings.findChildViewById(rootView, id);
      if (storeHomeIvBgxse == null) {
        break missingId;
      }

      id = R.id.store_home_iv_icon;
      ImageView storeHomeIvIcon = ViewBindings.findChildViewById(rootView, id);
      if (storeHomeIvIcon == null) {
        break missingId;
      }

      id = R.id.store_home_iv_weatherbg;
      ImageView storeHomeIvWeatherbg = ViewBindings.findChildViewById(rootView, id);
      if (storeHomeIvWeatherbg == null) {
        break missingId;
      }

      id = R.id.store_home_ll_kls;
      LinearLayout storeHomeLlKls = ViewBindings.findChildViewById(rootView, id);
      if (storeHomeLlKls == null) {
        break missingId;
      }

      id = R.id.store_home_ll_nodevice;
      LinearLayout storeHomeLlNodevice = ViewBindings.findChildViewById(rootView, id);
      if (storeHomeLlNodevice == null) {
        break missingId;
      }

      id = R.id.store_home_ll_people;
      LinearLayout storeHomeLlPeople = ViewBindings.findChildViewById(rootView, id);
      if (storeHomeLlPeople == null) {
        break missingId;
      }

      id = R.id.store_home_ll_sale;
      LinearLayout storeHomeLlSale = ViewBindings.findChildViewById(rootView, id);
      if (storeHomeLlSale == null) {
        break missingId;
      }

      id = R.id.store_home_ll_xses;
      LinearLayout storeHomeLlXses = ViewBindings.findChildViewById(rootView, id);
      if (storeHomeLlXses == null) {
        break missingId;
      }

      id = R.id.store_home_mendian_call;
      DrawableText storeHomeMendianCall = ViewBindings.findChildViewById(rootView, id);
      if (storeHomeMendianCall == null) {
        break missingId;
      }

      // Only the first absent id is kept. If both this RecyclerView and store_home_sv were
      // missing, the message would name store_home_rcy_devices alone.
      id = R.id.store_home_rcy_devices;
      RecyclerView storeHomeRcyDevices = ViewBindings.findChildViewById(rootView, id);
      if (storeHomeRcyDevices == null) {
        break missingId;
      }

      id = R.id.store_home_rntv_flownum;
      RiseNumberTextView storeHomeRntvFlownum = ViewBindings.findChildViewById(rootView, id);
      if (storeHomeRntvFlownum == null) {
        break missingId;
      }

      id = R.id.store_home_rntv_sales;
      RiseNumberTextView storeHomeRntvSales = ViewBindings.findChildViewById(rootView, id);
      if (storeHomeRntvSales == null) {
        break missingId;
      }

      id = R.id.store_home_sv;
      ReboundNestedScrollView storeHomeSv = ViewBindings.findChildViewById(rootView, id);
      if (storeHomeSv == null) {
        break missingId;
      }

      id = R.id.store_home_tv_du;
      TextView storeHomeTvDu = ViewBindings.findChildViewById(rootView, id);
      if (storeHomeTvDu == null) {
        break missingId;
      }

      id = R.id.store_home_tv_fen;
      TextView storeHomeTvFen = ViewBindings.findChildViewById(rootView, id);
      if (storeHomeTvFen == null) {
        break missingId;
      }

      id = R.id.store_home_tv_rc;
      TextView storeHomeTvRc = ViewBindings.findChildViewById(rootView, id);
      if (storeHomeTvRc == null) {
        break missingId;
      }

      id = R.id.store_home_tv_socre;
      RiseNumberTextView storeHomeTvSocre = ViewBindings.findChildViewById(rootView, id);
      if (storeHomeTvSocre == null) {
        break missingId;
      }

      id = R.id.store_home_tv_storename;
      TextView storeHomeTvStorename = ViewBindings.findChildViewById(rootView, id);
      if (storeHomeTvStorename == null) {
        break missingId;
      }

      id = R.id.store_home_tv_yuan;
      TextView storeHomeTvYuan = ViewBindings.findChildViewById(rootView, id);
      if (storeHomeTvYuan == null) {
        break missingId;
      }

      id = R.id.view_div;
      View viewDiv = ViewBindings.findChildViewById(rootView, id);
      if (viewDiv == null) {
        break missingId;
      }

      // All thirty-two locals are non-null at this point. The cast of rootView is the last check
      // before the binding exists.
      return new ActivityStoreHomeYinmanBinding((LinearLayout) rootView, storeHomeCardviewScore,
          storeHomeDivVer, storeHomeDtDeviceManager, storeHomeDtHot, storeHomeDtMember,
          storeHomeDtPicCenter, storeHomeDtPictureSnapshot, storeHomeDtPos, storeHomeDtProject,
          storeHomeDtXcxd, storeHomeIvAllDevice, storeHomeIvBgkl, storeHomeIvBgxse, storeHomeIvIcon,
          storeHomeIvWeatherbg, storeHomeLlKls, storeHomeLlNodevice, storeHomeLlPeople,
          storeHomeLlSale, storeHomeLlXses, storeHomeMendianCall, storeHomeRcyDevices,
          storeHomeRntvFlownum, storeHomeRntvSales, storeHomeSv, storeHomeTvDu, storeHomeTvFen,
          storeHomeTvRc, storeHomeTvSocre, storeHomeTvStorename, storeHomeTvYuan, viewDiv);
    }
    // getResourceName turns the numeric id into the package:type/entry form, so the message names
    // the view. An id unknown to the resources would make this call throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no caller ever receives a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
