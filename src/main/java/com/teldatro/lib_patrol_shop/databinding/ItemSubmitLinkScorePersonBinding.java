/*
 * Binds the item_submit_link_score_person layout, a ConstraintLayout root with two TextViews.
 * inflate builds the view and passes it to bind. bind exposes the root under two names and both
 * text views as final fields, or throws naming the first missing child.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;

public final class ItemSubmitLinkScorePersonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root: bind assigns it from rootView rather than by lookup.
   */
  @NonNull
  public final ConstraintLayout conSubmitLinkPerson;

  @NonNull
  public final TextView tvPersonName;

  @NonNull
  public final TextView tvPersonScore;

  private ItemSubmitLinkScorePersonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conSubmitLinkPerson, @NonNull TextView tvPersonName,
      @NonNull TextView tvPersonScore) {
    this.rootView = rootView;
    this.conSubmitLinkPerson = conSubmitLinkPerson;
    this.tvPersonName = tvPersonName;
    this.tvPersonScore = tvPersonScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubmitLinkScorePersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubmitLinkScorePersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given the parent for layout params only and never attaches. addView below
    // handles attaching and then requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_submit_link_score_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubmitLinkScorePersonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a ConstraintLayout throws ClassCastException
      // before any missing child could be reported.
      ConstraintLayout conSubmitLinkPerson = (ConstraintLayout) rootView;

      id = R.id.tv_person_name;
      TextView tvPersonName = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonName == null) {
        break missingId;
      }

      // Checked after tv_person_name, so a root lacking both reports tv_person_name.
      id = R.id.tv_person_score;
      TextView tvPersonScore = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonScore == null) {
        break missingId;
      }

      return new ItemSubmitLinkScorePersonBinding((ConstraintLayout) rootView, conSubmitLinkPerson,
          tvPersonName, tvPersonScore);
    }
    // id is the failed lookup, so a root that lacks only tv_person_score is reported with that
    // id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
