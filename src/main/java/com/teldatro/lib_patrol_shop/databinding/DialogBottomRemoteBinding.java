/*
 * Gives typed access to the dialog_bottom_remote layout: a LinearLayout root with three
 * BorderTextView children. inflate passes the built tree to bind, which returns a binding only
 * after finding all three by id and throws on the first missing one.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;
import com.teldatro.widget.BorderTextView;

public final class DialogBottomRemoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BorderTextView btvAlbum;

  @NonNull
  public final BorderTextView btvCancle;

  @NonNull
  public final BorderTextView btvTemp;

  /**
   * All three parameters are BorderTextViews, so the compiler cannot catch arguments passed in the
   * wrong order; the call in bind must keep btvAlbum, btvCancle and btvTemp as listed.
   */
  private DialogBottomRemoteBinding(@NonNull LinearLayout rootView,
      @NonNull BorderTextView btvAlbum, @NonNull BorderTextView btvCancle,
      @NonNull BorderTextView btvTemp) {
    this.rootView = rootView;
    this.btvAlbum = btvAlbum;
    this.btvCancle = btvCancle;
    this.btvTemp = btvTemp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomRemoteBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached, with no parent to resolve layout attributes against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomRemoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bottom_remote, parent, false);
    // attachToParent true needs a non-null parent, or this throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomRemoteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btv_album;
      BorderTextView btvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (btvAlbum == null) {
        break missingId;
      }

      id = R.id.btv_cancle;
      BorderTextView btvCancle = ViewBindings.findChildViewById(rootView, id);
      if (btvCancle == null) {
        break missingId;
      }

      id = R.id.btv_temp;
      BorderTextView btvTemp = ViewBindings.findChildViewById(rootView, id);
      if (btvTemp == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root element, or a ClassCastException is thrown.
      return new DialogBottomRemoteBinding((LinearLayout) rootView, btvAlbum, btvCancle, btvTemp);
    }
    // If btv_album exists but btv_cancle does not, the message names btv_cancle even when btv_temp
    // is missing too, since the checks stop at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
