/*
 * Binds the children of the layout_float_detail_informartion layout to typed fields. inflate
 * builds the view tree from that layout and hands its root to bind. bind looks up each required
 * child by id, then either returns a binding holding all of them or throws with the name of the
 * first child not found. The root must be a LinearLayout, and every field is set once in the
 * private constructor, so each binding refers to one complete tree.
 */
package com.teldatro.libproblem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libproblem.R;

/**
 * Holds references into one inflated tree. bind is the only caller of the private constructor, so
 * an instance exists only when all seven children were found under the root.
 */
public final class LayoutFloatDetailInformartionBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as LinearLayout rather than
   * plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCreatePersonLayout;

  @NonNull
  public final TextView problemDetailDate;

  @NonNull
  public final TextView problemDetailFromWhere;

  @NonNull
  public final TextView problemDetailPeopleName;

  @NonNull
  public final TextView problemDetailShopName;

  @NonNull
  public final ImageView problemDetailSmallPhoto;

  @NonNull
  public final ImageButton problemOpratePlayVideo;

  /**
   * Only stores its arguments; bind has already checked that none of them is null before calling
   * it.
   */
  private LayoutFloatDetailInformartionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCreatePersonLayout, @NonNull TextView problemDetailDate,
      @NonNull TextView problemDetailFromWhere, @NonNull TextView problemDetailPeopleName,
      @NonNull TextView problemDetailShopName, @NonNull ImageView problemDetailSmallPhoto,
      @NonNull ImageButton problemOpratePlayVideo) {
    this.rootView = rootView;
    this.llCreatePersonLayout = llCreatePersonLayout;
    this.problemDetailDate = problemDetailDate;
    this.problemDetailFromWhere = problemDetailFromWhere;
    this.problemDetailPeopleName = problemDetailPeopleName;
    this.problemDetailShopName = problemDetailShopName;
    this.problemDetailSmallPhoto = problemDetailSmallPhoto;
    this.problemOpratePlayVideo = problemOpratePlayVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFloatDetailInformartionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatDetailInformartionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_float_detail_informartion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFloatDetailInformartionBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.ll_create_person_layout;
      LinearLayout llCreatePersonLayout = ViewBindings.findChildViewById(rootView, id);
      if (llCreatePersonLayout == null) {
        break missingId;
      }

      id = R.id.problem_detail_date;
      TextView problemDetailDate = ViewBindings.findChildViewById(rootView, id);
      if (problemDetailDate == null) {
        break missingId;
      }

      id = R.id.problem_detail_from_where;
      TextView problemDetailFromWhere = ViewBindings.findChildViewById(rootView, id);
      if (problemDetailFromWhere == null) {
        break missingId;
      }

      id = R.id.problem_detail_people_name;
      TextView problemDetailPeopleName = ViewBindings.findChildViewById(rootView, id);
      if (problemDetailPeopleName == null) {
        break missingId;
      }

      id = R.id.problem_detail_shop_name;
      TextView problemDetailShopName = ViewBindings.findChildViewById(rootView, id);
      if (problemDetailShopName == null) {
        break missingId;
      }

      id = R.id.problem_detail_small_photo;
      ImageView problemDetailSmallPhoto = ViewBindings.findChildViewById(rootView, id);
      if (problemDetailSmallPhoto == null) {
        break missingId;
      }

      id = R.id.problem_oprate_play_video;
      ImageButton problemOpratePlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (problemOpratePlayVideo == null) {
        break missingId;
      }

      // The cast runs only after all seven lookups succeed. A root that is not a LinearLayout
      // fails here with ClassCastException rather than with the missing-view message.
      return new LayoutFloatDetailInformartionBinding((LinearLayout) rootView,
          llCreatePersonLayout, problemDetailDate, problemDetailFromWhere, problemDetailPeopleName,
          problemDetailShopName, problemDetailSmallPhoto, problemOpratePlayVideo);
    }
    // Converts the numeric id into its full resource name so that the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
