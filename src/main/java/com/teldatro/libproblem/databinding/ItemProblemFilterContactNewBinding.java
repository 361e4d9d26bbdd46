/*
 * Binds layout item_problem_filter_contact_new to typed fields, using the same five child ids and
 * view types as the other filter contact binding. Either inflate overload inflates the layout and
 * then calls bind. Bind resolves the children in a fixed order and throws on the first one absent.
 * Only when all five are found does it build an instance, so callers may use every field without
 * null checks.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libproblem.R;

public final class ItemProblemFilterContactNewBinding implements ViewBinding {

  /**
   * Root cast from the bound view; the layout must have a LinearLayout at its top, or bind throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView filterClean;

  @NonNull
  public final TextView problemFilterContactSelectNum;

  @NonNull
  public final TextView problemFilterContactTitle;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvSelect;

  private ItemProblemFilterContactNewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView filterClean, @NonNull TextView problemFilterContactSelectNum,
      @NonNull TextView problemFilterContactTitle, @NonNull TextView tvAll,
      @NonNull TextView tvSelect) {
    this.rootView = rootView;
    this.filterClean = filterClean;
    this.problemFilterContactSelectNum = problemFilterContactSelectNum;
    this.problemFilterContactTitle = problemFilterContactTitle;
    this.tvAll = tvAll;
    this.tvSelect = tvSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProblemFilterContactNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the case with no container: nothing supplies layout parameters and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProblemFilterContactNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; the return value is the inflated root
    // itself, not the parent, so bind can search inside it.
    View root = inflater.inflate(R.layout.item_problem_filter_contact_new, parent, false);
    if (attachToParent) {
      // Callers that pass true must also pass a parent, since addView on null throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProblemFilterContactNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup leaves its own id in id before breaking out, so code after the block
    // reports exactly that view. If filter_clean were missing, the message would name
    // R.id.filter_clean and no later lookups would run.
    missingId: {
      id = R.id.filter_clean;
      ImageView filterClean = ViewBindings.findChildViewById(rootView, id);
      if (filterClean == null) {
        break missingId;
      }

      id = R.id.problem_filter_contact_select_num;
      TextView problemFilterContactSelectNum = ViewBindings.findChildViewById(rootView, id);
      if (problemFilterContactSelectNum == null) {
        break missingId;
      }

      id = R.id.problem_filter_contact_title;
      TextView problemFilterContactTitle = ViewBindings.findChildViewById(rootView, id);
      if (problemFilterContactTitle == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null views.
      return new ItemProblemFilterContactNewBinding((LinearLayout) rootView, filterClean,
          problemFilterContactSelectNum, problemFilterContactTitle, tvAll, tvSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
