/*
 * Gives typed, final references to the views of the item_work_circle_detail_content layout, so
 * callers can reach them without calling findViewById. Both inflate overloads build the view tree
 * from that layout and pass its root to bind, and bind can also be used alone on a tree inflated
 * elsewhere. bind checks the eleven listed child ids one after another and stops with a
 * NullPointerException at the first one it cannot find. Only then does it call the private
 * constructor, so any instance that exists holds every view. The root LinearLayout is stored
 * twice, as rootView behind getRoot and as the public llRoot.
 */
package com.teldatro.libworkgroup.databinding;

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

import com.teldatro.libworkgroup.R;
import com.teldatro.widget.CircleTextView;

/**
 * Binding for {@code item_work_circle_detail_content}.
 * <p>
 * Required child view ids:
 *  - ctv_work_group_circle_publisher             (CircleTextView)
 *  - img_comment                                 (ImageView)
 *  - img_like                                    (ImageView)
 *  - img_work_group_circle_publisher             (ImageView)
 *  - ll_work_group_comment_layout                (LinearLayout)
 *  - tv_article_comment_num                      (TextView)
 *  - tv_article_like_num                         (TextView)
 *  - tv_circle_publish_time                      (TextView)
 *  - tv_work_group_circle_like_list              (TextView)
 *  - tv_work_group_circle_publish_content        (TextView)
 *  - tv_work_group_circle_publisher_name         (TextView)
 */
public final class ItemWorkCircleDetailContentBinding implements ViewBinding {

    /** Root view of the layout */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as CircleTextView, so the view under ctv_work_group_circle_publisher must be that
     * class or a subclass, or the cast during bind throws ClassCastException.
     */
    public final CircleTextView ctvWorkGroupCirclePublisher;

    public final ImageView imgComment;

    public final ImageView imgLike;

    public final ImageView imgWorkGroupCirclePublisher;

    /**
     * Not looked up by id: bind assigns the root view itself here, so llRoot and getRoot() return
     * the same LinearLayout.
     */
    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final LinearLayout llWorkGroupCommentLayout;

    @NonNull
    public final TextView tvArticleCommentNum;

    @NonNull
    public final TextView tvArticleLikeNum;

    @NonNull
    public final TextView tvCirclePublishTime;

    @NonNull
    public final TextView tvWorkGroupCircleLikeList;

    @NonNull
    public final TextView tvWorkGroupCirclePublishContent;

    @NonNull
    public final TextView tvWorkGroupCirclePublisherName;

    /**
     * Private, so instances come only from bind, after every view has been found; rootView and
     * llRoot receive the same object.
     */
    private ItemWorkCircleDetailContentBinding(@NonNull LinearLayout rootView,
                                               @NonNull CircleTextView ctvWorkGroupCirclePublisher,
                                               @NonNull ImageView imgComment,
                                               @NonNull ImageView imgLike,
                                               @NonNull ImageView imgWorkGroupCirclePublisher,
                                               @NonNull LinearLayout llRoot,
                                               @NonNull LinearLayout llWorkGroupCommentLayout,
                                               @NonNull TextView tvArticleCommentNum,
                                               @NonNull TextView tvArticleLikeNum,
                                               @NonNull TextView tvCirclePublishTime,
                                               @NonNull TextView tvWorkGroupCircleLikeList,
                                               @NonNull TextView tvWorkGroupCirclePublishContent,
                                               @NonNull TextView tvWorkGroupCirclePublisherName) {
        // Plain stores with no checks, since bind has already thrown for any missing view.
        this.rootView = rootView;
        this.ctvWorkGroupCirclePublisher = ctvWorkGroupCirclePublisher;
        this.imgComment = imgComment;
        this.imgLike = imgLike;
        this.imgWorkGroupCirclePublisher = imgWorkGroupCirclePublisher;
        this.llRoot = llRoot;
        this.llWorkGroupCommentLayout = llWorkGroupCommentLayout;
        this.tvArticleCommentNum = tvArticleCommentNum;
        this.tvArticleLikeNum = tvArticleLikeNum;
        this.tvCirclePublishTime = tvCirclePublishTime;
        this.tvWorkGroupCircleLikeList = tvWorkGroupCircleLikeList;
        this.tvWorkGroupCirclePublishContent = tvWorkGroupCirclePublishContent;
        this.tvWorkGroupCirclePublisherName = tvWorkGroupCirclePublisherName;
    }

