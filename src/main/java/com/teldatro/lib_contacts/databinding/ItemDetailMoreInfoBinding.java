/*
 * Binds the item_detail_more_info layout, a LinearLayout with a title text, a body text and a
 * bottom line view. The inflate methods build the tree and pass its root to bind. bind reuses the
 * root as llChildHead and finds the other three views by id. If one is missing, it throws a
 * NullPointerException naming that id.
 */
package com.teldatro.lib_contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_contacts.R;

/**
 * Callers should call {@link #inflate} or use {@link ItemDetailMoreInfoBinding#bind} if the view
 * has already been inflated, the {@code rootView} must be {@code android.widget.LinearLayout}.
 *
 * <p>The root view is returned by {@link ItemDetailMoreInfoBinding#getRoot}.
 */
public final class ItemDetailMoreInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView; bind assigns it by casting the root.
   */
  @NonNull
  public final LinearLayout llChildHead;

  @NonNull
  public final TextView tvChildText;

  @NonNull
  public final TextView tvChildTitle;

  @NonNull
  public final View viewBottomLine;

  private ItemDetailMoreInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llChildHead, @NonNull TextView tvChildText,
      @NonNull TextView tvChildTitle, @NonNull View viewBottomLine) {
    this.rootView = rootView;
    this.llChildHead = llChildHead;
    this.tvChildText = tvChildText;
    this.tvChildTitle = tvChildTitle;
    this.viewBottomLine = viewBottomLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailMoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailMoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters; attaching is done by addView, so bind always
    // receives the inflated root. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_detail_more_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailMoreInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException immediately. Each break below comes after an id assignment, so id is
      // set whenever the error path runs.
      LinearLayout llChildHead = (LinearLayout) rootView;

      id = R.id.tv_child_text;
      TextView tvChildText = ViewBindings.findChildViewById(rootView, id);
      if (tvChildText == null) {
        break missingId;
      }

      id = R.id.tv_child_title;
      TextView tvChildTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChildTitle == null) {
        break missingId;
      }

      id = R.id.view_bottom_line;
      // Declared as View, so whatever widget carries this id is accepted.
      View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLine == null) {
        break missingId;
      }

      return new ItemDetailMoreInfoBinding((LinearLayout) rootView, llChildHead, tvChildText,
          tvChildTitle, viewBottomLine);
    }
    // For example, a row without a title text leaves id at R.id.tv_child_title, and the message
    // ends in id/tv_child_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
