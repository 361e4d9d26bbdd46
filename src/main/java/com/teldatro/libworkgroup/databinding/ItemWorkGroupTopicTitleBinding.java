/*
 * Binds the item_work_group_topic_title layout, whose LinearLayout root doubles as the llItem
 * field, alongside a TextView child. inflate creates the tree and passes it to bind. bind takes
 * llItem by casting the root rather than by looking up a child, then requires tv_topic_title and
 * throws a NullPointerException naming that id when it is absent.
 */
package com.teldatro.libworkgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libworkgroup.R;

public final class ItemWorkGroupTopicTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvTopicTitle;

  private ItemWorkGroupTopicTitleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llItem, @NonNull TextView tvTopicTitle) {
    this.rootView = rootView;
    this.llItem = llItem;
    this.tvTopicTitle = tvTopicTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkGroupTopicTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkGroupTopicTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_work_group_topic_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkGroupTopicTitleBinding bind(@NonNull View rootView) {
    // The root layout itself serves as llItem.
    LinearLayout llItem = (LinearLayout) rootView;

    // The labeled block covers only tv_topic_title, the one view found by lookup. The root cast
    // above runs first, so a non-LinearLayout root fails with ClassCastException before any id is
    // checked.
    int id;
    missingId: {
      id = R.id.tv_topic_title;
      TextView tvTopicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicTitle == null) {
        break missingId;
      }

      // rootView and llItem are the same object, so getRoot() and llItem return one view; a
      // listener or property set through either applies to both.
      return new ItemWorkGroupTopicTitleBinding((LinearLayout) rootView, llItem, tvTopicTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
