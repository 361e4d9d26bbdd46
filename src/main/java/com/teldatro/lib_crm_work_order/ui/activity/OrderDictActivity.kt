/*
 * Shows a tappable list of DictBean entries that arrives through the "list" intent extra. The
 * "type" extra only decides the screen title. For "logistics", it also moves the entries named 自提
 * and 其他 to the end of the list. A tap passes the chosen entry to WorkOrderManager.dictCallback
 * and closes the screen. getDict, which the presenter calls, replaces the shown entries when its
 * list is not empty.
 */
package com.teldatro.lib_crm_work_order.ui.activity

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_crm_work_order.R
import com.teldatro.lib_crm_work_order.adapter.DictAdapter
import com.teldatro.lib_crm_work_order.presenter.OrderDictPresenter
import com.teldatro.lib_crm_work_order.view.IOrderDictView
import com.teldatro.lib_crm_work_order.view.WorkOrderManager
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.crmworkorder.DictBean
import com.teldatro.ui.base.mvp.BaseMvpActivity

class OrderDictActivity : BaseMvpActivity<IOrderDictView, OrderDictPresenter>(), IOrderDictView {
    /**
     * Replaced in initViews by the intent list. That list must hold at least one entry, because
     * every title branch except the fixed-string ones reads index 0.
     */
    private var dictBeans: MutableList<DictBean> = ArrayList()
    /**
     * Created in initViews; getDict uses it, so a presenter result arriving before initViews would
     * throw.
     */
    private lateinit var adapter: DictAdapter
    private lateinit var recycler: RecyclerView

    private var type: String? = null

    override fun createPresenter(): OrderDictPresenter {
        return OrderDictPresenter()
    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_order_dict
    }

    override fun addEvents() {
        // initViews assigns the layout manager and adapter to recycler, so it relies on this
        // lookup having run first.
        recycler = findViewById(R.id.recyclerview)
    }

    override fun initViews() {
        // A missing extra becomes "", which falls into the else branch of the when below.
        type = intent.getStringExtra("type") ?: ""
        // The !! throws if the caller did not pass the "list" extra.
        dictBeans = intent?.getParcelableArrayListExtra("list")!!
        if (type != null) {
            when (type) {
                "logistics" -> {
                    // The title comes from the first entry before any reordering takes place.
                    title = dictBeans[0].description
                    var zt: DictBean? = null
                    var other: DictBean? = null
                    // If several entries share one of these names, the last match wins, and only
                    // that entry is moved.
                    for (dictBean in dictBeans) {
                        if (dictBean.dname == "自提") {
                            zt = dictBean
                        }
                        if (dictBean.dname == "其他") {
                            other = dictBean
                        }
                    }
                    // 自提 is moved before 其他, so 其他 always ends up last. For example, [其他, 自提, A]
                    // becomes [其他, A, 自提] and then [A, 自提, 其他].
                    if (zt != null) {
                        dictBeans.remove(zt)
                        dictBeans.add(zt)
                    }
                    if (other != null) {
                        dictBeans.remove(other)
                        dictBeans.add(other)
                    }
                }
                "expenses_bearing_type" -> {
                    setTitle(getString(R.string.order_bear_fees))
                }
                "maintenance_reason_type" -> {
                    setTitle(getString(R.string.order_problem_reasons))
                }
                "call_time_type" -> {
                    setTitle(getString(R.string.receive_phone_time))
                }
                "handling_type" -> setTitle(
                    dictBeans[0].description
                )
                else -> setTitle(
                    dictBeans[0].description
                )
            }
        } else {
            setTitle(dictBeans[0].description)
        }
        adapter = DictAdapter(this, object : DictAdapter.DictCallback {
            override fun onItemClick(dictBean: DictBean) {
                // The callback is nullable; if none is set, the tap still closes the screen
                // without reporting a choice.
                WorkOrderManager.dictCallback?.onResult(dictBean)
                finish()
            }
        })
        recycler.layoutManager = LinearLayoutManager(this)
        recycler.adapter = adapter

        adapter.setList(dictBeans)
        adapter.notifyDataSetChanged()
    }

    override fun getIntentData(bundle: Bundle) {}
    override fun dealClickAction(v: View) {}

    override fun getDict(dictBeans: List<DictBean>) {
        // An empty result keeps the entries from the intent rather than clearing the list.
        if (!ListUtils.isEmpty(dictBeans)) {
            adapter.setList(dictBeans)
            adapter.notifyDataSetChanged()
        }
    }

    override fun onError(msg: String) {}


}
