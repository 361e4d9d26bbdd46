/*
 * Holds typed references to the LinearLayout root of the view_rank_num layout and its four child
 * views, so callers read fields instead of repeating lookups. Both inflate methods build the view
 * tree from the layout and pass it to bind. bind can also wrap a tree inflated elsewhere. Either
 * all four children are found and a binding is returned, or an exception names the first missing
 * id, so no field of a returned binding is null.
 */
package com.teldatro.lib_store_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_home.R;
import com.teldatro.widget.RoundTextView;

public final class ViewRankNumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rankGoodsName;

  @NonNull
  public final RoundTextView rankNumText;

  @NonNull
  public final TextView rankTicketId;

  @NonNull
  public final TextView rankTicketPrice;

  private ViewRankNumBinding(@NonNull LinearLayout rootView, @NonNull TextView rankGoodsName,
      @NonNull RoundTextView rankNumText, @NonNull TextView rankTicketId,
      @NonNull TextView rankTicketPrice) {
    this.rootView = rootView;
    this.rankGoodsName = rankGoodsName;
    this.rankNumText = rankNumText;
    this.rankTicketId = rankTicketId;
    this.rankTicketPrice = rankTicketPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRankNumBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the result is detached and gets no layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRankNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false still lets parent supply matching layout parameters without adding the
    // view. The view is added below only when asked, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_rank_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRankNumBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first null. id then still holds that view's id
    // for the message below.
    missingId: {
      id = R.id.rank_goods_name;
      TextView rankGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (rankGoodsName == null) {
        break missingId;
      }

      id = R.id.rank_num_text;
      RoundTextView rankNumText = ViewBindings.findChildViewById(rootView, id);
      if (rankNumText == null) {
        break missingId;
      }

      id = R.id.rank_ticket_id;
      TextView rankTicketId = ViewBindings.findChildViewById(rootView, id);
      if (rankTicketId == null) {
        break missingId;
      }

      id = R.id.rank_ticket_price;
      TextView rankTicketPrice = ViewBindings.findChildViewById(rootView, id);
      if (rankTicketPrice == null) {
        break missingId;
      }

      return new ViewRankNumBinding((LinearLayout) rootView, rankGoodsName, rankNumText,
          rankTicketId, rankTicketPrice);
    }
    // getResourceName turns the int id back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
