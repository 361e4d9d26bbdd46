/*
 * Wraps the item_work_circle_home_content layout in an object holding final, typed references to
 * fifteen required child views. It also keeps the root LinearLayout, stored both as rootView for
 * getRoot and as the public llRoot. inflate builds the view tree and hands its root to bind, which
 * can also take a tree inflated elsewhere. bind resolves each id in turn and throws
 * NullPointerException at the first one it cannot find. Only when all are present does it call the
 * private constructor, so an instance never holds a missing view.
 */
package com.teldatro.libworkgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libworkgroup.R;
import com.teldatro.widget.CircleTextView;

/**
 * Binding for {@code item_work_circle_home_content}.
 * <p>
 * Required child view ids:
 *  - circletv_work_group_circle_publisher         (CircleTextView)
 *  - img_circle_comment                           (ImageView)
 *  - img_circle_like                              (ImageView)
 *  - img_work_group_circle_head                   (ImageView)
 *  - img_work_group_circle_publisher              (ImageView)
 *  - ll_work_group_comment                        (LinearLayout)
 *  - rl_circle_small_head                         (RelativeLayout)
 *  - rl_user_head                                 (RelativeLayout)
 *  - tv_circle_comment_num                        (TextView)
 *  - tv_circle_like_num                           (TextView)
 *  - tv_work_group_circle_head                    (TextView)
 *  - tv_work_group_circle_like_list               (TextView)
 *  - tv_work_group_circle_publish_content         (TextView)
 *  - tv_work_group_circle_publish_time            (TextView)
 *  - tv_work_group_circle_publisher_name          (TextView)
 */
public final class ItemWorkCircleHomeContentBinding implements ViewBinding {

    /** Root view of the layout */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as CircleTextView, so the view under circletv_work_group_circle_publisher must be that
     * class or a subclass, or bind throws ClassCastException.
     */
    public final CircleTextView circletvWorkGroupCirclePublisher;

    public final ImageView imgCircleComment;

    public final ImageView imgCircleLike;

    public final ImageView imgWorkGroupCircleHead;

    public final ImageView imgWorkGroupCirclePublisher;

    /**
     * Set to the root view itself rather than looked up, so llRoot and getRoot() are the same
     * object.
     */
    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final LinearLayout llWorkGroupComment;

    /**
     * RelativeLayout child under rl_circle_small_head, which bind guarantees is present like every
     * other child here.
     */
    public final RelativeLayout rlCircleSmallHead;

    @NonNull
    public final RelativeLayout rlUserHead;

    @NonNull
    public final TextView tvCircleCommentNum;

    @NonNull
    public final TextView tvCircleLikeNum;

    @NonNull
    public final TextView tvWorkGroupCircleHead;

    @NonNull
    public final TextView tvWorkGroupCircleLikeList;

    @NonNull
    public final TextView tvWorkGroupCirclePublishContent;

    @NonNull
    public final TextView tvWorkGroupCirclePublishTime;

    @NonNull
    public final TextView tvWorkGroupCirclePublisherName;