    /**
     * Returns the layout's root LinearLayout, the same object on every call and the view a caller
     * attaches or displays.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): with no parent, no LayoutParams are built for the
     * root, so the caller supplies them when adding the returned view.
     */
    @NonNull
    public static ItemWorkCircleDetailContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, because the attach step calls
     * parent.addView directly.
     */
    @NonNull
    public static ItemWorkCircleDetailContentBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent,
                                                             boolean attachToParent) {
        // attachToRoot is always false here. A non-null parent is still used to build LayoutParams
        // for the root, but the inflater returns the layout's own root instead of parent, which
        // the LinearLayout cast in bind relies on.
        View root = inflater.inflate(R.layout.item_work_circle_detail_content, parent, false);
        if (attachToParent) {
            // Adds the root as the last child of parent, with the LayoutParams generated during
            // inflation.
            parent.addView(root);
        }
        // Binding happens after the attach, so if a required id is missing the exception is thrown
        // with the root already inside parent.
        return bind(root);
    }

    /**
     * Resolves the required children in declaration order, and the first null ends the call with a
     * NullPointerException carrying that id's full resource name. rootView must be a LinearLayout.
     * A wrong root type that holds the first four ids fails at the llRoot cast with
     * ClassCastException. A wrong root that is missing, say, img_like fails first with the
     * NullPointerException for img_like.
     */
    @NonNull
    public static ItemWorkCircleDetailContentBinding bind(@NonNull View rootView) {
        // One id variable is reused by every lookup, so each throw reports the id checked just
        // before it.
        int id;

        // ctvWorkGroupCirclePublisher
        CircleTextView ctvWorkGroupCirclePublisher;
        id = R.id.ctv_work_group_circle_publisher;
        // findChildViewById searches only the views below rootView and returns null when none has
        // this id. The result is cast to the declared type at this assignment, so a view of
        // another type under the id throws ClassCastException.
        ctvWorkGroupCirclePublisher = ViewBindings.findChildViewById(rootView, id);
        if (ctvWorkGroupCirclePublisher == null) {
            // getResourceName runs only on this failure path and turns the int id into its
            // package:type/name text.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // imgComment
        ImageView imgComment;
        // The same find-then-throw block repeats for each remaining id. Adding a required view
        // needs a new block, a field, a constructor parameter and an argument in matching
        // positions.
        id = R.id.img_comment;
        imgComment = ViewBindings.findChildViewById(rootView, id);
        if (imgComment == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // imgLike
        ImageView imgLike;
        id = R.id.img_like;
        imgLike = ViewBindings.findChildViewById(rootView, id);
        if (imgLike == null) {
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

        // llWorkGroupCommentLayout
        LinearLayout llWorkGroupCommentLayout;
        id = R.id.ll_work_group_comment_layout;
        llWorkGroupCommentLayout = ViewBindings.findChildViewById(rootView, id);
        if (llWorkGroupCommentLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // tvArticleCommentNum
        TextView tvArticleCommentNum;
        id = R.id.tv_article_comment_num;
        tvArticleCommentNum = ViewBindings.findChildViewById(rootView, id);
        if (tvArticleCommentNum == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // tvArticleLikeNum
        TextView tvArticleLikeNum;
        id = R.id.tv_article_like_num;
        tvArticleLikeNum = ViewBindings.findChildViewById(rootView, id);
        if (tvArticleLikeNum == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // tvCirclePublishTime
        TextView tvCirclePublishTime;
        id = R.id.tv_circle_publish_time;
        tvCirclePublishTime = ViewBindings.findChildViewById(rootView, id);
        if (tvCirclePublishTime == null) {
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

        // tvWorkGroupCirclePublisherName
        TextView tvWorkGroupCirclePublisherName;
        id = R.id.tv_work_group_circle_publisher_name;
        tvWorkGroupCirclePublisherName = ViewBindings.findChildViewById(rootView, id);
        if (tvWorkGroupCirclePublisherName == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // rootView is cast again for the first argument, and the earlier llRoot cast has already
        // succeeded, so both arguments are one object. Arguments must follow the constructor's
        // parameter order: several share a type, and a swap would still compile.
        return new ItemWorkCircleDetailContentBinding(
                (LinearLayout) rootView,
                ctvWorkGroupCirclePublisher,
                imgComment,
                imgLike,
                imgWorkGroupCirclePublisher,
                llRoot,
                llWorkGroupCommentLayout,
                tvArticleCommentNum,
                tvArticleLikeNum,
                tvCirclePublishTime,
                tvWorkGroupCircleLikeList,
                tvWorkGroupCirclePublishContent,
                tvWorkGroupCirclePublisherName
        );
    }
}
