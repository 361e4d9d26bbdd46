/*
 * Binds the item_point_pos_info layout, whose root is a SwipeItemLayout. It exposes a
 * RadiusCardView, a ConstraintLayout, three ImageViews and two TextViews found below that root,
 * plus the root itself again as swipeLayout. The inflate overloads inflate the layout and delegate
 * to bind. bind resolves the children in field order and stops at the first missing one with a
 * NullPointerException naming it. The root is cast to SwipeItemLayout midway through bind, so a
 * root of another type fails with ClassCastException before the two text lookups run.
 */
package com.teldatro.lib_robot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_robot.R;
import com.teldatro.widget.RadiusCardView;
import com.teldatro.widget.SwipeItemLayout;

/**
 * Eight public fields are exposed. swipeLayout refers to the same object that getRoot returns.
 */
public final class ItemPointPosInfoBinding implements ViewBinding {
  @NonNull
  private final SwipeItemLayout rootView;

  @NonNull
  public final RadiusCardView idBack;

  @NonNull
  public final ConstraintLayout idFront;

  @NonNull
  public final ImageView imDelPos;

  @NonNull
  public final ImageView imEditPos;

  @NonNull
  public final ImageView imPointPic;

  /**
   * This field is not looked up by id. It is the root view cast to SwipeItemLayout, so it is
   * identical to rootView.
   */
  @NonNull
  public final SwipeItemLayout swipeLayout;

  @NonNull
  public final TextView tvPointPosData;

  @NonNull
  public final TextView tvPointPosName;

  private ItemPointPosInfoBinding(@NonNull SwipeItemLayout rootView,
      @NonNull RadiusCardView idBack, @NonNull ConstraintLayout idFront,
      @NonNull ImageView imDelPos, @NonNull ImageView imEditPos, @NonNull ImageView imPointPic,
      @NonNull SwipeItemLayout swipeLayout, @NonNull TextView tvPointPosData,
      @NonNull TextView tvPointPosName) {
    this.rootView = rootView;
    this.idBack = idBack;
    this.idFront = idFront;
    this.imDelPos = imDelPos;
    this.imEditPos = imEditPos;
    this.imPointPic = imPointPic;
    this.swipeLayout = swipeLayout;
    this.tvPointPosData = tvPointPosData;
    this.tvPointPosName = tvPointPosName;
  }

  @Override
  @NonNull
  public SwipeItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPointPosInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only provides layout parameters during inflation. Attaching is done afterwards by
   * addView, which requires a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ItemPointPosInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_point_pos_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPointPosInfoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      // For example, if id_front is absent, id_back is found, and the block breaks with id set to
      // id_front. The message names id_front, and none of the later lookups run.
      id = R.id.id_back;
      RadiusCardView idBack = ViewBindings.findChildViewById(rootView, id);
      if (idBack == null) {
        break missingId;
      }

      id = R.id.id_front;
      ConstraintLayout idFront = ViewBindings.findChildViewById(rootView, id);
      if (idFront == null) {
        break missingId;
      }

      id = R.id.im_del_pos;
      ImageView imDelPos = ViewBindings.findChildViewById(rootView, id);
      if (imDelPos == null) {
        break missingId;
      }

      id = R.id.im_edit_pos;
      ImageView imEditPos = ViewBindings.findChildViewById(rootView, id);
      if (imEditPos == null) {
        break missingId;
      }

      id = R.id.im_point_pic;
      ImageView imPointPic = ViewBindings.findChildViewById(rootView, id);
      if (imPointPic == null) {
        break missingId;
      }

      // The root is taken directly instead of being searched for, because findChildViewById
      // searches only below the root and would never return the root itself.
      SwipeItemLayout swipeLayout = (SwipeItemLayout) rootView;

      // The text lookups come after the root cast. A root that is not a SwipeItemLayout therefore
      // throws ClassCastException here even when these ids are missing.
      id = R.id.tv_point_pos_data;
      TextView tvPointPosData = ViewBindings.findChildViewById(rootView, id);
      if (tvPointPosData == null) {
        break missingId;
      }

      id = R.id.tv_point_pos_name;
      TextView tvPointPosName = ViewBindings.findChildViewById(rootView, id);
      if (tvPointPosName == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument. Both casts apply to the same object, so
      // rootView and swipeLayout end up as one instance.
      return new ItemPointPosInfoBinding((SwipeItemLayout) rootView, idBack, idFront, imDelPos,
          imEditPos, imPointPic, swipeLayout, tvPointPosData, tvPointPosName);
    }
    // The failing id's resource name is built here for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
