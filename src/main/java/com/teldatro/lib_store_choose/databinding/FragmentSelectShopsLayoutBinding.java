/*
 * Holds typed references to the LinearLayout root of fragment_select_shops_layout and to an
 * ImageView, a TextView and a RecyclerView inside it. The inflate overloads create the tree and
 * hand it to bind, which either returns the filled holder or throws for the first child id it
 * cannot find.
 */
package com.teldatro.lib_store_choose.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_choose.R;

public final class FragmentSelectShopsLayoutBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final TextView tvSelectNum;

  /**
   * Holds a RecyclerView. The field's type, not its id, decides what the view in the layout must
   * be.
   */
  @NonNull
  public final RecyclerView tvSelectShops;

  private FragmentSelectShopsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCancel, @NonNull TextView tvSelectNum,
      @NonNull RecyclerView tvSelectShops) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.tvSelectNum = tvSelectNum;
    this.tvSelectShops = tvSelectShops;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectShopsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectShopsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the new root rather than the parent. Attaching is
    // left to addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_select_shops_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectShopsLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // If iv_cancel is absent, the loop of checks stops here and tv_select_num and
      // tv_select_shops are never looked up.
      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.tv_select_num;
      TextView tvSelectNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectNum == null) {
        break missingId;
      }

      id = R.id.tv_select_shops;
      RecyclerView tvSelectShops = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectShops == null) {
        break missingId;
      }

      return new FragmentSelectShopsLayoutBinding((LinearLayout) rootView, ivCancel, tvSelectNum,
          tvSelectShops);
    }
    // id still holds the first id whose lookup returned null, and its resource name is placed in
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
