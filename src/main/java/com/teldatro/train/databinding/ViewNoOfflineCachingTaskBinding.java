/*
 * Binds the view_no_offline_caching_task layout, a RelativeLayout root with one text view,
 * tv_go_cached, held in a final field. With a single required child, bind checks it directly
 * instead of using a labelled block. It throws a NullPointerException naming the id when that
 * child is absent.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;

public final class ViewNoOfflineCachingTaskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvGoCached;

  private ViewNoOfflineCachingTaskBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvGoCached) {
    this.rootView = rootView;
    this.tvGoCached = tvGoCached;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoOfflineCachingTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNoOfflineCachingTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so parent only supplies layout parameters; addView attaches when asked,
    // requiring a non-null parent.
    View root = inflater.inflate(R.layout.view_no_offline_caching_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoOfflineCachingTaskBinding bind(@NonNull View rootView) {
    int id = R.id.tv_go_cached;
    TextView tvGoCached = ViewBindings.findChildViewById(rootView, id);
    if (tvGoCached == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Reached only when tv_go_cached was found; throws ClassCastException if the root is not a
    // RelativeLayout.
    return new ViewNoOfflineCachingTaskBinding((RelativeLayout) rootView, tvGoCached);
  }
}
