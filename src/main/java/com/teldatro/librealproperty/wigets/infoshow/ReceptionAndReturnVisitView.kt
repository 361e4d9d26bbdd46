/*
 * Shows reception and return-visit records in a vertical RecyclerView under a title that carries
 * both an edit subtitle and an add title. initialize runs once from the constructor, creates the
 * adapter and routes taps on those two titles to onEditClickListener and onAddClickListener. Those
 * go to the listener set through addBasicInfoEditListener, and taps before that are dropped.
 */
package com.teldatro.librealproperty.wigets.infoshow

import android.app.Activity
import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.librealproperty.R
import com.teldatro.librealproperty.adapter.ReceptionAndReturnVisitAdapter
import com.teldatro.librealproperty.wigets.base.BaseWithSubTitleView
import com.teldatro.model.realproperty.ReturnVisitAndReceptionRecordModel

/**
 * 功能描述: 接待与回访记录
 */
class ReceptionAndReturnVisitView(context: Context, private val activity:Activity): BaseWithSubTitleView<List<ReturnVisitAndReceptionRecordModel>>(context) {

    private lateinit var mRecyclerView:RecyclerView

    /**
     * Declared nullable but assigned in initialize during construction, so the !! in update relies
     * on initialize having run first.
     */
    private var mAdapter:ReceptionAndReturnVisitAdapter? = null

    private var mCallBack: ICallBackListener? = null

    /**
     * Fields declared above this block are initialized before it runs, so the adapter that
     * initialize creates is not reset to null afterwards.
     */
    init {

        initialize()

    }

    fun addBasicInfoEditListener(iCallBackListener: ICallBackListener) {

        this.mCallBack = iCallBackListener

    }

    override fun provideLayoutResourceID(): Int {

        return R.layout.view_reception_and_return_visit

    }

    override fun initialize() {

        setTitleFl(R.string.str_reception_and_return_visit)

        setSubTitle(activity.getString(R.string.edit))

        setRightAddTitle(activity.getString(R.string.handover_add_new))

        setMarginTop(15)

        mRecyclerView = root.findViewById(R.id.recyclerview)

        val linearLayoutManager = LinearLayoutManager(mContext)

        mAdapter = ReceptionAndReturnVisitAdapter(activity)

        mRecyclerView.layoutManager = linearLayoutManager

        mRecyclerView.adapter = mAdapter

        addSubTitleClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {

                mCallBack?.onEditClickListener()

            }

        })

        addAddClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {

                mCallBack?.onAddClickListener()

            }

        })

    }

    /**
     * The whole list goes to the adapter unchanged; unlike BroughtCustomerView, there is no
     * separate empty state here.
     */
    override fun update(data: List<ReturnVisitAndReceptionRecordModel>) {

        mAdapter!!.refreshList(data)

    }

    override fun getThisChildObject(): Any? {

        return this

    }

    override fun onDestroy() {



    }

    interface ICallBackListener{

        fun onEditClickListener()

        fun onAddClickListener()


    }

}
