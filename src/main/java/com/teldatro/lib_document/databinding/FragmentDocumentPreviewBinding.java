/*
 * Wraps an inflated layout whose root is a RelativeLayout and exposes a TextView and a WebView
 * from it as final fields. Both inflate overloads end in bind, which looks up each child id in
 * turn and either builds the holder or throws naming the first id it could not find.
 */
package com.teldatro.lib_document.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_document.R;

public final class FragmentDocumentPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvWaterMark;

  @NonNull
  public final WebView webReader;

  /**
   * Private, so instances come only from bind, which has already rejected any null lookup.
   */
  private FragmentDocumentPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvWaterMark, @NonNull WebView webReader) {
    this.rootView = rootView;
    this.tvWaterMark = tvWaterMark;
    this.webReader = webReader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocumentPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocumentPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent while still
    // returning the inflated root, not parent; attaching is then done by hand.
    View root = inflater.inflate(R.layout.fragment_document_preview, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocumentPreviewBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the missing view's id, so the
    // code after it reports exactly that one.
    missingId: {
      id = R.id.tv_water_mark;
      TextView tvWaterMark = ViewBindings.findChildViewById(rootView, id);
      if (tvWaterMark == null) {
        break missingId;
      }

      id = R.id.web_reader;
      WebView webReader = ViewBindings.findChildViewById(rootView, id);
      if (webReader == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new FragmentDocumentPreviewBinding((RelativeLayout) rootView, tvWaterMark, webReader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
