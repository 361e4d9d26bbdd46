/*
 * Inflates the dialog_update_cart_goods_quantity layout and keeps typed references to its
 * LinearLayout root, three TextViews and an EditText. Both inflate overloads end in bind, which
 * looks each child up by id and calls the private constructor only when all four exist; otherwise
 * it throws a NullPointerException naming the first absent id.
 */
package com.teldatro.lib_shopping_mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_shopping_mall.R;

/**
 * @名称: 修改购物车数量
 */
public final class DialogUpdateCartGoodsQuantityBinding implements ViewBinding {
  /**
   * Returned by getRoot and filled from the view given to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final EditText tvContent;

  @NonNull
  public final TextView tvQuantityTip;

  private DialogUpdateCartGoodsQuantityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnConfirm, @NonNull EditText tvContent,
      @NonNull TextView tvQuantityTip) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.tvContent = tvContent;
    this.tvQuantityTip = tvQuantityTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateCartGoodsQuantityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateCartGoodsQuantityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root, which bind needs, while a
    // non-null parent still supplies its LayoutParams.
    View root = inflater.inflate(R.layout.dialog_update_cart_goods_quantity, parent, false);
    // A true flag with a null parent throws NullPointerException at addView, so attaching needs a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateCartGoodsQuantityBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Lookup order fixes which id is reported: if btn_cancel and tv_content are both absent,
      // only btn_cancel is named.
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      EditText tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_quantity_tip;
      TextView tvQuantityTip = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantityTip == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new DialogUpdateCartGoodsQuantityBinding((LinearLayout) rootView, btnCancel,
          btnConfirm, tvContent, tvQuantityTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
