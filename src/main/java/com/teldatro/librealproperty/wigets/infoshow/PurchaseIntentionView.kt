/*
 * Shows a purchase-intention section that reuses the view_basic_info layout from BasicInfoView and
 * fills ll_content with read-only rows built from RealPropertyDictionaryModel entries. The
 * constructor runs initialize once, and each later update call replaces all rows. Taps on the edit
 * subtitle go to the ICallBackListener given through addBasicInfoEditListener and are ignored
 * while none is set.
 */
package com.teldatro.librealproperty.wigets.infoshow

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.LinearLayout

import com.teldatro.librealproperty.R
import com.teldatro.librealproperty.wigets.base.BaseWithSubTitleView
import com.teldatro.librealproperty.wigets.custom.RealPropertyCustom
import com.teldatro.librealproperty.wigets.custom.show.CustomDialogShowView
import com.teldatro.librealproperty.wigets.custom.show.CustomInputShowView
import com.teldatro.model.realproperty.RealPropertyDictionaryModel

/**
 * 功能描述: 购买意向
 */
class PurchaseIntentionView(context: Context, private val activity: Activity):
    BaseWithSubTitleView<List<RealPropertyDictionaryModel>>(context) {

    /**
     * Row objects, kept in the same order as the views added to ll_content.
     */
    private val mCustomViewList:MutableList<RealPropertyCustom> = ArrayList()

    private var mCallBack: ICallBackListener? = null

    private var mLlContent: LinearLayout? = null

    /**
     * The property initializers above run before this block, so mLlContent keeps the view that
     * initialize finds; a field declared after this block would be overwritten by its initializer.
     */
    init {

        initialize()

    }

    fun addBasicInfoEditListener(iCallBackListener: ICallBackListener) {

        this.mCallBack = iCallBackListener

    }

    override fun provideLayoutResourceID(): Int {

        return R.layout.view_basic_info

    }

    override fun initialize() {

        setTitleFl(R.string.str_purchase_intention)

        setMarginTop(15)

        mLlContent = root.findViewById(R.id.ll_content)

        setSubTitle(activity.getString(R.string.edit))

        addSubTitleClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {

                mCallBack?.onClickListener()

            }

        })

    }


    /**
     * Unlike BasicInfoView, the list is not stored. Each call clears ll_content and the earlier
     * rows before appending new ones.
     */
    override fun update(data: List<RealPropertyDictionaryModel>) {

        mLlContent!!.removeAllViews()

        mCustomViewList.clear()

        for(i in data){

            // Only attributeTypes 0, 1, 8, 10 and 14 produce input rows, and 2, 3 and 4 produce
            // dialog rows; for a list with types 14, 7 and 2, ll_content ends up with two rows and
            // the type 7 entry is dropped.
            when(i.attributeType){

                // 直接展示文本的字段
                0, 1, 8, 10, 14->{

                    val mView = CustomInputShowView(activity,i)

                    mCustomViewList.add(mView)

                    mLlContent!!.addView(mView.root)

                }

                // 选择类字段
                2, 3, 4->{

                    val mView = CustomDialogShowView(activity,i)

                    mCustomViewList.add(mView)

                    mLlContent!!.addView(mView.root)

                }


                else -> {}
            }

        }

    }

    override fun getThisChildObject(): Any? {

        return this

    }

    override fun onDestroy() {



    }

    interface ICallBackListener{

        fun onClickListener()

    }

}
