/*
 * Binds a LinearLayout item layout to one image view and three text views. Both inflate overloads
 * load the layout and hand its root to bind. bind resolves the children by id in order and
 * constructs the instance only once all four are found. The first absent child stops the lookup,
 * and its resource name goes into the thrown NullPointerException.
 */
package com.teldatro.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.crm.R;

@SuppressWarnings("unused")
public final class ItemCrmCategoryChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvMsgCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNewTag;

  /**
   * Private, so instances come only from bind, which passes it only non-null views.
   */
  private ItemCrmCategoryChildBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvMsgCount, @NonNull TextView tvName, @NonNull TextView tvNewTag) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvMsgCount = tvMsgCount;
    this.tvName = tvName;
    this.tvNewTag = tvNewTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCrmCategoryChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCrmCategoryChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToRoot stays false. addView attaches
    // afterwards only when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_crm_category_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCrmCategoryChildBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // With tv_msg_count absent, ivIcon is found first, then id becomes R.id.tv_msg_count, and the
    // break skips tv_name and tv_new_tag.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_msg_count;
      TextView tvMsgCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_new_tag;
      TextView tvNewTag = ViewBindings.findChildViewById(rootView, id);
      if (tvNewTag == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException for a view that is not a LinearLayout.
      return new ItemCrmCategoryChildBinding((LinearLayout) rootView, ivIcon, tvMsgCount, tvName,
          tvNewTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
