/*
 * Binds the item_history_service layout, whose LinearLayout root holds one TextView, and exposes
 * that view as a typed field. Both inflate overloads funnel into bind, which either returns a
 * complete binding or throws, naming the absent id.
 */
package com.teldatro.lib_electronic_control_engineer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_electronic_control_engineer.R;

public final class ItemHistoryServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView llServiceName;

  private ItemHistoryServiceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView llServiceName) {
    this.rootView = rootView;
    this.llServiceName = llServiceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_history_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryServiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, the throw below can only ever name ll_service_name.
    missingId: {
      id = R.id.ll_service_name;
      TextView llServiceName = ViewBindings.findChildViewById(rootView, id);
      if (llServiceName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ItemHistoryServiceBinding((LinearLayout) rootView, llServiceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
