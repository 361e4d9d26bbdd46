/*
 * Holds typed references to the views of the layout activity_work_circle_create_new, so callers
 * reach them through fields instead of repeated id lookups. Callers get an instance from an
 * inflate method, which inflates the layout and hands its root to bind, or they call bind directly
 * on a hierarchy they already have. bind looks up each required child id under the root in a fixed
 * order. On the first id it cannot find, it throws a NullPointerException naming that id;
 * otherwise it passes the found views to the private constructor. The root must be a LinearLayout,
 * and it also serves as handoverCreateContentView.
 */
package com.teldatro.libworkgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libworkgroup.R;
import com.teldatro.widget.SwitchButton;
import com.teldatro.widget.WorkCircleGridView;

/**
 * Every field is final and set once by the private constructor, and within this class only bind
 * calls that constructor, so a binding never changes which views it points to.
 */
public final class ActivityWorkCircleCreateNewBinding implements ViewBinding {
    /**
     * The inflated or bound layout root that getRoot returns; it is the same object as
     * handoverCreateContentView, because bind passes the root for both.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Three SwitchButton fields follow, each found under its own btn_switch_ id; nothing here
     * reads or sets their state, so callers own toggling and listening.
     */
    @NonNull
    public final SwitchButton btnSwitchForceRemind;

    @NonNull
    public final SwitchButton btnSwitchGoldReward;

    @NonNull
    public final SwitchButton btnSwitchHomeNotice;

    @NonNull
    public final EditText etRemindTitle;

    /**
     * Several LinearLayout rows pair with a TextView field of the same prefix plus Text, such as
     * this one and handoverCreateAllowedViewText; bind finds each by id on its own, so the code
     * does not require the text to sit inside its row.
     */
    @NonNull
    public final LinearLayout handoverCreateAllowedView;

    @NonNull
    public final TextView handoverCreateAllowedViewText;

    @NonNull
    public final LinearLayout handoverCreateAttachmentDisplayLayout;

    @NonNull
    public final EditText handoverCreateContent;

    /**
     * Not looked up by id: bind stores the root view here, so this field and getRoot() refer to
     * the same LinearLayout.
     */
    @NonNull
    public final LinearLayout handoverCreateContentView;

    @NonNull
    public final LinearLayout handoverCreateDepartment;

    @NonNull
    public final TextView handoverCreateDepartmentText;

    /**
     * Typed as the project's WorkCircleGridView; a child with id handover_create_gridview of
     * another class makes bind fail with a ClassCastException rather than the missing-view error.
     */
    @NonNull
    public final WorkCircleGridView handoverCreateGridview;

    @NonNull
    public final LinearLayout handoverCreateGroup;

    @NonNull
    public final TextView handoverCreateGroupText;

    @NonNull
    public final LinearLayout handoverCreateModule;

    @NonNull
    public final LinearLayout handoverCreateModuleLayout;

    @NonNull
    public final TextView handoverCreateModuleText;

    @NonNull
    public final LinearLayout handoverCreateRemind;

    @NonNull
    public final TextView handoverCreateRemindText;

    @NonNull
    public final LinearLayout handoverCreateUploadAttachment;

    /**
     * The NestedScrollView is found like any other child; it is not the root, which is the
     * LinearLayout held in rootView.
     */
    @NonNull
    public final NestedScrollView handoverScrollview;

    @NonNull
    public final LinearLayout handoverToggleLayout;

    /**
     * The ToggleButton is bound separately from the SwitchButton fields; nothing in this class
     * links their checked states.
     */
    @NonNull
    public final ToggleButton handoverToggleRemind;

    @NonNull
    public final LinearLayout llCommitSuccess;

    @NonNull
    public final LinearLayout llForceRemind;

    @NonNull
    public final LinearLayout llGoldReward;

    @NonNull
    public final LinearLayout llHomeNotice;

    @NonNull
    public final LinearLayout llMainEditArea;

    @NonNull
    public final LinearLayout llMainSelectArea;

    @NonNull
    public final LinearLayout llNoticeDeadline;

    @NonNull
    public final LinearLayout llNoticeRemindTitle;

    @NonNull
    public final LinearLayout llNoticeWay;

    /**
     * A TextView rather than a Button; any click handling is attached by the caller.
     */
    @NonNull
    public final TextView tvCreateSubmit;

    @NonNull
    public final TextView tvNoticeDeadline;

    @NonNull
    public final TextView tvNoticeWay;

