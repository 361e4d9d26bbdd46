/*
 * Binds the item_child_shelf_detail_content layout, a ConstraintLayout root with a text view, an
 * image view and a nested RecyclerView. The inflate methods build the tree and pass it to bind.
 * Bind resolves the three children by id in order, then either returns a binding that holds them
 * in final fields or throws for the first id that is missing.
 */
package com.teldatro.lib_robot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_robot.R;

public final class ItemChildShelfDetailContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemChildInfo;

  @NonNull
  public final ImageView line1;

  @NonNull
  public final RecyclerView recPicGoods;

  /**
   * Private, so only bind creates instances, and only after each view has been found.
   */
  private ItemChildShelfDetailContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemChildInfo, @NonNull ImageView line1,
      @NonNull RecyclerView recPicGoods) {
    this.rootView = rootView;
    this.itemChildInfo = itemChildInfo;
    this.line1 = line1;
    this.recPicGoods = recPicGoods;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChildShelfDetailContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChildShelfDetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent, if any, only supplies LayoutParams. Attachment
    // follows when attachToParent is true, and then the parent must be non-null.
    View root = inflater.inflate(R.layout.item_child_shelf_detail_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChildShelfDetailContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks to the throw with id still set to the view that was not found.
    missingId: {
      id = R.id.item_child_info;
      TextView itemChildInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemChildInfo == null) {
        break missingId;
      }

      // The id line_1 fills the field line1; the lookup uses R.id.line_1 as it stands.
      id = R.id.line_1;
      ImageView line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      // The nested RecyclerView is only located here; this class gives it no adapter or layout
      // manager.
      id = R.id.rec_pic_goods;
      RecyclerView recPicGoods = ViewBindings.findChildViewById(rootView, id);
      if (recPicGoods == null) {
        break missingId;
      }

      // Only reached once all three lookups have returned non-null views.
      return new ItemChildShelfDetailContentBinding((ConstraintLayout) rootView, itemChildInfo,
          line1, recPicGoods);
    }
    // For example, a layout missing rec_pic_goods leaves id at R.id.rec_pic_goods, so the message
    // ends with that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
