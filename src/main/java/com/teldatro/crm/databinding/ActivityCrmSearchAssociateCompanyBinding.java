/*
 * Binds the activity_crm_search_associate_company layout to typed fields. inflate creates the tree
 * and passes its root to bind, which looks up six child ids in order and builds the binding
 * through the private constructor. The root is used twice, as the private rootView returned by
 * getRoot and as the public clueDrawerLayout field, so both name one RelativeLayout. A missing
 * child makes bind throw a NullPointerException naming that view's resource.
 */
package com.teldatro.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.crm.R;
import com.teldatro.widget.StateView;
import com.teldatro.widget.XEditText;

public final class ActivityCrmSearchAssociateCompanyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout clTitle;

  /**
   * The same object as rootView; bind assigns the cast root here rather than searching for it.
   */
  @NonNull
  public final RelativeLayout clueDrawerLayout;

  @NonNull
  public final XEditText crmSearchEdittext;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recycleview;

  @NonNull
  public final StateView stateview;

  @NonNull
  public final TextView tvTitle;

  private ActivityCrmSearchAssociateCompanyBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout clTitle, @NonNull RelativeLayout clueDrawerLayout,
      @NonNull XEditText crmSearchEdittext, @NonNull ImageView ivBack,
      @NonNull RecyclerView recycleview, @NonNull StateView stateview, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.clueDrawerLayout = clueDrawerLayout;
    this.crmSearchEdittext = crmSearchEdittext;
    this.ivBack = ivBack;
    this.recycleview = recycleview;
    this.stateview = stateview;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCrmSearchAssociateCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCrmSearchAssociateCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout parameters here. The root is attached by the addView below
    // when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_crm_search_associate_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCrmSearchAssociateCompanyBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cl_title;
      LinearLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      // Taken without a lookup, because findChildViewById searches only below the root and would
      // never return the root itself. This cast runs before the remaining lookups, so a root that
      // is not a RelativeLayout throws ClassCastException even if later views are also missing.
      RelativeLayout clueDrawerLayout = (RelativeLayout) rootView;

      id = R.id.crm_search_edittext;
      XEditText crmSearchEdittext = ViewBindings.findChildViewById(rootView, id);
      if (crmSearchEdittext == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recycleview;
      RecyclerView recycleview = ViewBindings.findChildViewById(rootView, id);
      if (recycleview == null) {
        break missingId;
      }

      id = R.id.stateview;
      StateView stateview = ViewBindings.findChildViewById(rootView, id);
      if (stateview == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityCrmSearchAssociateCompanyBinding((RelativeLayout) rootView, clTitle,
          clueDrawerLayout, crmSearchEdittext, ivBack, recycleview, stateview, tvTitle);
    }
    // Example: if tv_title is the only absent view, the five earlier lookups pass, id stays
    // R.id.tv_title and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
