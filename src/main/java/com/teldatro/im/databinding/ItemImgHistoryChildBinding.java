/*
 * Gives typed access to the item_img_history_child layout. Its LinearLayout root contains left and
 * right constraint groups, two shaped avatar images, a content text, a RecyclerView and a divider
 * view. inflate builds the tree from the layout resource and then routes through bind, so both
 * entry points apply the same checks. bind resolves the seven children in declaration order. It
 * either returns a binding whose fields are all non-null or throws a NullPointerException naming
 * the first ID that was not found.
 */
package com.teldatro.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.teldatro.im.R;

public final class ItemImgHistoryChildBinding implements ViewBinding {
  /**
   * The root is kept private and reached through getRoot(); unlike the children, it is not looked
   * up by ID.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clLeft1;

  @NonNull
  public final ConstraintLayout clRight1;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final ShapeableImageView sivAvatar1;

  @NonNull
  public final ShapeableImageView sivAvatarRight1;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final View viewLine;

  private ItemImgHistoryChildBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clLeft1, @NonNull ConstraintLayout clRight1,
      @NonNull RecyclerView recyclerview, @NonNull ShapeableImageView sivAvatar1,
      @NonNull ShapeableImageView sivAvatarRight1, @NonNull TextView tvContent1,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.clLeft1 = clLeft1;
    this.clRight1 = clRight1;
    this.recyclerview = recyclerview;
    this.sivAvatar1 = sivAvatar1;
    this.sivAvatarRight1 = sivAvatarRight1;
    this.tvContent1 = tvContent1;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImgHistoryChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment, so the returned root has no layout params
    // from a container until someone adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImgHistoryChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root against the container
    // without adding it. addView below does the adding and needs parent non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_img_history_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImgHistoryChildBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is assigned before every lookup so that the code after the labelled block can report
      // which view was absent. For example, a layout lacking recyclerview stops at that step,
      // after cl_left_1 and cl_right_1 were found.
      id = R.id.cl_left_1;
      ConstraintLayout clLeft1 = ViewBindings.findChildViewById(rootView, id);
      if (clLeft1 == null) {
        break missingId;
      }

      id = R.id.cl_right_1;
      ConstraintLayout clRight1 = ViewBindings.findChildViewById(rootView, id);
      if (clRight1 == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.siv_avatar_1;
      ShapeableImageView sivAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (sivAvatar1 == null) {
        break missingId;
      }

      id = R.id.siv_avatar_right_1;
      ShapeableImageView sivAvatarRight1 = ViewBindings.findChildViewById(rootView, id);
      if (sivAvatarRight1 == null) {
        break missingId;
      }

      id = R.id.tv_content_1;
      TextView tvContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views. The LinearLayout cast is applied last,
      // so a root of another type fails with ClassCastException instead.
      return new ItemImgHistoryChildBinding((LinearLayout) rootView, clLeft1, clRight1, recyclerview,
          sivAvatar1, sivAvatarRight1, tvContent1, viewLine);
    }
    // getResourceName turns the numeric id back into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
