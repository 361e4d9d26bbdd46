/*
 * Binds the tree-node row item_log_node, a LinearLayout holding an icon, an indent view and a name
 * label. bind finds the three children by id, and the inflate overloads give it a freshly inflated
 * root. Every field is final and set once in the constructor, so an instance never changes after
 * it is built.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;

public final class ItemLogNodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView nodeIcon;

  /**
   * Typed as a plain View, so any widget carrying the node_indent id satisfies the lookup.
   */
  @NonNull
  public final View nodeIndent;

  @NonNull
  public final TextView nodeName;

  private ItemLogNodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView nodeIcon,
      @NonNull View nodeIndent, @NonNull TextView nodeName) {
    this.rootView = rootView;
    this.nodeIcon = nodeIcon;
    this.nodeIndent = nodeIndent;
    this.nodeName = nodeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLogNodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLogNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater apply the parent's layout params to the
    // root; the overload with a null parent gets none.
    View root = inflater.inflate(R.layout.item_log_node, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLogNodeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.node_icon;
      ImageView nodeIcon = ViewBindings.findChildViewById(rootView, id);
      if (nodeIcon == null) {
        break missingId;
      }

      id = R.id.node_indent;
      View nodeIndent = ViewBindings.findChildViewById(rootView, id);
      if (nodeIndent == null) {
        break missingId;
      }

      id = R.id.node_name;
      TextView nodeName = ViewBindings.findChildViewById(rootView, id);
      if (nodeName == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null.
      return new ItemLogNodeBinding((LinearLayout) rootView, nodeIcon, nodeIndent, nodeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
