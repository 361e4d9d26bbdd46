/*
 * Binds the dialog_select_execute_new_product layout: a LinearLayout root with an ImageView and a
 * RecyclerView. inflate creates the tree and calls bind, which finds iv_cancel and then
 * rv_execute_user. The private constructor runs only after both are found; a missing view makes
 * bind throw a NullPointerException whose message carries that view's resource name.
 */
package com.teldatro.lib_new_product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_new_product.R;

@SuppressWarnings("ALL")
public final class DialogSelectExecuteNewProductBinding implements ViewBinding {
  /**
   * Dialog root, handed out unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final RecyclerView rvExecuteUser;

  /**
   * Reached only through bind, so both child references are known to be non-null.
   */
  private DialogSelectExecuteNewProductBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCancel, @NonNull RecyclerView rvExecuteUser) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.rvExecuteUser = rvExecuteUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Supplies a null parent and no attachment, so the root's layout_* attributes are not resolved
   * here.
   */
  @NonNull
  public static DialogSelectExecuteNewProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectExecuteNewProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated root as the return value, while parent, if given,
    // still shapes its layout params.
    View root = inflater.inflate(R.layout.dialog_select_execute_new_product, parent, false);
    // Attaching is done here instead of by the inflater; a null parent with a true flag makes
    // addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectExecuteNewProductBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set just before each lookup, so a failed lookup breaks out with id naming the view
    // that was not found.
    missingId: {
      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.rv_execute_user;
      RecyclerView rvExecuteUser = ViewBindings.findChildViewById(rootView, id);
      if (rvExecuteUser == null) {
        break missingId;
      }

      // Reached when both views exist; the root is cast to LinearLayout.
      return new DialogSelectExecuteNewProductBinding((LinearLayout) rootView, ivCancel,
          rvExecuteUser);
    }
    // The missing ID is reported by resource name, not by its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
