/*
 * Shows a three-column grid of the application types enabled for the user's group, and opens the
 * application form for the one tapped. setData creates the presenter on its first call and asks it
 * for the cached group settings. The presenter answers through doGetGroupIsApplysFromCache, which
 * rebuilds applyItemList and hands it to the adapter. A tap starts ApplicationContentActivity with
 * that type and the date given to setSelectDateStr, then notifies the CancelCallback so the host
 * can close this chooser.
 */
package com.teldatro.lib_sign.widget

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.teldatro.lib_sign.R
import com.teldatro.lib_sign.activity.ApplicationContentActivity
import com.teldatro.lib_sign.adapter.ApplyTypeAdapter
import com.teldatro.lib_sign.presenter.AttendanceApplicationPresenter
import com.teldatro.lib_sign.utils.ApplyUtils
import com.teldatro.lib_sign.view.IAttendanceApplicationView
import com.teldatro.model.sign.AttendanceApplicationEntity
import com.teldatro.ui.base.BaseCustomView

/**
 * 补签 请假选择视图
 */
class ApplyChooseView : BaseCustomView<ViewBinding>, IAttendanceApplicationView {

    /**
     * Created lazily in setData and detached in onDestory; it stays null until setData is first
     * called.
     */
    private var presenter: AttendanceApplicationPresenter? = null
    private lateinit var adapter: ApplyTypeAdapter

    var recyclerView: RecyclerView? = null
    private val applyItemList = ArrayList<AttendanceApplicationEntity>()
    var tvCancel: TextView? = null
    /**
     * Passed unchanged to the content screen, so it stays empty there if setSelectDateStr is never
     * called before a tap.
     */
    private var selectDateStr: String = ""
    // 监听
    private var cancelCallback: CancelCallback? = null

    private var activity: Activity? = null

    constructor(activity: Activity) : super(activity) {
        this.activity = activity
        initialize()
    }

    constructor(ctx: Context, parent: ViewGroup) : super(ctx, parent) {
        initialize()
    }

    override fun provideLayoutResourceID(): Int {
        return R.layout.view_apply_choose
    }

    /**
     * Later calls reuse the same presenter, so repeated calls only query the cache again.
     */
    fun setData() {
        if (null == presenter) {
            presenter = AttendanceApplicationPresenter()
            presenter!!.setContext(mActivity)
            presenter!!.attachView(this)
        }

        presenter!!.getGroupIsApplysFromCache(mActivity)
    }

    override fun initialize() {
        recyclerView = root.findViewById(R.id.recyclerView)
        tvCancel = root.findViewById(R.id.tv_cancel)

        recyclerView?.layoutManager = GridLayoutManager(mActivity, 3)
        adapter = ApplyTypeAdapter(mActivity)
        adapter.setOnItemClick(object : ApplyTypeAdapter.ApplyCallback {
            override fun setApplyClick(applyRecordBean: AttendanceApplicationEntity?) {
                readyGoApplicationContent(applyRecordBean!!.type)
            }
        })
        recyclerView?.adapter = adapter
    }

    // 转到申请详情页面
    fun readyGoApplicationContent(applicationType: Int) {
        val intent = Intent(mActivity, ApplicationContentActivity::class.java)
        ApplicationContentActivity.setIntentData(intent, applicationType, selectDateStr)
        mActivity.startActivity(intent)
        // Runs after startActivity, so the host can dismiss this chooser once the form has been
        // launched.
        if(null != cancelCallback){
            cancelCallback!!.cancel()
        }
    }

    override fun onDestory() {
        presenter?.detachView()
    }


    override fun doGetGroupIsApplysFromCache(state: Int, data: Any?) {
        // Any state other than 1 leaves the current list and grid as they are.
        if (state == 1) {
            applyItemList.clear()
            val applys: SparseArray<*> = data as SparseArray<*>
            // Checks seven consecutive keys, 66 through 72; for example, if only keys 66 and 70
            // map to 1, the grid shows two items in that order.
            for (i in 0 until 7) {
                val key: Int = i + 66 // 获取每个申请的protoType值（66 - 72）
                if (applys[key] == 1) {    // 如果已开启申请模值
                    val item: AttendanceApplicationEntity = AttendanceApplicationEntity()
                    item.type = key
                    item.iconId = ApplyUtils.getApplyTypeIconById(item.type) // 获取申请类型的icon
                    item.name = ApplyUtils.getApplyTypeNameById(item.type, mActivity)  // 获取申请类型的名称
                    applyItemList.add(item)
                }
            }
            // The same list instance is passed each time, after being cleared and refilled.
            adapter.refreshList(applyItemList)
        }
    }

    fun setSelectDateStr(selectDateStr: String) {
        this.selectDateStr = selectDateStr
    }

    fun setCancelCallback(cancelCallback: CancelCallback?) {
        this.cancelCallback = cancelCallback
    }

    override fun checkNeedShowRedPoint() {

    }

    override fun dealClickAction(v: View) {

    }

    override fun getThisChildObject(): Any {
        return this
    }

    interface CancelCallback {
        fun cancel()
    }

}
