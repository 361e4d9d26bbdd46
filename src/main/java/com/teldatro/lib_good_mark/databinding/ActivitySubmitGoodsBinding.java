/*
 * Holds typed references to the views of the activity_submit_goods layout so callers can reach
 * each one without their own lookups. A caller either inflates the layout through one of the two
 * inflate overloads, both of which end in bind, or hands an already inflated root to bind
 * directly. bind looks up each of the nineteen required child ids in a fixed order and builds an
 * instance only when every lookup succeeds; otherwise it throws, naming the first id not found.
 * Every field is final and set once by the private constructor, so an instance does not change
 * after bind returns.
 */
package com.teldatro.lib_good_mark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_good_mark.R;
import com.teldatro.widget.BorderTextView;

public final class ActivitySubmitGoodsBinding implements ViewBinding {
    /**
     * The layout's outermost view, reached only through getRoot. bind casts the passed root to
     * RelativeLayout, so a layout whose top element is another type fails there with a
     * ClassCastException rather than with the missing-view message.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final BorderTextView btvAddMark;

    @NonNull
    public final FrameLayout flGoodsList;

    @NonNull
    public final FrameLayout flRealPic;

    @NonNull
    public final CardView itemGoodsLayout;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final ImageView ivEdit;

    @NonNull
    public final ImageView ivGoodsPic;

    @NonNull
    public final LinearLayout llEdit;

    /**
     * Typed FrameLayout, while rlBottomGoods and rlBottomSubmit are RelativeLayout. The assignment
     * in bind casts the found view to this type, so the rl_bottom element must be a FrameLayout or
     * bind throws a ClassCastException.
     */
    @NonNull
    public final FrameLayout rlBottom;

    @NonNull
    public final RelativeLayout rlBottomGoods;

    @NonNull
    public final RelativeLayout rlBottomSubmit;

    @NonNull
    public final RelativeLayout rlTop;

    @NonNull
    public final TextView tvGoodsList;

    @NonNull
    public final TextView tvGoodsName;

    @NonNull
    public final TextView tvRealPic;

    /**
     * Held as a plain View, so any view type with id v_goods_list satisfies bind, but only View
     * methods are available through this field.
     */
    @NonNull
    public final View vGoodsList;

    @NonNull
    public final View vRealPic;

    /**
     * Private so that instances come only from bind, which has already checked that every argument
     * is non-null; the references are stored without further checks.
     */
    private ActivitySubmitGoodsBinding(@NonNull RelativeLayout rootView, @NonNull BorderTextView btvAddMark,
                                       @NonNull FrameLayout flGoodsList, @NonNull FrameLayout flRealPic,
                                       @NonNull CardView itemGoodsLayout, @NonNull ImageView ivBack,
                                       @NonNull ImageView ivClose, @NonNull ImageView ivDelete,
                                       @NonNull ImageView ivEdit, @NonNull ImageView ivGoodsPic,
                                       @NonNull LinearLayout llEdit, @NonNull FrameLayout rlBottom,
                                       @NonNull RelativeLayout rlBottomGoods, @NonNull RelativeLayout rlBottomSubmit,
                                       @NonNull RelativeLayout rlTop, @NonNull TextView tvGoodsList,
                                       @NonNull TextView tvGoodsName, @NonNull TextView tvRealPic,
                                       @NonNull View vGoodsList, @NonNull View vRealPic) {
        this.rootView = rootView;
        this.btvAddMark = btvAddMark;
        this.flGoodsList = flGoodsList;
        this.flRealPic = flRealPic;
        this.itemGoodsLayout = itemGoodsLayout;
        this.ivBack = ivBack;
        this.ivClose = ivClose;
        this.ivDelete = ivDelete;
        this.ivEdit = ivEdit;
        this.ivGoodsPic = ivGoodsPic;
        this.llEdit = llEdit;
        this.rlBottom = rlBottom;
        this.rlBottomGoods = rlBottomGoods;
        this.rlBottomSubmit = rlBottomSubmit;
        this.rlTop = rlTop;
        this.tvGoodsList = tvGoodsList;
        this.tvGoodsName = tvGoodsName;
        this.tvRealPic = tvRealPic;
        this.vGoodsList = vGoodsList;
        this.vRealPic = vRealPic;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same RelativeLayout that was passed to bind, which is the view a caller
        // displays or adds to a container.
        return rootView;
    }

