/*
 * Binds the list_item_handover_verify layout, whose row holds twelve required views: FrameLayouts,
 * TextViews, plain Views, an AppCompatImageView, a WorkCircleGridView and a CircleTextView under a
 * LinearLayout root. inflate creates the row from the layout resource and passes it to bind, which
 * resolves every child by id and constructs the binding only when all twelve are found. bind can
 * equally take a row inflated by other code, so a reused row can be rebound without inflating
 * again. Each public field is final and non-null once a binding exists.
 */
package com.teldatro.libworkgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libworkgroup.R;
import com.teldatro.widget.CircleTextView;
import com.teldatro.widget.WorkCircleGridView;

public final class ListItemHandoverVerifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout handoverDetailPersonLayout;

  @NonNull
  public final TextView handoverVerifyListContent;

  @NonNull
  public final TextView handoverVerifyListDate;

  /**
   * Held only as a View, so any view class with this id satisfies the lookup; the same holds for
   * the two line fields.
   */
  @NonNull
  public final View handoverVerifyListDivider;

  @NonNull
  public final WorkCircleGridView handoverVerifyListGrid;

  @NonNull
  public final AppCompatImageView handoverVerifyListImage;

  @NonNull
  public final View handoverVerifyListLine;

  @NonNull
  public final View handoverVerifyListLineHalf;

  @NonNull
  public final TextView handoverVerifyListName;

  @NonNull
  public final TextView handoverVerifyListStatus;

  @NonNull
  public final CircleTextView handoverVerifyListText;

  @NonNull
  public final FrameLayout handoverVerifyListUserImageLayout;

  /**
   * Stores the references without checking them; bind is the only caller and passes only views it
   * has found.
   */
  private ListItemHandoverVerifyBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout handoverDetailPersonLayout,
      @NonNull TextView handoverVerifyListContent, @NonNull TextView handoverVerifyListDate,
      @NonNull View handoverVerifyListDivider, @NonNull WorkCircleGridView handoverVerifyListGrid,
      @NonNull AppCompatImageView handoverVerifyListImage, @NonNull View handoverVerifyListLine,
      @NonNull View handoverVerifyListLineHalf, @NonNull TextView handoverVerifyListName,
      @NonNull TextView handoverVerifyListStatus, @NonNull CircleTextView handoverVerifyListText,
      @NonNull FrameLayout handoverVerifyListUserImageLayout) {
    this.rootView = rootView;
    this.handoverDetailPersonLayout = handoverDetailPersonLayout;
    this.handoverVerifyListContent = handoverVerifyListContent;
    this.handoverVerifyListDate = handoverVerifyListDate;
    this.handoverVerifyListDivider = handoverVerifyListDivider;
    this.handoverVerifyListGrid = handoverVerifyListGrid;
    this.handoverVerifyListImage = handoverVerifyListImage;
    this.handoverVerifyListLine = handoverVerifyListLine;
    this.handoverVerifyListLineHalf = handoverVerifyListLineHalf;
    this.handoverVerifyListName = handoverVerifyListName;
    this.handoverVerifyListStatus = handoverVerifyListStatus;
    this.handoverVerifyListText = handoverVerifyListText;
    this.handoverVerifyListUserImageLayout = handoverVerifyListUserImageLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemHandoverVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemHandoverVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToRoot stays false; attaching is left to the
    // flag below, which requires a non-null parent when true.
    View root = inflater.inflate(R.layout.list_item_handover_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemHandoverVerifyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in alphabetical order of the ids, and the first one returning null breaks out
    // with id still set to it. If the date view is missing, id is R.id.handover_verify_list_date
    // and the nine lookups after it never run.
    missingId: {
      id = R.id.handover_detail_person_layout;
      FrameLayout handoverDetailPersonLayout = ViewBindings.findChildViewById(rootView, id);
      if (handoverDetailPersonLayout == null) {
        break missingId;
      }

      id = R.id.handover_verify_list_content;
      TextView handoverVerifyListContent = ViewBindings.findChildViewById(rootView, id);
      if (handoverVerifyListContent == null) {
        break missingId;
      }

      id = R.id.handover_verify_list_date;
      TextView handoverVerifyListDate = ViewBindings.findChildViewById(rootView, id);
      if (handoverVerifyListDate == null) {
        break missingId;
      }

      id = R.id.handover_verify_list_divider;
      // Typed as View, this lookup can fail only through absence, never through a class mismatch.
      View handoverVerifyListDivider = ViewBindings.findChildViewById(rootView, id);
      if (handoverVerifyListDivider == null) {
        break missingId;
      }

      id = R.id.handover_verify_list_grid;
      // findChildViewById is generic, so if a view with this id is not a WorkCircleGridView the
      // assignment throws ClassCastException instead of reaching the null check; the same applies
      // to the AppCompatImageView and CircleTextView lookups.
      WorkCircleGridView handoverVerifyListGrid = ViewBindings.findChildViewById(rootView, id);
      if (handoverVerifyListGrid == null) {
        break missingId;
      }

      id = R.id.handover_verify_list_image;
      AppCompatImageView handoverVerifyListImage = ViewBindings.findChildViewById(rootView, id);
      if (handoverVerifyListImage == null) {
        break missingId;
      }

      id = R.id.handover_verify_list_line;
      View handoverVerifyListLine = ViewBindings.findChildViewById(rootView, id);
      if (handoverVerifyListLine == null) {
        break missingId;
      }

      id = R.id.handover_verify_list_line_half;
      View handoverVerifyListLineHalf = ViewBindings.findChildViewById(rootView, id);
      if (handoverVerifyListLineHalf == null) {
        break missingId;
      }

      id = R.id.handover_verify_list_name;
      TextView handoverVerifyListName = ViewBindings.findChildViewById(rootView, id);
      if (handoverVerifyListName == null) {
        break missingId;
      }

      id = R.id.handover_verify_list_status;
      TextView handoverVerifyListStatus = ViewBindings.findChildViewById(rootView, id);
      if (handoverVerifyListStatus == null) {
        break missingId;
      }

      id = R.id.handover_verify_list_text;
      CircleTextView handoverVerifyListText = ViewBindings.findChildViewById(rootView, id);
      if (handoverVerifyListText == null) {
        break missingId;
      }

      // This is the last lookup; passing it means every child was found and no break has happened.
      id = R.id.handover_verify_list_user_image_layout;
      FrameLayout handoverVerifyListUserImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (handoverVerifyListUserImageLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws before the binding is built.
      return new ListItemHandoverVerifyBinding((LinearLayout) rootView, handoverDetailPersonLayout,
          handoverVerifyListContent, handoverVerifyListDate, handoverVerifyListDivider,
          handoverVerifyListGrid, handoverVerifyListImage, handoverVerifyListLine,
          handoverVerifyListLineHalf, handoverVerifyListName, handoverVerifyListStatus,
          handoverVerifyListText, handoverVerifyListUserImageLayout);
    }
    // Reached only through a break, so id is always the one that failed; getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
