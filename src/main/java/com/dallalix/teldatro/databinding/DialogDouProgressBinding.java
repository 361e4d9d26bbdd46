/*
 * Binds dialog_dou_progress: a LinearLayout root with two TextViews and a CircleProgressView from
 * the at.grabner.circleprogress library. inflate passes the new tree to bind, which finds the
 * three children by id and returns the binding, or throws at the first one missing.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.grabner.circleprogress.CircleProgressView;

import com.dallalix.teldatro.R;

public final class DialogDouProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView douCount;

  @NonNull
  public final TextView douFilename;

  @NonNull
  public final CircleProgressView douProgress;

  private DialogDouProgressBinding(@NonNull LinearLayout rootView, @NonNull TextView douCount,
      @NonNull TextView douFilename, @NonNull CircleProgressView douProgress) {
    this.rootView = rootView;
    this.douCount = douCount;
    this.douFilename = douFilename;
    this.douProgress = douProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDouProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDouProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_dou_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDouProgressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The three ids are checked in order, and id is set before each search. If dou_filename is
    // missing, dou_progress is never searched and the exception names dou_filename.
    missingId: {
      id = R.id.dou_count;
      TextView douCount = ViewBindings.findChildViewById(rootView, id);
      if (douCount == null) {
        break missingId;
      }

      id = R.id.dou_filename;
      TextView douFilename = ViewBindings.findChildViewById(rootView, id);
      if (douFilename == null) {
        break missingId;
      }

      id = R.id.dou_progress;
      CircleProgressView douProgress = ViewBindings.findChildViewById(rootView, id);
      if (douProgress == null) {
        break missingId;
      }

      return new DialogDouProgressBinding((LinearLayout) rootView, douCount, douFilename,
          douProgress);
    }
    // Only reached through a break, with id holding the first id that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
