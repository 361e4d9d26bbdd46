/*
 * Binds the guide_list_progress_item layout, a RelativeLayout root with a required SeekBar,
 * guideSeek, and a plain View, viewFinish. inflate builds the layout and delegates to bind, which
 * finds both by id before calling the private constructor.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;

public final class GuideListProgressItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SeekBar guideSeek;

  @NonNull
  public final View viewFinish;

  private GuideListProgressItemBinding(@NonNull RelativeLayout rootView,
      @NonNull SeekBar guideSeek, @NonNull View viewFinish) {
    this.rootView = rootView;
    this.guideSeek = guideSeek;
    this.viewFinish = viewFinish;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideListProgressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideListProgressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this layout's root, not the parent, reaches bind. Attaching happens
    // through addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.guide_list_progress_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideListProgressItemBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which is then reported.
    int id;
    // guide_seek is checked before view_finish, so if both are missing the message names
    // guide_seek. id always holds the id of the lookup that broke out.
    missingId: {
      id = R.id.guide_seek;
      SeekBar guideSeek = ViewBindings.findChildViewById(rootView, id);
      if (guideSeek == null) {
        break missingId;
      }

      id = R.id.view_finish;
      View viewFinish = ViewBindings.findChildViewById(rootView, id);
      if (viewFinish == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after both lookups succeed, so a root of another type
      // throws ClassCastException here.
      return new GuideListProgressItemBinding((RelativeLayout) rootView, guideSeek, viewFinish);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
