/*
 * Holds typed references to the views of the drawer_new_product_filter layout, whose root is a
 * RelativeLayout holding three RadioGroups with their buttons, two custom-time layouts, several
 * TextViews and a commit and reset pair. Both inflate overloads build the view tree and end in
 * bind, and bind can also be given a tree built elsewhere. bind looks up every id below the root
 * and calls the private constructor only when all of them are found, so a built instance has a
 * non-null value in each field. The references are final and set once; nothing here listens to or
 * changes the views.
 */
package com.teldatro.lib_new_product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_new_product.R;

public final class DrawerNewProductFilterBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, narrowed to RelativeLayout by the cast there; getRoot
   * hands it back unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCommit;

  /**
   * Typed as TextView rather than Button, so any TextView or subclass under btn_reset satisfies
   * it; a view of an unrelated type under that id fails with ClassCastException at its assignment
   * in bind.
   */
  @NonNull
  public final TextView btnReset;

  /**
   * Uses the AppCompat LinearLayoutCompat type, unlike the two plain LinearLayout fields, so the
   * layout must put that class or a subclass under ll_filter_controller.
   */
  @NonNull
  public final LinearLayoutCompat llFilterController;

  @NonNull
  public final LinearLayout llOpenTimeCustomLayout;

  @NonNull
  public final LinearLayout llPrepareTimeCustomLayout;

  @NonNull
  public final RadioButton rbOpenTimeAll;

  @NonNull
  public final RadioButton rbOpenTimeCustom;

  @NonNull
  public final RadioButton rbPrepareTimeAll;

  @NonNull
  public final RadioButton rbPrepareTimeCustom;

  @NonNull
  public final RadioButton rbShopStatusClosed;

  @NonNull
  public final RadioButton rbShopStatusOpened;

  @NonNull
  public final RadioButton rbShopStatusPrepare;

  @NonNull
  public final RadioButton rbShopStatusStopped;

  @NonNull
  public final RadioGroup rgOpenTime;

  @NonNull
  public final RadioGroup rgPrepareTime;

  @NonNull
  public final RadioGroup rgShopStatus;

  @NonNull
  public final TextView tvNewProductNames;

  @NonNull
  public final TextView tvOpenTimeCustomEndTime;

  @NonNull
  public final TextView tvOpenTimeCustomStartTime;

  @NonNull
  public final TextView tvPrepareTimeCustomEndTime;

  @NonNull
  public final TextView tvPrepareTimeCustomStartTime;

  @NonNull
  public final TextView tvTaskTemplate;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; the arguments are
   * stored without further checks.
   */
  private DrawerNewProductFilterBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCommit,
      @NonNull TextView btnReset, @NonNull LinearLayoutCompat llFilterController,
      @NonNull LinearLayout llOpenTimeCustomLayout, @NonNull LinearLayout llPrepareTimeCustomLayout,
      @NonNull RadioButton rbOpenTimeAll, @NonNull RadioButton rbOpenTimeCustom,
      @NonNull RadioButton rbPrepareTimeAll, @NonNull RadioButton rbPrepareTimeCustom,
      @NonNull RadioButton rbShopStatusClosed, @NonNull RadioButton rbShopStatusOpened,
      @NonNull RadioButton rbShopStatusPrepare, @NonNull RadioButton rbShopStatusStopped,
      @NonNull RadioGroup rgOpenTime, @NonNull RadioGroup rgPrepareTime,
      @NonNull RadioGroup rgShopStatus, @NonNull TextView tvNewProductNames,
      @NonNull TextView tvOpenTimeCustomEndTime, @NonNull TextView tvOpenTimeCustomStartTime,
      @NonNull TextView tvPrepareTimeCustomEndTime, @NonNull TextView tvPrepareTimeCustomStartTime,
      @NonNull TextView tvTaskTemplate) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.btnReset = btnReset;
    this.llFilterController = llFilterController;
    this.llOpenTimeCustomLayout = llOpenTimeCustomLayout;
    this.llPrepareTimeCustomLayout = llPrepareTimeCustomLayout;
    this.rbOpenTimeAll = rbOpenTimeAll;
    this.rbOpenTimeCustom = rbOpenTimeCustom;
    this.rbPrepareTimeAll = rbPrepareTimeAll;
    this.rbPrepareTimeCustom = rbPrepareTimeCustom;
    this.rbShopStatusClosed = rbShopStatusClosed;
    this.rbShopStatusOpened = rbShopStatusOpened;
    this.rbShopStatusPrepare = rbShopStatusPrepare;
    this.rbShopStatusStopped = rbShopStatusStopped;
    this.rgOpenTime = rgOpenTime;
    this.rgPrepareTime = rgPrepareTime;
    this.rgShopStatus = rgShopStatus;
    this.tvNewProductNames = tvNewProductNames;
    this.tvOpenTimeCustomEndTime = tvOpenTimeCustomEndTime;
    this.tvOpenTimeCustomStartTime = tvOpenTimeCustomStartTime;
    this.tvPrepareTimeCustomEndTime = tvPrepareTimeCustomEndTime;
    this.tvPrepareTimeCustomStartTime = tvPrepareTimeCustomStartTime;
    this.tvTaskTemplate = tvTaskTemplate;
  }

  /**
   * The return type is narrowed to RelativeLayout, so callers get the concrete root without
   * casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerNewProductFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout_ attributes on the inflated root are not turned into layout
    // params; whoever adds the root later supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerNewProductFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params and the
    // inflater returns the layout's own root rather than the parent, which is the view bind must
    // receive.
    View root = inflater.inflate(R.layout.drawer_new_product_filter, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and parent must then be non-null despite its
      // @Nullable mark, or this call throws NullPointerException.
      parent.addView(root);
    }
    // If bind throws for a missing id, the root has already been added to parent when
    // attachToParent was true.
    return bind(root);
  }

  @NonNull
  public static DrawerNewProductFilterBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the view that was not
    // found. Checks run in the written order and stop at the first miss: with both btn_reset and
    // tv_task_template absent, the message names btn_reset.
    missingId: {
      id = R.id.btn_commit;
      // The search covers the views below rootView but not rootView itself; a rootView that is not
      // a ViewGroup gives null here, so the first check fails.
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      TextView btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.ll_filter_controller;
      LinearLayoutCompat llFilterController = ViewBindings.findChildViewById(rootView, id);
      if (llFilterController == null) {
        break missingId;
      }

      id = R.id.ll_open_time_custom_layout;
      LinearLayout llOpenTimeCustomLayout = ViewBindings.findChildViewById(rootView, id);
      if (llOpenTimeCustomLayout == null) {
        break missingId;
      }

      id = R.id.ll_prepare_time_custom_layout;
      LinearLayout llPrepareTimeCustomLayout = ViewBindings.findChildViewById(rootView, id);
      if (llPrepareTimeCustomLayout == null) {
        break missingId;
      }

      id = R.id.rb_open_time_all;
      RadioButton rbOpenTimeAll = ViewBindings.findChildViewById(rootView, id);
      if (rbOpenTimeAll == null) {
        break missingId;
      }

      id = R.id.rb_open_time_custom;
      RadioButton rbOpenTimeCustom = ViewBindings.findChildViewById(rootView, id);
      if (rbOpenTimeCustom == null) {
        break missingId;
      }

      id = R.id.rb_prepare_time_all;
      RadioButton rbPrepareTimeAll = ViewBindings.findChildViewById(rootView, id);
      if (rbPrepareTimeAll == null) {
        break missingId;
      }

      id = R.id.rb_prepare_time_custom;
      RadioButton rbPrepareTimeCustom = ViewBindings.findChildViewById(rootView, id);
      if (rbPrepareTimeCustom == null) {
        break missingId;
      }

      id = R.id.rb_shop_status_closed;
      RadioButton rbShopStatusClosed = ViewBindings.findChildViewById(rootView, id);
      if (rbShopStatusClosed == null) {
        break missingId;
      }

      id = R.id.rb_shop_status_opened;
      RadioButton rbShopStatusOpened = ViewBindings.findChildViewById(rootView, id);
      if (rbShopStatusOpened == null) {
        break missingId;
      }

      id = R.id.rb_shop_status_prepare;
      RadioButton rbShopStatusPrepare = ViewBindings.findChildViewById(rootView, id);
      if (rbShopStatusPrepare == null) {
        break missingId;
      }

      id = R.id.rb_shop_status_stopped;
      RadioButton rbShopStatusStopped = ViewBindings.findChildViewById(rootView, id);
      if (rbShopStatusStopped == null) {
        break missingId;
      }

      id = R.id.rg_open_time;
      RadioGroup rgOpenTime = ViewBindings.findChildViewById(rootView, id);
      if (rgOpenTime == null) {
        break missingId;
      }

      id = R.id.rg_prepare_time;
      RadioGroup rgPrepareTime = ViewBindings.findChildViewById(rootView, id);
      if (rgPrepareTime == null) {
        break missingId;
      }

      id = R.id.rg_shop_status;
      RadioGroup rgShopStatus = ViewBindings.findChildViewById(rootView, id);
      if (rgShopStatus == null) {
        break missingId;
      }

      id = R.id.tv_new_product_names;
      TextView tvNewProductNames = ViewBindings.findChildViewById(rootView, id);
      if (tvNewProductNames == null) {
        break missingId;
      }

      id = R.id.tv_open_time_custom_end_time;
      TextView tvOpenTimeCustomEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenTimeCustomEndTime == null) {
        break missingId;
      }

      id = R.id.tv_open_time_custom_start_time;
      TextView tvOpenTimeCustomStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenTimeCustomStartTime == null) {
        break missingId;
      }

      id = R.id.tv_prepare_time_custom_end_time;
      TextView tvPrepareTimeCustomEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPrepareTimeCustomEndTime == null) {
        break missingId;
      }

      id = R.id.tv_prepare_time_custom_start_time;
      TextView tvPrepareTimeCustomStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPrepareTimeCustomStartTime == null) {
        break missingId;
      }

      id = R.id.tv_task_template;
      TextView tvTaskTemplate = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTemplate == null) {
        break missingId;
      }

      // Reached only after all 22 lookups succeed; the cast still throws ClassCastException if the
      // root is not a RelativeLayout.
      return new DrawerNewProductFilterBinding((RelativeLayout) rootView, btnCommit, btnReset,
          llFilterController, llOpenTimeCustomLayout, llPrepareTimeCustomLayout, rbOpenTimeAll,
          rbOpenTimeCustom, rbPrepareTimeAll, rbPrepareTimeCustom, rbShopStatusClosed,
          rbShopStatusOpened, rbShopStatusPrepare, rbShopStatusStopped, rgOpenTime, rgPrepareTime,
          rgShopStatus, tvNewProductNames, tvOpenTimeCustomEndTime, tvOpenTimeCustomStartTime,
          tvPrepareTimeCustomEndTime, tvPrepareTimeCustomStartTime, tvTaskTemplate);
    }
    // getResourceName gives the full package:type/entry name of the id, so the message ends in a
    // form such as id/btn_commit.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as NullPointerException, so code that handles a layout mismatch
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
