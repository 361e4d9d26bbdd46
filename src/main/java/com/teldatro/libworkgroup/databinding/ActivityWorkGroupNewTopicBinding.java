/*
 * Gives typed access to the views of the activity_work_group_new_topic layout: a LinearLayout root
 * holding two EditTexts, a WorkCircleGridView, two LinearLayouts and two TextViews. inflate
 * creates the tree from the layout resource and passes its root to bind. bind looks up the seven
 * children by id in a fixed order and calls the private constructor only when every one is
 * present. A missing view never yields a partly filled binding; it ends in a NullPointerException
 * naming the first id not found.
 */
package com.teldatro.libworkgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libworkgroup.R;
import com.teldatro.widget.WorkCircleGridView;

public final class ActivityWorkGroupNewTopicBinding implements ViewBinding {
  /**
   * Returned by getRoot; stored as LinearLayout because bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field here, it is final, non-null and set once in the constructor.
   */
  @NonNull
  public final EditText edtTopicIntroduce;

  @NonNull
  public final EditText edtTopicName;

  @NonNull
  public final WorkCircleGridView gvTopicNew;

  @NonNull
  public final LinearLayout handoverCreateRemind;

  @NonNull
  public final TextView handoverCreateRemindText;

  @NonNull
  public final LinearLayout llWhoCanSee;

  @NonNull
  public final TextView tvWhoCanSee;

  /**
   * Two parameters share the EditText type, and two each share the LinearLayout and TextView
   * types, so a swapped argument in bind would compile and put the wrong view into a field.
   */
  private ActivityWorkGroupNewTopicBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtTopicIntroduce, @NonNull EditText edtTopicName,
      @NonNull WorkCircleGridView gvTopicNew, @NonNull LinearLayout handoverCreateRemind,
      @NonNull TextView handoverCreateRemindText, @NonNull LinearLayout llWhoCanSee,
      @NonNull TextView tvWhoCanSee) {
    this.rootView = rootView;
    this.edtTopicIntroduce = edtTopicIntroduce;
    this.edtTopicName = edtTopicName;
    this.gvTopicNew = gvTopicNew;
    this.handoverCreateRemind = handoverCreateRemind;
    this.handoverCreateRemindText = handoverCreateRemindText;
    this.llWhoCanSee = llWhoCanSee;
    this.tvWhoCanSee = tvWhoCanSee;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkGroupNewTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent and false means the root is returned unattached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkGroupNewTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the method can bind the layout root directly; when
    // attachToParent is true the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_work_group_new_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkGroupNewTopicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup and only the failing lookup breaks out, so id then names that
    // view; if both edt_topic_name and tv_who_can_see are missing, only edt_topic_name is
    // reported.
    missingId: {
      id = R.id.edt_topic_introduce;
      // The generic return is cast to EditText on assignment, so a view with an incompatible class
      // under this id throws ClassCastException rather than giving null.
      EditText edtTopicIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (edtTopicIntroduce == null) {
        break missingId;
      }

      id = R.id.edt_topic_name;
      EditText edtTopicName = ViewBindings.findChildViewById(rootView, id);
      if (edtTopicName == null) {
        break missingId;
      }

      id = R.id.gv_topic_new;
      WorkCircleGridView gvTopicNew = ViewBindings.findChildViewById(rootView, id);
      if (gvTopicNew == null) {
        break missingId;
      }

      id = R.id.handover_create_remind;
      LinearLayout handoverCreateRemind = ViewBindings.findChildViewById(rootView, id);
      if (handoverCreateRemind == null) {
        break missingId;
      }

      id = R.id.handover_create_remind_text;
      TextView handoverCreateRemindText = ViewBindings.findChildViewById(rootView, id);
      if (handoverCreateRemindText == null) {
        break missingId;
      }

      id = R.id.ll_who_can_see;
      LinearLayout llWhoCanSee = ViewBindings.findChildViewById(rootView, id);
      if (llWhoCanSee == null) {
        break missingId;
      }

      id = R.id.tv_who_can_see;
      TextView tvWhoCanSee = ViewBindings.findChildViewById(rootView, id);
      if (tvWhoCanSee == null) {
        break missingId;
      }

      // Runs only once all seven views were found; the cast needs the layout's root to be a
      // LinearLayout.
      return new ActivityWorkGroupNewTopicBinding((LinearLayout) rootView, edtTopicIntroduce,
          edtTopicName, gvTopicNew, handoverCreateRemind, handoverCreateRemindText, llWhoCanSee,
          tvWhoCanSee);
    }
    // getResourceName turns the numeric id into the package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Because of this throw, bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
