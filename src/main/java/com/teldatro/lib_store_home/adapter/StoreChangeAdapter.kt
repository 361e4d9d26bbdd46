/*
 * Binds store change-log entries into rows that show time and source module, the operator name and
 * the operation name. The change detail depends on operationType: 8 and 9 show a certificate line
 * read from the afterContent JSON, 1 shows afterContent after a fixed label, and 10 shows a device
 * online or offline line. Every other type shows before and after content raw. Each branch sets
 * the visibility of all five detail views, so a recycled row never keeps views shown by another
 * branch.
 */
package com.teldatro.lib_store_home.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import com.teldatro.lib_store_home.R
import com.teldatro.model.StoreChangeModel
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.StringUtils
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import org.json.JSONObject

class StoreChangeAdapter : CommonAdapter<StoreChangeModel>{
    /**
     * Kept to load the label strings used in convert.
     */
    val context:Context
    constructor(context:Context, layoutId: Int, datas: MutableList<StoreChangeModel>) : super(context, layoutId, datas) {
        this.context = context
    }

    /**
     * Called by the base CommonAdapter for each row; a field left blank here keeps whatever text
     * the recycled view already had.
     */
    override fun convert(viewHolder: ViewHolder, model: StoreChangeModel, position: Int) {

        if (!StringUtils.isBlank(model.createTime)) {

            // The "T" separator of the timestamp is replaced by a space before reformatting, and
            // the source module is appended after a space.
            val time = DateChangeUtils.StringToString(model.createTime?.replace("T", " "), DateChangeUtils.DateStyle.MM_DD_HH_MM_EN) + " " + model.sourceModule
            viewHolder.setText(R.id.tv_change_time, time)
        }

        if (!StringUtils.isBlank(model.userShowName)) {
            viewHolder.setText(R.id.tv_change_person, model.userShowName)
        }


        /**
         * 8(上传证件)
         * 9(修改证件)
         * 1(问题修改)
         * 10(统计变更)
         */


        viewHolder.setText(R.id.tv_change_type, model.operationName)

        val certificateView = viewHolder.getView<TextView>(R.id.tv_certificate_change)
        val beforeTitleView = viewHolder.getView<TextView>(R.id.tv_change_before_title)
        val afterTitleView = viewHolder.getView<TextView>(R.id.tv_change_after_title)
        val beforeContentView = viewHolder.getView<TextView>(R.id.tv_change_before_content)
        val afterContentView = viewHolder.getView<TextView>(R.id.tv_change_after_content)

        if (model.operationType == 8) {
            certificateView.visibility = View.VISIBLE
            beforeTitleView.visibility = View.GONE
            afterTitleView.visibility = View.GONE
            beforeContentView.visibility = View.GONE
            afterContentView.visibility = View.GONE

            // The certificate name comes from the field under the escaped key in the afterContent
            // JSON; optString gives an empty string when the key is absent.
            val certificateName = JSONObject(model.afterContent).optString("\u8bc1\u4ef6\u540d\u79f0")
            viewHolder.setText(R.id.tv_certificate_change, context.getString(R.string.upload) + ": " + certificateName)
        } else if (model.operationType == 9) {
            certificateView.visibility = View.VISIBLE
            beforeTitleView.visibility = View.GONE
            afterTitleView.visibility = View.GONE
            beforeContentView.visibility = View.GONE
            afterContentView.visibility = View.GONE

            val certificateName = JSONObject(model.afterContent).optString("\u8bc1\u4ef6\u540d\u79f0")
            viewHolder.setText(R.id.tv_certificate_change, context.getString(R.string.edit) + ": " + certificateName)
        } else if (model.operationType == 1) {
            afterTitleView.visibility = View.GONE
            afterContentView.visibility = View.GONE
            certificateView.visibility = View.GONE
            beforeTitleView.visibility = View.GONE
            beforeContentView.visibility = View.VISIBLE

            viewHolder.setText(R.id.tv_change_before_content, context.getString(R.string.problem_edit_create) + " " + model.afterContent)
        } else if (model.operationType == 10) {
            certificateView.visibility = View.GONE
            beforeTitleView.visibility = View.GONE
            afterTitleView.visibility = View.GONE
            beforeContentView.visibility = View.VISIBLE
            afterContentView.visibility = View.GONE

            // Cleared first, so the row stays empty when both contents are blank instead of
            // showing text from a recycled row.
            viewHolder.setText(R.id.tv_change_before_content, "")

            // Only a before snapshot means the device went offline.
            if (!StringUtils.isBlank(model.beforeContent) && StringUtils.isBlank(model.afterContent)) {
                val deviceName  = JSONObject(model.beforeContent).optString("deviceType")
                val deviceNum = JSONObject(model.beforeContent).optString("serialNo")

                viewHolder.setText(R.id.tv_change_before_content, context.getString(R.string.offline_device) + " " + deviceName + "," + deviceNum)
            }

            // Any after snapshot means it came online; when both are present, this write wins
            // because it runs last.
            if (!StringUtils.isBlank(model.afterContent)) {
                val deviceName  = JSONObject(model.afterContent).optString("deviceType")
                val deviceNum = JSONObject(model.afterContent).optString("serialNo")

                viewHolder.setText(R.id.tv_change_before_content, context.getString(R.string.online_device) + " " + deviceName + "," + deviceNum)
            }

        } else {

            certificateView.visibility = View.GONE
            beforeTitleView.visibility = View.VISIBLE
            afterTitleView.visibility = View.VISIBLE
            beforeContentView.visibility = View.VISIBLE
            afterContentView.visibility = View.VISIBLE
            viewHolder.setText(R.id.tv_change_before_content, model.beforeContent)
            viewHolder.setText(R.id.tv_change_after_content, model.afterContent)
        }

    }

    /**
     * Swaps in the given list itself, not a copy, and then rebinds every row.
     */
    fun setDatas(datas: MutableList<StoreChangeModel>) {
        mDatas = datas
        notifyDataSetChanged()
    }
}
