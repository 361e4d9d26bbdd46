/*
 * Binds R.layout.fragment_watermark_process, a RelativeLayout root with a RecyclerView and a
 * StateView, and exposes both as non-null fields. The inflate overloads inflate the layout
 * detached, attach it only on request, and delegate to bind, which throws naming the first missing
 * id.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;
import com.teldatro.widget.StateView;

public final class FragmentWatermarkProcessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvProcessTask;

  @NonNull
  public final StateView stateview;

  private FragmentWatermarkProcessBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvProcessTask, @NonNull StateView stateview) {
    this.rootView = rootView;
    this.rvProcessTask = rvProcessTask;
    this.stateview = stateview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWatermarkProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWatermarkProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done below, so attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_watermark_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWatermarkProcessBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, rv_process_task before stateview, so when both are absent only
    // R.id.rv_process_task is reported.
    missingId: {
      id = R.id.rv_process_task;
      RecyclerView rvProcessTask = ViewBindings.findChildViewById(rootView, id);
      if (rvProcessTask == null) {
        break missingId;
      }

      id = R.id.stateview;
      StateView stateview = ViewBindings.findChildViewById(rootView, id);
      if (stateview == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout and throws ClassCastException
      // otherwise.
      return new FragmentWatermarkProcessBinding((RelativeLayout) rootView, rvProcessTask,
          stateview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
