/*
 * Binds the activity_problem_detail_new layout to a RelativeLayout root plus 79 typed child views,
 * and exposes each child as a public final field so callers reach views without repeated lookups.
 * Callers either use an inflate overload, which inflates the layout resource and then hands the
 * root to bind, or call bind directly on a view tree they already hold. bind looks up every id in
 * a fixed order and stops at the first one absent from the tree, throwing with that id's resource
 * name, so a binding object exists only when all 79 views were found. Once built, the object holds
 * no state beyond these view references.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libproblem.R;
import com.teldatro.libproblem.widgets.IconTextView;
import com.teldatro.widget.BorderTextView;

/**
 * Every field is final and set once by the private constructor, so one binding always refers to
 * one view tree; binding another inflation of the layout needs a new instance from inflate or
 * bind.
 */
public final class ActivityProblemDetailNewBinding implements ViewBinding {
    /**
     * Top of the bound tree, kept private and reached through getRoot. Its type is RelativeLayout
     * because bind casts the view it is given to that class, so a root of any other class fails
     * there.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each public field is a direct reference to a view inside the tree under rootView, found by
     * bind through the id whose snake_case name matches the field, for example btv_appeal_num for
     * this one. Changes made through a field, such as text or visibility, act on the live view,
     * and the NonNull annotation holds because bind never constructs a binding after a null
     * lookup.
     */
    @NonNull
    public final BorderTextView btvAppealNum;

    @NonNull
    public final BorderTextView btvOk;

    @NonNull
    public final BorderTextView btvPriority;

    @NonNull
    public final BorderTextView btvRefuse;

    @NonNull
    public final BorderTextView btvSpotCheckStatus;

    /**
     * Declared as ConstraintLayout, so ConstraintLayout calls need no cast; the class comes from
     * the local type used in bind, not from the cl or csl prefix.
     */
    @NonNull
    public final ConstraintLayout clTodoPackup;

    @NonNull
    public final ConstraintLayout cslAssist;

    @NonNull
    public final ConstraintLayout cslBirdSelect;

    @NonNull
    public final ConstraintLayout cslBottom;

    @NonNull
    public final ConstraintLayout cslCheck;

    @NonNull
    public final ConstraintLayout cslComment;

    @NonNull
    public final ConstraintLayout cslPic;

    /**
     * CardView fields expose card setters such as corner radius or elevation directly; like the
     * other fields they point at views in the tree, so a change shows on screen wherever this tree
     * is displayed.
     */
    @NonNull
    public final CardView cvAttachment;

    @NonNull
    public final CardView cvBird;

    /**
     * Any image set through this field affects only this instance's tree, since each inflate call
     * builds a fresh set of views and a fresh binding.
     */
    @NonNull
    public final ImageView ivBirdHelp;

    @NonNull
    public final ImageView ivBirdRegularTerm;

    @NonNull
    public final ImageView ivCheck;

    /**
     * If a bound view is removed from this container or any other, its own field still points to
     * the detached view, because fields are final and never refreshed after construction.
     */
    @NonNull
    public final LinearLayout llAssist;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final LinearLayout llCheck;

    @NonNull
    public final LinearLayout llComment;

    /**
     * As a NestedScrollView it accepts only one direct child, so content added through this field
     * must go inside that child rather than beside it.
     */
    @NonNull
    public final NestedScrollView nsvContent;

    /**
     * A second RelativeLayout, distinct from rootView; getRoot never returns this one, so code
     * that needs the top of the tree must use getRoot rather than this field.
     */
    @NonNull
    public final RelativeLayout rlBirdRegularTerm;

    /**
     * RecyclerView fields show no items until a layout manager and an adapter are set on them; the
     * binding sets neither. Seven such lists are bound here, rvAssist through rvRectificationPic.
     */
    @NonNull
    public final RecyclerView rvAssist;

    @NonNull
    public final RecyclerView rvAttachment;

    @NonNull
    public final RecyclerView rvBird;

    @NonNull
    public final RecyclerView rvCheck;

    @NonNull
    public final RecyclerView rvComment;

    @NonNull
    public final RecyclerView rvRecord;

    @NonNull
    public final RecyclerView rvRectificationPic;

    /**
     * TextView fields make up most of the bound views, but the tv prefix alone does not tell the
     * class, since some tv fields are declared BorderTextView or IconTextView instead.
     */
    @NonNull
    public final TextView tvAssistance;

