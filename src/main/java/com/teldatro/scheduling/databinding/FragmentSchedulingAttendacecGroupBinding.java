/*
 * Wraps the fragment_scheduling_attendacec_group layout, exposing a container and two text views
 * beneath a LinearLayout root. Callers go through either inflate overload or call bind on a root
 * they already have. bind checks the three views in order and throws a NullPointerException with
 * the first missing id, so a returned binding never has a null field.
 */
package com.teldatro.scheduling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.scheduling.R;

public final class FragmentSchedulingAttendacecGroupBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final LinearLayout llAddShiftGroup;

  @NonNull public final TextView tvSchedulingAddGroup;

  @NonNull public final TextView tvSearchPerson;

  private FragmentSchedulingAttendacecGroupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAddShiftGroup, @NonNull TextView tvSchedulingAddGroup,
      @NonNull TextView tvSearchPerson) {
    this.rootView = rootView;
    this.llAddShiftGroup = llAddShiftGroup;
    this.tvSchedulingAddGroup = tvSchedulingAddGroup;
    this.tvSearchPerson = tvSearchPerson;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSchedulingAttendacecGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSchedulingAttendacecGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_scheduling_attendacec_group, parent, false);
    // When attachToParent is true, the root joins parent right away, and the binding still reaches
    // it through getRoot. A null parent here would fail on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSchedulingAttendacecGroupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ll_add_shift_group;
      LinearLayout llAddShiftGroup = ViewBindings.findChildViewById(rootView, id);
      if (llAddShiftGroup == null) {
        break missingId;
      }

      id = R.id.tv_scheduling_add_group;
      TextView tvSchedulingAddGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvSchedulingAddGroup == null) {
        break missingId;
      }

      id = R.id.tv_search_person;
      TextView tvSearchPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchPerson == null) {
        break missingId;
      }

      return new FragmentSchedulingAttendacecGroupBinding((LinearLayout) rootView, llAddShiftGroup,
          tvSchedulingAddGroup, tvSearchPerson);
    }
    // getResourceName turns the numeric id back into its full package, type and entry name, so the
    // message reads as the layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
