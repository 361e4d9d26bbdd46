/*
 * Fills each TextView row of an importance list with a model's text, its text color and a leading
 * icon. The trailing category_selected icon is added only to the row whose isCurrentImportance
 * equals its position.
 */
package com.teldatro.libtask.adapter

import android.content.Context
import android.widget.TextView
import com.teldatro.libtask.R
import com.teldatro.model.calendar.TaskImportanceModel
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

/**
 *  description： 任务重要程度
 */
class TaskImportanceAdapter(context: Context?, layoutId: Int, datas: List<TaskImportanceModel>?,
                            private val mCurrentImportance:Int) : CommonAdapter<TaskImportanceModel>(context, layoutId, datas) {

    /**
     * Called by CommonAdapter for each row, with the holder already built from layoutId.
     */
    override fun convert(holder: ViewHolder, taskImportanceModel: TaskImportanceModel, position: Int) {
        val tv = holder.getView<TextView>(R.id.item_task_importance_tv)
        tv.setText(taskImportanceModel.textId)
        // textColorId is a color resource id and is resolved through the adapter context's
        // resources.
        tv.setTextColor(mContext.resources.getColor(taskImportanceModel.textColorId))
        // The check compares the model's own isCurrentImportance value with the row position. For
        // example, a model with isCurrentImportance 2 shows the check icon only when drawn at
        // position 2.
        if (taskImportanceModel.isCurrentImportance==position){
            tv.setCompoundDrawablesWithIntrinsicBounds(taskImportanceModel.resId, 0, R.drawable.category_selected, 0)
        }else{
            tv.setCompoundDrawablesWithIntrinsicBounds(taskImportanceModel.resId, 0, 0, 0)
        }
    }
}
