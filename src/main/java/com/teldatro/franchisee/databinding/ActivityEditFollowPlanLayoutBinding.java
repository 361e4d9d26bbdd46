/*
 * Binds the seven required child views of activity_edit_follow_plan_layout, rooted at a
 * RelativeLayout, to final fields. Either inflate overload inflates the layout and hands its root
 * to bind. bind resolves the ids in order and either builds the object or throws with the name of
 * the first id it could not find. Nothing is held besides the view references.
 */
package com.teldatro.franchisee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.franchisee.R;

public final class ActivityEditFollowPlanLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final EditText etNextFollowContent;

  @NonNull
  public final LinearLayout llNextFollowDate;

  @NonNull
  public final TextView tvNextFollowDate;

  @NonNull
  public final TextView tvNextFollowTitle;

  /**
   * Typed as plain View, so view_divider may be any widget class in the layout; only its presence
   * is checked.
   */
  @NonNull
  public final View viewDivider;

  /**
   * Only bind calls this private constructor, and only after every lookup has returned non-null.
   */
  private ActivityEditFollowPlanLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnSure, @NonNull EditText etNextFollowContent,
      @NonNull LinearLayout llNextFollowDate, @NonNull TextView tvNextFollowDate,
      @NonNull TextView tvNextFollowTitle, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.etNextFollowContent = etNextFollowContent;
    this.llNextFollowDate = llNextFollowDate;
    this.tvNextFollowDate = tvNextFollowDate;
    this.tvNextFollowTitle = tvNextFollowTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditFollowPlanLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout params from the XML are not resolved against a
    // container until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditFollowPlanLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's own root, which bind needs. A
    // requested attachment is done by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_follow_plan_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if et_next_follow_content is absent, the first two lookups succeed and the third
   * breaks with id set to R.id.et_next_follow_content. The message then reads "Missing required
   * view with ID: " followed by that id's resource name. Lookups after the failing one never run.
   */
  @NonNull
  public static ActivityEditFollowPlanLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      Button btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.et_next_follow_content;
      EditText etNextFollowContent = ViewBindings.findChildViewById(rootView, id);
      if (etNextFollowContent == null) {
        break missingId;
      }

      id = R.id.ll_next_follow_date;
      LinearLayout llNextFollowDate = ViewBindings.findChildViewById(rootView, id);
      if (llNextFollowDate == null) {
        break missingId;
      }

      id = R.id.tv_next_follow_date;
      TextView tvNextFollowDate = ViewBindings.findChildViewById(rootView, id);
      if (tvNextFollowDate == null) {
        break missingId;
      }

      id = R.id.tv_next_follow_title;
      TextView tvNextFollowTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNextFollowTitle == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new ActivityEditFollowPlanLayoutBinding((RelativeLayout) rootView, btnCancel, btnSure,
          etNextFollowContent, llNextFollowDate, tvNextFollowDate, tvNextFollowTitle, viewDivider);
    }
    // The id is converted to its resource name only on failure, so the success path does no string
    // work.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
