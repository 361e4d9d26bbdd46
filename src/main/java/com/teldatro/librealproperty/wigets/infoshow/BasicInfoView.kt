/*
 * Shows a titled section that turns a list of RealPropertyDictionaryModel entries into read-only
 * rows inside ll_content. Its edit subtitle forwards taps to an ICallBackListener. The constructor
 * runs initialize once, which binds the layout views and the click handler, and each later update
 * call rebuilds every row from scratch. The host supplies the listener through
 * addBasicInfoEditListener or the public mCallBack field, and taps made before that do nothing.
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
 * 功能描述: 基本信息
 */
class BasicInfoView(context: Context, private val mActivity: Activity):
    BaseWithSubTitleView<List<RealPropertyDictionaryModel>>(context) {

    private var mList:List<RealPropertyDictionaryModel>? = null

    private var mLlContent:LinearLayout? = null

    /**
     * Holds the row objects in the same order as their views in ll_content; update clears and
     * refills both together so they stay in step.
     */
    private val mCustomViewList:MutableList<RealPropertyCustom> = ArrayList()

    var mCallBack:ICallBackListener? = null

    /**
     * This block runs after the property initializers declared above it, so the value initialize
     * stores in mLlContent is kept; a field declared below this block would be reset by its own
     * initializer afterwards.
     */
    init {

        initialize()

    }


    fun addBasicInfoEditListener(iCallBackListener: ICallBackListener?) {

        this.mCallBack = iCallBackListener

    }

    override fun provideLayoutResourceID(): Int {

        return R.layout.view_basic_info

    }

    override fun initialize() {

        setTitleFl(R.string.str_basic_info)

        mLlContent = root.findViewById(R.id.ll_content)

        setSubTitle(mActivity.getString(R.string.edit))

        addSubTitleClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {

                mCallBack?.onClickListener()

            }

        })

    }



    /**
     * Each call clears ll_content and mCustomViewList of the earlier rows before appending new
     * ones.
     */
    override fun update(realPropertyDictionaryModelList: List<RealPropertyDictionaryModel>) {

        mList = realPropertyDictionaryModelList

        mLlContent!!.removeAllViews()

        mCustomViewList.clear()

        for(i in realPropertyDictionaryModelList){

            // Picks the row type by attributeType, so for entries with types 0, 5 and 3 the
            // section shows an input row and then a dialog row, while the type 5 entry gets no row
            // at all.
            when(i.attributeType){

                // 直接展示文本的字段
                0, 1, 8, 10, 14->{

                    val mView = CustomInputShowView(mActivity,i)

                    mCustomViewList.add(mView)

                    mLlContent!!.addView(mView.root)

                }

                // 选择类字段
                2, 3, 4->{

                    val mView = CustomDialogShowView(mActivity,i)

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
