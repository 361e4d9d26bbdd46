/*
 * Gives typed access to the single AutoTextView of the home notice layout. Unlike a layout that
 * owns its own root, inflate needs a parent: the layout's views are inflated straight into that
 * parent, and bind then searches the parent, so the caller's ViewGroup becomes this binding's
 * root.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;
import com.teldatro.widget.AutoTextView;

public final class ViewHomeNoticeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AutoTextView tvContent;

  private ViewHomeNoticeBinding(@NonNull View rootView, @NonNull AutoTextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails at once with the message "parent", because the inflated views have no
    // container of their own to live in.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_home_notice, parent);
    // Binding the parent rather than a fresh root is what makes getRoot() hand back the caller's
    // ViewGroup.
    return bind(parent);
  }

  @NonNull
  public static ViewHomeNoticeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tv_content;
      AutoTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new ViewHomeNoticeBinding(rootView, tvContent);
    }
    // The id assigned last is the one whose lookup failed; getResourceName turns it into a
    // readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
