/*
 * Binds the control item layout to typed public fields: a LinearLayout root holding a
 * HorizontalScrollView, an ImageView, a TextView, two RadioButtons and three RadioGroups. Either
 * inflate overload inflates the item and passes its root to bind. bind resolves the eight ids in
 * order and throws with the resource name of the first missing one; otherwise it constructs the
 * binding, whose fields then stay fixed.
 */
package com.teldatro.lib_remote_control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_remote_control.R;

public final class ItemControlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalScrollView hsvChild;

  @NonNull
  public final ImageView ivModel;

  @NonNull
  public final RadioButton rbIntroduction;

  @NonNull
  public final RadioButton rbLive;

  /**
   * These are three separate RadioGroup fields; the binding only exposes them and sets no check
   * listener or link between rgGroup, rgChildIntroduction and rgChildLive.
   */
  @NonNull
  public final RadioGroup rgChildIntroduction;

  @NonNull
  public final RadioGroup rgChildLive;

  @NonNull
  public final RadioGroup rgGroup;

  @NonNull
  public final TextView tvModelName;

  /**
   * Private; bind is the only caller, so every argument has already been checked for null.
   */
  private ItemControlBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalScrollView hsvChild, @NonNull ImageView ivModel,
      @NonNull RadioButton rbIntroduction, @NonNull RadioButton rbLive,
      @NonNull RadioGroup rgChildIntroduction, @NonNull RadioGroup rgChildLive,
      @NonNull RadioGroup rgGroup, @NonNull TextView tvModelName) {
    this.rootView = rootView;
    this.hsvChild = hsvChild;
    this.ivModel = ivModel;
    this.rbIntroduction = rbIntroduction;
    this.rbLive = rbLive;
    this.rgChildIntroduction = rgChildIntroduction;
    this.rgChildLive = rgChildLive;
    this.rgGroup = rgGroup;
    this.tvModelName = tvModelName;
  }

  /**
   * Returns the same LinearLayout that bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemControlBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the item's root gets no LayoutParams from a container at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated item rather than parent; the optional addView
    // follows, and a null parent with attachToParent set throws there.
    View root = inflater.inflate(R.layout.item_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemControlBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, with its id left in "id".
    int id;
    // Order matters only for the error. For example, with hsv_child and iv_model present but
    // rb_introduction absent, id holds R.id.rb_introduction at the break and the remaining five
    // ids are never searched.
    missingId: {
      id = R.id.hsv_child;
      HorizontalScrollView hsvChild = ViewBindings.findChildViewById(rootView, id);
      if (hsvChild == null) {
        break missingId;
      }

      id = R.id.iv_model;
      ImageView ivModel = ViewBindings.findChildViewById(rootView, id);
      if (ivModel == null) {
        break missingId;
      }

      id = R.id.rb_introduction;
      RadioButton rbIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (rbIntroduction == null) {
        break missingId;
      }

      id = R.id.rb_live;
      RadioButton rbLive = ViewBindings.findChildViewById(rootView, id);
      if (rbLive == null) {
        break missingId;
      }

      id = R.id.rg_child_introduction;
      RadioGroup rgChildIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (rgChildIntroduction == null) {
        break missingId;
      }

      id = R.id.rg_child_live;
      RadioGroup rgChildLive = ViewBindings.findChildViewById(rootView, id);
      if (rgChildLive == null) {
        break missingId;
      }

      id = R.id.rg_group;
      RadioGroup rgGroup = ViewBindings.findChildViewById(rootView, id);
      if (rgGroup == null) {
        break missingId;
      }

      id = R.id.tv_model_name;
      TextView tvModelName = ViewBindings.findChildViewById(rootView, id);
      if (tvModelName == null) {
        break missingId;
      }

      // Runs only after all eight children are found; the LinearLayout cast then fails with a
      // ClassCastException if the root is another type.
      return new ItemControlBinding((LinearLayout) rootView, hsvChild, ivModel, rbIntroduction,
          rbLive, rgChildIntroduction, rgChildLive, rgGroup, tvModelName);
    }
    // Converts the int id to its resource name so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
