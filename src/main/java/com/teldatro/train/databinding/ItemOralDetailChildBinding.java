/*
 * Wraps the item_oral_detail_child layout. Either inflate overload inflates it and hands the root
 * to bind, which looks up two LinearLayoutCompat containers and three TextViews and returns a
 * binding holding them with the RelativeLayout root. If any of the five is absent, bind throws
 * instead of returning, so callers never see a partly filled binding.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;

public final class ItemOralDetailChildBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayoutCompat llAnswer;

  @NonNull
  public final LinearLayoutCompat llScore;

  @NonNull
  public final TextView tvChildNumber;

  @NonNull
  public final TextView tvChildQuestion;

  @NonNull
  public final TextView tvChildScore;

  private ItemOralDetailChildBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayoutCompat llAnswer, @NonNull LinearLayoutCompat llScore,
      @NonNull TextView tvChildNumber, @NonNull TextView tvChildQuestion,
      @NonNull TextView tvChildScore) {
    this.rootView = rootView;
    this.llAnswer = llAnswer;
    this.llScore = llScore;
    this.tvChildNumber = tvChildNumber;
    this.tvChildQuestion = tvChildQuestion;
    this.tvChildScore = tvChildScore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOralDetailChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOralDetailChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false. Attachment, when asked for, happens through the addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_oral_detail_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOralDetailChildBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being searched, so after a break it identifies the missing view. With
    // ll_answer present but ll_score missing, the exception names ll_score and the three TextView
    // lookups never run.
    missingId: {
      id = R.id.ll_answer;
      LinearLayoutCompat llAnswer = ViewBindings.findChildViewById(rootView, id);
      if (llAnswer == null) {
        break missingId;
      }

      id = R.id.ll_score;
      LinearLayoutCompat llScore = ViewBindings.findChildViewById(rootView, id);
      if (llScore == null) {
        break missingId;
      }

      id = R.id.tv_child_number;
      TextView tvChildNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvChildNumber == null) {
        break missingId;
      }

      id = R.id.tv_child_question;
      TextView tvChildQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvChildQuestion == null) {
        break missingId;
      }

      id = R.id.tv_child_score;
      TextView tvChildScore = ViewBindings.findChildViewById(rootView, id);
      if (tvChildScore == null) {
        break missingId;
      }

      return new ItemOralDetailChildBinding((RelativeLayout) rootView, llAnswer, llScore,
          tvChildNumber, tvChildQuestion, tvChildScore);
    }
    // getResourceName supplies the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
