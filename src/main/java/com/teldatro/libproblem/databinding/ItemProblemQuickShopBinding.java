/*
 * Binds the item_problem_quick_shop layout to typed references: the two inflate methods build the
 * view tree and hand its root to bind, and bind can also be used on a tree inflated elsewhere.
 * bind looks up 46 child views by id in a fixed order, stops at the first one not found and throws
 * with that id's resource name. Only when every lookup succeeds does it cast the root to CardView
 * and call the private constructor. The resulting object only stores references, each set once, so
 * callers read its public fields and getRoot but can never change which views it points to.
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
import com.teldatro.widget.BorderTextView;
import com.teldatro.widget.ExpandIconView;
import com.teldatro.widget.ScrollEditText;

/**
 * A view Binding object class for the {@link com.teldatro.libproblem.R.layout.item_problem_quick_shop} layout.
 */
public final class ItemProblemQuickShopBinding implements ViewBinding {
  /**
   * Root of the inflated tree, held as CardView because bind casts the root to that type; it is
   * reached only through getRoot, unlike the child views, which are public fields.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Each lookup result in bind is assigned to a local of the field's type, so a view that carries
   * this id but is of another class fails with ClassCastException rather than with the
   * missing-view message.
   */
  @NonNull
  public final BorderTextView btvQuickExpressions;

  @NonNull
  public final TextView descriptionTitle;

  @NonNull
  public final ImageView ivAttachment;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivExpire;

  @NonNull
  public final ImageView ivHandler;

  @NonNull
  public final ImageView ivRpCopy;

  /**
   * The line_ references are typed as plain View, so any view class carrying these ids satisfies
   * bind; only their absence can make it fail.
   */
  @NonNull
  public final View lineAttachment;

  @NonNull
  public final View lineCheckRules;

  @NonNull
  public final View lineCopy;

  @NonNull
  public final View lineCustomScore;

  @NonNull
  public final View lineExpire;

  @NonNull
  public final View lineHandler;

  @NonNull
  public final View lineRpCopy;

  @NonNull
  public final View lineStore;

  /**
   * Each ll_ id must resolve to a LinearLayout or a subclass of it, or the typed assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout llAttachment;

  @NonNull
  public final LinearLayout llCheckItemTop;

  @NonNull
  public final LinearLayout llCopy;

  @NonNull
  public final LinearLayout llCustomScore;

  @NonNull
  public final LinearLayout llExpire;

  @NonNull
  public final LinearLayout llHandler;

  @NonNull
  public final LinearLayout llRpCopy;

  @NonNull
  public final LinearLayout llStore;

  @NonNull
  public final ExpandIconView pickUpIcon;

  /**
   * The binding adds no listeners or text watchers to this field, so any input handling has to be
   * set up by the caller after bind.
   */
  @NonNull
  public final ScrollEditText problemCreateText;

  /**
   * Neither list gets an adapter or a layout manager here; the caller must supply both after bind
   * before either list can show items.
   */
  @NonNull
  public final RecyclerView recycleAttachment;

  @NonNull
  public final RecyclerView recycleRules;

  /**
   * From here on 18 TextView fields follow; because they share one type, nothing stops two of them
   * from being passed to the constructor in swapped order.
   */
  @NonNull
  public final TextView tvAttachment;

  @NonNull
  public final TextView tvAttachmentTitle;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvCheckItem;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvCopyTitle;

  @NonNull
  public final TextView tvCustomScore;

  @NonNull
  public final TextView tvCustomScoreTitle;

  @NonNull
  public final TextView tvDescriptionRequired;

  @NonNull
  public final TextView tvEtNum;

  @NonNull
  public final TextView tvExpire;

  @NonNull
  public final TextView tvExpireTitle;

  @NonNull
  public final TextView tvHandler;

  @NonNull
  public final TextView tvHandlerTitle;

  @NonNull
  public final TextView tvInspectionItemRequired;

  @NonNull
  public final TextView tvRpCopy;

  @NonNull
  public final TextView tvRpCopyTitle;

  @NonNull
  public final TextView tvStandardScoreTitle;

