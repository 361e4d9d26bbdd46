/*
 * Wraps the item_note_book layout, a RelativeLayout root with title and content TextView children.
 * The inflate overloads pass the inflated root to bind, which checks both text views by id and
 * builds the binding. The itemNoteBook field is not looked up; it is set to the root view itself.
 */
package com.teldatro.lib_contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_contacts.R;

/**
 * 带有标题和内容的备忘录元素
 */
public final class ItemNoteBookBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout itemNoteBook;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * bind passes the same RelativeLayout as rootView and itemNoteBook, so getRoot() and
   * itemNoteBook always refer to one object.
   */
  private ItemNoteBookBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemNoteBook, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.itemNoteBook = itemNoteBook;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoteBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoteBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false and done by addView below, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_note_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoteBookBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // This cast happens before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException before any missing child is checked.
      RelativeLayout itemNoteBook = (RelativeLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemNoteBookBinding((RelativeLayout) rootView, itemNoteBook, tvContent, tvTitle);
    }
    // id holds tv_content or tv_title, whichever lookup broke out first, and is turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
