/*
 * Binds the item_cruise_choose_template layout, rooted in a RelativeLayout, to an image, a
 * RecyclerView, a LinearLayout container and a text view. The inflate overloads inflate the layout
 * unattached, optionally add it to parent, and hand the root to bind. bind resolves the four
 * children in a fixed order and throws on the first absent id, so an instance exists only when all
 * were found.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;

public final class ItemCruiseChooseTemplateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCruiseChoosetemplate;

  @NonNull
  public final RecyclerView recycle;

  /**
   * This is declared as LinearLayout, and bind assigns the lookup to this type, so a view of
   * another class under rl_cruise_choosetemplate throws ClassCastException there.
   */
  @NonNull
  public final LinearLayout rlCruiseChoosetemplate;

  @NonNull
  public final TextView tvCruiseChoosetemplate;

  private ItemCruiseChooseTemplateBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCruiseChoosetemplate, @NonNull RecyclerView recycle,
      @NonNull LinearLayout rlCruiseChoosetemplate, @NonNull TextView tvCruiseChoosetemplate) {
    this.rootView = rootView;
    this.ivCruiseChoosetemplate = ivCruiseChoosetemplate;
    this.recycle = recycle;
    this.rlCruiseChoosetemplate = rlCruiseChoosetemplate;
    this.tvCruiseChoosetemplate = tvCruiseChoosetemplate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCruiseChooseTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form passes no parent, so the root's layout_* attributes are not turned
    // into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCruiseChooseTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cruise_choose_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCruiseChooseTemplateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is iv_cruise_choosetemplate, recycle, rl_cruise_choosetemplate,
    // tv_cruise_choosetemplate. id tracks the current step, so the error below names the first one
    // absent.
    missingId: {
      id = R.id.iv_cruise_choosetemplate;
      ImageView ivCruiseChoosetemplate = ViewBindings.findChildViewById(rootView, id);
      if (ivCruiseChoosetemplate == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.rl_cruise_choosetemplate;
      LinearLayout rlCruiseChoosetemplate = ViewBindings.findChildViewById(rootView, id);
      if (rlCruiseChoosetemplate == null) {
        break missingId;
      }

      id = R.id.tv_cruise_choosetemplate;
      TextView tvCruiseChoosetemplate = ViewBindings.findChildViewById(rootView, id);
      if (tvCruiseChoosetemplate == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout, matching the type getRoot returns.
      return new ItemCruiseChooseTemplateBinding((RelativeLayout) rootView, ivCruiseChoosetemplate,
          recycle, rlCruiseChoosetemplate, tvCruiseChoosetemplate);
    }
    // This is reached only through a break; getResourceName expands id into its resource name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