  /**
   * Private, so bind is the only way to get an instance, and every instance has passed all
   * lookups. Arguments are positional and many share a type (8 View, 8 LinearLayout, 19 TextView),
   * so the call in bind must list them in exactly this order, or fields end up pointing at the
   * wrong views without any error.
   */
  private ItemProblemQuickShopBinding(@NonNull CardView rootView,
      @NonNull BorderTextView btvQuickExpressions, @NonNull TextView descriptionTitle,
      @NonNull ImageView ivAttachment, @NonNull ImageView ivCopy, @NonNull ImageView ivDelete,
      @NonNull ImageView ivExpire, @NonNull ImageView ivHandler, @NonNull ImageView ivRpCopy,
      @NonNull View lineAttachment, @NonNull View lineCheckRules, @NonNull View lineCopy,
      @NonNull View lineCustomScore, @NonNull View lineExpire, @NonNull View lineHandler,
      @NonNull View lineRpCopy, @NonNull View lineStore, @NonNull LinearLayout llAttachment,
      @NonNull LinearLayout llCheckItemTop, @NonNull LinearLayout llCopy,
      @NonNull LinearLayout llCustomScore, @NonNull LinearLayout llExpire,
      @NonNull LinearLayout llHandler, @NonNull LinearLayout llRpCopy,
      @NonNull LinearLayout llStore, @NonNull ExpandIconView pickUpIcon,
      @NonNull ScrollEditText problemCreateText, @NonNull RecyclerView recycleAttachment,
      @NonNull RecyclerView recycleRules, @NonNull TextView tvAttachment,
      @NonNull TextView tvAttachmentTitle, @NonNull TextView tvCheck, @NonNull TextView tvCheckItem,
      @NonNull TextView tvCopy, @NonNull TextView tvCopyTitle, @NonNull TextView tvCustomScore,
      @NonNull TextView tvCustomScoreTitle, @NonNull TextView tvDescriptionRequired,
      @NonNull TextView tvEtNum, @NonNull TextView tvExpire, @NonNull TextView tvExpireTitle,
      @NonNull TextView tvHandler, @NonNull TextView tvHandlerTitle,
      @NonNull TextView tvInspectionItemRequired, @NonNull TextView tvRpCopy,
      @NonNull TextView tvRpCopyTitle, @NonNull TextView tvStandardScoreTitle) {
    // Plain assignments with no null checks; the @NonNull contract still holds because bind
    // reaches this constructor only after checking every lookup against null.
    this.rootView = rootView;
    this.btvQuickExpressions = btvQuickExpressions;
    this.descriptionTitle = descriptionTitle;
    this.ivAttachment = ivAttachment;
    this.ivCopy = ivCopy;
    this.ivDelete = ivDelete;
    this.ivExpire = ivExpire;
    this.ivHandler = ivHandler;
    this.ivRpCopy = ivRpCopy;
    this.lineAttachment = lineAttachment;
    this.lineCheckRules = lineCheckRules;
    this.lineCopy = lineCopy;
    this.lineCustomScore = lineCustomScore;
    this.lineExpire = lineExpire;
    this.lineHandler = lineHandler;
    this.lineRpCopy = lineRpCopy;
    this.lineStore = lineStore;
    this.llAttachment = llAttachment;
    this.llCheckItemTop = llCheckItemTop;
    this.llCopy = llCopy;
    this.llCustomScore = llCustomScore;
    this.llExpire = llExpire;
    this.llHandler = llHandler;
    this.llRpCopy = llRpCopy;
    this.llStore = llStore;
    this.pickUpIcon = pickUpIcon;
    this.problemCreateText = problemCreateText;
    this.recycleAttachment = recycleAttachment;
    this.recycleRules = recycleRules;
    this.tvAttachment = tvAttachment;
    this.tvAttachmentTitle = tvAttachmentTitle;
    this.tvCheck = tvCheck;
    this.tvCheckItem = tvCheckItem;
    this.tvCopy = tvCopy;
    this.tvCopyTitle = tvCopyTitle;
    this.tvCustomScore = tvCustomScore;
    this.tvCustomScoreTitle = tvCustomScoreTitle;
    this.tvDescriptionRequired = tvDescriptionRequired;
    this.tvEtNum = tvEtNum;
    this.tvExpire = tvExpire;
    this.tvExpireTitle = tvExpireTitle;
    this.tvHandler = tvHandler;
    this.tvHandlerTitle = tvHandlerTitle;
    this.tvInspectionItemRequired = tvInspectionItemRequired;
    this.tvRpCopy = tvRpCopy;
    this.tvRpCopyTitle = tvRpCopyTitle;
    this.tvStandardScoreTitle = tvStandardScoreTitle;
  }

