/*
 * Builds a module header whose layout contains two alternative header rows. The isRead flag picks
 * which row is made visible and receives the bold title. Only the three-argument constructor runs
 * initView. The attribute-set constructors leave the title empty and the views and mContext
 * uninitialized.
 */
package com.teldatro.libworkgroup.widgets

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.teldatro.libworkgroup.R

class WorkCircleModuleHeader : LinearLayout {

    private var title = ""

    private var isRead = false
    private lateinit var mTitle:TextView
    private lateinit var mHeader:LinearLayout
    private lateinit var mTitleRead:TextView
    private lateinit var mHeaderRead:LinearLayout
    private lateinit var mContext:Context

    constructor(context: Context,title:String,isRead:Boolean):super(context){
        this.mContext = context
        this.title = title
        this.isRead = isRead

        initView()
    }


    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private fun initView(){
        // Inflating with this as the root attaches the layout directly to this header.
        val view = View.inflate(mContext,R.layout.handover_module_header,this)
        mTitle = view.findViewById(R.id.handover_subitem_title)
        mHeader = view.findViewById(R.id.handover_create_subitem_header)
        mHeaderRead = view.findViewById(R.id.handover_detail_subitem_header)
        mTitleRead = view.findViewById(R.id.handover_detail_subitem_title)
        // When isRead is false, the create-style row is shown. Otherwise the detail-style row is
        // shown. The row that is not chosen keeps whatever visibility the layout gives it.
        if(!isRead){
            mHeader.visibility = View.VISIBLE
            // Passing the current typeface keeps its family and only adds bold.
            mTitle.setTypeface(mTitle.typeface, Typeface.BOLD)
            mTitle.text = title
        }else{
            mHeaderRead.visibility = View.VISIBLE
            mTitleRead.setTypeface(mTitleRead.typeface, Typeface.BOLD)
            mTitleRead.text = title
        }
    }
}
