/*
 * Binds item_issue_detail_new_product, a LinearLayout containing a content text, a title text and
 * a plain View. inflate builds the tree and defers to bind, which finds the three children in
 * order. bind stops at the first missing child and throws an exception naming it.
 */
package com.teldatro.lib_new_product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_new_product.R;

public final class ItemIssueDetailNewProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvIssueDetailContent;

  @NonNull
  public final TextView tvIssueDetailTitle;

  /**
   * Typed as a plain View, so callers get only View methods on it, such as visibility or
   * background.
   */
  @NonNull
  public final View viewDecoration;

  private ItemIssueDetailNewProductBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvIssueDetailContent, @NonNull TextView tvIssueDetailTitle,
      @NonNull View viewDecoration) {
    this.rootView = rootView;
    this.tvIssueDetailContent = tvIssueDetailContent;
    this.tvIssueDetailTitle = tvIssueDetailTitle;
    this.viewDecoration = viewDecoration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIssueDetailNewProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIssueDetailNewProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater: the parent gives layout params, and addView
    // attaches when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_issue_detail_new_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIssueDetailNewProductBinding bind(@NonNull View rootView) {
    // If both texts are found but view_decoration is not, this still holds view_decoration's id at
    // the break, and its resource name goes into the message.
    int id;
    missingId: {
      id = R.id.tv_issue_detail_content;
      TextView tvIssueDetailContent = ViewBindings.findChildViewById(rootView, id);
      if (tvIssueDetailContent == null) {
        break missingId;
      }

      id = R.id.tv_issue_detail_title;
      TextView tvIssueDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIssueDetailTitle == null) {
        break missingId;
      }

      id = R.id.view_decoration;
      View viewDecoration = ViewBindings.findChildViewById(rootView, id);
      if (viewDecoration == null) {
        break missingId;
      }

      // The LinearLayout cast follows all three lookups, so a wrong root type throws
      // ClassCastException rather than the missing-view error.
      return new ItemIssueDetailNewProductBinding((LinearLayout) rootView, tvIssueDetailContent,
          tvIssueDetailTitle, viewDecoration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
