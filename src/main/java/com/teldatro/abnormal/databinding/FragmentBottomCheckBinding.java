/*
 * Turns the fragment_bottom_check layout into typed view references: an EditText and a
 * WorkCircleGridView under a LinearLayout root. inflate creates the tree and bind fetches both
 * children by id, the EditText first. The first one missing stops binding with a
 * NullPointerException naming its resource, so a binding never holds a null view.
 */
package com.teldatro.abnormal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.abnormal.R;
import com.teldatro.widget.WorkCircleGridView;

public final class FragmentBottomCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCheckMessage;

  @NonNull
  public final WorkCircleGridView wgCheckMedia;

  private FragmentBottomCheckBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etCheckMessage, @NonNull WorkCircleGridView wgCheckMedia) {
    // Reached only from bind after both lookups succeeded, so every field stored here is non-null.
    this.rootView = rootView;
    this.etCheckMessage = etCheckMessage;
    this.wgCheckMedia = wgCheckMedia;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; addView runs only when asked, so attachToParent true with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_bottom_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomCheckBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so when et_check_message is missing the break leaves its id in
    // place and wg_check_media is never searched.
    missingId: {
      id = R.id.et_check_message;
      EditText etCheckMessage = ViewBindings.findChildViewById(rootView, id);
      if (etCheckMessage == null) {
        break missingId;
      }

      id = R.id.wg_check_media;
      WorkCircleGridView wgCheckMedia = ViewBindings.findChildViewById(rootView, id);
      if (wgCheckMedia == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException for any other type.
      return new FragmentBottomCheckBinding((LinearLayout) rootView, etCheckMessage, wgCheckMedia);
    }
    // Resolves the stored id to its resource name so the exception message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
