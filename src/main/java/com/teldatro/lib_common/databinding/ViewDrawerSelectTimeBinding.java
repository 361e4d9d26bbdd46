/*
 * Binds the view_drawer_select_time layout, a RelativeLayout root holding start and end time
 * labels, reset and submit labels and a sort container. Both inflate overloads end in bind, which
 * resolves the five children by id and builds the binding only when every one is present. Callers
 * then read the public final fields instead of calling findViewById, and getRoot hands back the
 * root for adding to a drawer or dialog.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.R;

public final class ViewDrawerSelectTimeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView viewDrawerTimeSelectEndTimeTv;

  @NonNull
  public final TextView viewDrawerTimeSelectResetTv;

  @NonNull
  public final LinearLayout viewDrawerTimeSelectSortLl;

  @NonNull
  public final TextView viewDrawerTimeSelectStartTimeTv;

  @NonNull
  public final TextView viewDrawerTimeSelectSubmitTv;

  /**
   * Only bind calls this constructor, after checking that each argument was found, so every field
   * is non-null once it is set.
   */
  private ViewDrawerSelectTimeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView viewDrawerTimeSelectEndTimeTv,
      @NonNull TextView viewDrawerTimeSelectResetTv,
      @NonNull LinearLayout viewDrawerTimeSelectSortLl,
      @NonNull TextView viewDrawerTimeSelectStartTimeTv,
      @NonNull TextView viewDrawerTimeSelectSubmitTv) {
    this.rootView = rootView;
    this.viewDrawerTimeSelectEndTimeTv = viewDrawerTimeSelectEndTimeTv;
    this.viewDrawerTimeSelectResetTv = viewDrawerTimeSelectResetTv;
    this.viewDrawerTimeSelectSortLl = viewDrawerTimeSelectSortLl;
    this.viewDrawerTimeSelectStartTimeTv = viewDrawerTimeSelectStartTimeTv;
    this.viewDrawerTimeSelectSubmitTv = viewDrawerTimeSelectSubmitTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDrawerSelectTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, so the returned root is detached and has no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDrawerSelectTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so the parent only sets layout params; the root joins the parent only
    // through the addView below.
    View root = inflater.inflate(R.layout.view_drawer_select_time, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must be non-null for this call to
      // work.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDrawerSelectTimeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it pointing at the view that was missing.
    missingId: {
      id = R.id.view_drawer_time_select_end_time_tv;
      TextView viewDrawerTimeSelectEndTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (viewDrawerTimeSelectEndTimeTv == null) {
        break missingId;
      }

      id = R.id.view_drawer_time_select_reset_tv;
      TextView viewDrawerTimeSelectResetTv = ViewBindings.findChildViewById(rootView, id);
      if (viewDrawerTimeSelectResetTv == null) {
        break missingId;
      }

      // This lookup is typed as LinearLayout, so the view with this id must be a LinearLayout in
      // the layout file.
      id = R.id.view_drawer_time_select_sort_ll;
      LinearLayout viewDrawerTimeSelectSortLl = ViewBindings.findChildViewById(rootView, id);
      if (viewDrawerTimeSelectSortLl == null) {
        break missingId;
      }

      id = R.id.view_drawer_time_select_start_time_tv;
      TextView viewDrawerTimeSelectStartTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (viewDrawerTimeSelectStartTimeTv == null) {
        break missingId;
      }

      id = R.id.view_drawer_time_select_submit_tv;
      TextView viewDrawerTimeSelectSubmitTv = ViewBindings.findChildViewById(rootView, id);
      if (viewDrawerTimeSelectSubmitTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type fails here
      // with a ClassCastException.
      return new ViewDrawerSelectTimeBinding((RelativeLayout) rootView,
          viewDrawerTimeSelectEndTimeTv, viewDrawerTimeSelectResetTv, viewDrawerTimeSelectSortLl,
          viewDrawerTimeSelectStartTimeTv, viewDrawerTimeSelectSubmitTv);
    }
    // Example: if the submit label is absent, id still equals
    // R.id.view_drawer_time_select_submit_tv, and its resource name is added to the end of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
