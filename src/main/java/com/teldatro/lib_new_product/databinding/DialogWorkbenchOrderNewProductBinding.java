/*
 * Binds the dialog_workbench_order_new_product layout, a LinearLayout root with a RecyclerView and
 * two TextViews. inflate builds the tree and hands it to bind, which looks up recycle, tv_cancel
 * and tv_confirm in that order. An instance is built only when all three are found; otherwise bind
 * throws a NullPointerException naming the missing ID.
 */
package com.teldatro.lib_new_product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_new_product.R;

@SuppressWarnings("ALL")
public final class DialogWorkbenchOrderNewProductBinding implements ViewBinding {
  /**
   * The root LinearLayout, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Private, so every instance comes from bind with all three children already resolved.
   */
  private DialogWorkbenchOrderNewProductBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recycle, @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.recycle = recycle;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWorkbenchOrderNewProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so root layout params are not resolved from XML
    // here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWorkbenchOrderNewProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means the inflater returns the layout root; parent only supplies layout
    // params for it.
    View root = inflater.inflate(R.layout.dialog_workbench_order_new_product, parent, false);
    // Attaching is manual, and a true flag with a null parent throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWorkbenchOrderNewProductBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so a break leaves it holding the first missing ID, in the
    // order recycle, tv_cancel, tv_confirm.
    missingId: {
      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views; the root is cast to LinearLayout.
      return new DialogWorkbenchOrderNewProductBinding((LinearLayout) rootView, recycle, tvCancel,
          tvConfirm);
    }
    // The resource name of the missing ID makes the exception show which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
