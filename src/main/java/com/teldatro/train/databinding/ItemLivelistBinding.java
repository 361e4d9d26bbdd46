/*
 * Maps the item_livelist layout to typed fields. There are thirteen views, including TextViews,
 * ImageViews, a FlowLayout, a TextCircleView, a plain View and two nested RelativeLayouts. Callers
 * get an instance either through inflate, which creates the tree, or through bind on a tree that
 * already exists. bind looks up each ID in order, stops at the first one that is missing and
 * throws with its name. Only when all thirteen are found does it build the binding around rootView
 * cast to RelativeLayout.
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
import com.teldatro.widget.FlowLayout;

public final class ItemLivelistBinding implements ViewBinding {
  /**
   * Top view of the tree. It is a separate field from itemLivelistRoot, which is found by ID.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemLivelistCreatedate;

  @NonNull
  public final TextView itemLivelistDuration;

  @NonNull
  public final TextView itemLivelistLivemembers;

  @NonNull
  public final ImageView itemLivelistLivepic;

  @NonNull
  public final TextView itemLivelistLivespeaker;

  @NonNull
  public final TextView itemLivelistLivetitle;

  @NonNull
  public final FlowLayout itemLivelistLlTag;

  @NonNull
  public final RelativeLayout itemLivelistRoot;

  @NonNull
  public final TextView itemLivelistTvDes;

  @NonNull
  public final TextCircleView itemTvIsPaper;

  /**
   * Typed only as View, so callers get just the base View API on it unless they cast.
   */
  @NonNull
  public final View itemliveDiv;

  @NonNull
  public final RelativeLayout itemlivePic;

  @NonNull
  public final ImageView tvTrainHasWatch;

  /**
   * Private, so bind is the only way to create an instance, and every argument has already passed
   * a null check.
   */
  private ItemLivelistBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemLivelistCreatedate, @NonNull TextView itemLivelistDuration,
      @NonNull TextView itemLivelistLivemembers, @NonNull ImageView itemLivelistLivepic,
      @NonNull TextView itemLivelistLivespeaker, @NonNull TextView itemLivelistLivetitle,
      @NonNull FlowLayout itemLivelistLlTag, @NonNull RelativeLayout itemLivelistRoot,
      @NonNull TextView itemLivelistTvDes, @NonNull TextCircleView itemTvIsPaper,
      @NonNull View itemliveDiv, @NonNull RelativeLayout itemlivePic,
      @NonNull ImageView tvTrainHasWatch) {
    this.rootView = rootView;
    this.itemLivelistCreatedate = itemLivelistCreatedate;
    this.itemLivelistDuration = itemLivelistDuration;
    this.itemLivelistLivemembers = itemLivelistLivemembers;
    this.itemLivelistLivepic = itemLivelistLivepic;
    this.itemLivelistLivespeaker = itemLivelistLivespeaker;
    this.itemLivelistLivetitle = itemLivelistLivetitle;
    this.itemLivelistLlTag = itemLivelistLlTag;
    this.itemLivelistRoot = itemLivelistRoot;
    this.itemLivelistTvDes = itemLivelistTvDes;
    this.itemTvIsPaper = itemTvIsPaper;
    this.itemliveDiv = itemliveDiv;
    this.itemlivePic = itemlivePic;
    this.tvTrainHasWatch = tvTrainHasWatch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLivelistBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree detached, with no parent to supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLivelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters, and attaching happens below. That step needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_livelist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLivelistBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Labelled block: a failed lookup breaks out of it to the throw, and a full match returns from
    // inside it.
    missingId: {
      id = R.id.item_livelist_createdate;
      TextView itemLivelistCreatedate = rootView.findViewById(id);
      if (itemLivelistCreatedate == null) {
        missingId = "itemLivelistCreatedate";
        break missingId;
      }

      id = R.id.item_livelist_duration;
      TextView itemLivelistDuration = rootView.findViewById(id);
      if (itemLivelistDuration == null) {
        missingId = "itemLivelistDuration";
        break missingId;
      }

      id = R.id.item_livelist_livemembers;
      TextView itemLivelistLivemembers = rootView.findViewById(id);
      if (itemLivelistLivemembers == null) {
        missingId = "itemLivelistLivemembers";
        break missingId;
      }

      id = R.id.item_livelist_livepic;
      ImageView itemLivelistLivepic = rootView.findViewById(id);
      if (itemLivelistLivepic == null) {
        missingId = "itemLivelistLivepic";
        break missingId;
      }

      id = R.id.item_livelist_livespeaker;
      TextView itemLivelistLivespeaker = rootView.findViewById(id);
      if (itemLivelistLivespeaker == null) {
        missingId = "itemLivelistLivespeaker";
        break missingId;
      }

      id = R.id.item_livelist_livetitle;
      TextView itemLivelistLivetitle = rootView.findViewById(id);
      if (itemLivelistLivetitle == null) {
        missingId = "itemLivelistLivetitle";
        break missingId;
      }

      id = R.id.item_livelist_ll_tag;
      FlowLayout itemLivelistLlTag = rootView.findViewById(id);
      if (itemLivelistLlTag == null) {
        missingId = "itemLivelistLlTag";
        break missingId;
      }

      // findViewById also checks rootView itself, so this ID may belong either to the top view or
      // to a view nested inside it. In either case the lookup must succeed.
      id = R.id.item_livelist_root;
      RelativeLayout itemLivelistRoot = rootView.findViewById(id);
      if (itemLivelistRoot == null) {
        missingId = "itemLivelistRoot";
        break missingId;
      }

      id = R.id.item_livelist_tv_des;
      TextView itemLivelistTvDes = rootView.findViewById(id);
      if (itemLivelistTvDes == null) {
        missingId = "itemLivelistTvDes";
        break missingId;
      }

      id = R.id.item_tv_isPaper;
      TextCircleView itemTvIsPaper = rootView.findViewById(id);
      if (itemTvIsPaper == null) {
        missingId = "itemTvIsPaper";
        break missingId;
      }

      // The target type is View, so a view of any class with this ID passes the lookup.
      id = R.id.itemlive_div;
      View itemliveDiv = rootView.findViewById(id);
      if (itemliveDiv == null) {
        missingId = "itemliveDiv";
        break missingId;
      }

      id = R.id.itemlive_pic;
      RelativeLayout itemlivePic = rootView.findViewById(id);
      if (itemlivePic == null) {
        missingId = "itemlivePic";
        break missingId;
      }

      id = R.id.tv_train_has_watch;
      ImageView tvTrainHasWatch = rootView.findViewById(id);
      if (tvTrainHasWatch == null) {
        missingId = "tvTrainHasWatch";
        break missingId;
      }

      // Needs the root of the layout to be a RelativeLayout, or the cast throws a
      // ClassCastException.
      return new ItemLivelistBinding((RelativeLayout) rootView, itemLivelistCreatedate,
          itemLivelistDuration, itemLivelistLivemembers, itemLivelistLivepic,
          itemLivelistLivespeaker, itemLivelistLivetitle, itemLivelistLlTag, itemLivelistRoot,
          itemLivelistTvDes, itemTvIsPaper, itemliveDiv, itemlivePic, tvTrainHasWatch);
    }
    // Only the earliest failure is reported. For example, if itemLivelistDuration and
    // tvTrainHasWatch are both absent, the message ends with itemLivelistDuration.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
