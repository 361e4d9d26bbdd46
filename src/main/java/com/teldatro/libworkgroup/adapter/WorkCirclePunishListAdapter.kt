/*
 * Binds each PunishModel to a text row showing its content and a check drawable on the right when
 * it is selected.
 */
package com.teldatro.libworkgroup.adapter

import android.content.Context
import android.widget.TextView

import com.teldatro.libworkgroup.R
import com.teldatro.model.workgroup.PunishModel
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

class WorkCirclePunishListAdapter(context: Context?, layoutId: Int, datas: List<PunishModel>?) :
    CommonAdapter<PunishModel>(context, layoutId, datas) {

    override fun convert(holder: ViewHolder, model: PunishModel, position: Int) {
        val textView = holder.getView<TextView>(R.id.tv_content)
        textView.text = model.content
        if (model.isSelect) {
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.category_selected, 0)
        } else {
            // Clearing the drawables is needed because holders are reused, so a row that showed
            // the check must lose it when it is not selected.
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
    }
}
