/*
 * Binds the activity_group_list layout, a LinearLayout root, to an EditText, a TemplateTitle and a
 * ListView. inflate creates the tree and forwards its root to bind, which looks up each child by
 * id and builds the binding only once all three are present, so the fields are never null.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;
import com.dallalix.teldatro.widgets.TemplateTitle;

public final class ActivityGroupListBinding implements ViewBinding {
  /**
   * getRoot returns this; bind casts the root to LinearLayout, so another root type fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtContactSearch;

  @NonNull
  public final TemplateTitle groupListTitle;

  @NonNull
  public final ListView list;

  private ActivityGroupListBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtContactSearch, @NonNull TemplateTitle groupListTitle,
      @NonNull ListView list) {
    this.rootView = rootView;
    this.edtContactSearch = edtContactSearch;
    this.groupListTitle = groupListTitle;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is declined so the result is the layout root, not the parent; the parent still
    // shapes layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_group_list, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the id under lookup, so a break reports that exact view; if groupListTitle is
    // missing, the search field is found, the second lookup breaks, and list is never searched
    // for.
    missingId: {
      id = R.id.edt_contact_search;
      EditText edtContactSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtContactSearch == null) {
        break missingId;
      }

      id = R.id.groupListTitle;
      // The view under this id must be a TemplateTitle or a subtype for this typed lookup to hold.
      TemplateTitle groupListTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupListTitle == null) {
        break missingId;
      }

      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      return new ActivityGroupListBinding((LinearLayout) rootView, edtContactSearch, groupListTitle,
          list);
    }
    // Reached only through a break; getResourceName turns the failing id into its full resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
