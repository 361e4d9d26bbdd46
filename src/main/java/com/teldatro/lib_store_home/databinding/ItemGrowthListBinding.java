/*
 * Inflates the item_growth_list layout and holds final, typed references to its LinearLayoutCompat
 * root and six descendant views: a CircleImageView, a LinearLayout, a SimpleProgressBar and three
 * TextViews. The three-argument inflate creates the view tree, bind resolves every view by ID, and
 * the private constructor only stores what bind found. Callers therefore receive either a fully
 * populated instance or a NullPointerException.
 */
package com.teldatro.lib_store_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_home.R;
import com.teldatro.widget.CircleImageView;
import com.teldatro.widget.SimpleProgressBar;

public final class ItemGrowthListBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CircleImageView civUserHead;

  @NonNull
  public final LinearLayout llReportUserInfo;

  @NonNull
  public final SimpleProgressBar spProgressLine;

  @NonNull
  public final TextView tvMapName;

  @NonNull
  public final TextView tvMapProgress;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so the only way to get an instance is through bind, after every reference has been
   * checked for null.
   */
  private ItemGrowthListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CircleImageView civUserHead, @NonNull LinearLayout llReportUserInfo,
      @NonNull SimpleProgressBar spProgressLine, @NonNull TextView tvMapName,
      @NonNull TextView tvMapProgress, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.civUserHead = civUserHead;
    this.llReportUserInfo = llReportUserInfo;
    this.spProgressLine = spProgressLine;
    this.tvMapName = tvMapName;
    this.tvMapProgress = tvMapProgress;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGrowthListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGrowthListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_growth_list, parent, false);
    // With attachToParent true and a null parent, parent.addView throws a NullPointerException, so
    // callers that attach must pass a real ViewGroup.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGrowthListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a single exit for failures: the first null lookup breaks out with id
    // still set to that view's ID, and lookups after it never run. If only tv_map_name is absent,
    // the message names tv_map_name.
    missingId: {
      id = R.id.civ_user_head;
      CircleImageView civUserHead = ViewBindings.findChildViewById(rootView, id);
      if (civUserHead == null) {
        break missingId;
      }

      id = R.id.ll_report_user_info;
      LinearLayout llReportUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (llReportUserInfo == null) {
        break missingId;
      }

      id = R.id.sp_progress_line;
      SimpleProgressBar spProgressLine = ViewBindings.findChildViewById(rootView, id);
      if (spProgressLine == null) {
        break missingId;
      }

      id = R.id.tv_map_name;
      TextView tvMapName = ViewBindings.findChildViewById(rootView, id);
      if (tvMapName == null) {
        break missingId;
      }

      id = R.id.tv_map_progress;
      TextView tvMapProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvMapProgress == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayoutCompat or a subclass;
      // otherwise it throws ClassCastException, and it does so only after all six lookups have
      // passed.
      return new ItemGrowthListBinding((LinearLayoutCompat) rootView, civUserHead, llReportUserInfo,
          spProgressLine, tvMapName, tvMapProgress, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only by a break, so id always refers to a view whose lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