    @NonNull
    public final TextView tvAttachmentMore;

    @NonNull
    public final TextView tvAttachmentTitle;

    @NonNull
    public final TextView tvBirdChooseTitle;

    @NonNull
    public final TextView tvBirdRegularTermDesc;

    /**
     * Named with tv but declared BorderTextView, like tvRectificationStatus and tvVideoRecord;
     * code holding it can call BorderTextView methods without casting.
     */
    @NonNull
    public final BorderTextView tvBirdRegularTermScore;

    @NonNull
    public final TextView tvBirdScore;

    @NonNull
    public final TextView tvBirdTitle;

    @NonNull
    public final TextView tvBirdTotalScore;

    @NonNull
    public final TextView tvBottomMore;

    @NonNull
    public final TextView tvCheck;

    @NonNull
    public final TextView tvCheckTitle;

    @NonNull
    public final TextView tvComment;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvDescriptionTitle;

    @NonNull
    public final TextView tvEndTimeStatus;

    @NonNull
    public final TextView tvLockReport;

    @NonNull
    public final TextView tvRecord;

    @NonNull
    public final TextView tvRectificationProblemPic;

    @NonNull
    public final BorderTextView tvRectificationStatus;

    @NonNull
    public final TextView tvRectificationTitle;

    @NonNull
    public final TextView tvRewardPunishment;

    @NonNull
    public final TextView tvRewardPunishmentTitle;

    @NonNull
    public final TextView tvScore;

    @NonNull
    public final TextView tvScoreTitle;

    @NonNull
    public final TextView tvSelectType;

    @NonNull
    public final TextView tvStandard;

    @NonNull
    public final TextView tvTodoCheck;

    @NonNull
    public final TextView tvTodoCheckTitle;

    /**
     * Declared IconTextView, as is tvTodoRectify; these two are the only fields of that class in
     * the binding.
     */
    @NonNull
    public final IconTextView tvTodoCopy;

    @NonNull
    public final TextView tvTodoCopyTitle;

    @NonNull
    public final TextView tvTodoCreate;

    @NonNull
    public final TextView tvTodoCreateTime;

    @NonNull
    public final TextView tvTodoCreateTitle;

    @NonNull
    public final TextView tvTodoDeal;

    @NonNull
    public final TextView tvTodoDealTitle;

    @NonNull
    public final TextView tvTodoEndTime;

    @NonNull
    public final TextView tvTodoEndTimeTitle;

    @NonNull
    public final TextView tvTodoMore;

    @NonNull
    public final IconTextView tvTodoRectify;

    @NonNull
    public final TextView tvTodoRectifyTitle;

    @NonNull
    public final TextView tvTodoSubmitTime;

    @NonNull
    public final TextView tvTodoSubmitTimeTitle;

    @NonNull
    public final TextView tvTodoTitle;

    @NonNull
    public final BorderTextView tvVideoRecord;

    /**
     * The four view-prefixed fields are plain View, so only base View methods such as
     * setVisibility are available without a cast, and bind accepts any view class for these ids.
     */
    @NonNull
    public final View viewAssistance;

    @NonNull
    public final View viewComment;

    @NonNull
    public final View viewDivider;

    @NonNull
    public final View viewRecord;

