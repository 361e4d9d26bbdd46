/*
 * Binds the item_my_applications_title layout, a LinearLayout root holding a date TextView and two
 * plain Views, to typed fields. The inflate overloads create the tree and delegate to bind. bind
 * resolves tv_date, view_line and view_smallrect in that order and throws on the first absent one,
 * so a constructed instance always carries all three references.
 */
package com.teldatro.lib_sign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_sign.R;

public final class ItemMyApplicationsTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDate;

  /**
   * Typed as View, so a view of any class under view_line satisfies the lookup; the same holds for
   * viewSmallrect.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewSmallrect;

  private ItemMyApplicationsTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDate,
      @NonNull View viewLine, @NonNull View viewSmallrect) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.viewLine = viewLine;
    this.viewSmallrect = viewSmallrect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyApplicationsTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyApplicationsTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; parent lends layout params and is only added to when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_my_applications_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyApplicationsTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_smallrect;
      View viewSmallrect = ViewBindings.findChildViewById(rootView, id);
      if (viewSmallrect == null) {
        break missingId;
      }

      return new ItemMyApplicationsTitleBinding((LinearLayout) rootView, tvDate, viewLine,
          viewSmallrect);
    }
    // getResourceName turns the id left at the break into a name such as package:id/view_line; it
    // throws Resources.NotFoundException instead if rootView's resources do not know that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
