/*
 * Binds the view_full_bottom_dialog layout, a LinearLayout root holding four required TextViews,
 * to typed fields so callers reach them without repeated findViewById calls. Callers either
 * inflate the layout through one of the two inflate overloads, both of which end in bind, or pass
 * an existing root straight to bind. bind resolves every child once, and the final fields never
 * change afterward. A layout missing any of the four ids fails at once in bind with a
 * NullPointerException that names that id.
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

public final class ViewFullBottomDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fullBottomDialogFirstText;

  @NonNull
  public final TextView fullBottomDialogLastText;

  @NonNull
  public final TextView fullBottomDialogSecondText;

  @NonNull
  public final TextView fullBottomDialogThirdText;

  /**
   * Private, so instances come only from bind, after all four children have been found.
   */
  private ViewFullBottomDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fullBottomDialogFirstText, @NonNull TextView fullBottomDialogLastText,
      @NonNull TextView fullBottomDialogSecondText, @NonNull TextView fullBottomDialogThirdText) {
    this.rootView = rootView;
    this.fullBottomDialogFirstText = fullBottomDialogFirstText;
    this.fullBottomDialogLastText = fullBottomDialogLastText;
    this.fullBottomDialogSecondText = fullBottomDialogSecondText;
    this.fullBottomDialogThirdText = fullBottomDialogThirdText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFullBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root gets no parent layout params and the caller
    // must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFullBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the root can take layout params from it,
    // while the returned View is the layout root rather than the parent; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.view_full_bottom_dialog, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFullBottomDialogBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      id = R.id.full_bottom_dialog_first_text;
      TextView fullBottomDialogFirstText = ViewBindings.findChildViewById(rootView, id);
      if (fullBottomDialogFirstText == null) {
        break missingId;
      }

      id = R.id.full_bottom_dialog_last_text;
      TextView fullBottomDialogLastText = ViewBindings.findChildViewById(rootView, id);
      if (fullBottomDialogLastText == null) {
        break missingId;
      }

      id = R.id.full_bottom_dialog_second_text;
      TextView fullBottomDialogSecondText = ViewBindings.findChildViewById(rootView, id);
      if (fullBottomDialogSecondText == null) {
        break missingId;
      }

      id = R.id.full_bottom_dialog_third_text;
      TextView fullBottomDialogThirdText = ViewBindings.findChildViewById(rootView, id);
      if (fullBottomDialogThirdText == null) {
        break missingId;
      }

      // The lookup order (first, last, second, third) decides which id is reported when several
      // are missing: with both last and third absent, id is left at full_bottom_dialog_last_text.
      // The cast requires the layout root to be a LinearLayout.
      return new ViewFullBottomDialogBinding((LinearLayout) rootView, fullBottomDialogFirstText,
          fullBottomDialogLastText, fullBottomDialogSecondText, fullBottomDialogThirdText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
