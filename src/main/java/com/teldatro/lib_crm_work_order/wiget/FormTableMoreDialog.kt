/*
 * Shows a bottom-sheet table built from two JSON strings: headerData is an array of title/key
 * models and jsonList is an array of row JSON strings. The first header is the row key. Its title
 * becomes the table's header title, and each row's value for its key labels that row, while every
 * later header becomes a column. getViewBindingView must run before initContentView, which fills
 * the binding's table and wires the close button.
 */
package com.teldatro.lib_crm_work_order.wiget

import android.app.Activity
import android.view.View

import androidx.core.content.ContextCompat

import com.alibaba.fastjson.JSON
import com.teldatro.lib_crm_work_order.databinding.DialogFormTableBinding
import com.teldatro.libformwidget.R
import com.teldatro.libformwidget.common.TitleKeyModel
import com.teldatro.utils.JsonUtil
import com.teldatro.widget.dialog.TeldatroBottomSheetNoTitleDialogFragment
import com.teldatro.widget.tabview.adapter.TableGroupContentAdapter
import com.teldatro.widget.tabview.base.ITableContent
import com.teldatro.widget.tabview.base.ITableHeader
import com.teldatro.widget.tabview.entity.TableGroupContentEntity
import com.teldatro.widget.tabview.entity.TableGroupHeaderEntity

/**
 * 表格详情弹框
 */
class FormTableMoreDialog(val activity: Activity, val title:String,
                          private val headerData:String, private val jsonList:String) :
    TeldatroBottomSheetNoTitleDialogFragment() {

    private lateinit var viewBinding: DialogFormTableBinding

    override fun getViewBindingView(): View {
        viewBinding = DialogFormTableBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun initContentView() {
        val headerModels = mutableListOf<TitleKeyModel>()
        val headers = mutableListOf<ITableHeader>()
        val headerJsonData = headerData
        viewBinding.tvTitle.text = title
        val tableModels = mutableListOf<ITableContent>()
        // Needs at least one header, since headerModels[0] is read below for the row label and the
        // header title.
        headerModels.addAll(JSON.parseArray(headerJsonData, TitleKeyModel::class.java))
        // 第一列为主键，作为表头标题单独显示
        headerModels.forEachIndexed { index, headerModel ->
            if (index == 0)
                return@forEachIndexed
            headers.add(TableGroupHeaderEntity(headerModel.title, false, -1))
        }
        val jsonData = jsonList
        // Each array element is taken as a string, and its cell values are looked up by header key
        // through JsonUtil.
        val jsonArray = JSON.parseArray(jsonData, String::class.java)
        jsonArray.forEach {
            val rowDatas = mutableListOf<ITableContent>()
            val tableModel = TableGroupContentEntity()
            headerModels.forEachIndexed { index, headerModel ->
                if (index == 0)
                    return@forEachIndexed
                // Cells follow header order and skip the key column, so each row lines up with the
                // headers built above.
                var obj = JsonUtil.getJsonValue(it, headerModel.key)
                // Converts whole-number doubles to Int so they show without ".0". Fractions are
                // kept, so 2.7 shows as "2.7".
                if (obj is Double && obj % 1.0 == 0.0)
                    obj = obj.toInt()
                // A null value shows as an empty cell.
                rowDatas.add(TableGroupContentEntity(headerModel.title, obj?.toString() ?: ""))
            }
            // The string template turns a null key value into the text "null" for the row label.
            tableModel.setRowDataList(rowDatas, "${JsonUtil.getJsonValue(it,headerModels[0].key)}")
            tableModels.add(tableModel)
        }
        viewBinding.tabGroupLayout.setHeaderData(headers, activity)
        viewBinding.tabGroupLayout.setHeaderTitle(headerModels[0].title?:"")
        viewBinding.tabGroupLayout.setHeaderTitleTextSize(15)
        viewBinding.tabGroupLayout.setHeaderTitleTextColor(ContextCompat.getColor(activity, R.color.color_FF333333))
        val adapter = TableGroupContentAdapter()
        // The adapter is set before refreshContentData hands it the rows.
        viewBinding.tabGroupLayout.setContentAdapter(adapter)
        viewBinding.tabGroupLayout.refreshContentData(tableModels)
        viewBinding.ivClose.setOnClickListener{dismiss()}
    }
}
