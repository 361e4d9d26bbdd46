/*
 * Inflates or wraps the activity_user_note_book layout and exposes its root LinearLayout and three
 * required children as final fields. Both inflate overloads end in bind, which builds an instance
 * only when every child is found, so callers can use each field without null checks.
 */
package com.teldatro.lib_contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_contacts.R;

public final class ActivityUserNoteBookBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given root to LinearLayout, so a root of any other type
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnEditSave;

  @NonNull
  public final LinearLayout llEditSave;

  @NonNull
  public final RecyclerView rvNoteList;

  private ActivityUserNoteBookBinding(@NonNull LinearLayout rootView, @NonNull Button btnEditSave,
      @NonNull LinearLayout llEditSave, @NonNull RecyclerView rvNoteList) {
    this.rootView = rootView;
    this.btnEditSave = btnEditSave;
    this.llEditSave = llEditSave;
    this.rvNoteList = rvNoteList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserNoteBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserNoteBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach fixed to false so parent only supplies layout params; attaching happens
    // in the addView below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_user_note_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserNoteBookBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so on a break it names the first missing child: if
    // btn_edit_save is found but ll_edit_save is not, id ends as R.id.ll_edit_save and
    // rv_note_list is never searched.
    missingId: {
      id = R.id.btn_edit_save;
      Button btnEditSave = ViewBindings.findChildViewById(rootView, id);
      if (btnEditSave == null) {
        break missingId;
      }

      id = R.id.ll_edit_save;
      LinearLayout llEditSave = ViewBindings.findChildViewById(rootView, id);
      if (llEditSave == null) {
        break missingId;
      }

      id = R.id.rv_note_list;
      RecyclerView rvNoteList = ViewBindings.findChildViewById(rootView, id);
      if (rvNoteList == null) {
        break missingId;
      }

      return new ActivityUserNoteBookBinding((LinearLayout) rootView, btnEditSave, llEditSave,
          rvNoteList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
