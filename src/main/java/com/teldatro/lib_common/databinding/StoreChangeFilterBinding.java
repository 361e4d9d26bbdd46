/*
 * Binds the store_change_filter layout: a RelativeLayout holding commit and reset controls, a
 * radio group choosing between all-time and custom-time ranges, a custom-range container with
 * start and end time text, and two RecyclerViews. Callers inflate through either inflate overload
 * or wrap an existing view with bind. All paths end in bind, which looks up the eleven required
 * children in a fixed order and throws on the first one absent. The public fields are final and
 * set once, so a binding reflects the view tree as it was at bind time.
 */
package com.teldatro.lib_common.databinding;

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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.R;

public final class StoreChangeFilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCommit;

  /**
   * Typed as TextView rather than Button; the lookup below is assigned to this type, so the layout
   * element must be a TextView or subclass.
   */
  @NonNull
  public final TextView btnReset;

  @NonNull
  public final LinearLayout llChangeTimeCustomLayout;

  /**
   * LinearLayoutCompat from AppCompat, not the framework LinearLayout used for the custom-range
   * container.
   */
  @NonNull
  public final LinearLayoutCompat llFilterController;

  @NonNull
  public final RadioButton rbChangeTimeAll;

  @NonNull
  public final RadioButton rbChangeTimeCustom;

  @NonNull
  public final RadioGroup rgChangeTime;

  @NonNull
  public final RecyclerView rvChangeOperations;

  @NonNull
  public final RecyclerView rvChangeSource;

  @NonNull
  public final TextView tvChangeEndTime;

  @NonNull
  public final TextView tvChangeStartTime;

  /**
   * Reachable only from bind, after every view has been found.
   */
  private StoreChangeFilterBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCommit,
      @NonNull TextView btnReset, @NonNull LinearLayout llChangeTimeCustomLayout,
      @NonNull LinearLayoutCompat llFilterController, @NonNull RadioButton rbChangeTimeAll,
      @NonNull RadioButton rbChangeTimeCustom, @NonNull RadioGroup rgChangeTime,
      @NonNull RecyclerView rvChangeOperations, @NonNull RecyclerView rvChangeSource,
      @NonNull TextView tvChangeEndTime, @NonNull TextView tvChangeStartTime) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.btnReset = btnReset;
    this.llChangeTimeCustomLayout = llChangeTimeCustomLayout;
    this.llFilterController = llFilterController;
    this.rbChangeTimeAll = rbChangeTimeAll;
    this.rbChangeTimeCustom = rbChangeTimeCustom;
    this.rgChangeTime = rgChangeTime;
    this.rvChangeOperations = rvChangeOperations;
    this.rvChangeSource = rvChangeSource;
    this.tvChangeEndTime = tvChangeEndTime;
    this.tvChangeStartTime = tvChangeStartTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreChangeFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment; the root then has no layout params
    // until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreChangeFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; parent only supplies layout params, and the addView below
    // does the attaching, which needs parent non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.store_change_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreChangeFilterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup searches the root's descendants for the ID and breaks out on the first miss,
    // leaving id set to that ID; a layout missing both rv_change_source and tv_change_start_time
    // reports only rv_change_source, since it is checked first.
    missingId: {
      id = R.id.btn_commit;
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      // The local type must match the view's class; a view with this ID of an unrelated class
      // throws ClassCastException on assignment rather than reaching the missing-ID branch.
      TextView btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.ll_change_time_custom_layout;
      LinearLayout llChangeTimeCustomLayout = ViewBindings.findChildViewById(rootView, id);
      if (llChangeTimeCustomLayout == null) {
        break missingId;
      }

      id = R.id.ll_filter_controller;
      LinearLayoutCompat llFilterController = ViewBindings.findChildViewById(rootView, id);
      if (llFilterController == null) {
        break missingId;
      }

      id = R.id.rb_change_time_all;
      RadioButton rbChangeTimeAll = ViewBindings.findChildViewById(rootView, id);
      if (rbChangeTimeAll == null) {
        break missingId;
      }

      id = R.id.rb_change_time_custom;
      RadioButton rbChangeTimeCustom = ViewBindings.findChildViewById(rootView, id);
      if (rbChangeTimeCustom == null) {
        break missingId;
      }

      id = R.id.rg_change_time;
      RadioGroup rgChangeTime = ViewBindings.findChildViewById(rootView, id);
      if (rgChangeTime == null) {
        break missingId;
      }

      id = R.id.rv_change_operations;
      RecyclerView rvChangeOperations = ViewBindings.findChildViewById(rootView, id);
      if (rvChangeOperations == null) {
        break missingId;
      }

      id = R.id.rv_change_source;
      RecyclerView rvChangeSource = ViewBindings.findChildViewById(rootView, id);
      if (rvChangeSource == null) {
        break missingId;
      }

      id = R.id.tv_change_end_time;
      TextView tvChangeEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeEndTime == null) {
        break missingId;
      }

      id = R.id.tv_change_start_time;
      TextView tvChangeStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeStartTime == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; passing any other view that still contains all
      // eleven IDs fails here with ClassCastException.
      return new StoreChangeFilterBinding((RelativeLayout) rootView, btnCommit, btnReset,
          llChangeTimeCustomLayout, llFilterController, rbChangeTimeAll, rbChangeTimeCustom,
          rgChangeTime, rvChangeOperations, rvChangeSource, tvChangeEndTime, tvChangeStartTime);
    }
    // Reached only by a break; converts the numeric ID into its resource name so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
