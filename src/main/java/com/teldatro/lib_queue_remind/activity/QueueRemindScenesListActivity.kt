/*
 * Shows the scenes of one department as a two-column grid and opens the area-setting screen for
 * the scene the user taps. The department id and name arrive in the start bundle, and initViews
 * passes the id to the presenter's scene request. The presenter's answer comes back through
 * getScenesResult, which fills the inner adapter. Each tap goes from the item's root view through
 * the Callback to a bundle that forwards the department fields plus the tapped scene's fields. An
 * AiEventBean delivered to onMainEvent closes the screen.
 */
package com.teldatro.lib_queue_remind.activity

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_queue_remind.databinding.ActivityQueueRemindScenesBinding
import com.teldatro.lib_queue_remind.databinding.AiCheckDetailItemBinding
import com.teldatro.lib_queue_remind.iview.IQueueRemindScenesListView
import com.teldatro.lib_queue_remind.presenter.QueueRemindScenesListPresenter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.ai.aitrace.AiCashierSceneBean
import com.teldatro.model.ai.event.AiEventBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class QueueRemindScenesListActivity : BaseMvpBindingActivity<IQueueRemindScenesListView, QueueRemindScenesListPresenter,
        ActivityQueueRemindScenesBinding>(), IQueueRemindScenesListView {

    /**
     * Both are read from the start bundle in getIntentData and may be null; they are forwarded
     * unchanged to the next screen on each tap.
     */
    private var deptId: String? = null
    private var deptName: String? = null


    /**
     * Created in initViews, so getScenesResult running before initViews would throw on this
     * lateinit field.
     */
    private lateinit var traceScenesAdapter: TraceScenesAdapter

    override fun createPresenter(): QueueRemindScenesListPresenter = QueueRemindScenesListPresenter()

    override fun getIntentData(bundle: Bundle) {
        deptId = bundle.getString("deptId")
        deptName = bundle.getString("deptName")
    }

    override fun initViews() {
        setTitle(getString(com.teldatro.lib_queue_remind.R.string.ai_select_scenes))
        binding.tvAiDeptName.text = deptName

        binding.recyclerviewAiTraceScenes.layoutManager = GridLayoutManager(this, 2)
        traceScenesAdapter = TraceScenesAdapter(this, object : Callback {
            override fun onItemClick(shopSceneModel: AiCashierSceneBean) {

                val bundle = Bundle().apply {
                    putString("deptId", deptId)
                    putString("deptName", deptName)
                    putString("deviceId", shopSceneModel.deviceId)
                    putString("sceneId", shopSceneModel.sceneId)
                    putString("sceneName", shopSceneModel.sceneName)
                    putString("positionId", shopSceneModel.deviceId)
                }
                readyGo(QueueRemindAreaSettingActivity::class.java, bundle)
            }
        })

        binding.recyclerviewAiTraceScenes.adapter = traceScenesAdapter

        // Issued only after the adapter is attached, because the result handler writes into
        // traceScenesAdapter; the !! throws if the presenter is still null here.
        presenter!!.getScenes(this, this, deptId)
    }

    override fun addEvents() {

    }


    fun interface Callback {
        fun onItemClick(bean: AiCashierSceneBean)
    }

    inner class TraceScenesAdapter(activity: Activity?, private val callback: Callback?)
        : BaseRecyclerViewAdapter<AiCashierSceneBean>(activity) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = AiCheckDetailItemBinding.inflate(LayoutInflater.from(parent.context), parent,
                    false)
            return TraceScenesViewHolder(binding)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            super.onBindViewHolder(holder, position)
            // The cast holds because onCreateViewHolder only builds TraceScenesViewHolder; mList
            // is the adapter's backing list, indexed by the bound position.
            onBindContent((holder as TraceScenesViewHolder), mList[position], position)
        }

        private fun onBindContent(holder: TraceScenesViewHolder, bean: AiCashierSceneBean, position: Int) {
            holder.binding.tvScene.text = bean.sceneName
            // The listener captures this bind's bean, so a recycled holder is given a fresh
            // listener for its new item on every bind.
            holder.binding.flAiRoot.setOnClickListener {
                callback?.onItemClick(bean)
            }
        }
    }

    inner class TraceScenesViewHolder : RecyclerView.ViewHolder {
        var binding: AiCheckDetailItemBinding

        constructor(binding: AiCheckDetailItemBinding) : super(binding.root) {
            this.binding = binding
        }
    }

    /**
     * A null or empty result leaves the grid showing whatever it held before rather than clearing
     * it; otherwise the whole list is replaced and fully redrawn.
     */
    override fun getScenesResult(aiCashierSceneBeans: List<AiCashierSceneBean>?) {
        if (!ListUtils.isEmpty(aiCashierSceneBeans)) {
            traceScenesAdapter.list = aiCashierSceneBeans!!
            traceScenesAdapter.notifyDataSetChanged()
        }
    }

    override fun onNetConnected(type: NetUtils.NetType?) {

    }

    override fun onNetDisconnected() {

    }

    override fun dealClickAction(v: View) {

    }

    /**
     * Closes the list for any AiEventBean received, whatever its content; the task detail screen
     * posts one after a successful delete.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMainEvent(event: AiEventBean) {
        finish()
    }
}
