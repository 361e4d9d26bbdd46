/*
 * Binds the list_item_workcirclelist layout, exposing a CheckBox, a TextView and the row's own
 * LinearLayout. inflate creates the row and passes it to bind, which looks up the CheckBox and
 * TextView by id and reuses the root itself as handoverlistLayout. A missing child raises
 * NullPointerException naming its id, so a returned binding has every field set.
 */
package com.teldatro.libworkgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libworkgroup.R;

public final class ListItemWorkcirclelistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox handoverlistChecker;

  @NonNull
  public final LinearLayout handoverlistLayout;

  @NonNull
  public final TextView handoverlistText;

  private ListItemWorkcirclelistBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox handoverlistChecker, @NonNull LinearLayout handoverlistLayout,
      @NonNull TextView handoverlistText) {
    this.rootView = rootView;
    this.handoverlistChecker = handoverlistChecker;
    this.handoverlistLayout = handoverlistLayout;
    this.handoverlistText = handoverlistText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemWorkcirclelistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemWorkcirclelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; the row is attached below when the flag is set,
    // and then parent must be non-null.
    View root = inflater.inflate(R.layout.list_item_workcirclelist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemWorkcirclelistBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it naming the absent view; if the CheckBox
    // is missing the message names handoverlist_checker and the text lookup never runs.
    missingId: {
      id = R.id.handoverlist_checker;
      CheckBox handoverlistChecker = ViewBindings.findChildViewById(rootView, id);
      if (handoverlistChecker == null) {
        break missingId;
      }

      // The root itself is this layout, so no lookup is needed and it cannot be missing; getRoot()
      // and handoverlistLayout return the same object, and a root that is not a LinearLayout
      // throws ClassCastException here.
      LinearLayout handoverlistLayout = (LinearLayout) rootView;

      id = R.id.handoverlist_text;
      TextView handoverlistText = ViewBindings.findChildViewById(rootView, id);
      if (handoverlistText == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as handoverlistLayout.
      return new ListItemWorkcirclelistBinding((LinearLayout) rootView, handoverlistChecker,
          handoverlistLayout, handoverlistText);
    }
    // getResourceName gives the thrown message a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
