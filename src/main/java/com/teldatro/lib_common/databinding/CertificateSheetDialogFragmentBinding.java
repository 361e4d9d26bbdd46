/*
 * Holds typed references to the views of the certificate_sheet_dialog_fragment layout: a title bar
 * with a title and close image, and a certificate RecyclerView with a SmartRefreshLayout and a
 * StateView, all under a MaxHeightLinearLayout root. Bind finds six children by id and takes the
 * seventh field, llContent, from the root itself. Both inflate overloads end in bind, and a
 * missing child makes it throw with the failing resource name, so a returned binding has every
 * field set.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.R;
import com.teldatro.widget.StateView;
import com.teldatro.widget.certificate.MaxHeightLinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class CertificateSheetDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final MaxHeightLinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * The same object as rootView, so getRoot() and llContent return one instance; changes through
   * either reference affect the same view.
   */
  @NonNull
  public final MaxHeightLinearLayout llContent;

  /**
   * Declared as a RelativeLayout even though its id is ll_title, so the layout has to use a
   * RelativeLayout for that id.
   */
  @NonNull
  public final RelativeLayout llTitle;

  @NonNull
  public final RecyclerView rvCertificateList;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateView stateview;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, and called only from bind with the root passed twice, once as rootView and once as
   * llContent.
   */
  private CertificateSheetDialogFragmentBinding(@NonNull MaxHeightLinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull MaxHeightLinearLayout llContent,
      @NonNull RelativeLayout llTitle, @NonNull RecyclerView rvCertificateList,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull StateView stateview,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llContent = llContent;
    this.llTitle = llTitle;
    this.rvCertificateList = rvCertificateList;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateview = stateview;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaxHeightLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CertificateSheetDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached view with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CertificateSheetDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only, and attaching happens below; attachToParent
    // true with a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.certificate_sheet_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CertificateSheetDialogFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ViewBindings.findChildViewById skips the view passed to it and searches only its
      // descendants, which is why the root-level llContent is taken by a cast instead of a lookup.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The root layout itself is the content container.
      MaxHeightLinearLayout llContent = (MaxHeightLinearLayout) rootView;

      // The llContent step above never changes id, so a break can only name one of the six
      // looked-up ids.
      id = R.id.ll_title;
      RelativeLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rv_certificate_list;
      RecyclerView rvCertificateList = ViewBindings.findChildViewById(rootView, id);
      if (rvCertificateList == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.stateview;
      // The generic lookup result is cast to StateView when assigned; a view of another class
      // under this id throws ClassCastException.
      StateView stateview = ViewBindings.findChildViewById(rootView, id);
      if (stateview == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Both casts expect the layout root to be a MaxHeightLinearLayout; any other root type
      // already throws ClassCastException at the llContent cast, before the later lookups run.
      return new CertificateSheetDialogFragmentBinding((MaxHeightLinearLayout) rootView, ivClose,
          llContent, llTitle, rvCertificateList, smartRefreshLayout, stateview, tvTitle);
    }
    // For a missing stateview the message ends with the package name followed by ":id/stateview".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