    /**
     * The divider fields are typed as plain View, so bind accepts any view class under their ids
     * without a cast failure.
     */
    @NonNull
    public final View viewDivideForceRemind;

    @NonNull
    public final View viewDivideGoldReward;

    @NonNull
    public final View viewDivideHomeNotice;

    @NonNull
    public final View viewDivideNoticeDeadline;

    @NonNull
    public final View viewDivideNoticeRemindTitle;

    @NonNull
    public final View viewDivideNoticeWay;

    @NonNull
    public final LinearLayout workCircleShareUrlLayout;

    /**
     * Private, so instances come only from bind. The parameter order must match the argument list
     * in bind: many parameters share a type, so a swap would compile but wire the wrong view to a
     * field.
     */
    private ActivityWorkCircleCreateNewBinding(@NonNull LinearLayout rootView,
            @NonNull SwitchButton btnSwitchForceRemind, @NonNull SwitchButton btnSwitchGoldReward,
            @NonNull SwitchButton btnSwitchHomeNotice, @NonNull EditText etRemindTitle,
            @NonNull LinearLayout handoverCreateAllowedView,
            @NonNull TextView handoverCreateAllowedViewText,
            @NonNull LinearLayout handoverCreateAttachmentDisplayLayout,
            @NonNull EditText handoverCreateContent, @NonNull LinearLayout handoverCreateContentView,
            @NonNull LinearLayout handoverCreateDepartment,
            @NonNull TextView handoverCreateDepartmentText,
            @NonNull WorkCircleGridView handoverCreateGridview,
            @NonNull LinearLayout handoverCreateGroup, @NonNull TextView handoverCreateGroupText,
            @NonNull LinearLayout handoverCreateModule,
            @NonNull LinearLayout handoverCreateModuleLayout,
            @NonNull TextView handoverCreateModuleText, @NonNull LinearLayout handoverCreateRemind,
            @NonNull TextView handoverCreateRemindText,
            @NonNull LinearLayout handoverCreateUploadAttachment,
            @NonNull NestedScrollView handoverScrollview,
            @NonNull LinearLayout handoverToggleLayout,
            @NonNull ToggleButton handoverToggleRemind, @NonNull LinearLayout llCommitSuccess,
            @NonNull LinearLayout llForceRemind, @NonNull LinearLayout llGoldReward,
            @NonNull LinearLayout llHomeNotice, @NonNull LinearLayout llMainEditArea,
            @NonNull LinearLayout llMainSelectArea, @NonNull LinearLayout llNoticeDeadline,
            @NonNull LinearLayout llNoticeRemindTitle, @NonNull LinearLayout llNoticeWay,
            @NonNull TextView tvCreateSubmit, @NonNull TextView tvNoticeDeadline,
            @NonNull TextView tvNoticeWay, @NonNull View viewDivideForceRemind,
            @NonNull View viewDivideGoldReward, @NonNull View viewDivideHomeNotice,
            @NonNull View viewDivideNoticeDeadline, @NonNull View viewDivideNoticeRemindTitle,
            @NonNull View viewDivideNoticeWay, @NonNull LinearLayout workCircleShareUrlLayout) {
        // Each parameter is stored as given; no view is checked or modified here.
        this.rootView = rootView;
        this.btnSwitchForceRemind = btnSwitchForceRemind;
        this.btnSwitchGoldReward = btnSwitchGoldReward;
        this.btnSwitchHomeNotice = btnSwitchHomeNotice;
        this.etRemindTitle = etRemindTitle;
        this.handoverCreateAllowedView = handoverCreateAllowedView;
        this.handoverCreateAllowedViewText = handoverCreateAllowedViewText;
        this.handoverCreateAttachmentDisplayLayout = handoverCreateAttachmentDisplayLayout;
        this.handoverCreateContent = handoverCreateContent;
        this.handoverCreateContentView = handoverCreateContentView;
        this.handoverCreateDepartment = handoverCreateDepartment;
        this.handoverCreateDepartmentText = handoverCreateDepartmentText;
        this.handoverCreateGridview = handoverCreateGridview;
        this.handoverCreateGroup = handoverCreateGroup;
        this.handoverCreateGroupText = handoverCreateGroupText;
        this.handoverCreateModule = handoverCreateModule;
        this.handoverCreateModuleLayout = handoverCreateModuleLayout;
        this.handoverCreateModuleText = handoverCreateModuleText;
        this.handoverCreateRemind = handoverCreateRemind;
        this.handoverCreateRemindText = handoverCreateRemindText;
        this.handoverCreateUploadAttachment = handoverCreateUploadAttachment;
        this.handoverScrollview = handoverScrollview;
        this.handoverToggleLayout = handoverToggleLayout;
        this.handoverToggleRemind = handoverToggleRemind;
        this.llCommitSuccess = llCommitSuccess;
        this.llForceRemind = llForceRemind;
        this.llGoldReward = llGoldReward;
        this.llHomeNotice = llHomeNotice;
        this.llMainEditArea = llMainEditArea;
        this.llMainSelectArea = llMainSelectArea;
        this.llNoticeDeadline = llNoticeDeadline;
        this.llNoticeRemindTitle = llNoticeRemindTitle;
        this.llNoticeWay = llNoticeWay;
        this.tvCreateSubmit = tvCreateSubmit;
        this.tvNoticeDeadline = tvNoticeDeadline;
        this.tvNoticeWay = tvNoticeWay;
        this.viewDivideForceRemind = viewDivideForceRemind;
        this.viewDivideGoldReward = viewDivideGoldReward;
        this.viewDivideHomeNotice = viewDivideHomeNotice;
        this.viewDivideNoticeDeadline = viewDivideNoticeDeadline;
        this.viewDivideNoticeRemindTitle = viewDivideNoticeRemindTitle;
        this.viewDivideNoticeWay = viewDivideNoticeWay;
        this.workCircleShareUrlLayout = workCircleShareUrlLayout;
    }

