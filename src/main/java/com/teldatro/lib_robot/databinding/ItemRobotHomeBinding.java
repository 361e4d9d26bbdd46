/*
 * Binds the item_robot_home layout, whose root is a CardView, to an ImageView, a RecyclerView, a
 * TextView and a BackGroundView. The inflate overloads inflate the layout and then call bind. bind
 * resolves those four children in order and constructs the binding only when all are found. The
 * first absent child ends bind with a NullPointerException carrying its resource name, so a
 * returned binding has no null field.
 */
package com.teldatro.lib_robot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_robot.R;
import com.teldatro.lib_robot.wiget.BackGroundView;

/**
 * getRoot returns the CardView that inflate produced or that was passed to bind.
 */
public final class ItemRobotHomeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivShop;

  /**
   * This class only locates the RecyclerView. It configures nothing on it.
   */
  @NonNull
  public final RecyclerView rvRobot;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final BackGroundView viewColor;

  private ItemRobotHomeBinding(@NonNull CardView rootView, @NonNull ImageView ivShop,
      @NonNull RecyclerView rvRobot, @NonNull TextView tvShopName,
      @NonNull BackGroundView viewColor) {
    this.rootView = rootView;
    this.ivShop = ivShop;
    this.rvRobot = rvRobot;
    this.tvShopName = tvShopName;
    this.viewColor = viewColor;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRobotHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets false for attaching. The separate addView runs only when attachToParent is
   * true, and then parent must be non-null.
   */
  @NonNull
  public static ItemRobotHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_robot_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRobotHomeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      id = R.id.iv_shop;
      // For example, if rv_robot is missing, the break happens right after its check, with id
      // still holding rv_robot, and the last two lookups are not attempted.
      ImageView ivShop = ViewBindings.findChildViewById(rootView, id);
      if (ivShop == null) {
        break missingId;
      }

      id = R.id.rv_robot;
      RecyclerView rvRobot = ViewBindings.findChildViewById(rootView, id);
      if (rvRobot == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.view_color;
      // The lookup is typed as BackGroundView. A view of another type under view_color makes the
      // generic cast throw ClassCastException.
      BackGroundView viewColor = ViewBindings.findChildViewById(rootView, id);
      if (viewColor == null) {
        break missingId;
      }

      // This point is reached only after every lookup has returned a view. The cast requires the
      // root to be a CardView.
      return new ItemRobotHomeBinding((CardView) rootView, ivShop, rvRobot, tvShopName, viewColor);
    }
    // The failing id is converted to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
