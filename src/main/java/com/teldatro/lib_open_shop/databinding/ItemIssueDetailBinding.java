/*
 * Binds the item_issue_detail layout to a content text view, a title text view and a plain
 * decoration view under a LinearLayout root. Both inflate overloads end in bind, which resolves
 * the children by id, content first. bind builds the instance only when all three exist and
 * otherwise throws a NullPointerException naming the first absent id.
 */
package com.teldatro.lib_open_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_open_shop.R;

public final class ItemIssueDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvIssueDetailContent;

  @NonNull
  public final TextView tvIssueDetailTitle;

  /**
   * Typed as plain View, so any view class carrying view_decoration satisfies its lookup; only an
   * absent id makes it fail.
   */
  @NonNull
  public final View viewDecoration;

  private ItemIssueDetailBinding(@NonNull LinearLayout rootView,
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
  public static ItemIssueDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIssueDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, while parent still provides layout params.
    // addView then attaches once and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_issue_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIssueDetailBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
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

      // The cast requires a LinearLayout root; another root type throws ClassCastException after
      // the three lookups succeed.
      return new ItemIssueDetailBinding((LinearLayout) rootView, tvIssueDetailContent,
          tvIssueDetailTitle, viewDecoration);
    }
    // Example: if tv_issue_detail_content is found but tv_issue_detail_title is not, id holds
    // R.id.tv_issue_detail_title, the view_decoration lookup is skipped, and the message ends with
    // id/tv_issue_detail_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
