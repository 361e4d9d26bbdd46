/*
 * Holds a filter panel with a title field and start and end time pickers; it extends View, which
 * cannot hold children, so its layout is reached through the public binding. Tapping a time field
 * opens a SweetYMDHMDialog that writes "yyyy/MM/dd HH:mm" text into that field. Commit checks that
 * both times or neither are set and that start is not after end. It then converts the times for
 * the API, stores them with the trimmed title in filterModel and passes that model to the
 * listener. Reset clears the widgets and the model without notifying the listener.
 */
package com.teldatro.lib_store_home.ui

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.teldatro.lib_common.databinding.BusinessOperationFilterBinding
import com.teldatro.lib_store_home.R
import com.teldatro.model.BusinessOperationFilterModel
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.MonthSelectView
import com.teldatro.widget.dialog.SweetYMDHMDialog
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class BusinessOperationFilterView(val mActivity:Activity,val listener:PressCommitListener?):
    View(mActivity),View.OnClickListener{

    lateinit var binding:BusinessOperationFilterBinding

    /**
     * Kept so the dialog callbacks can dismiss the dialog; it is replaced each time a picker
     * opens.
     */
    private var mSweetYMDHMDialog: SweetYMDHMDialog? = null

    interface PressCommitListener{
        fun pressCommit(filterModel: BusinessOperationFilterModel)
    }

    /**
     * One instance is reused and mutated on every commit, so the listener receives the same object
     * each time.
     */
    private var filterModel=BusinessOperationFilterModel()
    private val minGranularity=1
     init {
        initialize()
    }

    private fun initialize(){
        // Inflated without a parent view.
        binding=BusinessOperationFilterBinding.inflate(LayoutInflater.from(context))
        binding.apply {
            tvFilterStartTime.setOnClickListener(this@BusinessOperationFilterView)
            tvFilterEndTime.setOnClickListener(this@BusinessOperationFilterView)
            btnReset.setOnClickListener(this@BusinessOperationFilterView)
            btnCommit.setOnClickListener(this@BusinessOperationFilterView)
        }
    }

    override fun onClick(view: View?) {
       // Matches the clicked view by identity against the bound widgets; any other view is
       // ignored.
       when(view){
           binding.tvFilterStartTime->{
               selectTimeDialog(binding.tvFilterStartTime)
           }

           binding.tvFilterEndTime->{
               selectTimeDialog(binding.tvFilterEndTime)
           }

           binding.btnReset->{
               reset()
           }

           binding.btnCommit->{
                val startTime=binding.tvFilterStartTime.text.toString()
                val endTime=binding.tvFilterEndTime.text.toString()
               // Cases: start only shows the end-date tip, end only shows the start-date tip, both
               // must be in order, and neither passes, committing empty times.
               if(!TextUtils.isEmpty(startTime)&&TextUtils.isEmpty(endTime)){
                   ToastUtil.showToast(mActivity,R.string.end_date_null_tip)
                   return
               }else if(TextUtils.isEmpty(startTime)&&!TextUtils.isEmpty(endTime)){
                   ToastUtil.showToast(mActivity,R.string.start_date_null_tip)
                   return
               }else if(!TextUtils.isEmpty(startTime)&&!TextUtils.isEmpty(endTime)){
                   // compareDate also returns false for text it cannot parse, so such input shows
                   // the order tip too.
                   if(!compareDate(startTime,endTime)){
                       ToastUtil.showToast(mActivity,R.string.select_date_tip)
                       return
                   }
               }
               // Empty fields stay as empty strings instead of being formatted, so "no time limit"
               // reaches the listener as "".
               val start=if (!TextUtils.isEmpty(startTime)) {formatToApi(startTime)}else{""}
               val end=if (!TextUtils.isEmpty(endTime)) {formatToApi(endTime)}else{""}
               filterModel.title=binding.etFilterTitle.text.toString().trim()
               filterModel.startTime=start
               filterModel.endTime=end
               listener?.pressCommit(filterModel)
           }

       }
    }

    private fun selectTimeDialog(textView: TextView){
        mSweetYMDHMDialog = SweetYMDHMDialog(mActivity, object : MonthSelectView.CallBack {
            override fun confirm(Y: Int, M: Int, D: Int, H: Int, Mi: Int, S: Int, MillSecond: Int) {
                // This pattern must stay in step with the one in compareDate and with formatToApi,
                // which rely on the slashes and minute precision.
                val timeString: String = String.format(Locale.getDefault(), "%04d/%02d/%02d %02d:%02d", Y,M,D, H, Mi)
                textView.text=timeString
                if (null != mSweetYMDHMDialog) {
                    mSweetYMDHMDialog!!.dismiss()
                }
            }

            // Cancelling leaves the field's existing text unchanged.
            override fun cancel() {
                if (null != mSweetYMDHMDialog) {
                    mSweetYMDHMDialog!!.dismiss()
                }
            }
        },2, minGranularity)
        mSweetYMDHMDialog?.show()
    }

    /**
     * Only clears the panel; the listener sees the cleared values only after the next commit.
     */
    private fun reset(){
          binding.etFilterTitle.setText("")
          binding.tvFilterStartTime.text=""
          binding.tvFilterEndTime.text=""
        filterModel.title=""
        filterModel.startTime=""
        filterModel.endTime=""
    }


    /**
     * Returns true only when both strings parse and start is not later than end; empty or
     * unparseable input, or a parse exception, gives false.
     */
    private fun compareDate(startTime: String, endTime: String):Boolean{
        try {
            if (!TextUtils.isEmpty(startTime)) {
                if (!TextUtils.isEmpty(endTime)) {
                    val simpleDateFormat = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault())
                    val usedDate: Date? = simpleDateFormat.parse(startTime)
                    val newUsedDate: Date? = simpleDateFormat.parse(endTime)
                    if(usedDate==null||newUsedDate==null){
                        return false
                    }
                    // Equal times pass, so a range whose start and end are the same minute is
                    // accepted.
                    return usedDate.time<=newUsedDate.time
                }
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
        return false
    }

    // "yyyy/MM/dd HH:mm" -> "yyyy-MM-dd HH:mm:00"
    private fun formatToApi(uiTime:String):String{
        // This is a plain text rewrite with no parsing; the slashes become dashes and zero seconds
        // are appended, so it relies on the picker's format.
        return try {
            val usedDate=uiTime.replace("/","-")
            "$usedDate:00"
        }catch (e:Exception){
            e.printStackTrace()
            ""
        }
    }


}
