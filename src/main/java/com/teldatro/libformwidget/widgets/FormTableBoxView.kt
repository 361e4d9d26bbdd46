/*
 * Builds a titled table card from JSON. Builder collects the title, a header string of JSON
 * objects without the enclosing brackets, and a more-click listener, and its constructor inflates
 * the layout. setContentData parses the header into TitleKeyModel entries. It uses the first entry
 * as the row-label column and the rest as columns, turns each row into a TableGroupContentEntity,
 * and hands headers and rows to the TableGroupLayout. The stored headerData and jsonList also feed
 * the see-more callback.
 */
package com.teldatro.libformwidget.widgets

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alibaba.fastjson.JSON
import com.teldatro.libformwidget.R
import com.teldatro.libformwidget.common.TitleKeyModel
import com.teldatro.utils.JsonUtil
import com.teldatro.widget.tabview.TableGroupLayout
import com.teldatro.widget.tabview.adapter.TableGroupContentAdapter
import com.teldatro.widget.tabview.base.ITableContent
import com.teldatro.widget.tabview.entity.TableGroupContentEntity
import com.teldatro.widget.tabview.entity.TableGroupHeaderEntity

class FormTableBoxView : LinearLayout {

    /**
     * Only this constructor calls createView. Views made with the Context constructors leave
     * mContext and the child views unset, so setContentData on them throws.
     */
    constructor(builder: Builder) : super(builder.context) {
        mContext = builder.context
        tag = builder.tag
        title = builder.title
        headerData = builder.headerData
        listener = builder.listener
        createView()
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initView(context, attributeSet)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        initView(context, attributeSet)
    }

    private fun initView(context: Context, attributeSet: AttributeSet) {

    }

    private lateinit var mContext: Context
    var tag = ""
    var title = ""
    var headerData = ""
    /**
     * Holds the full list from the last setContentData call, before it is cut to five rows. It
     * stays empty until then, so an early see-more click reports an empty string.
     */
    var jsonList = ""
    private var listener:IMoreClick?=null

    private lateinit var tableGroupView : TableGroupLayout
    private lateinit var tvTitle: TextView
    private lateinit var llSeeMore: LinearLayout


    private fun createView() {
        View.inflate(context, R.layout.view_form_table_box, this).apply {
            tableGroupView = findViewById(R.id.tab_group_layout)
            tvTitle = findViewById(R.id.tv_title)
            llSeeMore = findViewById(R.id.ll_see_more)

            tvTitle.text = title
            llSeeMore.setOnClickListener {
                // headerData is wrapped in brackets here just as in setContentData, so the
                // listener gets a bracketed array string and the untrimmed row list.
                listener?.onClick("[$headerData]", jsonList)
            }

        }
    }
    
    /************************************************************************
     ************************************************************************
     ********************* 表格相关函数
     ************************************************************************
     ************************************************************************/

    fun setContentData(jsonList : String) {
        this.jsonList = jsonList

        val headerList: MutableList<TableGroupHeaderEntity> = mutableListOf()
        val contentList: MutableList<ITableContent> = mutableListOf()
        // headerData must hold at least one entry, because index 0 is read below for the row-label
        // key and the header title. Example: two entries, Name and Qty, give one header column,
        // Qty, while Name labels each row.
        val keyBeanList: List<TitleKeyModel> =
            JSON.parseArray("[$headerData]", TitleKeyModel::class.java)
        // Entry 0 is skipped here, because it names the row-label column, which is set separately
        // through setHeaderTitle.
        keyBeanList.forEachIndexed { headerIndex, titleKeyModel ->
            if (headerIndex != 0) {
                headerList.add(TableGroupHeaderEntity(titleKeyModel.title, false, -1))
            }
        }

        // Each element is taken as a string, and its values are looked up by key through
        // JsonUtil.getJsonValue.
        var rowList: List<String> = JSON.parseArray(jsonList, String::class.java)
        // At most five rows are shown. For example, 8 rows display the first 5 and reveal "see
        // more". With 5 or fewer rows, llSeeMore is hidden.
        if (rowList.size > 5) {
            rowList = rowList.subList(0, 5)
            llSeeMore.visibility = View.VISIBLE
        } else {
            llSeeMore.visibility = View.GONE
        }
        //对rowlist进行遍历 拿到对象list
        for (any in rowList) {
            //rowDataList不要直接用  要建一个新的再add
            val rowDataList: MutableList<ITableContent> = ArrayList()
            // This entity stands for one whole row. Each cell below is its own
            // TableGroupContentEntity inside rowDataList.
            val tableGroupContentEntity = TableGroupContentEntity()
            keyBeanList.forEachIndexed { keyIndex, titleKeyModel ->
                if (keyIndex != 0) {
                    // A key with no value gives an empty cell instead of the text null.
                    var jsonValue = JsonUtil.getJsonValue(any, titleKeyModel.key) ?: ""
                    // Doubles are truncated to Int before display: 3.0 shows as 3 and 2.7 as 2.
                    if (jsonValue is Double) {
                        jsonValue = jsonValue.toInt()
                    }

                    rowDataList.add(TableGroupContentEntity(titleKeyModel.title, jsonValue.toString()))
                }
            }
            // The key of entry 0 gives this row's label, which is passed with the cell list to
            // setRowDataList.
            val s = (JsonUtil.getJsonValue(any, keyBeanList[0].key) ?: "").toString()
            //添加集合
            tableGroupContentEntity.setRowDataList(rowDataList, "$s")

            contentList.add(tableGroupContentEntity)
        }

        tableGroupView.setHeaderData(headerList,mContext)
        tableGroupView.setHeaderTitle(keyBeanList[0].title ?: "")
        tableGroupView.setHeaderTitleTextSize(15)
        tableGroupView.setHeaderTitleTextColor(ContextCompat.getColor(mContext, R.color.color_FF333333))

        // A new adapter is attached on every call, and refreshContentData then fills it with only
        // this call's rows.
        val adapter = TableGroupContentAdapter()

        tableGroupView.setContentAdapter(adapter)
        tableGroupView.refreshContentData(contentList)
    }


    /**
     * Builder requires an Activity, not just a Context. setTag and setTitle turn null into an
     * empty string, while setHeader stores headerData as given for setContentData to parse later.
     */
    class Builder(context: Activity) {

        var context: Activity = context
        var type = 0
        var tag = ""
        var title = ""
        var headerData = ""
        var listener: IMoreClick? = null

        fun setTag(tag: String?): Builder {
            this.tag = tag ?: ""
            return this
        }

        fun setTitle(title: String?): Builder {
            this.title = title ?: ""
            return this
        }

        fun setHeader(header: String): Builder {
            this.headerData = header
            return this
        }

        fun setType(type: Int): Builder {
            this.type = type
            return this
        }

        fun setListener(listener: IMoreClick?): Builder {

            this.listener = listener
            return this
        }

        fun build(): FormTableBoxView {
            return FormTableBoxView(this)
        }

    }

    /************************************************************************
     ************************************************************************
     ********************* 其他函数
     ************************************************************************
     ************************************************************************/

    interface IMoreClick {
        fun onClick(header: String, content: String)
    }
}
