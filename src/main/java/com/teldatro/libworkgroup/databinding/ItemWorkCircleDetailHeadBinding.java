/*
 * Binds the item_work_circle_detail_head layout into an object holding final, typed references to
 * its thirteen required child views and its root LinearLayout. inflate creates the tree from that
 * layout and defers to bind. bind resolves the children one by one and throws NullPointerException
 * at the first id it cannot find. Only after all are found does it cast the root and build the
 * instance through the private constructor. No llRoot field is kept, so the root is reachable only
 * through getRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libworkgroup.R;

/**
 * Binding for {@code item_work_circle_detail_head}.
 * <p>
 * Required child view ids:
 *  - img_logo                                     (ImageView)
 *  - img_recycler_head                            (RecyclerView)
 *  - ll_click_num                                 (LinearLayout)
 *  - tv_add_course_file_num                       (TextView)
 *  - tv_add_course_num                            (TextView)
 *  - tv_add_video_num                             (TextView)
 *  - tv_circle_describe                           (TextView)
 *  - tv_join                                      (TextView)
 *  - tv_logo_name                                 (TextView)
 *  - tv_person_num                                (TextView)
 *  - workgroup_add_course_files_these_seven_days  (TextView)
 *  - workgroup_add_course_these_seven_days        (TextView)
 *  - workgroup_add_video_these_seven_days         (TextView)
 */
public final class ItemWorkCircleDetailHeadBinding implements ViewBinding {

    /** Root view of the layout */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgLogo;

    /**
     * Held as a RecyclerView, so the view under img_recycler_head must be a RecyclerView or
     * subclass, or the typed lookup in bind throws ClassCastException.
     */
    @NonNull
    public final RecyclerView imgRecyclerHead;

    /**
     * A LinearLayout child found by id, separate from the root LinearLayout.
     */
    @NonNull
    public final LinearLayout llClickNum;

    @NonNull
    public final TextView tvAddCourseFileNum;

    @NonNull
    public final TextView tvAddCourseNum;

    @NonNull
    public final TextView tvAddVideoNum;

    @NonNull
    public final TextView tvCircleDescribe;

    @NonNull
    public final TextView tvJoin;

    @NonNull
    public final TextView tvLogoName;

    @NonNull
    public final TextView tvPersonNum;

    @NonNull
    public final TextView workgroupAddCourseFilesTheseSevenDays;

    @NonNull
    public final TextView workgroupAddCourseTheseSevenDays;

    @NonNull
    public final TextView workgroupAddVideoTheseSevenDays;

    /**
     * Private and reached only from bind, whose lookups guarantee every argument is non-null.
     */
    private ItemWorkCircleDetailHeadBinding(@NonNull LinearLayout rootView,
                                            @NonNull ImageView imgLogo,
                                            @NonNull RecyclerView imgRecyclerHead,
                                            @NonNull LinearLayout llClickNum,
                                            @NonNull TextView tvAddCourseFileNum,
                                            @NonNull TextView tvAddCourseNum,
                                            @NonNull TextView tvAddVideoNum,
                                            @NonNull TextView tvCircleDescribe,
                                            @NonNull TextView tvJoin,
                                            @NonNull TextView tvLogoName,
                                            @NonNull TextView tvPersonNum,
                                            @NonNull TextView workgroupAddCourseFilesTheseSevenDays,
                                            @NonNull TextView workgroupAddCourseTheseSevenDays,
                                            @NonNull TextView workgroupAddVideoTheseSevenDays) {
        // Only assignments; every check is done before this constructor runs.
        this.rootView = rootView;
        this.imgLogo = imgLogo;
        this.imgRecyclerHead = imgRecyclerHead;
        this.llClickNum = llClickNum;
        this.tvAddCourseFileNum = tvAddCourseFileNum;
        this.tvAddCourseNum = tvAddCourseNum;
        this.tvAddVideoNum = tvAddVideoNum;
        this.tvCircleDescribe = tvCircleDescribe;
        this.tvJoin = tvJoin;
        this.tvLogoName = tvLogoName;
        this.tvPersonNum = tvPersonNum;
        this.workgroupAddCourseFilesTheseSevenDays = workgroupAddCourseFilesTheseSevenDays;
        this.workgroupAddCourseTheseSevenDays = workgroupAddCourseTheseSevenDays;
        this.workgroupAddVideoTheseSevenDays = workgroupAddVideoTheseSevenDays;
    }

