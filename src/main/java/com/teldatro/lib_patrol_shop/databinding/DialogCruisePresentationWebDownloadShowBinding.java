/*
 * Wraps the dialog_cruise_presentation_web_download_show layout, a LinearLayout with three
 * required text views for open-pdf, share and title. The inflate overloads create the tree and
 * delegate to bind. bind finds each child by id in declaration order and throws a
 * NullPointerException naming the first missing one; on success it returns an immutable holder of
 * the root and the three views.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatro.lib_patrol_shop.R;

public final class DialogCruisePresentationWebDownloadShowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogCruisePresentationOpenPdfTv;

  @NonNull
  public final TextView dialogCruisePresentationShareTv;

  /**
   * The field and its id are spelled dialogSruise..., and the error message in bind uses that same
   * spelling, so a search for the correctly spelled name will not find either.
   */
  @NonNull
  public final TextView dialogSruisePresentationTitleTv;

  private DialogCruisePresentationWebDownloadShowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogCruisePresentationOpenPdfTv,
      @NonNull TextView dialogCruisePresentationShareTv,
      @NonNull TextView dialogSruisePresentationTitleTv) {
    this.rootView = rootView;
    this.dialogCruisePresentationOpenPdfTv = dialogCruisePresentationOpenPdfTv;
    this.dialogCruisePresentationShareTv = dialogCruisePresentationShareTv;
    this.dialogSruisePresentationTitleTv = dialogSruisePresentationTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCruisePresentationWebDownloadShowBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The single-argument form inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCruisePresentationWebDownloadShowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the explicit addView below attaches the root when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_cruise_presentation_web_download_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCruisePresentationWebDownloadShowBinding bind(@NonNull View rootView) {
    // Each child is checked right after its lookup, so for example a layout missing only the share
    // view fails on the second check with "Missing required view with ID:
    // dialogCruisePresentationShareTv".
    TextView dialogCruisePresentationOpenPdfTv = rootView.findViewById(R.id.dialog_cruise_presentation_open_pdf_tv);
    if (dialogCruisePresentationOpenPdfTv == null) {
      String missingId = "dialogCruisePresentationOpenPdfTv";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    TextView dialogCruisePresentationShareTv = rootView.findViewById(R.id.dialog_cruise_presentation_share_tv);
    if (dialogCruisePresentationShareTv == null) {
      String missingId = "dialogCruisePresentationShareTv";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    TextView dialogSruisePresentationTitleTv = rootView.findViewById(R.id.dialog_sruise_presentation_title_tv);
    if (dialogSruisePresentationTitleTv == null) {
      String missingId = "dialogSruisePresentationTitleTv";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast succeeds only for a LinearLayout; any other root throws ClassCastException
    // after the three lookups.
    return new DialogCruisePresentationWebDownloadShowBinding((LinearLayout) rootView,
        dialogCruisePresentationOpenPdfTv, dialogCruisePresentationShareTv,
        dialogSruisePresentationTitleTv);
  }
}