    /**
     * Only bind calls this constructor, and only after all 79 lookups returned non-null views; it
     * stores each argument unchanged and checks nothing. Parameter order must match the argument
     * list in bind exactly, because many neighbouring parameters share a type and a swapped pair
     * would still compile.
     */
    private ActivityProblemDetailNewBinding(@NonNull RelativeLayout rootView,
            @NonNull BorderTextView btvAppealNum, @NonNull BorderTextView btvOk,
            @NonNull BorderTextView btvPriority, @NonNull BorderTextView btvRefuse,
            @NonNull BorderTextView btvSpotCheckStatus, @NonNull ConstraintLayout clTodoPackup,
            @NonNull ConstraintLayout cslAssist, @NonNull ConstraintLayout cslBirdSelect,
            @NonNull ConstraintLayout cslBottom, @NonNull ConstraintLayout cslCheck,
            @NonNull ConstraintLayout cslComment, @NonNull ConstraintLayout cslPic,
            @NonNull CardView cvAttachment, @NonNull CardView cvBird, @NonNull ImageView ivBirdHelp,
            @NonNull ImageView ivBirdRegularTerm, @NonNull ImageView ivCheck,
            @NonNull LinearLayout llAssist, @NonNull LinearLayout llBottom,
            @NonNull LinearLayout llCheck, @NonNull LinearLayout llComment,
            @NonNull NestedScrollView nsvContent, @NonNull RelativeLayout rlBirdRegularTerm,
            @NonNull RecyclerView rvAssist, @NonNull RecyclerView rvAttachment,
            @NonNull RecyclerView rvBird, @NonNull RecyclerView rvCheck,
            @NonNull RecyclerView rvComment, @NonNull RecyclerView rvRecord,
            @NonNull RecyclerView rvRectificationPic, @NonNull TextView tvAssistance,
            @NonNull TextView tvAttachmentMore, @NonNull TextView tvAttachmentTitle,
            @NonNull TextView tvBirdChooseTitle, @NonNull TextView tvBirdRegularTermDesc,
            @NonNull BorderTextView tvBirdRegularTermScore, @NonNull TextView tvBirdScore,
            @NonNull TextView tvBirdTitle, @NonNull TextView tvBirdTotalScore,
            @NonNull TextView tvBottomMore, @NonNull TextView tvCheck, @NonNull TextView tvCheckTitle,
            @NonNull TextView tvComment, @NonNull TextView tvDescription,
            @NonNull TextView tvDescriptionTitle, @NonNull TextView tvEndTimeStatus,
            @NonNull TextView tvLockReport, @NonNull TextView tvRecord,
            @NonNull TextView tvRectificationProblemPic, @NonNull BorderTextView tvRectificationStatus,
            @NonNull TextView tvRectificationTitle, @NonNull TextView tvRewardPunishment,
            @NonNull TextView tvRewardPunishmentTitle, @NonNull TextView tvScore,
            @NonNull TextView tvScoreTitle, @NonNull TextView tvSelectType,
            @NonNull TextView tvStandard, @NonNull TextView tvTodoCheck,
            @NonNull TextView tvTodoCheckTitle, @NonNull IconTextView tvTodoCopy,
            @NonNull TextView tvTodoCopyTitle, @NonNull TextView tvTodoCreate,
            @NonNull TextView tvTodoCreateTime, @NonNull TextView tvTodoCreateTitle,
            @NonNull TextView tvTodoDeal, @NonNull TextView tvTodoDealTitle,
            @NonNull TextView tvTodoEndTime, @NonNull TextView tvTodoEndTimeTitle,
            @NonNull TextView tvTodoMore, @NonNull IconTextView tvTodoRectify,
            @NonNull TextView tvTodoRectifyTitle, @NonNull TextView tvTodoSubmitTime,
            @NonNull TextView tvTodoSubmitTimeTitle, @NonNull TextView tvTodoTitle,
            @NonNull BorderTextView tvVideoRecord, @NonNull View viewAssistance,
            @NonNull View viewComment, @NonNull View viewDivider, @NonNull View viewRecord) {
        this.rootView = rootView;
        this.btvAppealNum = btvAppealNum;
        this.btvOk = btvOk;
        this.btvPriority = btvPriority;
        this.btvRefuse = btvRefuse;
        this.btvSpotCheckStatus = btvSpotCheckStatus;
        this.clTodoPackup = clTodoPackup;
        this.cslAssist = cslAssist;
        this.cslBirdSelect = cslBirdSelect;
        this.cslBottom = cslBottom;
        this.cslCheck = cslCheck;
        this.cslComment = cslComment;
        this.cslPic = cslPic;
        this.cvAttachment = cvAttachment;
        this.cvBird = cvBird;
        this.ivBirdHelp = ivBirdHelp;
        this.ivBirdRegularTerm = ivBirdRegularTerm;
        this.ivCheck = ivCheck;
        this.llAssist = llAssist;
        this.llBottom = llBottom;
        this.llCheck = llCheck;
        this.llComment = llComment;
        this.nsvContent = nsvContent;
        this.rlBirdRegularTerm = rlBirdRegularTerm;
        this.rvAssist = rvAssist;
        this.rvAttachment = rvAttachment;
        this.rvBird = rvBird;
        this.rvCheck = rvCheck;
        this.rvComment = rvComment;
        this.rvRecord = rvRecord;
        this.rvRectificationPic = rvRectificationPic;
        this.tvAssistance = tvAssistance;
        this.tvAttachmentMore = tvAttachmentMore;
        this.tvAttachmentTitle = tvAttachmentTitle;
        this.tvBirdChooseTitle = tvBirdChooseTitle;
        this.tvBirdRegularTermDesc = tvBirdRegularTermDesc;
        this.tvBirdRegularTermScore = tvBirdRegularTermScore;
        this.tvBirdScore = tvBirdScore;
        this.tvBirdTitle = tvBirdTitle;
        this.tvBirdTotalScore = tvBirdTotalScore;
        this.tvBottomMore = tvBottomMore;
        this.tvCheck = tvCheck;
        this.tvCheckTitle = tvCheckTitle;
        this.tvComment = tvComment;
        this.tvDescription = tvDescription;
        this.tvDescriptionTitle = tvDescriptionTitle;
        this.tvEndTimeStatus = tvEndTimeStatus;
        this.tvLockReport = tvLockReport;
        this.tvRecord = tvRecord;
        this.tvRectificationProblemPic = tvRectificationProblemPic;
        this.tvRectificationStatus = tvRectificationStatus;
        this.tvRectificationTitle = tvRectificationTitle;
        this.tvRewardPunishment = tvRewardPunishment;
        this.tvRewardPunishmentTitle = tvRewardPunishmentTitle;
        this.tvScore = tvScore;
        this.tvScoreTitle = tvScoreTitle;
        this.tvSelectType = tvSelectType;
        this.tvStandard = tvStandard;
        this.tvTodoCheck = tvTodoCheck;
        this.tvTodoCheckTitle = tvTodoCheckTitle;
        this.tvTodoCopy = tvTodoCopy;
        this.tvTodoCopyTitle = tvTodoCopyTitle;
        this.tvTodoCreate = tvTodoCreate;
        this.tvTodoCreateTime = tvTodoCreateTime;
        this.tvTodoCreateTitle = tvTodoCreateTitle;
        this.tvTodoDeal = tvTodoDeal;
        this.tvTodoDealTitle = tvTodoDealTitle;
        this.tvTodoEndTime = tvTodoEndTime;
        this.tvTodoEndTimeTitle = tvTodoEndTimeTitle;
        this.tvTodoMore = tvTodoMore;
        this.tvTodoRectify = tvTodoRectify;
        this.tvTodoRectifyTitle = tvTodoRectifyTitle;
        this.tvTodoSubmitTime = tvTodoSubmitTime;
        this.tvTodoSubmitTimeTitle = tvTodoSubmitTimeTitle;
        this.tvTodoTitle = tvTodoTitle;
        this.tvVideoRecord = tvVideoRecord;
        this.viewAssistance = viewAssistance;
        this.viewComment = viewComment;
        this.viewDivider = viewDivider;
        this.viewRecord = viewRecord;
    }

