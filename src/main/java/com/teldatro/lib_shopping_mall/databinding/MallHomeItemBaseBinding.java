/*
 * Binds the mall_home_item_base layout, a LinearLayout root holding an ImageView, two
 * LinearLayouts and a TextView. The inflate overloads inflate the layout and hand its root to
 * bind. bind looks up the four children in a fixed order, stops at the first one that is missing,
 * and either builds the binding or throws an exception naming that id. The fields are final, set
 * once by the private constructor, and are never null on a returned instance.
 */
package com.teldatro.lib_shopping_mall.databinding;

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

import com.teldatro.lib_shopping_mall.R;

public final class MallHomeItemBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView homeItemArrowRight;

  /**
   * Both this field and homeItemHead are LinearLayouts found by separate ids; bind does not check
   * how they are nested.
   */
  @NonNull
  public final LinearLayout homeItemBaseContent;

  @NonNull
  public final LinearLayout homeItemHead;

  @NonNull
  public final TextView homeItemTitle;

  private MallHomeItemBaseBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView homeItemArrowRight, @NonNull LinearLayout homeItemBaseContent,
      @NonNull LinearLayout homeItemHead, @NonNull TextView homeItemTitle) {
    this.rootView = rootView;
    this.homeItemArrowRight = homeItemArrowRight;
    this.homeItemBaseContent = homeItemBaseContent;
    this.homeItemHead = homeItemHead;
    this.homeItemTitle = homeItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallHomeItemBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallHomeItemBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false sizes the root from parent without attaching it, so bind
    // below still receives the layout root and not parent.
    View root = inflater.inflate(R.layout.mall_home_item_base, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallHomeItemBaseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order of lookups: arrow, content, head, title. The first one returning null ends the block
    // with id set to its id.
    missingId: {
      id = R.id.home_item_arrow_right;
      ImageView homeItemArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (homeItemArrowRight == null) {
        break missingId;
      }

      id = R.id.home_item_base_content;
      // Only views below rootView are searched; a non-LinearLayout view under this id throws
      // ClassCastException at this assignment.
      LinearLayout homeItemBaseContent = ViewBindings.findChildViewById(rootView, id);
      if (homeItemBaseContent == null) {
        break missingId;
      }

      id = R.id.home_item_head;
      LinearLayout homeItemHead = ViewBindings.findChildViewById(rootView, id);
      if (homeItemHead == null) {
        break missingId;
      }

      id = R.id.home_item_title;
      TextView homeItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeItemTitle == null) {
        break missingId;
      }

      // Throws ClassCastException when rootView is not a LinearLayout, even if all four children
      // were found.
      return new MallHomeItemBaseBinding((LinearLayout) rootView, homeItemArrowRight,
          homeItemBaseContent, homeItemHead, homeItemTitle);
    }
    // For example, if the arrow and content views exist but home_item_head does not, id equals
    // R.id.home_item_head and the message ends with a name of the form package:id/home_item_head.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
