/*
 * Binds the AI subscribe item layout, a RelativeLayout root with one required CheckBox, to typed
 * fields. Either inflate overload produces the view and delegates to bind, which looks up the
 * checkbox and throws with its resource name when it is absent.
 */
package com.teldatro.lib_remote_control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_remote_control.R;

public final class ItemAiSubscribeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Never null once constructed, since bind returns a binding only after finding the checkbox.
   */
  @NonNull
  public final CheckBox cbAiSubscribe;

  private ItemAiSubscribeBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbAiSubscribe) {
    this.rootView = rootView;
    this.cbAiSubscribe = cbAiSubscribe;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that root is the item's own RelativeLayout; when attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_ai_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiSubscribeBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, with its id left in "id".
    int id;
    missingId: {
      id = R.id.cb_ai_subscribe;
      CheckBox cbAiSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (cbAiSubscribe == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the item's root is not a RelativeLayout.
      return new ItemAiSubscribeBinding((RelativeLayout) rootView, cbAiSubscribe);
    }
    // cb_ai_subscribe is the only id that can be missing here, so this message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
