/*
 * Gives typed access to the single CombinedChart in the activity_demo_chart layout. Both inflate
 * overloads inflate the layout and pass its root to bind. bind returns a binding only when the
 * cc_demo chart is found and throws otherwise.
 */
package com.teldatro.lib_graffiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.CombinedChart;
import com.teldatro.lib_graffiti.R;

public final class ActivityDemoChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Chart view from the MPAndroidChart library; non-null because bind throws before construction
   * when cc_demo is absent.
   */
  @NonNull
  public final CombinedChart ccDemo;

  private ActivityDemoChartBinding(@NonNull LinearLayout rootView, @NonNull CombinedChart ccDemo) {
    this.rootView = rootView;
    this.ccDemo = ccDemo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDemoChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDemoChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to the branch below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_demo_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDemoChartBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, a break always means cc_demo was not found, and the message names that id.
    missingId: {
      id = R.id.cc_demo;
      CombinedChart ccDemo = ViewBindings.findChildViewById(rootView, id);
      if (ccDemo == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the root is another type.
      return new ActivityDemoChartBinding((LinearLayout) rootView, ccDemo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
