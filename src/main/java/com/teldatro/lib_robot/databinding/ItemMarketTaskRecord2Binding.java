/*
 * Binds the item_market_task_record_2 layout: a ConstraintLayout root with an ImageView, two
 * TextViews, and a CardView. inflate creates the tree and hands it to bind, which resolves
 * im_finish, tv_point_name, tv_status_name and tv_status_name_card in that order. Any missing
 * child ends binding with a NullPointerException naming its ID. Otherwise the returned object
 * gives direct field access to all four views, plus getRoot for the container.
 */
package com.teldatro.lib_robot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_robot.R;

public final class ItemMarketTaskRecord2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imFinish;

  @NonNull
  public final TextView tvPointName;

  @NonNull
  public final TextView tvStatusName;

  /**
   * Despite the tv prefix this field is a CardView, and the lookup in bind gives it that type.
   */
  @NonNull
  public final CardView tvStatusNameCard;

  private ItemMarketTaskRecord2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imFinish, @NonNull TextView tvPointName, @NonNull TextView tvStatusName,
      @NonNull CardView tvStatusNameCard) {
    this.rootView = rootView;
    this.imFinish = imFinish;
    this.tvPointName = tvPointName;
    this.tvStatusName = tvStatusName;
    this.tvStatusNameCard = tvStatusNameCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarketTaskRecord2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarketTaskRecord2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, and added to parent only when attachToParent is true, so passing true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_market_task_record_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarketTaskRecord2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup records its ID in id before searching, so a break leaves the ID that failed.
    missingId: {
      id = R.id.im_finish;
      ImageView imFinish = ViewBindings.findChildViewById(rootView, id);
      if (imFinish == null) {
        break missingId;
      }

      id = R.id.tv_point_name;
      TextView tvPointName = ViewBindings.findChildViewById(rootView, id);
      if (tvPointName == null) {
        break missingId;
      }

      id = R.id.tv_status_name;
      TextView tvStatusName = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusName == null) {
        break missingId;
      }

      // If the view under this ID is not a CardView, the assignment fails with a
      // ClassCastException rather than the missing-ID error.
      id = R.id.tv_status_name_card;
      CardView tvStatusNameCard = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusNameCard == null) {
        break missingId;
      }

      // Reached only after all four lookups return non-null.
      return new ItemMarketTaskRecord2Binding((ConstraintLayout) rootView, imFinish, tvPointName,
          tvStatusName, tvStatusNameCard);
    }
    // getResourceName turns the numeric ID into its package:type/entry form for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