    /**
     * The return type is narrower than the View declared by ViewBinding, which lets callers use
     * RelativeLayout methods on the root without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // rootView was cast from the view passed to bind, so every call returns that same object.
        return rootView;
    }

    /**
     * With a null parent, LayoutInflater has no parent to build layout params from, so the
     * layout_width and layout_height of the layout's top element are not applied until the view is
     * added to a container that supplies its own params.
     */
    @NonNull
    public static ActivityProblemDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to the three-argument form with a null parent and false, so the parent
        // precondition of that overload cannot be broken through this one.
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: when attachToParent is true, parent must be non-null, since it is dereferenced
     * to add the root. Passing a parent with attachToParent false still lets the inflater read the
     * root's layout attributes against that parent while leaving the view detached.
     */
    @NonNull
    public static ActivityProblemDetailNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded here: inflating with attach set to true makes
        // LayoutInflater return the parent instead of the layout's root, and bind needs the root
        // itself, so attachment is done separately below.
        View root = inflater.inflate(R.layout.activity_problem_detail_new, parent, false);
        // Attaching happens after inflation and before bind, so if bind then throws for a missing
        // id, the root has already been added to parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Any missing view surfaces from here as the NullPointerException thrown by bind, and no
        // binding is returned.
        return bind(root);
    }

    /**
     * Works on any view tree, not only one produced by inflate; the tree must hold a view for each
     * of the 79 ids below its root, and the root itself must be a RelativeLayout. No views are
     * created, removed or changed here.
     */
    @NonNull
    public static ActivityProblemDetailNewBinding bind(@NonNull View rootView) {
        // The first view that cannot be found stops the lookup; its id is reported below.
        int id;
        // The labeled block acts as a forward jump: break missingId leaves the block at once,
        // skipping every later lookup and the return, and lands on the code after the closing
        // brace. Only a run in which no break fires reaches the return, so control reaches the
        // throw only when a view was not found.
        missingId: {
            // id is assigned before each lookup rather than after, so at any break it holds
            // exactly the id that failed. Example: if btv_appeal_num and btv_ok are found but
            // btv_priority is not, the third lookup returns null, id equals R.id.btv_priority, and
            // that is the name reported.
            id = R.id.btv_appeal_num;
            // findChildViewById searches the views below rootView and is generic, so the declared
            // local type sets the class. If the view carrying this id is not a BorderTextView, the
            // assignment throws ClassCastException rather than yielding null, and the missing-id
            // path is not taken.
            BorderTextView btvAppealNum = ViewBindings.findChildViewById(rootView, id);
            if (btvAppealNum == null) {
                break missingId;
            }

            // Lookups run in the same order as the fields, alphabetical by id name; when several
            // views are absent, only the earliest in this order is named in the exception, and
            // supplying it may reveal the next one.
            id = R.id.btv_ok;
            BorderTextView btvOk = ViewBindings.findChildViewById(rootView, id);
            if (btvOk == null) {
                break missingId;
            }

            id = R.id.btv_priority;
            BorderTextView btvPriority = ViewBindings.findChildViewById(rootView, id);
            if (btvPriority == null) {
                break missingId;
            }

            id = R.id.btv_refuse;
            BorderTextView btvRefuse = ViewBindings.findChildViewById(rootView, id);
            if (btvRefuse == null) {
                break missingId;
            }

            id = R.id.btv_spot_check_status;
            BorderTextView btvSpotCheckStatus = ViewBindings.findChildViewById(rootView, id);
            if (btvSpotCheckStatus == null) {
                break missingId;
            }

            id = R.id.cl_todo_packup;
            ConstraintLayout clTodoPackup = ViewBindings.findChildViewById(rootView, id);
            if (clTodoPackup == null) {
                break missingId;
            }

            id = R.id.csl_assist;
            ConstraintLayout cslAssist = ViewBindings.findChildViewById(rootView, id);
            if (cslAssist == null) {
                break missingId;
            }

            id = R.id.csl_bird_select;
            ConstraintLayout cslBirdSelect = ViewBindings.findChildViewById(rootView, id);
            if (cslBirdSelect == null) {
                break missingId;
            }

            id = R.id.csl_bottom;
            ConstraintLayout cslBottom = ViewBindings.findChildViewById(rootView, id);
            if (cslBottom == null) {
                break missingId;
            }

            id = R.id.csl_check;
            ConstraintLayout cslCheck = ViewBindings.findChildViewById(rootView, id);
            if (cslCheck == null) {
                break missingId;
            }

            id = R.id.csl_comment;
            ConstraintLayout cslComment = ViewBindings.findChildViewById(rootView, id);
            if (cslComment == null) {
                break missingId;
            }

            id = R.id.csl_pic;
            ConstraintLayout cslPic = ViewBindings.findChildViewById(rootView, id);
            if (cslPic == null) {
                break missingId;
            }

            id = R.id.cv_attachment;
            CardView cvAttachment = ViewBindings.findChildViewById(rootView, id);
            if (cvAttachment == null) {
                break missingId;
            }

            id = R.id.cv_bird;
            CardView cvBird = ViewBindings.findChildViewById(rootView, id);
            if (cvBird == null) {
                break missingId;
            }

            id = R.id.iv_bird_help;
            ImageView ivBirdHelp = ViewBindings.findChildViewById(rootView, id);
            if (ivBirdHelp == null) {
                break missingId;
            }

            id = R.id.iv_bird_regular_term;
            ImageView ivBirdRegularTerm = ViewBindings.findChildViewById(rootView, id);
            if (ivBirdRegularTerm == null) {
                break missingId;
            }

            id = R.id.iv_check;
            ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
            if (ivCheck == null) {
                break missingId;
            }

            id = R.id.ll_assist;
            LinearLayout llAssist = ViewBindings.findChildViewById(rootView, id);
            if (llAssist == null) {
                break missingId;
            }

            id = R.id.ll_bottom;
            LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.ll_check;
            LinearLayout llCheck = ViewBindings.findChildViewById(rootView, id);
            if (llCheck == null) {
                break missingId;
            }

            id = R.id.ll_comment;
            LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
            if (llComment == null) {
                break missingId;
            }

            // Example of the type rule: if nsv_content belonged to a plain ScrollView, the lookup
            // would not return null; the assignment to NestedScrollView would throw
            // ClassCastException, which escapes bind without the missing-id message.
            id = R.id.nsv_content;
            NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
            if (nsvContent == null) {
                break missingId;
            }

            id = R.id.rl_bird_regular_term;
            RelativeLayout rlBirdRegularTerm = ViewBindings.findChildViewById(rootView, id);
            if (rlBirdRegularTerm == null) {
                break missingId;
            }

            // From here the seven RecyclerView lookups follow; a null at any of them means every
            // btv, cl, csl, cv, iv, ll, nsv and rl id above was already found, so the reported
            // name also shows how far the search got.
            id = R.id.rv_assist;
            RecyclerView rvAssist = ViewBindings.findChildViewById(rootView, id);
            if (rvAssist == null) {
                break missingId;
            }

            id = R.id.rv_attachment;
            RecyclerView rvAttachment = ViewBindings.findChildViewById(rootView, id);
            if (rvAttachment == null) {
                break missingId;
            }

            id = R.id.rv_bird;
            RecyclerView rvBird = ViewBindings.findChildViewById(rootView, id);
            if (rvBird == null) {
                break missingId;
            }

            id = R.id.rv_check;
            RecyclerView rvCheck = ViewBindings.findChildViewById(rootView, id);
            if (rvCheck == null) {
                break missingId;
            }

            id = R.id.rv_comment;
            RecyclerView rvComment = ViewBindings.findChildViewById(rootView, id);
            if (rvComment == null) {
                break missingId;
            }

            id = R.id.rv_record;
            RecyclerView rvRecord = ViewBindings.findChildViewById(rootView, id);
            if (rvRecord == null) {
                break missingId;
            }

            id = R.id.rv_rectification_pic;
            RecyclerView rvRectificationPic = ViewBindings.findChildViewById(rootView, id);
            if (rvRectificationPic == null) {
                break missingId;
            }

            id = R.id.tv_assistance;
            TextView tvAssistance = ViewBindings.findChildViewById(rootView, id);
            if (tvAssistance == null) {
                break missingId;
            }

            id = R.id.tv_attachment_more;
            TextView tvAttachmentMore = ViewBindings.findChildViewById(rootView, id);
            if (tvAttachmentMore == null) {
                break missingId;
            }

            id = R.id.tv_attachment_title;
            TextView tvAttachmentTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAttachmentTitle == null) {
                break missingId;
            }

            id = R.id.tv_bird_choose_title;
            TextView tvBirdChooseTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBirdChooseTitle == null) {
                break missingId;
            }

            id = R.id.tv_bird_regular_term_desc;
            TextView tvBirdRegularTermDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvBirdRegularTermDesc == null) {
                break missingId;
            }

            // The local type here is BorderTextView even though the id starts with tv, so a tree
            // that carries tv_bird_regular_term_score on a view of another class fails at this
            // assignment with ClassCastException.
            id = R.id.tv_bird_regular_term_score;
            BorderTextView tvBirdRegularTermScore = ViewBindings.findChildViewById(rootView, id);
            if (tvBirdRegularTermScore == null) {
                break missingId;
            }

            id = R.id.tv_bird_score;
            TextView tvBirdScore = ViewBindings.findChildViewById(rootView, id);
            if (tvBirdScore == null) {
                break missingId;
            }

            id = R.id.tv_bird_title;
            TextView tvBirdTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBirdTitle == null) {
                break missingId;
            }

            id = R.id.tv_bird_total_score;
            TextView tvBirdTotalScore = ViewBindings.findChildViewById(rootView, id);
            if (tvBirdTotalScore == null) {
                break missingId;
            }

            id = R.id.tv_bottom_more;
            TextView tvBottomMore = ViewBindings.findChildViewById(rootView, id);
            if (tvBottomMore == null) {
                break missingId;
            }

            id = R.id.tv_check;
            TextView tvCheck = ViewBindings.findChildViewById(rootView, id);
            if (tvCheck == null) {
                break missingId;
            }

            id = R.id.tv_check_title;
            TextView tvCheckTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCheckTitle == null) {
                break missingId;
            }

            id = R.id.tv_comment;
            TextView tvComment = ViewBindings.findChildViewById(rootView, id);
            if (tvComment == null) {
                break missingId;
            }

            id = R.id.tv_description;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tv_description_title;
            TextView tvDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDescriptionTitle == null) {
                break missingId;
            }

            id = R.id.tv_end_time_status;
            TextView tvEndTimeStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvEndTimeStatus == null) {
                break missingId;
            }

            id = R.id.tv_lock_report;
            TextView tvLockReport = ViewBindings.findChildViewById(rootView, id);
            if (tvLockReport == null) {
                break missingId;
            }

            id = R.id.tv_record;
            TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
            if (tvRecord == null) {
                break missingId;
            }

            id = R.id.tv_rectification_problem_pic;
            TextView tvRectificationProblemPic = ViewBindings.findChildViewById(rootView, id);
            if (tvRectificationProblemPic == null) {
                break missingId;
            }

            id = R.id.tv_rectification_status;
            BorderTextView tvRectificationStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvRectificationStatus == null) {
                break missingId;
            }

            id = R.id.tv_rectification_title;
            TextView tvRectificationTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRectificationTitle == null) {
                break missingId;
            }

            id = R.id.tv_reward_punishment;
            TextView tvRewardPunishment = ViewBindings.findChildViewById(rootView, id);
            if (tvRewardPunishment == null) {
                break missingId;
            }

            id = R.id.tv_reward_punishment_title;
            TextView tvRewardPunishmentTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRewardPunishmentTitle == null) {
                break missingId;
            }

            id = R.id.tv_score;
            TextView tvScore = ViewBindings.findChildViewById(rootView, id);
            if (tvScore == null) {
                break missingId;
            }

            id = R.id.tv_score_title;
            TextView tvScoreTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvScoreTitle == null) {
                break missingId;
            }

            id = R.id.tv_select_type;
            TextView tvSelectType = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectType == null) {
                break missingId;
            }

            id = R.id.tv_standard;
            TextView tvStandard = ViewBindings.findChildViewById(rootView, id);
            if (tvStandard == null) {
                break missingId;
            }

            id = R.id.tv_todo_check;
            TextView tvTodoCheck = ViewBindings.findChildViewById(rootView, id);
            if (tvTodoCheck == null) {
                break missingId;
            }

            id = R.id.tv_todo_check_title;
            TextView tvTodoCheckTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTodoCheckTitle == null) {
                break missingId;
            }

            // The same rule applies for IconTextView: the view carrying tv_todo_copy must be of
            // that class or a subclass of it.
            id = R.id.tv_todo_copy;
            IconTextView tvTodoCopy = ViewBindings.findChildViewById(rootView, id);
            if (tvTodoCopy == null) {
                break missingId;
            }

            id = R.id.tv_todo_copy_title;
            TextView tvTodoCopyTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTodoCopyTitle == null) {
                break missingId;
            }

            id = R.id.tv_todo_create;
            TextView tvTodoCreate = ViewBindings.findChildViewById(rootView, id);
            if (tvTodoCreate == null) {
                break missingId;
            }

            id = R.id.tv_todo_create_time;
            TextView tvTodoCreateTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTodoCreateTime == null) {
                break missingId;
            }

            id = R.id.tv_todo_create_title;
            TextView tvTodoCreateTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTodoCreateTitle == null) {
                break missingId;
            }

            id = R.id.tv_todo_deal;
            TextView tvTodoDeal = ViewBindings.findChildViewById(rootView, id);
            if (tvTodoDeal == null) {
                break missingId;
            }

            id = R.id.tv_todo_deal_title;
            TextView tvTodoDealTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTodoDealTitle == null) {
                break missingId;
            }

            id = R.id.tv_todo_end_time;
            TextView tvTodoEndTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTodoEndTime == null) {
                break missingId;
            }

            id = R.id.tv_todo_end_time_title;
            TextView tvTodoEndTimeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTodoEndTimeTitle == null) {
                break missingId;
            }

            id = R.id.tv_todo_more;
            TextView tvTodoMore = ViewBindings.findChildViewById(rootView, id);
            if (tvTodoMore == null) {
                break missingId;
            }

            id = R.id.tv_todo_rectify;
            IconTextView tvTodoRectify = ViewBindings.findChildViewById(rootView, id);
            if (tvTodoRectify == null) {
                break missingId;
            }

            id = R.id.tv_todo_rectify_title;
            TextView tvTodoRectifyTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTodoRectifyTitle == null) {
                break missingId;
            }

            id = R.id.tv_todo_submit_time;
            TextView tvTodoSubmitTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTodoSubmitTime == null) {
                break missingId;
            }

            id = R.id.tv_todo_submit_time_title;
            TextView tvTodoSubmitTimeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTodoSubmitTimeTitle == null) {
                break missingId;
            }

            id = R.id.tv_todo_title;
            TextView tvTodoTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTodoTitle == null) {
                break missingId;
            }

            id = R.id.tv_video_record;
            BorderTextView tvVideoRecord = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoRecord == null) {
                break missingId;
            }

            // From here on the locals are plain View, so any view class carrying these ids passes;
            // only absence can stop these last four lookups.
            id = R.id.view_assistance;
            View viewAssistance = ViewBindings.findChildViewById(rootView, id);
            if (viewAssistance == null) {
                break missingId;
            }

            id = R.id.view_comment;
            View viewComment = ViewBindings.findChildViewById(rootView, id);
            if (viewComment == null) {
                break missingId;
            }

            id = R.id.view_divider;
            View viewDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider == null) {
                break missingId;
            }

            // Last of the 79 lookups; getting past it is the only way to reach the return below.
            id = R.id.view_record;
            View viewRecord = ViewBindings.findChildViewById(rootView, id);
            if (viewRecord == null) {
                break missingId;
            }

            // The root cast happens only after every child was found, so a root that is not a
            // RelativeLayout but holds all 79 ids still goes through the full search before
            // failing with ClassCastException. If a view is also missing, the missing-id exception
            // comes first, because its break skips this cast.
            return new ActivityProblemDetailNewBinding((RelativeLayout) rootView, btvAppealNum,
                    btvOk, btvPriority, btvRefuse, btvSpotCheckStatus, clTodoPackup, cslAssist,
                    cslBirdSelect, cslBottom, cslCheck, cslComment, cslPic, cvAttachment, cvBird,
                    ivBirdHelp, ivBirdRegularTerm, ivCheck, llAssist, llBottom, llCheck, llComment,
                    nsvContent, rlBirdRegularTerm, rvAssist, rvAttachment, rvBird, rvCheck,
                    rvComment, rvRecord, rvRectificationPic, tvAssistance, tvAttachmentMore,
                    tvAttachmentTitle, tvBirdChooseTitle, tvBirdRegularTermDesc,
                    tvBirdRegularTermScore, tvBirdScore, tvBirdTitle, tvBirdTotalScore,
                    tvBottomMore, tvCheck, tvCheckTitle, tvComment, tvDescription,
                    tvDescriptionTitle, tvEndTimeStatus, tvLockReport, tvRecord,
                    tvRectificationProblemPic, tvRectificationStatus, tvRectificationTitle,
                    tvRewardPunishment, tvRewardPunishmentTitle, tvScore, tvScoreTitle,
                    tvSelectType, tvStandard, tvTodoCheck, tvTodoCheckTitle, tvTodoCopy,
                    tvTodoCopyTitle, tvTodoCreate, tvTodoCreateTime, tvTodoCreateTitle, tvTodoDeal,
                    tvTodoDealTitle, tvTodoEndTime, tvTodoEndTimeTitle, tvTodoMore, tvTodoRectify,
                    tvTodoRectifyTitle, tvTodoSubmitTime, tvTodoSubmitTimeTitle, tvTodoTitle,
                    tvVideoRecord, viewAssistance, viewComment, viewDivider, viewRecord);
        }
        // Reached only through a break, with id holding the failed lookup's id. getResourceName
        // turns it into the full package:type/entry form, for example a name ending in
        // id/btv_priority for the earlier case, and throws Resources.NotFoundException instead if
        // rootView's resources cannot resolve the id. The String shares the label's name without
        // conflict, since Java keeps labels in their own namespace.
        String missingId = rootView.getResources().getResourceName(id);
        // Code that calls inflate or bind and must cope with a tree lacking one of these ids has
        // to catch NullPointerException; nothing is returned in that case and no partial binding
        // exists.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
