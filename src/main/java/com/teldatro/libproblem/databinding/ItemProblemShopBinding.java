/*
 * Wraps the item_problem_shop layout: the inflate overloads build the view tree from that layout
 * and hand its root to bind, which looks up every required child by resource id and stores each
 * one in a final public field, so callers reach the views without their own lookups. Control
 * always ends in bind, whether a caller starts from an inflater or from a view that is already
 * inflated. The root must be a CardView and every listed id must be present. The first id that
 * cannot be found stops bind with a NullPointerException naming that id. Nothing is looked up
 * again after construction, so the fields keep the views found at bind time.
 */
package com.teldatro.libproblem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libproblem.R;
import com.teldatro.widget.AliasTextView;
import com.teldatro.widget.BorderTextView;
import com.teldatro.widget.ScrollEditText;
import com.teldatro.widget.UISwitchView;

/**
 * Holds one reference for each required view of the layout plus the root; as a ViewBinding, its
 * getRoot result is the view a caller places into its own hierarchy.
 */
public final class ItemProblemShopBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot. Unlike the public fields, it is the layout's
   * top view itself rather than a child found by id, and it is typed CardView only because bind
   * casts it.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Like every public field below, this is final and assigned once in the constructor, and bind
   * only passes views it has checked for null, so callers can use it without a null check.
   */
  @NonNull
  public final BorderTextView btvQuickExpressions;

  @NonNull
  public final TextView descriptionTitle;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivExpire;

  /**
   * The line fields are typed as plain View, so only View members such as visibility are reachable
   * without a cast; their actual class comes from the layout.
   */
  @NonNull
  public final View lineCopy;

  @NonNull
  public final View lineCustomScore;

  @NonNull
  public final View lineExpire;

  @NonNull
  public final View lineHandler;

  @NonNull
  public final View lineRectification;

  @NonNull
  public final View lineRpCopy;

  @NonNull
  public final View lineStore;

  /**
   * llAttachment is a LinearLayout while the other ll fields are RelativeLayout. The declared type
   * must match the layout's element, because a mismatch surfaces as a ClassCastException when bind
   * assigns the lookup result.
   */
  @NonNull
  public final LinearLayout llAttachment;

  @NonNull
  public final RelativeLayout llCopy;

  @NonNull
  public final RelativeLayout llCustomScore;

  @NonNull
  public final RelativeLayout llExpire;

  @NonNull
  public final RelativeLayout llHandler;

  @NonNull
  public final RelativeLayout llRectification;

  @NonNull
  public final RelativeLayout llRpCopy;

  @NonNull
  public final RelativeLayout llStore;

  @NonNull
  public final ScrollEditText problemCreateText;

  @NonNull
  public final RecyclerView recycleAttachment;

  @NonNull
  public final UISwitchView sbRectification;

  @NonNull
  public final TextView tvAttachment;

  @NonNull
  public final TextView tvAttachmentTitle;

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
  public final TextView tvRectificationTitle;

  @NonNull
  public final TextView tvRpCopy;

  @NonNull
  public final TextView tvRpCopyTitle;

  @NonNull
  public final TextView tvStore;

  @NonNull
  public final TextView tvStoreNum;

  @NonNull
  public final AliasTextView tvStoreTitle;

  @NonNull
  public final TextView tvUploadAttachment;

  /**
   * Private, so bind is the only way to create an instance, and that is what keeps every field
   * non-null. It only stores references in the order they are passed, so any change to this
   * constructor must keep the argument order at its call in bind matching the parameter list.
   */
  private ItemProblemShopBinding(@NonNull CardView rootView,
      @NonNull BorderTextView btvQuickExpressions, @NonNull TextView descriptionTitle,
      @NonNull ImageView ivDelete, @NonNull ImageView ivExpire, @NonNull View lineCopy,
      @NonNull View lineCustomScore, @NonNull View lineExpire, @NonNull View lineHandler,
      @NonNull View lineRectification, @NonNull View lineRpCopy, @NonNull View lineStore,
      @NonNull LinearLayout llAttachment, @NonNull RelativeLayout llCopy,
      @NonNull RelativeLayout llCustomScore, @NonNull RelativeLayout llExpire,
      @NonNull RelativeLayout llHandler, @NonNull RelativeLayout llRectification,
      @NonNull RelativeLayout llRpCopy, @NonNull RelativeLayout llStore,
      @NonNull ScrollEditText problemCreateText, @NonNull RecyclerView recycleAttachment,
      @NonNull UISwitchView sbRectification, @NonNull TextView tvAttachment,
      @NonNull TextView tvAttachmentTitle, @NonNull TextView tvCopy, @NonNull TextView tvCopyTitle,
      @NonNull TextView tvCustomScore, @NonNull TextView tvCustomScoreTitle,
      @NonNull TextView tvDescriptionRequired, @NonNull TextView tvEtNum,
      @NonNull TextView tvExpire, @NonNull TextView tvExpireTitle, @NonNull TextView tvHandler,
      @NonNull TextView tvHandlerTitle, @NonNull TextView tvRectificationTitle,
      @NonNull TextView tvRpCopy, @NonNull TextView tvRpCopyTitle, @NonNull TextView tvStore,
      @NonNull TextView tvStoreNum, @NonNull AliasTextView tvStoreTitle,
      @NonNull TextView tvUploadAttachment) {
    this.rootView = rootView;
    this.btvQuickExpressions = btvQuickExpressions;
    this.descriptionTitle = descriptionTitle;
    this.ivDelete = ivDelete;
    this.ivExpire = ivExpire;
    this.lineCopy = lineCopy;
    this.lineCustomScore = lineCustomScore;
    this.lineExpire = lineExpire;
    this.lineHandler = lineHandler;
    this.lineRectification = lineRectification;
    this.lineRpCopy = lineRpCopy;
    this.lineStore = lineStore;
    this.llAttachment = llAttachment;
    this.llCopy = llCopy;
    this.llCustomScore = llCustomScore;
    this.llExpire = llExpire;
    this.llHandler = llHandler;
    this.llRectification = llRectification;
    this.llRpCopy = llRpCopy;
    this.llStore = llStore;
    this.problemCreateText = problemCreateText;
    this.recycleAttachment = recycleAttachment;
    this.sbRectification = sbRectification;
    this.tvAttachment = tvAttachment;
    this.tvAttachmentTitle = tvAttachmentTitle;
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
    this.tvRectificationTitle = tvRectificationTitle;
    this.tvRpCopy = tvRpCopy;
    this.tvRpCopyTitle = tvRpCopyTitle;
    this.tvStore = tvStore;
    this.tvStoreNum = tvStoreNum;
    this.tvStoreTitle = tvStoreTitle;
    this.tvUploadAttachment = tvUploadAttachment;
  }

  /**
   * Returns the same CardView on every call; no new lookup is made.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root element's layout_ attributes have no parent to be
   * resolved against and are not applied; use the three-argument form when the container is known.
   */
  @NonNull
  public static ItemProblemShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Needs a non-null parent when attachToParent is true, because the view is added to it directly;
   * with false, the parent may be null and is used only during inflation.
   */
  @NonNull
  public static ItemProblemShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent but with attachToParent false, so the inflater returns the layout
    // root rather than the parent, which is what bind needs, while the parent still supplies
    // layout params for that root.
    View root = inflater.inflate(R.layout.item_problem_shop, parent, false);
    if (attachToParent) {
      // The view is attached before bind runs, so if bind then throws, the view stays inside
      // parent.
      parent.addView(root);
    }
    // A missing id or a root that is not a CardView makes this throw, so inflate never returns a
    // binding with only some of its fields set.
    return bind(root);
  }

  /**
   * Resolves each child id in a fixed order with ViewBindings.findChildViewById, which searches
   * the descendants of rootView and returns null when rootView is not a ViewGroup. The first null
   * ends the search, later ids are not tried, and the method throws instead of returning. For
   * example, if iv_delete and tv_store are both absent, only iv_delete is reported.
   */
  @NonNull
  public static ItemProblemShopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets each failed lookup break straight to the error code after it,
    // skipping the constructor call, while id still holds the id that failed.
    missingId: {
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

      id = R.id.line_rectification;
      View lineRectification = ViewBindings.findChildViewById(rootView, id);
      if (lineRectification == null) {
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

      id = R.id.ll_copy;
      RelativeLayout llCopy = ViewBindings.findChildViewById(rootView, id);
      if (llCopy == null) {
        break missingId;
      }

      id = R.id.ll_custom_score;
      RelativeLayout llCustomScore = ViewBindings.findChildViewById(rootView, id);
      if (llCustomScore == null) {
        break missingId;
      }

      id = R.id.ll_expire;
      RelativeLayout llExpire = ViewBindings.findChildViewById(rootView, id);
      if (llExpire == null) {
        break missingId;
      }

      id = R.id.ll_handler;
      RelativeLayout llHandler = ViewBindings.findChildViewById(rootView, id);
      if (llHandler == null) {
        break missingId;
      }

      id = R.id.ll_rectification;
      RelativeLayout llRectification = ViewBindings.findChildViewById(rootView, id);
      if (llRectification == null) {
        break missingId;
      }

      id = R.id.ll_rp_copy;
      RelativeLayout llRpCopy = ViewBindings.findChildViewById(rootView, id);
      if (llRpCopy == null) {
        break missingId;
      }

      id = R.id.ll_store;
      RelativeLayout llStore = ViewBindings.findChildViewById(rootView, id);
      if (llStore == null) {
        break missingId;
      }

      // problemCreateText and sbRectification use custom widget classes; the lookup only checks
      // their presence and type, and no widget setup happens here.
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

      id = R.id.sb_rectification;
      UISwitchView sbRectification = ViewBindings.findChildViewById(rootView, id);
      if (sbRectification == null) {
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

      id = R.id.tv_rectification_title;
      TextView tvRectificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRectificationTitle == null) {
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

      id = R.id.tv_store;
      TextView tvStore = ViewBindings.findChildViewById(rootView, id);
      if (tvStore == null) {
        break missingId;
      }

      id = R.id.tv_store_num;
      TextView tvStoreNum = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreNum == null) {
        break missingId;
      }

      id = R.id.tv_store_title;
      AliasTextView tvStoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreTitle == null) {
        break missingId;
      }

      id = R.id.tv_upload_attachment;
      TextView tvUploadAttachment = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadAttachment == null) {
        break missingId;
      }

      // The cast of rootView happens only after every lookup has succeeded, so a root that is not
      // a CardView but holds all the ids throws ClassCastException rather than the missing-id
      // error.
      return new ItemProblemShopBinding((CardView) rootView, btvQuickExpressions, descriptionTitle,
          ivDelete, ivExpire, lineCopy, lineCustomScore, lineExpire, lineHandler,
          lineRectification, lineRpCopy, lineStore, llAttachment, llCopy, llCustomScore, llExpire,
          llHandler, llRectification, llRpCopy, llStore, problemCreateText, recycleAttachment,
          sbRectification, tvAttachment, tvAttachmentTitle, tvCopy, tvCopyTitle, tvCustomScore,
          tvCustomScoreTitle, tvDescriptionRequired, tvEtNum, tvExpire, tvExpireTitle, tvHandler,
          tvHandlerTitle, tvRectificationTitle, tvRpCopy, tvRpCopyTitle, tvStore, tvStoreNum,
          tvStoreTitle, tvUploadAttachment);
    }
    // getResourceName returns the full name in package:type/entry form, so a missing iv_delete
    // yields a message ending in id/iv_delete.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so a caller that wants to handle a missing view must catch
    // that type; nothing is returned on this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
