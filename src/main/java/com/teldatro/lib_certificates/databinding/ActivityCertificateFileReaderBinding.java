/*
 * Gives callers typed references to the file-reader layout's root, two frame containers, toolbar
 * and title text. Both inflate overloads end in bind, which finds the four ids under the root in
 * alphabetical order. If one is missing, bind throws a NullPointerException naming the first
 * missing id; otherwise it passes the views to the private constructor.
 */
package com.teldatro.lib_certificates.databinding;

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

import com.teldatro.lib_certificates.R;

public final class ActivityCertificateFileReaderBinding implements ViewBinding {
  /**
   * bind casts its argument to RelativeLayout, so the layout's root must be one or bind throws
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flFileContainer;

  @NonNull
  public final FrameLayout flOrientationChange;

  @NonNull
  public final Toolbar toolbarFileReader;

  @NonNull
  public final TextView tvTitle;

  private ActivityCertificateFileReaderBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flFileContainer, @NonNull FrameLayout flOrientationChange,
      @NonNull Toolbar toolbarFileReader, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flFileContainer = flFileContainer;
    this.flOrientationChange = flOrientationChange;
    this.toolbarFileReader = toolbarFileReader;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCertificateFileReaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCertificateFileReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the root and lets parent supply only layout params;
    // attaching happens just below. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_certificate_file_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCertificateFileReaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A break skips the return with id holding the failed id. The toolbar lookup, for example,
    // runs only after both frame containers have been found.
    missingId: {
      id = R.id.fl_file_container;
      FrameLayout flFileContainer = ViewBindings.findChildViewById(rootView, id);
      if (flFileContainer == null) {
        break missingId;
      }

      id = R.id.fl_orientation_change;
      FrameLayout flOrientationChange = ViewBindings.findChildViewById(rootView, id);
      if (flOrientationChange == null) {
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

      return new ActivityCertificateFileReaderBinding((RelativeLayout) rootView, flFileContainer,
          flOrientationChange, toolbarFileReader, tvTitle);
    }
    // The exception message carries the full resource name, such as one ending in
    // id/toolbar_file_reader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
