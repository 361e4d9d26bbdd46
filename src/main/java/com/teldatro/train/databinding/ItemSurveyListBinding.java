/*
 * Holds typed references to the root CardView and eight child views of the item_survey_list
 * layout, so callers need no repeated id lookups. Both inflate methods end in bind, and callers
 * can also call bind directly on an already inflated tree. bind finds each child by id and passes
 * them to the private constructor, or it throws and names the first id it could not find. The
 * finished object keeps all nine views in final fields, which ties it to that one view tree.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;
import com.teldatro.widget.CircleImageView;

/**
 * A view binding for the
 * {@link com.teldatro.train.R.layout#item_survey_list} layout file.
 *
 * @see androidx.viewbinding.ViewBinding
 */
public final class ItemSurveyListBinding implements ViewBinding {
  /**
   * Typed as CardView because bind casts the given root to that type, so getRoot can return it
   * without a cast by the caller.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Each public view field is set once by the constructor from a lookup that bind has already
   * checked for null.
   */
  @NonNull
  public final CircleImageView ivSurveyPublishFace;

  @NonNull
  public final TextView tvSurveyPublishName;

  @NonNull
  public final TextView tvSurveyPublishText;

  @NonNull
  public final TextView tvSurveyRecord;

  @NonNull
  public final TextView tvSurveyState;

  @NonNull
  public final TextView tvSurveyTime;

  @NonNull
  public final TextView tvSurveyTitle;

  @NonNull
  public final TextView tvSurveyTypeName;

  /**
   * Private, so instances come only from bind, which passes a found view for every argument.
   */
  private ItemSurveyListBinding(@NonNull CardView rootView,
      @NonNull CircleImageView ivSurveyPublishFace, @NonNull TextView tvSurveyPublishName,
      @NonNull TextView tvSurveyPublishText, @NonNull TextView tvSurveyRecord,
      @NonNull TextView tvSurveyState, @NonNull TextView tvSurveyTime,
      @NonNull TextView tvSurveyTitle, @NonNull TextView tvSurveyTypeName) {
    this.rootView = rootView;
    this.ivSurveyPublishFace = ivSurveyPublishFace;
    this.tvSurveyPublishName = tvSurveyPublishName;
    this.tvSurveyPublishText = tvSurveyPublishText;
    this.tvSurveyRecord = tvSurveyRecord;
    this.tvSurveyState = tvSurveyState;
    this.tvSurveyTime = tvSurveyTime;
    this.tvSurveyTitle = tvSurveyTitle;
    this.tvSurveyTypeName = tvSurveyTypeName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSurveyListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for the root, so the
    // layout's own width and height attributes are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSurveyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is done separately below. An attachToParent of true therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_survey_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSurveyListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups run in a fixed order. For example, if the face image and the name text are found
    // but tv_survey_publish_text is absent, id holds R.id.tv_survey_publish_text when the break
    // fires, and the remaining five ids are not searched.
    missingId: {
      id = R.id.iv_survey_publish_face;
      CircleImageView ivSurveyPublishFace = ViewBindings.findChildViewById(rootView, id);
      if (ivSurveyPublishFace == null) {
        break missingId;
      }

      id = R.id.tv_survey_publish_name;
      TextView tvSurveyPublishName = ViewBindings.findChildViewById(rootView, id);
      if (tvSurveyPublishName == null) {
        break missingId;
      }

      id = R.id.tv_survey_publish_text;
      TextView tvSurveyPublishText = ViewBindings.findChildViewById(rootView, id);
      if (tvSurveyPublishText == null) {
        break missingId;
      }

      id = R.id.tv_survey_record;
      TextView tvSurveyRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvSurveyRecord == null) {
        break missingId;
      }

      id = R.id.tv_survey_state;
      TextView tvSurveyState = ViewBindings.findChildViewById(rootView, id);
      if (tvSurveyState == null) {
        break missingId;
      }

      id = R.id.tv_survey_time;
      TextView tvSurveyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSurveyTime == null) {
        break missingId;
      }

      id = R.id.tv_survey_title;
      TextView tvSurveyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSurveyTitle == null) {
        break missingId;
      }

      id = R.id.tv_survey_type_name;
      TextView tvSurveyTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvSurveyTypeName == null) {
        break missingId;
      }

      // The cast expects the layout root to be a CardView. A root of any other type throws
      // ClassCastException here, even when all eight children were found.
      return new ItemSurveyListBinding((CardView) rootView, ivSurveyPublishFace,
          tvSurveyPublishName, tvSurveyPublishText, tvSurveyRecord, tvSurveyState, tvSurveyTime,
          tvSurveyTitle, tvSurveyTypeName);
    }
    // Reached only through a break. The full resource name of the missing id makes the exception
    // message readable, where the raw int would not be.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
