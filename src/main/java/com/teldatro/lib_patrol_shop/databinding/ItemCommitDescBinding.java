/*
 * Holds the five required children of the item_commit_desc layout under a LinearLayout root: an
 * EditText, a ConstraintLayout header, two BorderTextViews and a title TextView. Each inflate
 * overload ends in bind, and bind is the only caller of the private constructor, so a built
 * instance has every field set. The fields are final and do not change after construction.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;
import com.teldatro.widget.BorderTextView;

public final class ItemCommitDescBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCommitDesc;

  /**
   * This is typed ConstraintLayout; if the view with ll_commit_header is of another class, the
   * lookup in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llCommitHeader;

  @NonNull
  public final BorderTextView tvCommitDescClear;

  @NonNull
  public final TextView tvCommitItemTitle;

  @NonNull
  public final BorderTextView tvCopyUnqualified;

  private ItemCommitDescBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etCommitDesc, @NonNull ConstraintLayout llCommitHeader,
      @NonNull BorderTextView tvCommitDescClear, @NonNull TextView tvCommitItemTitle,
      @NonNull BorderTextView tvCopyUnqualified) {
    this.rootView = rootView;
    this.etCommitDesc = etCommitDesc;
    this.llCommitHeader = llCommitHeader;
    this.tvCommitDescClear = tvCommitDescClear;
    this.tvCommitItemTitle = tvCommitItemTitle;
    this.tvCopyUnqualified = tvCopyUnqualified;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommitDescBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no parent and its
    // layout_* attributes are not applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommitDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_commit_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommitDescBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in constructor-argument order, five in all, and the first null stops the rest. A
    // layout lacking both et_commit_desc and tv_copy_unqualified therefore reports only
    // et_commit_desc.
    missingId: {
      id = R.id.et_commit_desc;
      EditText etCommitDesc = ViewBindings.findChildViewById(rootView, id);
      if (etCommitDesc == null) {
        break missingId;
      }

      id = R.id.ll_commit_header;
      ConstraintLayout llCommitHeader = ViewBindings.findChildViewById(rootView, id);
      if (llCommitHeader == null) {
        break missingId;
      }

      id = R.id.tv_commit_desc_clear;
      BorderTextView tvCommitDescClear = ViewBindings.findChildViewById(rootView, id);
      if (tvCommitDescClear == null) {
        break missingId;
      }

      id = R.id.tv_commit_item_title;
      TextView tvCommitItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommitItemTitle == null) {
        break missingId;
      }

      id = R.id.tv_copy_unqualified;
      BorderTextView tvCopyUnqualified = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyUnqualified == null) {
        break missingId;
      }

      // This is reached only after all five lookups succeed; the cast requires the root to be a
      // LinearLayout.
      return new ItemCommitDescBinding((LinearLayout) rootView, etCommitDesc, llCommitHeader,
          tvCommitDescClear, tvCommitItemTitle, tvCopyUnqualified);
    }
    // id still holds the value set just before the failed lookup, and getResourceName renders it
    // as a full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
