/*
 * Binds the fragment_offline_activity_detail layout, a LinearLayout root, to twelve fields: a
 * speaker container, two RecyclerViews, eight TextViews and two plain Views. A tree comes either
 * from inflate or from the caller and always goes through bind, which looks up every id below the
 * root in a fixed order. The first lookup that finds nothing ends the search with a
 * NullPointerException naming that id; otherwise the private constructor stores all twelve views.
 * A binding therefore never holds a null view, and nothing in it changes after construction.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;

public final class FragmentOfflineActivityDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSpeaker;

  @NonNull
  public final RecyclerView rvFileList;

  @NonNull
  public final RecyclerView rvPassCondition;

  @NonNull
  public final TextView tvActivityDescription;

  @NonNull
  public final TextView tvActivityEndTime;

  @NonNull
  public final TextView tvActivityPlace;

  @NonNull
  public final TextView tvActivityStartTime;

  @NonNull
  public final TextView tvActivityTeacherName;

  @NonNull
  public final TextView tvDesName;

  @NonNull
  public final TextView tvFileName;

  /**
   * Typed only as View, so any widget carrying the view_des id satisfies the lookup; no narrower
   * type is checked.
   */
  @NonNull
  public final View viewDes;

  @NonNull
  public final View viewFile;

  /**
   * The private constructor leaves bind as the only path that builds an instance, and bind calls
   * it only after every null check has passed.
   */
  private FragmentOfflineActivityDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSpeaker, @NonNull RecyclerView rvFileList,
      @NonNull RecyclerView rvPassCondition, @NonNull TextView tvActivityDescription,
      @NonNull TextView tvActivityEndTime, @NonNull TextView tvActivityPlace,
      @NonNull TextView tvActivityStartTime, @NonNull TextView tvActivityTeacherName,
      @NonNull TextView tvDesName, @NonNull TextView tvFileName, @NonNull View viewDes,
      @NonNull View viewFile) {
    this.rootView = rootView;
    this.llSpeaker = llSpeaker;
    this.rvFileList = rvFileList;
    this.rvPassCondition = rvPassCondition;
    this.tvActivityDescription = tvActivityDescription;
    this.tvActivityEndTime = tvActivityEndTime;
    this.tvActivityPlace = tvActivityPlace;
    this.tvActivityStartTime = tvActivityStartTime;
    this.tvActivityTeacherName = tvActivityTeacherName;
    this.tvDesName = tvDesName;
    this.tvFileName = tvFileName;
    this.viewDes = viewDes;
    this.viewFile = viewFile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfflineActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching; the caller places getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfflineActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done inside the inflater call, so the value returned is always the
    // layout's root LinearLayout, even when a parent is given.
    View root = inflater.inflate(R.layout.fragment_offline_activity_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing id in the layout therefore surfaces as an exception from inflate itself, not at
    // a later field access.
    return bind(root);
  }

  @NonNull
  public static FragmentOfflineActivityDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block has two exits: the return at its end when all twelve views are found, or a
    // break to the throw. With ll_speaker present but rv_file_list absent, control breaks at the
    // second check and id still holds the rv_file_list id.
    missingId: {
      id = R.id.ll_speaker;
      // The result's type comes from the assignment target, so a view found under this id that is
      // not a LinearLayout fails with a ClassCastException rather than a null.
      LinearLayout llSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (llSpeaker == null) {
        break missingId;
      }

      id = R.id.rv_file_list;
      RecyclerView rvFileList = ViewBindings.findChildViewById(rootView, id);
      if (rvFileList == null) {
        break missingId;
      }

      id = R.id.rv_pass_condition;
      RecyclerView rvPassCondition = ViewBindings.findChildViewById(rootView, id);
      if (rvPassCondition == null) {
        break missingId;
      }

      id = R.id.tv_activity_description;
      TextView tvActivityDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityDescription == null) {
        break missingId;
      }

      id = R.id.tv_activity_end_time;
      TextView tvActivityEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityEndTime == null) {
        break missingId;
      }

      id = R.id.tv_activity_place;
      TextView tvActivityPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPlace == null) {
        break missingId;
      }

      id = R.id.tv_activity_start_time;
      TextView tvActivityStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityStartTime == null) {
        break missingId;
      }

      id = R.id.tv_activity_teacher_name;
      TextView tvActivityTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTeacherName == null) {
        break missingId;
      }

      id = R.id.tv_des_name;
      TextView tvDesName = ViewBindings.findChildViewById(rootView, id);
      if (tvDesName == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.view_des;
      // A lookup into View accepts whatever type the layout uses for this id; only a missing id
      // ends the search.
      View viewDes = ViewBindings.findChildViewById(rootView, id);
      if (viewDes == null) {
        break missingId;
      }

      id = R.id.view_file;
      View viewFile = ViewBindings.findChildViewById(rootView, id);
      if (viewFile == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed, which is checked only after
      // every child was found.
      return new FragmentOfflineActivityDetailBinding((LinearLayout) rootView, llSpeaker, rvFileList,
          rvPassCondition, tvActivityDescription, tvActivityEndTime, tvActivityPlace,
          tvActivityStartTime, tvActivityTeacherName, tvDesName, tvFileName, viewDes, viewFile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown only after the labeled block was left through a break, so id is always the one that
    // was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
