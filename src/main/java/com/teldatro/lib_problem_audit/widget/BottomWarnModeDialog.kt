/*
 * Shows a bottom sheet where the user picks how warnings are sent: type 1 for real-time reminders,
 * or type 2 for a detection-rate threshold plus an hour of the day. The constructor inflates the
 * views, builds a 24-entry hour picker and then wires the listeners. refreshData loads a saved
 * config into the views, and the radio buttons switch type and which section is visible. Confirm
 * hands the type, the threshold text and the hour back through the callback.
 */
package com.teldatro.lib_problem_audit.widget

import android.app.Activity
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.lib_problem_audit.R
import com.teldatro.lib_problem_audit.databinding.DialogWarnModeBinding
import com.teldatro.model.display.ExhibitPickerBean
import com.teldatro.model.problemaudit.AuditConfigBean
import com.teldatro.utils.LoginUtils

/**
 * The callback runs only from confirm: its second argument is the proportion field's text and its
 * third is the send-time text with ":00" removed.
 */
class BottomWarnModeDialog(private val mActivity: Activity, private val callback: (type:Int, realTime:String, hour: String) -> Unit){
    private lateinit var binding:DialogWarnModeBinding
    private var bsdl: BottomSheetDialog?=null
    lateinit var pickerDialog: BottomTimePickerDialog
    var pickerList: MutableList<ExhibitPickerBean> = ArrayList()

    /**
     * Confirm reports this field rather than reading the radio buttons, so every path that changes
     * the visible mode also sets it.
     */
    private var  type = 1  //1:实时提醒 2:按检出率提醒
    /**
     * addEvent must run after initDialog, because its listeners attach to the binding that
     * initDialog inflates.
     */
    init {
        initDialog()
        addEvent()
    }


    fun initDialog(){
        binding= DialogWarnModeBinding.inflate(LayoutInflater.from(mActivity))
        bsdl= BottomSheetDialog(mActivity, R.style.Translucent_NoTitle).apply {
            setContentView(binding.root)
            setCanceledOnTouchOutside(true)
        }
        // The list holds hours 0 to 23, so a list index equals its hour: the picker callback's
        // index 9 maps to the text "9:00".
        for (i in 0..23){
            pickerList.add(ExhibitPickerBean(i,"$i:00"))
        }
        pickerDialog=BottomTimePickerDialog(mActivity){
           binding.tvSendTime.text=pickerList[it].name
        }
        pickerDialog.setSingleData(pickerList, mActivity.getString(R.string.createcourse_choose_date))

        // Without this privilege the threshold field cannot take focus and confirm is hidden, so
        // the callback cannot fire, although cancel still dismisses.
        if (!LoginUtils.isPrivileges("AI_INSPECTION_REMIND_CONFIG")){
            binding.edtProportion.setTextColor(ContextCompat.getColor(mActivity,R.color.color_FFB2B2B2))
            binding.edtProportion.isFocusable=false
            binding.tvConfirm.visibility = View.INVISIBLE
            binding.llNoPrivilege.visibility = View.VISIBLE
        }

    }

    fun addEvent(){
        binding.tvCancel.setOnClickListener {
            dismissDialog()
        }
        binding.tvConfirm.setOnClickListener {
            // The dialog is dismissed before the fields are read, and dismissing leaves their text
            // in place.
            dismissDialog()
            val proportion = binding.edtProportion.text.toString()
            // replace turns a send time of "9:00" into "9", the bare hour the callback expects.
            callback(type,proportion,binding.tvSendTime.text.toString().replace(":00",""))
        }

        binding.rbRealTime.setOnClickListener {
            type=1
            binding.tvRealTime.visibility = View.VISIBLE
            binding.llDetectionRate.visibility = View.GONE
        }
        binding.rbDetectionRateCustom.setOnClickListener {
            type=2
            binding.tvRealTime.visibility = View.GONE
            binding.llDetectionRate.visibility = View.VISIBLE
        }

        binding.tvSendTime.setOnClickListener {
            pickerDialog.showDialog()
        }
    }

   /**
    * A null bean leaves the type and the views unchanged. Type 2 fills in the threshold and the
    * hour (sendHour 9 shows "9:00"), and any other type selects the real-time layout.
    */
   fun refreshData(bean: AuditConfigBean?) {
       bean?.let {
           type=bean.type
       }
        bean?.let {
            when(it.type){
                2 ->{
                    binding.rbDetectionRateCustom.isChecked=true
                    binding.tvRealTime.visibility = View.GONE
                    binding.edtProportion.text = Editable.Factory.getInstance().newEditable(bean.threshold.toString())
                    binding.tvSendTime.text="${bean.sendHour}:00"
                    binding.llDetectionRate.visibility = View.VISIBLE

                }
                else ->{
                    binding.rbRealTime.isChecked=true
                    binding.tvRealTime.visibility = View.VISIBLE
                    binding.llDetectionRate.visibility = View.GONE
                }
            }
        }

    }


    /**
     * The isShowing checks here and in dismissDialog make repeated calls do nothing.
     */
    fun showDialog(){
        bsdl?.run {
            if (!isShowing) {
                show()
            }
        }
    }

    fun dismissDialog(){
        bsdl?.run {
            if (isShowing) {
                dismiss()
            }
        }
    }
}
