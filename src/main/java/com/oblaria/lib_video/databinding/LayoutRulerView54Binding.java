/*
 * Binds the views of the layout_ruler_view_54 layout to typed fields. inflate builds the layout
 * and hands its root to bind, which looks up each required child by id and builds the binding only
 * when all are found. The FrameLayout root doubles as rulerLayout, so that field needs no lookup.
 * A missing child stops bind with a NullPointerException naming the first absent id.
 */
package com.oblaria.lib_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblaria.lib_video.R;
import com.teldatro.timebar.RulerView;

public final class LayoutRulerView54Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView recordCloseIv;

  /**
   * Same object as the root view; bind takes it from the cast root rather than from a child
   * lookup.
   */
  @NonNull
  public final FrameLayout rulerLayout;

  @NonNull
  public final RulerView rulerView;

  @NonNull
  public final TextView timeTv;

  private LayoutRulerView54Binding(@NonNull FrameLayout rootView,
      @NonNull ImageView recordCloseIv, @NonNull FrameLayout rulerLayout,
      @NonNull RulerView rulerView, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.recordCloseIv = recordCloseIv;
    this.rulerLayout = rulerLayout;
    this.rulerView = rulerView;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRulerView54Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRulerView54Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but false lets the parent supply layout params while returning the
    // layout's own root; attaching is then done by hand, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_ruler_view_54, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRulerView54Binding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.record_close_iv;
      ImageView recordCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (recordCloseIv == null) {
        break missingId;
      }

      // No null check is needed because the root itself cannot be missing, but a root that is not
      // a FrameLayout fails this cast.
      FrameLayout rulerLayout = (FrameLayout) rootView;

      id = R.id.ruler_view;
      RulerView rulerView = ViewBindings.findChildViewById(rootView, id);
      if (rulerView == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      return new LayoutRulerView54Binding((FrameLayout) rootView, recordCloseIv, rulerLayout,
          rulerView, timeTv);
    }
    // id still holds the lookup that broke out, so the message names the first missing view in
    // lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