    /**
     * Private so construction goes through bind; receives the root twice, as rootView and as
     * llRoot.
     */
    private ItemWorkCircleHomeContentBinding(@NonNull LinearLayout rootView,
                                             @NonNull CircleTextView circletvWorkGroupCirclePublisher,
                                             @NonNull ImageView imgCircleComment,
                                             @NonNull ImageView imgCircleLike,
                                             @NonNull ImageView imgWorkGroupCircleHead,
                                             @NonNull ImageView imgWorkGroupCirclePublisher,
                                             @NonNull LinearLayout llRoot,
                                             @NonNull LinearLayout llWorkGroupComment,
                                             @NonNull RelativeLayout rlCircleSmallHead,
                                             @NonNull RelativeLayout rlUserHead,
                                             @NonNull TextView tvCircleCommentNum,
                                             @NonNull TextView tvCircleLikeNum,
                                             @NonNull TextView tvWorkGroupCircleHead,
                                             @NonNull TextView tvWorkGroupCircleLikeList,
                                             @NonNull TextView tvWorkGroupCirclePublishContent,
                                             @NonNull TextView tvWorkGroupCirclePublishTime,
                                             @NonNull TextView tvWorkGroupCirclePublisherName) {
        // No validation here, since bind has already thrown for any missing id.
        this.rootView = rootView;
        this.circletvWorkGroupCirclePublisher = circletvWorkGroupCirclePublisher;
        this.imgCircleComment = imgCircleComment;
        this.imgCircleLike = imgCircleLike;
        this.imgWorkGroupCircleHead = imgWorkGroupCircleHead;
        this.imgWorkGroupCirclePublisher = imgWorkGroupCirclePublisher;
        this.llRoot = llRoot;
        this.llWorkGroupComment = llWorkGroupComment;
        this.rlCircleSmallHead = rlCircleSmallHead;
        this.rlUserHead = rlUserHead;
        this.tvCircleCommentNum = tvCircleCommentNum;
        this.tvCircleLikeNum = tvCircleLikeNum;
        this.tvWorkGroupCircleHead = tvWorkGroupCircleHead;
        this.tvWorkGroupCircleLikeList = tvWorkGroupCircleLikeList;
        this.tvWorkGroupCirclePublishContent = tvWorkGroupCirclePublishContent;
        this.tvWorkGroupCirclePublishTime = tvWorkGroupCirclePublishTime;
        this.tvWorkGroupCirclePublisherName = tvWorkGroupCirclePublisherName;
    }

