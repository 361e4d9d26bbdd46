/*
 * Binds the activity_cruise_presentation layout, a LinearLayout root holding two LinearLayout and
 * TextView pairs, a SwipeRecyclerView inside a SmartRefreshLayout area, a cover view, a list
 * container and a StateView. Each inflate overload builds the tree and calls bind. bind finds the
 * nine children by id, one after another, and passes them to the private constructor, which keeps
 * them in final public fields. If one is missing, bind stops there and throws a
 * NullPointerException that names its id, so no partly filled binding is ever returned.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;
import com.teldatro.widget.StateView;
import com.teldatro.widget.recyclerview.SwipeRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityCruisePresentationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The all-record LinearLayout and TextView are looked up separately, so each is its own field
   * even if one contains the other.
   */
  @NonNull
  public final LinearLayout ayCruisePresentationAllRecordLl;

  @NonNull
  public final TextView ayCruisePresentationAllRecordTv;

  /**
   * Declared as SwipeRecyclerView, so a plain RecyclerView with this id would fail the assignment
   * in bind with a ClassCastException.
   */
  @NonNull
  public final SwipeRecyclerView ayCruisePresentationRecordRv;

  @NonNull
  public final LinearLayout ayCruisePresentationTimeFrameLl;

  @NonNull
  public final TextView ayCruisePresentationTimeFrameTv;

  /**
   * A plain View, held only as a reference; any use of it lies outside this class.
   */
  @NonNull
  public final View cruisePresentationCover;

  @NonNull
  public final LinearLayout cruiseRecordListLayout;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateView stateview;

  /**
   * bind calls this only once every lookup has succeeded, which is what makes every field safe to
   * treat as non-null.
   */
  private ActivityCruisePresentationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ayCruisePresentationAllRecordLl,
      @NonNull TextView ayCruisePresentationAllRecordTv,
      @NonNull SwipeRecyclerView ayCruisePresentationRecordRv,
      @NonNull LinearLayout ayCruisePresentationTimeFrameLl,
      @NonNull TextView ayCruisePresentationTimeFrameTv, @NonNull View cruisePresentationCover,
      @NonNull LinearLayout cruiseRecordListLayout,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull StateView stateview) {
    this.rootView = rootView;
    this.ayCruisePresentationAllRecordLl = ayCruisePresentationAllRecordLl;
    this.ayCruisePresentationAllRecordTv = ayCruisePresentationAllRecordTv;
    this.ayCruisePresentationRecordRv = ayCruisePresentationRecordRv;
    this.ayCruisePresentationTimeFrameLl = ayCruisePresentationTimeFrameLl;
    this.ayCruisePresentationTimeFrameTv = ayCruisePresentationTimeFrameTv;
    this.cruisePresentationCover = cruisePresentationCover;
    this.cruiseRecordListLayout = cruiseRecordListLayout;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateview = stateview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCruisePresentationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCruisePresentationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens by hand after inflating; attachToParent true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_cruise_presentation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCruisePresentationBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its id.
    int id;
    missingId: {
      // Lookups follow the field order: both all-record views, the record list, both time-frame
      // views, the cover, the list layout, the refresh layout and the state view.
      id = R.id.ay_cruise_presentation_all_record_ll;
      LinearLayout ayCruisePresentationAllRecordLl = ViewBindings.findChildViewById(rootView, id);
      if (ayCruisePresentationAllRecordLl == null) {
        break missingId;
      }

      id = R.id.ay_cruise_presentation_all_record_tv;
      TextView ayCruisePresentationAllRecordTv = ViewBindings.findChildViewById(rootView, id);
      if (ayCruisePresentationAllRecordTv == null) {
        break missingId;
      }

      // The result is assigned to SwipeRecyclerView, so a view of another class with this id
      // raises a ClassCastException instead of the missing-view error.
      id = R.id.ay_cruise_presentation_record_rv;
      SwipeRecyclerView ayCruisePresentationRecordRv = ViewBindings.findChildViewById(rootView, id);
      if (ayCruisePresentationRecordRv == null) {
        break missingId;
      }

      id = R.id.ay_cruise_presentation_time_frame_ll;
      LinearLayout ayCruisePresentationTimeFrameLl = ViewBindings.findChildViewById(rootView, id);
      if (ayCruisePresentationTimeFrameLl == null) {
        break missingId;
      }

      id = R.id.ay_cruise_presentation_time_frame_tv;
      TextView ayCruisePresentationTimeFrameTv = ViewBindings.findChildViewById(rootView, id);
      if (ayCruisePresentationTimeFrameTv == null) {
        break missingId;
      }

      id = R.id.cruise_presentation_cover;
      View cruisePresentationCover = ViewBindings.findChildViewById(rootView, id);
      if (cruisePresentationCover == null) {
        break missingId;
      }

      id = R.id.cruise_record_list_layout;
      LinearLayout cruiseRecordListLayout = ViewBindings.findChildViewById(rootView, id);
      if (cruiseRecordListLayout == null) {
        break missingId;
      }

      // smart_refresh_layout is found by id like any other child.
      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // The state view is the last lookup, so it is reported only when all eight earlier views
      // were found.
      id = R.id.stateview;
      StateView stateview = ViewBindings.findChildViewById(rootView, id);
      if (stateview == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; any other root class gives a
      // ClassCastException.
      return new ActivityCruisePresentationBinding((LinearLayout) rootView,
          ayCruisePresentationAllRecordLl, ayCruisePresentationAllRecordTv,
          ayCruisePresentationRecordRv, ayCruisePresentationTimeFrameLl,
          ayCruisePresentationTimeFrameTv, cruisePresentationCover, cruiseRecordListLayout,
          smartRefreshLayout, stateview);
    }
    // For example, if ay_cruise_presentation_time_frame_tv is absent, id still holds its value,
    // and the message ends in package:id/ay_cruise_presentation_time_frame_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
