/*
 * Binds the item_study_sign layout, whose CardView root holds five TextViews. inflate creates the
 * tree and hands it to bind. bind finds each TextView by id and builds the object through the
 * private constructor only when all five exist. Otherwise it throws with the name of the first
 * missing id.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;

public final class ItemStudySignBinding implements ViewBinding {
  /**
   * Holds the layout's top element. bind gets it by casting the view it receives to CardView, so a
   * root of any other type fails there.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvActivityName;

  @NonNull
  public final TextView tvActivityPlace;

  @NonNull
  public final TextView tvActivityStatus;

  @NonNull
  public final TextView tvActivityTime;

  @NonNull
  public final TextView tvLectureName;

  private ItemStudySignBinding(@NonNull CardView rootView, @NonNull TextView tvActivityName,
      @NonNull TextView tvActivityPlace, @NonNull TextView tvActivityStatus,
      @NonNull TextView tvActivityTime, @NonNull TextView tvLectureName) {
    this.rootView = rootView;
    this.tvActivityName = tvActivityName;
    this.tvActivityPlace = tvActivityPlace;
    this.tvActivityStatus = tvActivityStatus;
    this.tvActivityTime = tvActivityTime;
    this.tvLectureName = tvLectureName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudySignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudySignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the parent only for layout params and attaches afterwards, so bind always gets the
    // CardView root itself.
    View root = inflater.inflate(R.layout.item_study_sign, parent, false);
    // When attachToParent is true, parent must not be null, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudySignBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup. A null result breaks out of the block with id naming that
    // view, and the lookups stop at the first one missing.
    missingId: {
      id = R.id.tv_activity_name;
      TextView tvActivityName = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityName == null) {
        break missingId;
      }

      id = R.id.tv_activity_place;
      TextView tvActivityPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPlace == null) {
        break missingId;
      }

      id = R.id.tv_activity_status;
      TextView tvActivityStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityStatus == null) {
        break missingId;
      }

      id = R.id.tv_activity_time;
      TextView tvActivityTime = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTime == null) {
        break missingId;
      }

      id = R.id.tv_lecture_name;
      TextView tvLectureName = ViewBindings.findChildViewById(rootView, id);
      if (tvLectureName == null) {
        break missingId;
      }

      // Only reached after all five TextViews are found. The cast to CardView throws
      // ClassCastException if the root has another type.
      return new ItemStudySignBinding((CardView) rootView, tvActivityName, tvActivityPlace,
          tvActivityStatus, tvActivityTime, tvLectureName);
    }
    // Converts the stored id into its resource name for the exception. A missing view is signalled
    // by a NullPointerException instead of a null binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