    /**
     * Returns the root LinearLayout, the same object held in llRoot.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent and without attaching, so the root's layout parameters from the
     * XML are not applied until a parent supplies its own.
     */
    @NonNull
    public static ItemWorkCircleHomeContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, since parent.addView is called on it without
     * a check.
     */
    @NonNull
    public static ItemWorkCircleHomeContentBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent,
                                                           boolean attachToParent) {
        // The inflater never attaches here, so it returns the layout's own LinearLayout rather
        // than parent, as bind's casts expect. parent, when given, only supplies the LayoutParams
        // type for the root.
        View root = inflater.inflate(R.layout.item_work_circle_home_content, parent, false);
        if (attachToParent) {
            // Adds the root as parent's last child.
            parent.addView(root);
        }
        // bind follows the add, so a missing id throws with the root already attached to parent.
        return bind(root);
    }

    /**
     * Checks fifteen ids in declaration order and throws at the first missing one. For example, a
     * layout lacking rl_user_head passes seven checks, and the exception names rl_user_head. The
     * root cast to LinearLayout comes after the fifth lookup. So a non-LinearLayout root holding
     * the first five ids throws ClassCastException there, before the remaining ids are checked.
     */
    @NonNull
    public static ItemWorkCircleHomeContentBinding bind(@NonNull View rootView) {
        // Reused for each lookup and read only on failure, so each exception reports the id just
        // searched.
        int id;

        // circletvWorkGroupCirclePublisher
        CircleTextView circletvWorkGroupCirclePublisher;
        id = R.id.circletv_work_group_circle_publisher;
        // findChildViewById looks only below rootView and returns null for an absent id. The cast
        // to CircleTextView happens on this assignment, so a view of another class under the id
        // throws ClassCastException instead.
        circletvWorkGroupCirclePublisher = ViewBindings.findChildViewById(rootView, id);
        if (circletvWorkGroupCirclePublisher == null) {
            // getResourceName is evaluated only on this path and turns the int id into a
            // package:type/name string for the message.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // imgCircleComment
        ImageView imgCircleComment;
        id = R.id.img_circle_comment;
        imgCircleComment = ViewBindings.findChildViewById(rootView, id);
        if (imgCircleComment == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // imgCircleLike
        ImageView imgCircleLike;
        id = R.id.img_circle_like;
        imgCircleLike = ViewBindings.findChildViewById(rootView, id);
        if (imgCircleLike == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // imgWorkGroupCircleHead
        ImageView imgWorkGroupCircleHead;
        id = R.id.img_work_group_circle_head;
        imgWorkGroupCircleHead = ViewBindings.findChildViewById(rootView, id);
        if (imgWorkGroupCircleHead == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // imgWorkGroupCirclePublisher
        ImageView imgWorkGroupCirclePublisher;
        id = R.id.img_work_group_circle_publisher;
        imgWorkGroupCirclePublisher = ViewBindings.findChildViewById(rootView, id);
        if (imgWorkGroupCirclePublisher == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // llRoot (root)
        LinearLayout llRoot = (LinearLayout) rootView;

        // llWorkGroupComment
        LinearLayout llWorkGroupComment;
        // This LinearLayout child is found by id like the others and is a different object from
        // the root held in llRoot.
        id = R.id.ll_work_group_comment;
        llWorkGroupComment = ViewBindings.findChildViewById(rootView, id);
        if (llWorkGroupComment == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // rlCircleSmallHead
        RelativeLayout rlCircleSmallHead;
        // Both RelativeLayout lookups use the same pattern, and a view of another layout class
        // under these ids fails the cast.
        id = R.id.rl_circle_small_head;
        rlCircleSmallHead = ViewBindings.findChildViewById(rootView, id);
        if (rlCircleSmallHead == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // rlUserHead
        RelativeLayout rlUserHead;
        id = R.id.rl_user_head;
        rlUserHead = ViewBindings.findChildViewById(rootView, id);
        if (rlUserHead == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // tvCircleCommentNum
        TextView tvCircleCommentNum;
        id = R.id.tv_circle_comment_num;
        tvCircleCommentNum = ViewBindings.findChildViewById(rootView, id);
        if (tvCircleCommentNum == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // tvCircleLikeNum
        TextView tvCircleLikeNum;
        id = R.id.tv_circle_like_num;
        tvCircleLikeNum = ViewBindings.findChildViewById(rootView, id);
        if (tvCircleLikeNum == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // tvWorkGroupCircleHead
        TextView tvWorkGroupCircleHead;
        // Head text and head image use two separate required ids, so a layout carrying only one of
        // them fails either here or at img_work_group_circle_head.
        id = R.id.tv_work_group_circle_head;
        tvWorkGroupCircleHead = ViewBindings.findChildViewById(rootView, id);
        if (tvWorkGroupCircleHead == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // tvWorkGroupCircleLikeList
        TextView tvWorkGroupCircleLikeList;
        id = R.id.tv_work_group_circle_like_list;
        tvWorkGroupCircleLikeList = ViewBindings.findChildViewById(rootView, id);
        if (tvWorkGroupCircleLikeList == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // tvWorkGroupCirclePublishContent
        TextView tvWorkGroupCirclePublishContent;
        id = R.id.tv_work_group_circle_publish_content;
        tvWorkGroupCirclePublishContent = ViewBindings.findChildViewById(rootView, id);
        if (tvWorkGroupCirclePublishContent == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // tvWorkGroupCirclePublishTime
        TextView tvWorkGroupCirclePublishTime;
        // Adding a required view means a new block like this one, a field, a constructor parameter
        // and an argument in the matching position.
        id = R.id.tv_work_group_circle_publish_time;
        tvWorkGroupCirclePublishTime = ViewBindings.findChildViewById(rootView, id);
        if (tvWorkGroupCirclePublishTime == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // tvWorkGroupCirclePublisherName
        TextView tvWorkGroupCirclePublisherName;
        id = R.id.tv_work_group_circle_publisher_name;
        tvWorkGroupCirclePublisherName = ViewBindings.findChildViewById(rootView, id);
        if (tvWorkGroupCirclePublisherName == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The root is cast again for the first argument and is the object already held in llRoot.
        // Order must match the constructor: four ImageViews, two RelativeLayouts and seven
        // TextViews sit in runs where a swap would still compile.
        return new ItemWorkCircleHomeContentBinding(
                (LinearLayout) rootView,
                circletvWorkGroupCirclePublisher,
                imgCircleComment,
                imgCircleLike,
                imgWorkGroupCircleHead,
                imgWorkGroupCirclePublisher,
                llRoot,
                llWorkGroupComment,
                rlCircleSmallHead,
                rlUserHead,
                tvCircleCommentNum,
                tvCircleLikeNum,
                tvWorkGroupCircleHead,
                tvWorkGroupCircleLikeList,
                tvWorkGroupCirclePublishContent,
                tvWorkGroupCirclePublishTime,
                tvWorkGroupCirclePublisherName
        );
    }
}