    /**
     * Satisfies ViewBinding with a covariant LinearLayout return type, so callers get the root
     * without casting.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut with no parent: the root is attached nowhere and gets no LayoutParams from a
     * parent, so the caller must place it.
     */
    @NonNull
    public static ActivityWorkCircleCreateNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWorkCircleCreateNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build LayoutParams for the root from its
        // layout_ attributes. Attachment is always false here; addView below attaches the root
        // when the caller asks.
        View root = inflater.inflate(R.layout.activity_work_circle_create_new, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent; with a null parent this call throws
            // a NullPointerException.
            parent.addView(root);
        }
        // The same lookups run for freshly inflated and already existing hierarchies, so a layout
        // missing any required id fails here too.
        return bind(root);
    }

    @NonNull
    public static ActivityWorkCircleCreateNewBinding bind(@NonNull View rootView) {
        // Each missing child view leaves the block with its id for the error message.
        int id;
        // The labelled block is the single exit for failures. Each lookup assigns id first, so a
        // break leaves id holding the resource id that was not found, and the code after the block
        // reports only that one.
        missingId: {
            // Lookups run in this fixed order, so if several ids are missing only the first is
            // reported. For example, with both et_remind_title and tv_notice_way absent, the
            // message names et_remind_title.
            id = R.id.btn_switch_force_remind;
            // The result type is inferred from the variable, so the cast happens at this
            // assignment. A view of another class under this id throws a ClassCastException
            // instead of reaching the break.
            SwitchButton btnSwitchForceRemind = ViewBindings.findChildViewById(rootView, id);
            if (btnSwitchForceRemind == null) {
                break missingId;
            }

            id = R.id.btn_switch_gold_reward;
            SwitchButton btnSwitchGoldReward = ViewBindings.findChildViewById(rootView, id);
            if (btnSwitchGoldReward == null) {
                break missingId;
            }

            id = R.id.btn_switch_home_notice;
            SwitchButton btnSwitchHomeNotice = ViewBindings.findChildViewById(rootView, id);
            if (btnSwitchHomeNotice == null) {
                break missingId;
            }

            id = R.id.et_remind_title;
            EditText etRemindTitle = ViewBindings.findChildViewById(rootView, id);
            if (etRemindTitle == null) {
                break missingId;
            }

            id = R.id.handover_create_allowed_view;
            LinearLayout handoverCreateAllowedView = ViewBindings.findChildViewById(rootView, id);
            if (handoverCreateAllowedView == null) {
                break missingId;
            }

            id = R.id.handover_create_allowed_view_text;
            TextView handoverCreateAllowedViewText = ViewBindings.findChildViewById(rootView, id);
            if (handoverCreateAllowedViewText == null) {
                break missingId;
            }

            id = R.id.handover_create_attachment_display_layout;
            LinearLayout handoverCreateAttachmentDisplayLayout = ViewBindings.findChildViewById(rootView, id);
            if (handoverCreateAttachmentDisplayLayout == null) {
                break missingId;
            }

            id = R.id.handover_create_content;
            EditText handoverCreateContent = ViewBindings.findChildViewById(rootView, id);
            if (handoverCreateContent == null) {
                break missingId;
            }

            // The root is taken directly instead of searched for, and cast to LinearLayout; a root
            // of another type throws a ClassCastException here. No id is assigned, so this step
            // cannot take the missing-view path.
            LinearLayout handoverCreateContentView = (LinearLayout) rootView;

            id = R.id.handover_create_department;
            LinearLayout handoverCreateDepartment = ViewBindings.findChildViewById(rootView, id);
            if (handoverCreateDepartment == null) {
                break missingId;
            }

            id = R.id.handover_create_department_text;
            TextView handoverCreateDepartmentText = ViewBindings.findChildViewById(rootView, id);
            if (handoverCreateDepartmentText == null) {
                break missingId;
            }

            id = R.id.handover_create_gridview;
            WorkCircleGridView handoverCreateGridview = ViewBindings.findChildViewById(rootView, id);
            if (handoverCreateGridview == null) {
                break missingId;
            }

            id = R.id.handover_create_group;
            LinearLayout handoverCreateGroup = ViewBindings.findChildViewById(rootView, id);
            if (handoverCreateGroup == null) {
                break missingId;
            }

            id = R.id.handover_create_group_text;
            TextView handoverCreateGroupText = ViewBindings.findChildViewById(rootView, id);
            if (handoverCreateGroupText == null) {
                break missingId;
            }

            id = R.id.handover_create_module;
            LinearLayout handoverCreateModule = ViewBindings.findChildViewById(rootView, id);
            if (handoverCreateModule == null) {
                break missingId;
            }

            id = R.id.handover_create_module_layout;
            LinearLayout handoverCreateModuleLayout = ViewBindings.findChildViewById(rootView, id);
            if (handoverCreateModuleLayout == null) {
                break missingId;
            }

            id = R.id.handover_create_module_text;
            TextView handoverCreateModuleText = ViewBindings.findChildViewById(rootView, id);
            if (handoverCreateModuleText == null) {
                break missingId;
            }

            id = R.id.handover_create_remind;
            LinearLayout handoverCreateRemind = ViewBindings.findChildViewById(rootView, id);
            if (handoverCreateRemind == null) {
                break missingId;
            }

            id = R.id.handover_create_remind_text;
            TextView handoverCreateRemindText = ViewBindings.findChildViewById(rootView, id);
            if (handoverCreateRemindText == null) {
                break missingId;
            }

            id = R.id.handover_create_upload_attachment;
            LinearLayout handoverCreateUploadAttachment = ViewBindings.findChildViewById(rootView, id);
            if (handoverCreateUploadAttachment == null) {
                break missingId;
            }

            id = R.id.handover_scrollview;
            NestedScrollView handoverScrollview = ViewBindings.findChildViewById(rootView, id);
            if (handoverScrollview == null) {
                break missingId;
            }

            id = R.id.handover_toggle_layout;
            LinearLayout handoverToggleLayout = ViewBindings.findChildViewById(rootView, id);
            if (handoverToggleLayout == null) {
                break missingId;
            }

            id = R.id.handover_toggle_remind;
            ToggleButton handoverToggleRemind = ViewBindings.findChildViewById(rootView, id);
            if (handoverToggleRemind == null) {
                break missingId;
            }

            id = R.id.ll_commit_success;
            LinearLayout llCommitSuccess = ViewBindings.findChildViewById(rootView, id);
            if (llCommitSuccess == null) {
                break missingId;
            }

            id = R.id.ll_force_remind;
            LinearLayout llForceRemind = ViewBindings.findChildViewById(rootView, id);
            if (llForceRemind == null) {
                break missingId;
            }

            id = R.id.ll_gold_reward;
            LinearLayout llGoldReward = ViewBindings.findChildViewById(rootView, id);
            if (llGoldReward == null) {
                break missingId;
            }

            id = R.id.ll_home_notice;
            LinearLayout llHomeNotice = ViewBindings.findChildViewById(rootView, id);
            if (llHomeNotice == null) {
                break missingId;
            }

            id = R.id.ll_main_edit_area;
            LinearLayout llMainEditArea = ViewBindings.findChildViewById(rootView, id);
            if (llMainEditArea == null) {
                break missingId;
            }

            id = R.id.ll_main_select_area;
            LinearLayout llMainSelectArea = ViewBindings.findChildViewById(rootView, id);
            if (llMainSelectArea == null) {
                break missingId;
            }

            id = R.id.ll_notice_deadline;
            LinearLayout llNoticeDeadline = ViewBindings.findChildViewById(rootView, id);
            if (llNoticeDeadline == null) {
                break missingId;
            }

            id = R.id.ll_notice_remind_title;
            LinearLayout llNoticeRemindTitle = ViewBindings.findChildViewById(rootView, id);
            if (llNoticeRemindTitle == null) {
                break missingId;
            }

            id = R.id.ll_notice_way;
            LinearLayout llNoticeWay = ViewBindings.findChildViewById(rootView, id);
            if (llNoticeWay == null) {
                break missingId;
            }

            id = R.id.tv_create_submit;
            TextView tvCreateSubmit = ViewBindings.findChildViewById(rootView, id);
            if (tvCreateSubmit == null) {
                break missingId;
            }

            id = R.id.tv_notice_deadline;
            TextView tvNoticeDeadline = ViewBindings.findChildViewById(rootView, id);
            if (tvNoticeDeadline == null) {
                break missingId;
            }

            id = R.id.tv_notice_way;
            TextView tvNoticeWay = ViewBindings.findChildViewById(rootView, id);
            if (tvNoticeWay == null) {
                break missingId;
            }

            // The six divider lookups use plain View, so for these ids only presence is checked,
            // not the view's class.
            id = R.id.view_divide_force_remind;
            View viewDivideForceRemind = ViewBindings.findChildViewById(rootView, id);
            if (viewDivideForceRemind == null) {
                break missingId;
            }

            id = R.id.view_divide_gold_reward;
            View viewDivideGoldReward = ViewBindings.findChildViewById(rootView, id);
            if (viewDivideGoldReward == null) {
                break missingId;
            }

            id = R.id.view_divide_home_notice;
            View viewDivideHomeNotice = ViewBindings.findChildViewById(rootView, id);
            if (viewDivideHomeNotice == null) {
                break missingId;
            }

            id = R.id.view_divide_notice_deadline;
            View viewDivideNoticeDeadline = ViewBindings.findChildViewById(rootView, id);
            if (viewDivideNoticeDeadline == null) {
                break missingId;
            }

            id = R.id.view_divide_notice_remind_title;
            View viewDivideNoticeRemindTitle = ViewBindings.findChildViewById(rootView, id);
            if (viewDivideNoticeRemindTitle == null) {
                break missingId;
            }

            id = R.id.view_divide_notice_way;
            View viewDivideNoticeWay = ViewBindings.findChildViewById(rootView, id);
            if (viewDivideNoticeWay == null) {
                break missingId;
            }

            // Last required id; reaching the return below means every lookup in the block found a
            // view.
            id = R.id.work_circle_share_url_layout;
            LinearLayout workCircleShareUrlLayout = ViewBindings.findChildViewById(rootView, id);
            if (workCircleShareUrlLayout == null) {
                break missingId;
            }

            // The root is cast to LinearLayout again and passed once as rootView and a second time
            // as handoverCreateContentView; the argument order mirrors the constructor's
            // parameters.
            return new ActivityWorkCircleCreateNewBinding((LinearLayout) rootView,
                    btnSwitchForceRemind, btnSwitchGoldReward, btnSwitchHomeNotice, etRemindTitle,
                    handoverCreateAllowedView, handoverCreateAllowedViewText,
                    handoverCreateAttachmentDisplayLayout, handoverCreateContent,
                    handoverCreateContentView, handoverCreateDepartment, handoverCreateDepartmentText,
                    handoverCreateGridview, handoverCreateGroup, handoverCreateGroupText,
                    handoverCreateModule, handoverCreateModuleLayout, handoverCreateModuleText,
                    handoverCreateRemind, handoverCreateRemindText, handoverCreateUploadAttachment,
                    handoverScrollview, handoverToggleLayout, handoverToggleRemind, llCommitSuccess,
                    llForceRemind, llGoldReward, llHomeNotice, llMainEditArea, llMainSelectArea,
                    llNoticeDeadline, llNoticeRemindTitle, llNoticeWay, tvCreateSubmit,
                    tvNoticeDeadline, tvNoticeWay, viewDivideForceRemind, viewDivideGoldReward,
                    viewDivideHomeNotice, viewDivideNoticeDeadline, viewDivideNoticeRemindTitle,
                    viewDivideNoticeWay, workCircleShareUrlLayout);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/entry name, so the message identifies which child is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning null, which keeps the @NonNull contract of bind and both
        // inflate methods.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
