/*
 * Binds the schedule_group layout, which is inflated straight into a caller-supplied parent. The
 * binding's root is therefore that parent rather than a view declared in the layout. bind looks up
 * scheduleView and then weekList under the root and throws, naming the first one that is absent.
 */
package com.teldatro.lib_full_calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_full_calendar.R;
import com.teldatro.lib_full_calendar.schedule.ScheduleView;

public final class ScheduleGroupBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ScheduleView scheduleView;

  @NonNull
  public final RecyclerView weekList;

  private ScheduleGroupBinding(@NonNull View rootView, @NonNull ScheduleView scheduleView,
      @NonNull RecyclerView weekList) {
    this.rootView = rootView;
    this.scheduleView = scheduleView;
    this.weekList = weekList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleGroupBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front, because the layout is inflated into it and the parent then
    // becomes the binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate adds the layout's views to parent, so bind below searches parent's
    // children for the ids.
    inflater.inflate(R.layout.schedule_group, parent);
    return bind(parent);
  }

  @NonNull
  public static ScheduleGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up first, so if both views are missing the error names scheduleView.
      id = R.id.scheduleView;
      ScheduleView scheduleView = ViewBindings.findChildViewById(rootView, id);
      if (scheduleView == null) {
        break missingId;
      }

      id = R.id.weekList;
      RecyclerView weekList = ViewBindings.findChildViewById(rootView, id);
      if (weekList == null) {
        break missingId;
      }

      return new ScheduleGroupBinding(rootView, scheduleView, weekList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
