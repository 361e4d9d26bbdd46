/*
 * Binds the popup_quick_phrase_delete layout, a CardView root with one TextView, to a typed
 * object. Both inflate overloads delegate to bind, which throws if delete_tv is missing.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;

public final class PopupQuickPhraseDeleteBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView deleteTv;

  private PopupQuickPhraseDeleteBinding(@NonNull CardView rootView, @NonNull TextView deleteTv) {
    this.rootView = rootView;
    this.deleteTv = deleteTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupQuickPhraseDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupQuickPhraseDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching so LayoutParams suit the parent while the root
    // itself is returned; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.popup_quick_phrase_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupQuickPhraseDeleteBinding bind(@NonNull View rootView) {
    // With a single view there is no labelled block; the id is used directly in the lookup and
    // again in the error.
    TextView deleteTv = ViewBindings.findChildViewById(rootView, R.id.delete_tv);
    if (deleteTv == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.delete_tv);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView must be a CardView, or this cast throws ClassCastException.
    return new PopupQuickPhraseDeleteBinding((CardView) rootView, deleteTv);
  }
}
