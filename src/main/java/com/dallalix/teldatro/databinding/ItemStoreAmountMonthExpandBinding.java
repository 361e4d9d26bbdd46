/*
 * Binds the item_store_amount_month_expand layout, a CardView root holding an arrow image, a title
 * container, a child container, a RecyclerView and three TextViews, all found by id. inflate
 * creates the tree and always returns through bind. bind resolves the seven views in a fixed order
 * and either returns a binding with all of them or throws for the first one missing.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;

public final class ItemStoreAmountMonthExpandBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivExpandArrow;

  /**
   * llChildLayout and rvChild are separate references, so callers can reach the RecyclerView
   * without going through the container that holds it.
   */
  @NonNull
  public final LinearLayoutCompat llChildLayout;

  @NonNull
  public final RelativeLayout rlTitleLayout;

  @NonNull
  public final RecyclerView rvChild;

  @NonNull
  public final TextView tvGroupTitle;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvLoadMore;

  private ItemStoreAmountMonthExpandBinding(@NonNull CardView rootView,
      @NonNull ImageView ivExpandArrow, @NonNull LinearLayoutCompat llChildLayout,
      @NonNull RelativeLayout rlTitleLayout, @NonNull RecyclerView rvChild,
      @NonNull TextView tvGroupTitle, @NonNull TextView tvInfo, @NonNull TextView tvLoadMore) {
    this.rootView = rootView;
    this.ivExpandArrow = ivExpandArrow;
    this.llChildLayout = llChildLayout;
    this.rlTitleLayout = rlTitleLayout;
    this.rvChild = rvChild;
    this.tvGroupTitle = tvGroupTitle;
    this.tvInfo = tvInfo;
    this.tvLoadMore = tvLoadMore;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreAmountMonthExpandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches the view itself. parent supplies layout params, and addView attaches
   * the view only when attachToParent is true, which requires parent to be non-null.
   */
  @NonNull
  public static ItemStoreAmountMonthExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_store_amount_month_expand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreAmountMonthExpandBinding bind(@NonNull View rootView) {
    // id keeps the last id that was tried, so after a break it names the lookup that failed.
    int id;
    missingId: {
      // Every lookup starts from rootView rather than from the container found before it. A view
      // is therefore found wherever it sits below the root. If the first three lookups succeed but
      // rv_child is missing, id is R.id.rv_child when the block is left.
      id = R.id.iv_expand_arrow;
      ImageView ivExpandArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandArrow == null) {
        break missingId;
      }

      id = R.id.ll_child_layout;
      LinearLayoutCompat llChildLayout = ViewBindings.findChildViewById(rootView, id);
      if (llChildLayout == null) {
        break missingId;
      }

      id = R.id.rl_title_layout;
      RelativeLayout rlTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleLayout == null) {
        break missingId;
      }

      id = R.id.rv_child;
      // The lookup result is typed by this variable. A view with this id that is not a
      // RecyclerView fails with ClassCastException instead of the missing-view message.
      RecyclerView rvChild = ViewBindings.findChildViewById(rootView, id);
      if (rvChild == null) {
        break missingId;
      }

      id = R.id.tv_group_title;
      TextView tvGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupTitle == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_load_more;
      TextView tvLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadMore == null) {
        break missingId;
      }

      // The root is cast to CardView only after every child is found.
      return new ItemStoreAmountMonthExpandBinding((CardView) rootView, ivExpandArrow, llChildLayout,
          rlTitleLayout, rvChild, tvGroupTitle, tvInfo, tvLoadMore);
    }
    // This line is reached only by a break. The id held at that moment is turned into its resource
    // name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
