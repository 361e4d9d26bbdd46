/*
 * Binds one row of a course list, holding a TextCircleView, title, speaker, time and member texts,
 * picture and state images, and two RelativeLayout containers. inflate creates the row from its
 * layout resource and passes the root to bind; a recycled or preinflated row can go straight to
 * bind. bind resolves nine children in declared order and either returns an immutable holder or
 * throws with the name of the first missing field. Holding the lookups in final fields means each
 * row pays for findViewById once, when bound, not each time a view is read.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatro.train.R;
import com.teldatro.train.widgets.TextCircleView;

public final class ListItemMinelivelistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the app's TextCircleView, so the view under this id must be that class or a subclass,
   * or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final TextCircleView listItemMinelivelistIspaper;

  @NonNull
  public final TextView listItemMinelivelistLivemembers;

  @NonNull
  public final ImageView listItemMinelivelistLivepic;

  @NonNull
  public final TextView listItemMinelivelistLivespeaker;

  @NonNull
  public final ImageView listItemMinelivelistLivestate;

  @NonNull
  public final TextView listItemMinelivelistLivetime;

  @NonNull
  public final TextView listItemMinelivelistLivetitle;

  @NonNull
  public final RelativeLayout listItemMinelivelistPicrl;

  @NonNull
  public final RelativeLayout rlMineCourseListItem;

  /**
   * Arguments are positional. Four TextViews, two ImageViews and two RelativeLayouts share types,
   * so a swap at the call site would compile and put, for example, the title into the speaker
   * field.
   */
  private ListItemMinelivelistBinding(@NonNull RelativeLayout rootView,
      @NonNull TextCircleView listItemMinelivelistIspaper,
      @NonNull TextView listItemMinelivelistLivemembers, @NonNull ImageView listItemMinelivelistLivepic,
      @NonNull TextView listItemMinelivelistLivespeaker,
      @NonNull ImageView listItemMinelivelistLivestate,
      @NonNull TextView listItemMinelivelistLivetime, @NonNull TextView listItemMinelivelistLivetitle,
      @NonNull RelativeLayout listItemMinelivelistPicrl,
      @NonNull RelativeLayout rlMineCourseListItem) {
    this.rootView = rootView;
    this.listItemMinelivelistIspaper = listItemMinelivelistIspaper;
    this.listItemMinelivelistLivemembers = listItemMinelivelistLivemembers;
    this.listItemMinelivelistLivepic = listItemMinelivelistLivepic;
    this.listItemMinelivelistLivespeaker = listItemMinelivelistLivespeaker;
    this.listItemMinelivelistLivestate = listItemMinelivelistLivestate;
    this.listItemMinelivelistLivetime = listItemMinelivelistLivetime;
    this.listItemMinelivelistLivetitle = listItemMinelivelistLivetitle;
    this.listItemMinelivelistPicrl = listItemMinelivelistPicrl;
    this.rlMineCourseListItem = rlMineCourseListItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMinelivelistBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-derived layout params until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMinelivelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while false keeps the root detached. Adding it is left to
    // the explicit addView below.
    View root = inflater.inflate(R.layout.list_item_minelivelist, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMinelivelistBinding bind(@NonNull View rootView) {
    // Each lookup records the field name first, so a missing view can be reported by name.
    String missingId;
    // Every lookup runs before any field is stored, so a failed bind builds no partial holder.
    // Order decides what is reported: with both livepic and livetitle missing, the message names
    // listItemMinelivelistLivepic.
    missingId: {
      missingId = "listItemMinelivelistIspaper";
      // A view of another type under this id throws ClassCastException here, not the missing-view
      // exception.
      TextCircleView listItemMinelivelistIspaper = (TextCircleView) rootView.findViewById(R.id.list_item_minelivelist_ispaper);
      if (listItemMinelivelistIspaper == null) {
        break missingId;
      }

      missingId = "listItemMinelivelistLivemembers";
      TextView listItemMinelivelistLivemembers = (TextView) rootView.findViewById(R.id.list_item_minelivelist_livemembers);
      if (listItemMinelivelistLivemembers == null) {
        break missingId;
      }

      missingId = "listItemMinelivelistLivepic";
      ImageView listItemMinelivelistLivepic = (ImageView) rootView.findViewById(R.id.list_item_minelivelist_livepic);
      if (listItemMinelivelistLivepic == null) {
        break missingId;
      }

      missingId = "listItemMinelivelistLivespeaker";
      TextView listItemMinelivelistLivespeaker = (TextView) rootView.findViewById(R.id.list_item_minelivelist_livespeaker);
      if (listItemMinelivelistLivespeaker == null) {
        break missingId;
      }

      missingId = "listItemMinelivelistLivestate";
      ImageView listItemMinelivelistLivestate = (ImageView) rootView.findViewById(R.id.list_item_minelivelist_livestate);
      if (listItemMinelivelistLivestate == null) {
        break missingId;
      }

      missingId = "listItemMinelivelistLivetime";
      TextView listItemMinelivelistLivetime = (TextView) rootView.findViewById(R.id.list_item_minelivelist_livetime);
      if (listItemMinelivelistLivetime == null) {
        break missingId;
      }

      missingId = "listItemMinelivelistLivetitle";
      TextView listItemMinelivelistLivetitle = (TextView) rootView.findViewById(R.id.list_item_minelivelist_livetitle);
      if (listItemMinelivelistLivetitle == null) {
        break missingId;
      }

      missingId = "listItemMinelivelistPicrl";
      RelativeLayout listItemMinelivelistPicrl = (RelativeLayout) rootView.findViewById(R.id.list_item_minelivelist_picrl);
      if (listItemMinelivelistPicrl == null) {
        break missingId;
      }

      missingId = "rlMineCourseListItem";
      RelativeLayout rlMineCourseListItem = (RelativeLayout) rootView.findViewById(R.id.rl_mine_course_list_item);
      if (rlMineCourseListItem == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after all nine
      // lookups have succeeded.
      return new ListItemMinelivelistBinding((RelativeLayout) rootView,
          listItemMinelivelistIspaper, listItemMinelivelistLivemembers, listItemMinelivelistLivepic,
          listItemMinelivelistLivespeaker, listItemMinelivelistLivestate,
          listItemMinelivelistLivetime, listItemMinelivelistLivetitle, listItemMinelivelistPicrl,
          rlMineCourseListItem);
    }
    // A layout without rl_mine_course_list_item yields "Missing required view with ID:
    // rlMineCourseListItem".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