    /**
     * Returns the same root LinearLayout on every call, as ViewBinding requires.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut with a null parent and no attach. The returned root gets no LayoutParams from a
     * parent, so the caller sets them or the container it is added to supplies defaults.
     */
    @NonNull
    public static ItemWorkCircleDetailHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A null parent is allowed only with attachToParent false; with true, parent.addView is called
     * on it directly.
     */
    @NonNull
    public static ItemWorkCircleDetailHeadBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view as the layout's root
        // LinearLayout rather than parent, which the cast at the end of bind requires. A non-null
        // parent still shapes the root's LayoutParams.
        View root = inflater.inflate(R.layout.item_work_circle_detail_head, parent, false);
        if (attachToParent) {
            // The manual add places the root last among parent's children.
            parent.addView(root);
        }
        // Because bind follows the add, a missing child id throws after the root has already
        // joined parent.
        return bind(root);
    }

    /**
     * Resolves thirteen children in declaration order and stops at the first missing one. For
     * example, a layout lacking tv_join passes the first seven checks and throws with tv_join's
     * resource name in the message. rootView must be a LinearLayout, but its only cast is in the
     * final constructor call. So a wrong root type that contains every id gets that far and then
     * throws ClassCastException.
     */
    @NonNull
    public static ItemWorkCircleDetailHeadBinding bind(@NonNull View rootView) {
        // Shared by all lookups and reassigned just before each one, so the throw in any block
        // names the id from that block.
        int id;

        // imgLogo
        ImageView imgLogo;
        id = R.id.img_logo;
        // Returns null rather than throwing when no view below rootView has the id. The cast to
        // ImageView happens at this assignment, so a differently typed view with this id throws
        // ClassCastException here.
        imgLogo = ViewBindings.findChildViewById(rootView, id);
        if (imgLogo == null) {
            // The name lookup runs only on failure and turns the numeric id into readable text for
            // the message.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // imgRecyclerHead
        RecyclerView imgRecyclerHead;
        id = R.id.img_recycler_head;
        // Same lookup, with the result cast to RecyclerView on assignment.
        imgRecyclerHead = ViewBindings.findChildViewById(rootView, id);
        if (imgRecyclerHead == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // llClickNum
        LinearLayout llClickNum;
        id = R.id.ll_click_num;
        llClickNum = ViewBindings.findChildViewById(rootView, id);
        if (llClickNum == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // tvAddCourseFileNum
        TextView tvAddCourseFileNum;
        id = R.id.tv_add_course_file_num;
        tvAddCourseFileNum = ViewBindings.findChildViewById(rootView, id);
        if (tvAddCourseFileNum == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // tvAddCourseNum
        TextView tvAddCourseNum;
        id = R.id.tv_add_course_num;
        tvAddCourseNum = ViewBindings.findChildViewById(rootView, id);
        if (tvAddCourseNum == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // tvAddVideoNum
        TextView tvAddVideoNum;
        id = R.id.tv_add_video_num;
        tvAddVideoNum = ViewBindings.findChildViewById(rootView, id);
        if (tvAddVideoNum == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // tvCircleDescribe
        TextView tvCircleDescribe;
        id = R.id.tv_circle_describe;
        tvCircleDescribe = ViewBindings.findChildViewById(rootView, id);
        if (tvCircleDescribe == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // tvJoin
        TextView tvJoin;
        id = R.id.tv_join;
        tvJoin = ViewBindings.findChildViewById(rootView, id);
        if (tvJoin == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // tvLogoName
        TextView tvLogoName;
        id = R.id.tv_logo_name;
        tvLogoName = ViewBindings.findChildViewById(rootView, id);
        if (tvLogoName == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // tvPersonNum
        TextView tvPersonNum;
        id = R.id.tv_person_num;
        tvPersonNum = ViewBindings.findChildViewById(rootView, id);
        if (tvPersonNum == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // workgroupAddCourseFilesTheseSevenDays
        TextView workgroupAddCourseFilesTheseSevenDays;
        // The last three lookups follow the same pattern. Each new required view needs a block
        // here, a field, a constructor parameter and an argument in the same position.
        id = R.id.workgroup_add_course_files_these_seven_days;
        workgroupAddCourseFilesTheseSevenDays = ViewBindings.findChildViewById(rootView, id);
        if (workgroupAddCourseFilesTheseSevenDays == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // workgroupAddCourseTheseSevenDays
        TextView workgroupAddCourseTheseSevenDays;
        id = R.id.workgroup_add_course_these_seven_days;
        workgroupAddCourseTheseSevenDays = ViewBindings.findChildViewById(rootView, id);
        if (workgroupAddCourseTheseSevenDays == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // workgroupAddVideoTheseSevenDays
        TextView workgroupAddVideoTheseSevenDays;
        id = R.id.workgroup_add_video_these_seven_days;
        workgroupAddVideoTheseSevenDays = ViewBindings.findChildViewById(rootView, id);
        if (workgroupAddVideoTheseSevenDays == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // rootView is cast here for the first time in this method. Arguments must stay in
        // constructor order, since ten of them are TextViews and a swap would still compile.
        return new ItemWorkCircleDetailHeadBinding(
                (LinearLayout) rootView,
                imgLogo,
                imgRecyclerHead,
                llClickNum,
                tvAddCourseFileNum,
                tvAddCourseNum,
                tvAddVideoNum,
                tvCircleDescribe,
                tvJoin,
                tvLogoName,
                tvPersonNum,
                workgroupAddCourseFilesTheseSevenDays,
                workgroupAddCourseTheseSevenDays,
                workgroupAddVideoTheseSevenDays
        );
    }
}
