package com.teldatro.libtask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libtask.R;

/**
 * Binding for activity_task_remind_config: the reminder summary, the before-deadline person row
 * and the confirm button.
 */
public final class ActivityTaskRemindConfigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBeforeDeadlineTimePerson;

  @NonNull
  public final TextView tvBeforeDeadlineTimePerson;

  @NonNull
  public final TextView tvRemindConfirm;

  @NonNull
  public final TextView tvRemindSummary;

  private ActivityTaskRemindConfigBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBeforeDeadlineTimePerson, @NonNull TextView tvBeforeDeadlineTimePerson,
      @NonNull TextView tvRemindConfirm, @NonNull TextView tvRemindSummary) {
    this.rootView = rootView;
    this.llBeforeDeadlineTimePerson = llBeforeDeadlineTimePerson;
    this.tvBeforeDeadlineTimePerson = tvBeforeDeadlineTimePerson;
    this.tvRemindConfirm = tvRemindConfirm;
    this.tvRemindSummary = tvRemindSummary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskRemindConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskRemindConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_task_remind_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskRemindConfigBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_before_deadline_time_person;
      LinearLayout llBeforeDeadlineTimePerson = ViewBindings.findChildViewById(rootView, id);
      if (llBeforeDeadlineTimePerson == null) {
        break missingId;
      }
      id = R.id.tv_before_deadline_time_person;
      TextView tvBeforeDeadlineTimePerson = ViewBindings.findChildViewById(rootView, id);
      if (tvBeforeDeadlineTimePerson == null) {
        break missingId;
      }
      id = R.id.tv_remind_confirm;
      TextView tvRemindConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindConfirm == null) {
        break missingId;
      }
      id = R.id.tv_remind_summary;
      TextView tvRemindSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindSummary == null) {
        break missingId;
      }
      return new ActivityTaskRemindConfigBinding((LinearLayout) rootView, llBeforeDeadlineTimePerson,
          tvBeforeDeadlineTimePerson, tvRemindConfirm, tvRemindSummary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
