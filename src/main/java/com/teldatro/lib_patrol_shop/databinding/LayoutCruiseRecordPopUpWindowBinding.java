/*
 * Wraps the popup layout (layout_cruise_record_pop_up_window), a LinearLayout root holding one
 * GridSelectLayout. The inflate overloads inflate the layout and pass its root to bind, which
 * looks up the single GridSelectLayout and returns the binding, or throws if it is absent.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;
import com.teldatro.widget.GridSelectLayout;

/**
 * 巡店记录页面--弹窗布局
 */
public final class LayoutCruiseRecordPopUpWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set only from bind after a successful lookup, so it is never null on a constructed binding.
   */
  @NonNull
  public final GridSelectLayout cruiseRecordPopWindow;

  private LayoutCruiseRecordPopUpWindowBinding(@NonNull LinearLayout rootView,
      @NonNull GridSelectLayout cruiseRecordPopWindow) {
    this.rootView = rootView;
    this.cruiseRecordPopWindow = cruiseRecordPopWindow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCruiseRecordPopUpWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCruiseRecordPopUpWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root view, not the parent, reaches bind; when
    // attachToParent is true parent must be non-null.
    View root = inflater.inflate(R.layout.layout_cruise_record_pop_up_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCruiseRecordPopUpWindowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // With only one lookup, a break here always means cruise_record_pop_window was not found, and
    // id already holds that ID for the message.
    missingId: {
      id = R.id.cruise_record_pop_window;
      GridSelectLayout cruiseRecordPopWindow = ViewBindings.findChildViewById(rootView, id);
      if (cruiseRecordPopWindow == null) {
        break missingId;
      }

      // Fails with ClassCastException if the supplied root is not a LinearLayout.
      return new LayoutCruiseRecordPopUpWindowBinding((LinearLayout) rootView,
          cruiseRecordPopWindow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