    @NonNull
    public static ActivitySubmitGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root gets no layout params from a
        // container until the caller adds getRoot somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySubmitGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // Always passes false here, even when attachToParent is true, so the inflater uses parent
        // only to build layout params. Attaching is done by the next step, which keeps the
        // returned view the layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.activity_submit_goods, parent, false);
        // Attachment happens before bind, so if a required id is missing, the root is already
        // inside parent when bind throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySubmitGoodsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The labeled block lets any failed lookup jump straight to the throw below. id holds the
        // id most recently tried, so after a break it is exactly the one whose view was not found.
        // For example, if iv_close is absent, the lookups stop there and the message names
        // iv_close, even if later ids are also absent.
        missingId: {
            // Each lookup searches the views beneath rootView, and the first null result ends the
            // search.
            id = R.id.btv_add_mark;
            BorderTextView btvAddMark = ViewBindings.findChildViewById(rootView, id);
            if (btvAddMark == null) {
                break missingId;
            }

            id = R.id.fl_goods_list;
            FrameLayout flGoodsList = ViewBindings.findChildViewById(rootView, id);
            if (flGoodsList == null) {
                break missingId;
            }

            id = R.id.fl_real_pic;
            FrameLayout flRealPic = ViewBindings.findChildViewById(rootView, id);
            if (flRealPic == null) {
                break missingId;
            }

            id = R.id.item_goods_layout;
            CardView itemGoodsLayout = ViewBindings.findChildViewById(rootView, id);
            if (itemGoodsLayout == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_delete;
            ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.iv_edit;
            ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
            if (ivEdit == null) {
                break missingId;
            }

            id = R.id.iv_goods_pic;
            ImageView ivGoodsPic = ViewBindings.findChildViewById(rootView, id);
            if (ivGoodsPic == null) {
                break missingId;
            }

            id = R.id.ll_edit;
            LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
            if (llEdit == null) {
                break missingId;
            }

            id = R.id.rl_bottom;
            FrameLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
            if (rlBottom == null) {
                break missingId;
            }

            id = R.id.rl_bottom_goods;
            RelativeLayout rlBottomGoods = ViewBindings.findChildViewById(rootView, id);
            if (rlBottomGoods == null) {
                break missingId;
            }

            id = R.id.rl_bottom_submit;
            RelativeLayout rlBottomSubmit = ViewBindings.findChildViewById(rootView, id);
            if (rlBottomSubmit == null) {
                break missingId;
            }

            id = R.id.rl_top;
            RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
            if (rlTop == null) {
                break missingId;
            }

            id = R.id.tv_goods_list;
            TextView tvGoodsList = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodsList == null) {
                break missingId;
            }

            id = R.id.tv_goods_name;
            TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodsName == null) {
                break missingId;
            }

            id = R.id.tv_real_pic;
            TextView tvRealPic = ViewBindings.findChildViewById(rootView, id);
            if (tvRealPic == null) {
                break missingId;
            }

            id = R.id.v_goods_list;
            View vGoodsList = ViewBindings.findChildViewById(rootView, id);
            if (vGoodsList == null) {
                break missingId;
            }

            id = R.id.v_real_pic;
            View vRealPic = ViewBindings.findChildViewById(rootView, id);
            if (vRealPic == null) {
                break missingId;
            }

            // Reached only when all nineteen lookups returned non-null; the cast requires the
            // layout root to be a RelativeLayout.
            return new ActivitySubmitGoodsBinding((RelativeLayout) rootView, btvAddMark, flGoodsList, flRealPic,
                    itemGoodsLayout, ivBack, ivClose, ivDelete, ivEdit, ivGoodsPic, llEdit, rlBottom, rlBottomGoods,
                    rlBottomSubmit, rlTop, tvGoodsList, tvGoodsName, tvRealPic, vGoodsList, vRealPic);
        }
        // Turns the numeric id into its resource name, such as
        // "com.teldatro.lib_good_mark:id/iv_back", so the message names the layout entry to check.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as an exception carrying its resource name instead of a null
        // return, so callers never receive a partly bound instance.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
