/*
 * Inflates the dialog_cruise_presentation_web_download_show layout and binds three TextViews under
 * a LinearLayout root. bind resolves dialogCruisePresentationOpenPdfTv, then
 * dialogCruisePresentationShareTv, then dialogSruisePresentationTitleTv. It constructs the object
 * only when all three exist, and the first missing one in that order is named in the thrown
 * exception.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.R;

public final class DialogCruisePresentationWebDownloadShowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogCruisePresentationOpenPdfTv;

  @NonNull
  public final TextView dialogCruisePresentationShareTv;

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
    // Equivalent to inflate(inflater, null, false): no parent for layout parameters and no
    // attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCruisePresentationWebDownloadShowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached even when a parent is given, then attached below only if
    // requested; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_cruise_presentation_web_download_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCruisePresentationWebDownloadShowBinding bind(@NonNull View rootView) {
    // Keep the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // Setting id before each lookup keeps it pointing at the view being checked, which the code
      // after the block reads.
      id = R.id.dialog_cruise_presentation_open_pdf_tv;
      TextView dialogCruisePresentationOpenPdfTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogCruisePresentationOpenPdfTv == null) {
        break missingId;
      }

      id = R.id.dialog_cruise_presentation_share_tv;
      TextView dialogCruisePresentationShareTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogCruisePresentationShareTv == null) {
        break missingId;
      }

      // The id constant must match the id in the layout exactly, including the dialog_sruise
      // spelling, or this lookup returns null and bind throws.
      id = R.id.dialog_sruise_presentation_title_tv;
      TextView dialogSruisePresentationTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogSruisePresentationTitleTv == null) {
        break missingId;
      }

      return new DialogCruisePresentationWebDownloadShowBinding((LinearLayout) rootView,
          dialogCruisePresentationOpenPdfTv, dialogCruisePresentationShareTv,
          dialogSruisePresentationTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if only the share view is absent, the first lookup passes, the second breaks out,
    // and the message ends with the share view's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
