/*
 * Shows a dialog that lists workflow nodes as selectable rows and reports the chosen node to a
 * callback. The constructor sets the layout and stores the dialog type, then initView binds the
 * views, picks the title and button labels for that type and adds one radio button per node. Each
 * node's flowNodeId is kept in its button's hint. On confirm, the checked button's hint is matched
 * back to its node in nodeList before the dialog is dismissed.
 */
package com.teldatro.lib_crm_work_order.wiget

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.teldatro.utils.DeviceUtils
import com.teldatro.lib_crm_work_order.R
import com.teldatro.model.crmworkorder.DynamicFormPreApplyActionInfo
import com.teldatro.utils.StringUtils

class DynamicBackNodeDialog(
    context: Context, private val nodeList: List<DynamicFormPreApplyActionInfo>,
    private val callBack: CallBack?,
    type: String
) :
    Dialog(context, R.style.dialog) {
    private val mContext = context
    private lateinit var ivClose: ImageView
    private lateinit var rgNodeList: RadioGroup
    private lateinit var tvCancel: TextView
    private lateinit var tvConfirm: TextView
    private lateinit var tvTitle: TextView
    private lateinit var tvTitle2: TextView


    //弹窗类型
    private var dialogType = ""

    init {
        setContentView(R.layout.dialog_back_node)
        window?.setGravity(Gravity.CENTER)
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // This must be assigned before initView, because the when block there reads dialogType to
        // choose the labels.
        dialogType = type
        initView()
    }


    private fun initView() {
        ivClose = findViewById(R.id.iv_close)
        rgNodeList = findViewById(R.id.rg_node_list)
        tvCancel = findViewById(R.id.tv_cancel)
        tvConfirm = findViewById(R.id.tv_back)
        tvTitle = findViewById(R.id.tv_title)
        tvTitle2 = findViewById(R.id.tv_title_2)
        // A type other than the two constants matches neither branch, so the titles and confirm
        // text keep whatever the layout defines.
        when (dialogType) {
            TYPE_BACK -> {
                tvTitle.text = mContext.getString(R.string.crm_order_flow_back)
                tvTitle2.text = mContext.getString(R.string.crm_order_back_to)
                tvConfirm.text = mContext.getString(R.string.crm_order_back)
            }

            TYPE_FORWARD -> {
                tvTitle.text = mContext.getString(R.string.crm_order_flow_forward)
                tvTitle2.text = mContext.getString(R.string.crm_order_forward_to)
                tvConfirm.text = mContext.getString(R.string.confirm)
            }
        }
        nodeList.forEach {
            val rb = LayoutInflater.from(mContext).inflate(R.layout.radio_button_yellow, null)
            val rbYellow = rb as RadioButton
            // When approvalStrategy is 5 and actionUserName is empty, the not-select-person string
            // is appended after a space, for example "NodeName " plus that string.
            if (it.approvalStrategy == 5 && StringUtils.isEmpty(it.actionUserName)){
                rbYellow.text = it.flowNodeName +" "+ mContext.getString(R.string.crm_not_select_person)
            }else{
                rbYellow.text = it.flowNodeName
            }
            // Clearing the button drawable hides the radio circle, so the row shows only its text.
            rbYellow.buttonDrawable = null
            // The hint holds flowNodeId so the confirm handler can map the checked button back to
            // its node. It is not displayed because text is always set.
            rbYellow.hint = it.flowNodeId
            rgNodeList.addView(rbYellow)
            // A spacer 8 dp high is added after every node, including the last, so the group's
            // children alternate between button and spacer.
            val view = View(mContext)
            view.layoutParams =
                RadioGroup.LayoutParams(
                    RadioGroup.LayoutParams.MATCH_PARENT,
                    DeviceUtils.dp2px(mContext, 8)
                )
            view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_f7f7f7))
            rgNodeList.addView(view)
        }

        ivClose.setOnClickListener {
            dismiss()
        }

        tvCancel.setOnClickListener {
            dismiss()
        }

        tvConfirm.setOnClickListener {
            // Spacers are skipped by the RadioButton check. If nothing is checked, no callback
            // fires but the dialog still closes.
            rgNodeList.children.forEach {
                if (it is RadioButton) {
                    if (it.isChecked) {
                        for (n in nodeList) {
                            // Only the first node with a matching id is reported, so duplicate ids
                            // resolve to the earliest entry.
                            if (n.flowNodeId == it.hint){
                                callBack?.onConfirm(n)
                                break
                            }
                        }
                    }
                }
            }
            dismiss()
        }
    }

    /**
     * The dialog calls this once with the selected node, just before it dismisses itself.
     */
    interface CallBack {
        fun onConfirm(aciton: DynamicFormPreApplyActionInfo)
    }

    companion object {
        const val TYPE_BACK = "TYPE_BACK"

        const val TYPE_FORWARD = "TYPE_FORWARD"
    }
}
