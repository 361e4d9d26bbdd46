/*
 * Binds the item_attendance_application layout, a LinearLayout root holding one required
 * TileButton under tb_item. Either inflate method inflates the layout unattached, adds it to the
 * parent only when asked, and passes its root to bind. bind finds that button or throws an
 * exception naming tb_item.
 */
package com.teldatro.lib_sign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_sign.R;
import com.teldatro.widget.TileButton;

public final class ItemAttendanceApplicationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TileButton tbItem;

  private ItemAttendanceApplicationBinding(@NonNull LinearLayout rootView,
      @NonNull TileButton tbItem) {
    this.rootView = rootView;
    this.tbItem = tbItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttendanceApplicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent, when given, only shapes layout params; attaching is done by hand so the inflater
   * returns the layout root that bind needs.
   */
  @NonNull
  public static ItemAttendanceApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_attendance_application, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttendanceApplicationBinding bind(@NonNull View rootView) {
    // Set before the lookup so that, after a break, it names the view the exception reports; with
    // a single lookup, that can only be tb_item.
    int id;
    missingId: {
      id = R.id.tb_item;
      TileButton tbItem = ViewBindings.findChildViewById(rootView, id);
      if (tbItem == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, only after tb_item has been found.
      return new ItemAttendanceApplicationBinding((LinearLayout) rootView, tbItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
