/*
 * Binds the view_secret_visits layout: a LinearLayout root holding a RecyclerView and four text
 * views labelled below-60, last, score rate and top. inflate creates the tree and optionally
 * attaches it to a parent, then bind resolves all five children by id. Bind throws a
 * NullPointerException naming the first id it cannot find, so a partly built layout never yields a
 * binding.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;

public final class ViewSecretVisitsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The binding only finds the RecyclerView; its adapter and layout manager have to be set by
   * whoever uses this binding.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvBelow60;

  @NonNull
  public final TextView tvLast;

  @NonNull
  public final TextView tvScoreRate;

  @NonNull
  public final TextView tvTop;

  private ViewSecretVisitsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvBelow60, @NonNull TextView tvLast,
      @NonNull TextView tvScoreRate, @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvBelow60 = tvBelow60;
    this.tvLast = tvLast;
    this.tvScoreRate = tvScoreRate;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSecretVisitsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSecretVisitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; a parent only supplies layout params, and the optional addView below
    // needs it to be non-null.
    View root = inflater.inflate(R.layout.view_secret_visits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSecretVisitsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The search order is recyclerView, tv_below_60, tv_last, tv_score_rate, tv_top. For example,
    // if tv_last and tv_top are both missing, only tv_last is named in the exception.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_below_60;
      TextView tvBelow60 = ViewBindings.findChildViewById(rootView, id);
      if (tvBelow60 == null) {
        break missingId;
      }

      id = R.id.tv_last;
      TextView tvLast = ViewBindings.findChildViewById(rootView, id);
      if (tvLast == null) {
        break missingId;
      }

      id = R.id.tv_score_rate;
      TextView tvScoreRate = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreRate == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      // The root is cast to LinearLayout after all five lookups succeed; a root of another type
      // throws ClassCastException.
      return new ViewSecretVisitsBinding((LinearLayout) rootView, recyclerView, tvBelow60, tvLast,
          tvScoreRate, tvTop);
    }
    // Only a break reaches here; id still holds the missing view's resource id, and
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
