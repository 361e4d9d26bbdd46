/*
 * Shows the result of one cruise task. getIntentData reads the task id from the launching bundle,
 * and initViews passes it to the presenter's getCruiseTaskDetail. The presenter answers through
 * getTaskDetail, which fills the task name, operator and result texts and lists
 * inspectionExpandList in a RecyclerView. addEvents looks up every view and makes the bottom
 * button close the screen. The view fields are nullable, so any write made before addEvents has
 * run is skipped silently.
 */
package com.teldatro.lib_patrol_shop.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.adapter.ItemCruiseTaskAdapter
import com.teldatro.lib_patrol_shop.iview.ICruiseTaskView
import com.teldatro.lib_patrol_shop.presenter.CruiseTaskPresenter
import com.teldatro.model.cruise.CruiseTaskBean
import com.teldatro.ui.base.mvp.BaseMvpActivity

/**
 * 巡店任务结果详情
 */
class CruiseTaskResultActivity: BaseMvpActivity<ICruiseTaskView, CruiseTaskPresenter>(), ICruiseTaskView {

    private var taskId: Int? = 0
    private var tvTaskContent: TextView? = null
    private var tvCurisePerson: TextView? = null
    private var tvCuriseResult: TextView? = null
    private var mRecycle: RecyclerView? = null
    private var adapter: ItemCruiseTaskAdapter? = null
    private var loginBtnLogin: TextView? = null
    override fun provideContentViewId(): Int {
        return R.layout.activity_cruise_task_result
    }

    override fun createPresenter(): CruiseTaskPresenter {
        return CruiseTaskPresenter()
    }
    /**
     * 获取Intent传递过来的任务的id
     */
    override fun getIntentData(bundle: Bundle) {
        // Bundle.getInt returns 0 when "id" is absent, so taskId is never null and the request at
        // initViews is still sent, with 0.
        taskId = bundle.getInt("id")
    }

    override fun dealClickAction(v: View) {

    }

    override fun addEvents() {
        tvTaskContent = findViewById(R.id.task_content)
        tvCurisePerson = findViewById(R.id.curise_person)
        tvCuriseResult = findViewById(R.id.curise_result)
        mRecycle = findViewById(R.id.recycle)
        loginBtnLogin = findViewById(R.id.login_btn_login)
        loginBtnLogin?.setOnClickListener { finish() }
    }

    override fun initViews() {
        setTitle(R.string.task_result)
        //请求接口获取巡店结果
        taskId?.let {
            presenter?.getCruiseTaskDetail(this, it)
        }
    }
    //巡店结果详情
    override fun getTaskDetail(bean: CruiseTaskBean) {
        tvTaskContent?.text = bean?.name
        tvCurisePerson?.text = bean?.operatorName
        tvCuriseResult?.text = bean?.inspectionResult
        //填充recycleView
        mRecycle?.layoutManager = LinearLayoutManager(this)
        // A new adapter is built each time a detail arrives, replacing any earlier one instead of
        // updating it.
        adapter = ItemCruiseTaskAdapter(this)
        adapter?.list = bean?.inspectionExpandList
        mRecycle?.adapter = adapter
    }

}
