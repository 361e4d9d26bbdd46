/*
 * Binds the item_summarize_user_adapter layout, which has a RelativeLayout root and a
 * LinearLayout, a RecyclerView and two TextViews found by id. The inflate methods build the root
 * view and hand it to bind, which resolves the children and the root before calling the private
 * constructor. A missing id, or a root of another type, stops construction with an exception.
 */
package com.teldatro.libworkgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libworkgroup.R;

public final class ItemSummarizeUserAdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RecyclerView rcyUserShowList;

  /**
   * Same instance as rootView, taken by casting the root.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvReportStatus;

  @NonNull
  public final TextView tvUserName;

  private ItemSummarizeUserAdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llTop, @NonNull RecyclerView rcyUserShowList,
      @NonNull RelativeLayout rlRoot, @NonNull TextView tvReportStatus,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.llTop = llTop;
    this.rcyUserShowList = rcyUserShowList;
    this.rlRoot = rlRoot;
    this.tvReportStatus = tvReportStatus;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSummarizeUserAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, which leaves placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSummarizeUserAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever the argument, and the later addView does the attaching.
    // Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_summarize_user_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSummarizeUserAdapterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump to the shared error path with id set to that
    // lookup's id.
    missingId: {
      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rcy_user_show_list;
      RecyclerView rcyUserShowList = ViewBindings.findChildViewById(rootView, id);
      if (rcyUserShowList == null) {
        break missingId;
      }

      // Leaves id untouched; a root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tv_report_status;
      TextView tvReportStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvReportStatus == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new ItemSummarizeUserAdapterBinding((RelativeLayout) rootView, llTop, rcyUserShowList,
          rlRoot, tvReportStatus, tvUserName);
    }
    // Example: if rcy_user_show_list is absent, ll_top has been found and id holds
    // R.id.rcy_user_show_list. The NullPointerException message names that resource, and the
    // lookups for tv_report_status and tv_user_name never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