  /**
   * Narrows the View declared by ViewBinding to CardView, so callers get card-specific methods
   * without casting.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater has no container to build layout params from, so the root's
   * layout_ attributes in the XML are dropped; prefer the three-argument form when a parent is
   * known.
   */
  @NonNull
  public static ItemProblemQuickShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProblemQuickShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and the parent only supplies layout params; attaching
    // through the inflater would make it return the parent instead of the inflated root, and bind
    // would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.item_problem_quick_shop, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs the same lookups as for a tree inflated elsewhere, so a layout missing any id fails
    // right after inflation.
    return bind(root);
  }

  /**
   * Works on any view whose tree follows this layout; the lookups search below rootView, and
   * rootView itself must be a CardView.
   */
  @NonNull
  public static ItemProblemQuickShopBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported.
    int id;
    // The labeled block is left either by the return at its end or by a break; the code after it
    // runs only on a break, when id still holds the id whose lookup just returned null.
    missingId: {
      // Lookups follow field-name order and stop at the first miss, so only one id is reported: if
      // iv_copy and tv_copy were both absent, the message would name iv_copy and tv_copy would
      // never be checked.
      id = R.id.btv_quick_expressions;
      BorderTextView btvQuickExpressions = ViewBindings.findChildViewById(rootView, id);
      if (btvQuickExpressions == null) {
        break missingId;
      }

      id = R.id.description_title;
      TextView descriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTitle == null) {
        break missingId;
      }

      id = R.id.iv_attachment;
      ImageView ivAttachment = ViewBindings.findChildViewById(rootView, id);
      if (ivAttachment == null) {
        break missingId;
      }

      id = R.id.iv_copy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_expire;
      ImageView ivExpire = ViewBindings.findChildViewById(rootView, id);
      if (ivExpire == null) {
        break missingId;
      }

      id = R.id.iv_handler;
      ImageView ivHandler = ViewBindings.findChildViewById(rootView, id);
      if (ivHandler == null) {
        break missingId;
      }

      id = R.id.iv_rp_copy;
      ImageView ivRpCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivRpCopy == null) {
        break missingId;
      }

      // From here eight lookups target plain View locals, so no type mismatch can occur for them.
      id = R.id.line_attachment;
      View lineAttachment = ViewBindings.findChildViewById(rootView, id);
      if (lineAttachment == null) {
        break missingId;
      }

      id = R.id.line_check_rules;
      View lineCheckRules = ViewBindings.findChildViewById(rootView, id);
      if (lineCheckRules == null) {
        break missingId;
      }

      id = R.id.line_copy;
      View lineCopy = ViewBindings.findChildViewById(rootView, id);
      if (lineCopy == null) {
        break missingId;
      }

      id = R.id.line_custom_score;
      View lineCustomScore = ViewBindings.findChildViewById(rootView, id);
      if (lineCustomScore == null) {
        break missingId;
      }

      id = R.id.line_expire;
      View lineExpire = ViewBindings.findChildViewById(rootView, id);
      if (lineExpire == null) {
        break missingId;
      }

      id = R.id.line_handler;
      View lineHandler = ViewBindings.findChildViewById(rootView, id);
      if (lineHandler == null) {
        break missingId;
      }

      id = R.id.line_rp_copy;
      View lineRpCopy = ViewBindings.findChildViewById(rootView, id);
      if (lineRpCopy == null) {
        break missingId;
      }

      id = R.id.line_store;
      View lineStore = ViewBindings.findChildViewById(rootView, id);
      if (lineStore == null) {
        break missingId;
      }

      id = R.id.ll_attachment;
      LinearLayout llAttachment = ViewBindings.findChildViewById(rootView, id);
      if (llAttachment == null) {
        break missingId;
      }

      id = R.id.ll_check_item_top;
      LinearLayout llCheckItemTop = ViewBindings.findChildViewById(rootView, id);
      if (llCheckItemTop == null) {
        break missingId;
      }

      id = R.id.ll_copy;
      LinearLayout llCopy = ViewBindings.findChildViewById(rootView, id);
      if (llCopy == null) {
        break missingId;
      }

      id = R.id.ll_custom_score;
      LinearLayout llCustomScore = ViewBindings.findChildViewById(rootView, id);
      if (llCustomScore == null) {
        break missingId;
      }

      id = R.id.ll_expire;
      LinearLayout llExpire = ViewBindings.findChildViewById(rootView, id);
      if (llExpire == null) {
        break missingId;
      }

      id = R.id.ll_handler;
      LinearLayout llHandler = ViewBindings.findChildViewById(rootView, id);
      if (llHandler == null) {
        break missingId;
      }

      id = R.id.ll_rp_copy;
      LinearLayout llRpCopy = ViewBindings.findChildViewById(rootView, id);
      if (llRpCopy == null) {
        break missingId;
      }

      id = R.id.ll_store;
      LinearLayout llStore = ViewBindings.findChildViewById(rootView, id);
      if (llStore == null) {
        break missingId;
      }

      id = R.id.pick_up_icon;
      ExpandIconView pickUpIcon = ViewBindings.findChildViewById(rootView, id);
      if (pickUpIcon == null) {
        break missingId;
      }

      id = R.id.problem_create_text;
      ScrollEditText problemCreateText = ViewBindings.findChildViewById(rootView, id);
      if (problemCreateText == null) {
        break missingId;
      }

      id = R.id.recycle_attachment;
      RecyclerView recycleAttachment = ViewBindings.findChildViewById(rootView, id);
      if (recycleAttachment == null) {
        break missingId;
      }

      id = R.id.recycle_rules;
      RecyclerView recycleRules = ViewBindings.findChildViewById(rootView, id);
      if (recycleRules == null) {
        break missingId;
      }

      id = R.id.tv_attachment;
      TextView tvAttachment = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachment == null) {
        break missingId;
      }

      id = R.id.tv_attachment_title;
      TextView tvAttachmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachmentTitle == null) {
        break missingId;
      }

      id = R.id.tv_check;
      TextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tv_check_item;
      TextView tvCheckItem = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckItem == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_copy_title;
      TextView tvCopyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyTitle == null) {
        break missingId;
      }

      id = R.id.tv_custom_score;
      TextView tvCustomScore = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomScore == null) {
        break missingId;
      }

      id = R.id.tv_custom_score_title;
      TextView tvCustomScoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomScoreTitle == null) {
        break missingId;
      }

      id = R.id.tv_description_required;
      TextView tvDescriptionRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionRequired == null) {
        break missingId;
      }

      id = R.id.tv_et_num;
      TextView tvEtNum = ViewBindings.findChildViewById(rootView, id);
      if (tvEtNum == null) {
        break missingId;
      }

      id = R.id.tv_expire;
      TextView tvExpire = ViewBindings.findChildViewById(rootView, id);
      if (tvExpire == null) {
        break missingId;
      }

      id = R.id.tv_expire_title;
      TextView tvExpireTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireTitle == null) {
        break missingId;
      }

      id = R.id.tv_handler;
      TextView tvHandler = ViewBindings.findChildViewById(rootView, id);
      if (tvHandler == null) {
        break missingId;
      }

      id = R.id.tv_handler_title;
      TextView tvHandlerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHandlerTitle == null) {
        break missingId;
      }

      id = R.id.tv_inspection_item_required;
      TextView tvInspectionItemRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvInspectionItemRequired == null) {
        break missingId;
      }

      id = R.id.tv_rp_copy;
      TextView tvRpCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvRpCopy == null) {
        break missingId;
      }

      id = R.id.tv_rp_copy_title;
      TextView tvRpCopyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRpCopyTitle == null) {
        break missingId;
      }

      // Last of the 46 lookups; reaching the constructor call below means every one of them found
      // a view.
      id = R.id.tv_standard_score_title;
      TextView tvStandardScoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStandardScoreTitle == null) {
        break missingId;
      }

      // The CardView cast runs only after all children are found, so a layout with both a wrong
      // root type and a missing child reports the missing child; a wrong root alone raises
      // ClassCastException.
      return new ItemProblemQuickShopBinding((CardView) rootView, btvQuickExpressions,
          descriptionTitle, ivAttachment, ivCopy, ivDelete, ivExpire, ivHandler, ivRpCopy,
          lineAttachment, lineCheckRules, lineCopy, lineCustomScore, lineExpire, lineHandler,
          lineRpCopy, lineStore, llAttachment, llCheckItemTop, llCopy, llCustomScore, llExpire,
          llHandler, llRpCopy, llStore, pickUpIcon, problemCreateText, recycleAttachment,
          recycleRules, tvAttachment, tvAttachmentTitle, tvCheck, tvCheckItem, tvCopy, tvCopyTitle,
          tvCustomScore, tvCustomScoreTitle, tvDescriptionRequired, tvEtNum, tvExpire,
          tvExpireTitle, tvHandler, tvHandlerTitle, tvInspectionItemRequired, tvRpCopy,
          tvRpCopyTitle, tvStandardScoreTitle);
    }
    // getResourceName returns the full package:type/entry form, for example one ending in
    // id/iv_copy, and throws Resources.NotFoundException instead if the id is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a caller that wants to handle it must catch that type;
    // the message is the fixed prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
