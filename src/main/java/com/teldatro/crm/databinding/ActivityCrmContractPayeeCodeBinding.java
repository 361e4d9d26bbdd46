/*
 * Gives typed references to 18 views of the activity_crm_contract_payee_code layout, rooted at a
 * LinearLayout. inflate creates the view tree and passes its root to bind. bind looks up each id
 * in a fixed order and calls the private constructor only once all of them are found; otherwise it
 * throws a NullPointerException naming the first missing id. Several views come in pairs, such as
 * tv_amount and tv_amount_save or iv_code and iv_code_save. Each member of a pair is a separate
 * required id, so a layout holding only one of them fails to bind.
 */
package com.teldatro.crm.databinding;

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

import com.teldatro.crm.R;

/**
 * Every field is final and assigned once in the constructor, so code holding a binding sees the
 * same view objects for as long as it keeps it.
 */
public final class ActivityCrmContractPayeeCodeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout clTitle;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivCode;

    @NonNull
    public final ImageView ivCodeSave;

    @NonNull
    public final LinearLayout llAccountStatement;

    @NonNull
    public final LinearLayout llPayeeRecord;

    @NonNull
    public final LinearLayout llSaveCode;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvAmountSave;

    @NonNull
    public final TextView tvBankRecordCount;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNameSave;

    @NonNull
    public final TextView tvPayeeReason;

    @NonNull
    public final TextView tvPayeeReasonSave;

    @NonNull
    public final TextView tvPayeeRecordCount;

    @NonNull
    public final TextView tvSaveCode;

    @NonNull
    public final TextView tvSetAmount;

    @NonNull
    public final TextView tvTitle;

    /**
     * Receives views already resolved by bind and does no lookup or checking of its own. The list
     * holds four LinearLayout, three ImageView and eleven TextView parameters, so the bind call
     * must pass arguments in exactly this order; a mix-up such as tvAmount with tvAmountSave would
     * compile and silently bind the wrong view.
     */
    private ActivityCrmContractPayeeCodeBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout clTitle, @NonNull ImageView ivBack, @NonNull ImageView ivCode,
            @NonNull ImageView ivCodeSave, @NonNull LinearLayout llAccountStatement,
            @NonNull LinearLayout llPayeeRecord, @NonNull LinearLayout llSaveCode,
            @NonNull TextView tvAmount, @NonNull TextView tvAmountSave,
            @NonNull TextView tvBankRecordCount, @NonNull TextView tvName,
            @NonNull TextView tvNameSave, @NonNull TextView tvPayeeReason,
            @NonNull TextView tvPayeeReasonSave, @NonNull TextView tvPayeeRecordCount,
            @NonNull TextView tvSaveCode, @NonNull TextView tvSetAmount, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.clTitle = clTitle;
        this.ivBack = ivBack;
        this.ivCode = ivCode;
        this.ivCodeSave = ivCodeSave;
        this.llAccountStatement = llAccountStatement;
        this.llPayeeRecord = llPayeeRecord;
        this.llSaveCode = llSaveCode;
        this.tvAmount = tvAmount;
        this.tvAmountSave = tvAmountSave;
        this.tvBankRecordCount = tvBankRecordCount;
        this.tvName = tvName;
        this.tvNameSave = tvNameSave;
        this.tvPayeeReason = tvPayeeReason;
        this.tvPayeeReasonSave = tvPayeeReasonSave;
        this.tvPayeeRecordCount = tvPayeeRecordCount;
        this.tvSaveCode = tvSaveCode;
        this.tvSetAmount = tvSetAmount;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCrmContractPayeeCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated without LayoutParams from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCrmContractPayeeCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout root itself; passing true would
        // make it return parent, and bind would then search the wrong tree. When requested,
        // attachment is done by addView, which throws if parent is null.
        View root = inflater.inflate(R.layout.activity_crm_contract_payee_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any already inflated tree, not only one from inflate, but searches only the
     * descendants of rootView, so the root cannot itself be one of the 18 views.
     */
    @NonNull
    public static ActivityCrmContractPayeeCodeBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is not found.
        int id;
        // The first failed lookup breaks out with id naming that view. For example, if cl_title,
        // iv_back and iv_code are found but iv_code_save is not, the exception reports
        // iv_code_save and the 14 later ids are never searched.
        missingId: {
            id = R.id.cl_title;
            LinearLayout clTitle = ViewBindings.findChildViewById(rootView, id);
            if (clTitle == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_code;
            ImageView ivCode = ViewBindings.findChildViewById(rootView, id);
            if (ivCode == null) {
                break missingId;
            }

            id = R.id.iv_code_save;
            ImageView ivCodeSave = ViewBindings.findChildViewById(rootView, id);
            if (ivCodeSave == null) {
                break missingId;
            }

            id = R.id.ll_account_statement;
            LinearLayout llAccountStatement = ViewBindings.findChildViewById(rootView, id);
            if (llAccountStatement == null) {
                break missingId;
            }

            id = R.id.ll_payee_record;
            LinearLayout llPayeeRecord = ViewBindings.findChildViewById(rootView, id);
            if (llPayeeRecord == null) {
                break missingId;
            }

            id = R.id.ll_save_code;
            LinearLayout llSaveCode = ViewBindings.findChildViewById(rootView, id);
            if (llSaveCode == null) {
                break missingId;
            }

            id = R.id.tv_amount;
            TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount == null) {
                break missingId;
            }

            id = R.id.tv_amount_save;
            TextView tvAmountSave = ViewBindings.findChildViewById(rootView, id);
            if (tvAmountSave == null) {
                break missingId;
            }

            id = R.id.tv_bank_record_count;
            TextView tvBankRecordCount = ViewBindings.findChildViewById(rootView, id);
            if (tvBankRecordCount == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_name_save;
            TextView tvNameSave = ViewBindings.findChildViewById(rootView, id);
            if (tvNameSave == null) {
                break missingId;
            }

            id = R.id.tv_payee_reason;
            TextView tvPayeeReason = ViewBindings.findChildViewById(rootView, id);
            if (tvPayeeReason == null) {
                break missingId;
            }

            id = R.id.tv_payee_reason_save;
            TextView tvPayeeReasonSave = ViewBindings.findChildViewById(rootView, id);
            if (tvPayeeReasonSave == null) {
                break missingId;
            }

            id = R.id.tv_payee_record_count;
            TextView tvPayeeRecordCount = ViewBindings.findChildViewById(rootView, id);
            if (tvPayeeRecordCount == null) {
                break missingId;
            }

            id = R.id.tv_save_code;
            TextView tvSaveCode = ViewBindings.findChildViewById(rootView, id);
            if (tvSaveCode == null) {
                break missingId;
            }

            id = R.id.tv_set_amount;
            TextView tvSetAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvSetAmount == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only after all 18 lookups succeed; the cast to LinearLayout is the last
            // check and throws a ClassCastException for any other root type.
            return new ActivityCrmContractPayeeCodeBinding((LinearLayout) rootView, clTitle, ivBack,
                    ivCode, ivCodeSave, llAccountStatement, llPayeeRecord, llSaveCode, tvAmount,
                    tvAmountSave, tvBankRecordCount, tvName, tvNameSave, tvPayeeReason,
                    tvPayeeReasonSave, tvPayeeRecordCount, tvSaveCode, tvSetAmount, tvTitle);
        }
        // Turns the failing integer id into its package:type/entry resource name for the message,
        // for example one ending in id/iv_code_save.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
