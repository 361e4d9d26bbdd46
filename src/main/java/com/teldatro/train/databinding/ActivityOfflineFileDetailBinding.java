/*
 * Binds the activity_offline_file_detail layout to typed fields. inflate builds the view tree from
 * the layout resource and hands its root to bind. bind looks up the material container, the reader
 * toolbar and the title text by id, and keeps them with the root in one instance whose fields are
 * final. Callers reach the views through the public fields and reach the top view through getRoot.
 * A missing view stops bind with an exception naming its id, so a half-filled binding is never
 * returned.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;

public final class ActivityOfflineFileDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flMaterialContainer;

  @NonNull
  public final Toolbar toolbarFileReader;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after all three
   * lookups succeed.
   */
  private ActivityOfflineFileDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flMaterialContainer, @NonNull Toolbar toolbarFileReader,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flMaterialContainer = flMaterialContainer;
    this.toolbarFileReader = toolbarFileReader;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfflineFileDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfflineFileDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater give the root the parent's
    // layout params; attaching is then done by hand, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_offline_file_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfflineFileDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fl_material_container;
      FrameLayout flMaterialContainer = ViewBindings.findChildViewById(rootView, id);
      if (flMaterialContainer == null) {
        break missingId;
      }

      id = R.id.toolbar_file_reader;
      Toolbar toolbarFileReader = ViewBindings.findChildViewById(rootView, id);
      if (toolbarFileReader == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityOfflineFileDetailBinding((RelativeLayout) rootView, flMaterialContainer,
          toolbarFileReader, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
