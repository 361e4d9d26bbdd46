/*
 * Binds the activity_problem_capture_details layout to typed fields. inflate builds the view tree
 * and passes its root to bind. bind looks up five required child views by id and keeps them with
 * the LinearLayout root. Callers either inflate fresh views or bind a tree they already hold. Both
 * paths end in bind, so both fail the same way when an id is absent.
 */
package com.teldatro.libproblem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libproblem.R;

public final class ActivityProblemCaptureDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView contentRecycle;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView problemDetailDescription;

  @NonNull
  public final TextView problemDetailShopName;

  @NonNull
  public final CardView storeHomeCardviewScore;

  private ActivityProblemCaptureDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView contentRecycle, @NonNull ImageView img,
      @NonNull TextView problemDetailDescription, @NonNull TextView problemDetailShopName,
      @NonNull CardView storeHomeCardviewScore) {
    this.rootView = rootView;
    this.contentRecycle = contentRecycle;
    this.img = img;
    this.problemDetailDescription = problemDetailDescription;
    this.problemDetailShopName = problemDetailShopName;
    this.storeHomeCardviewScore = storeHomeCardviewScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProblemCaptureDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to build layout params from,
    // and the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProblemCaptureDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent while still
    // returning the layout's own root for bind; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_problem_capture_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProblemCaptureDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so a break leaves id on the first view not found and
    // skips the rest; if content_recycle exists but img does not, id is R.id.img at the throw.
    missingId: {
      id = R.id.content_recycle;
      RecyclerView contentRecycle = ViewBindings.findChildViewById(rootView, id);
      if (contentRecycle == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.problem_detail_description;
      TextView problemDetailDescription = ViewBindings.findChildViewById(rootView, id);
      if (problemDetailDescription == null) {
        break missingId;
      }

      id = R.id.problem_detail_shop_name;
      TextView problemDetailShopName = ViewBindings.findChildViewById(rootView, id);
      if (problemDetailShopName == null) {
        break missingId;
      }

      id = R.id.store_home_cardview_score;
      CardView storeHomeCardviewScore = ViewBindings.findChildViewById(rootView, id);
      if (storeHomeCardviewScore == null) {
        break missingId;
      }

      // The cast requires the passed root to be a LinearLayout; any other class throws
      // ClassCastException here rather than the missing-view error.
      return new ActivityProblemCaptureDetailsBinding((LinearLayout) rootView, contentRecycle, img,
          problemDetailDescription, problemDetailShopName, storeHomeCardviewScore);
    }
    // getResourceName yields the package:type/entry form, so in the example above the message ends
    // in id/img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
