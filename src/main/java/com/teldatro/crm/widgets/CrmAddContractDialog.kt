/*
 * Presents a bottom sheet of contract kinds. Tapping a row opens CrmAddContractActivity for that
 * kind and closes the sheet. The rows differ only in the type string they pass under
 * INTENT_KEY_STRING_CRM_CONTRACT_TYPE, and all use request code 201. The activity is started from
 * the host activity, not from this fragment, so its result arrives in that activity's
 * onActivityResult with code 201.
 */
package com.teldatro.crm.widgets

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.teldatro.crm.R
import com.teldatro.crm.activity.CrmAddContractActivity
import com.teldatro.crm.databinding.DialogCrmAddContractBinding
import com.teldatro.model.crm.CrmLinkManInfo

class CrmAddContractDialog(private val givenContext: AppCompatActivity? = null, val mCallback: ICallBack? = null) : BottomSheetDialogFragment() {
    private lateinit var binding: DialogCrmAddContractBinding

    // The defaults give the no-argument constructor the system uses to recreate the sheet; a
    // recreated sheet uses the activity it is attached to.
    val mContext: AppCompatActivity
        get() = givenContext ?: requireActivity() as AppCompatActivity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with attachToRoot false because the fragment framework attaches the returned
        // root. bind resolves the row views that onViewCreated wires up.
        binding = DialogCrmAddContractBinding.bind(LayoutInflater.from(context).inflate(R.layout.dialog_crm_add_contract, container, false))
        return binding.root
    }

    /**
     * setStyle is called here because it only takes effect before the sheet's dialog is created,
     * which happens after onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        // Each row launches first and dismisses second. mContext must still resolve at the launch,
        // which holds while the sheet is attached.
        binding.llOrderForm.setOnClickListener {
            mContext.startActivityForResult(Intent(mContext, CrmAddContractActivity::class.java).putExtra("INTENT_KEY_STRING_CRM_CONTRACT_TYPE", "1"), 201)
            dismiss()
        }
        binding.llBuySaleContract.setOnClickListener {
            mContext.startActivityForResult(Intent(mContext, CrmAddContractActivity::class.java).putExtra("INTENT_KEY_STRING_CRM_CONTRACT_TYPE", "10"), 201)
            dismiss()
        }
        binding.llBuySaleContractNonStandard.setOnClickListener {
            mContext.startActivityForResult(Intent(mContext, CrmAddContractActivity::class.java).putExtra("INTENT_KEY_STRING_CRM_CONTRACT_TYPE", "12"), 201)
            dismiss()
        }
        binding.llFrameContract.setOnClickListener {
            mContext.startActivityForResult(Intent(mContext, CrmAddContractActivity::class.java).putExtra("INTENT_KEY_STRING_CRM_CONTRACT_TYPE", "2"), 201)
            dismiss()
        }
        binding.llFrameContractNonStandard.setOnClickListener {
            mContext.startActivityForResult(Intent(mContext, CrmAddContractActivity::class.java).putExtra("INTENT_KEY_STRING_CRM_CONTRACT_TYPE", "13"), 201)
            dismiss()
        }
        binding.llRenewContract.setOnClickListener {
            mContext.startActivityForResult(Intent(mContext, CrmAddContractActivity::class.java).putExtra("INTENT_KEY_STRING_CRM_CONTRACT_TYPE", "3"), 201)
            dismiss()
        }
    }

    interface ICallBack {
        fun onConfirm(saveData: CrmLinkManInfo)
    }
}
