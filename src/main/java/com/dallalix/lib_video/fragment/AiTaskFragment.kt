package com.dallalix.lib_video.fragment

import android.annotation.SuppressLint
import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.oblaria.lib_video.R
import com.oblaria.lib_video.databinding.FragmentAiTaskBinding
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.dallalix.lib_video.adapter.ItemAiTaskSelectCheckAdapter
import com.dallalix.lib_video.iview.IAiTaskView
import com.dallalix.lib_video.presenter.AiTaskPresenter
import com.teldatro.model.ai.event.AiTaskAlgo
import com.teldatro.model.aicheck.event.AiEventShow
import com.teldatro.ui.base.mvp.BaseMvpBindingFragment
import org.greenrobot.eventbus.EventBus

class AiTaskFragment : BaseMvpBindingFragment<IAiTaskView, AiTaskPresenter, FragmentAiTaskBinding>(), IAiTaskView {
    // ============================================================================================= 变量定义
    lateinit var adapter: ItemAiTaskSelectCheckAdapter

    var selectPosition = 0
    var mCallback: IAiTaskCallback? = null
    var isV2Version = false

    // 按算法记住最后一次开关操作的预期状态（first）与回滚状态（second）
    private val pendingStopStateMap = LinkedHashMap<String, Pair<Int, Int>>()

    // ============================================================================================= Activity 生命周期
    override fun initialize() {
        binding.root.post { resetDragState() }
        showContent(false)

        // Rough width that treats every character as textSize wide: 14px × 10 characters gives a
        // 140px gradient. CLAMP keeps the end colour past that point.
        val textSize = binding.tvAiTaskTips.textSize
        val textLength = binding.tvAiTaskTips.text.length
        val textWidth = textSize * textLength

        val mShader = LinearGradient(
            0f,
            0f,
            textWidth,
            0f,
            intArrayOf(
                ContextCompat.getColor(mActivity!!, R.color.color_FFFF7000),
                ContextCompat.getColor(mActivity!!, R.color.color_FF8C64FF)
            ),
            null, Shader.TileMode.CLAMP
        )
        binding.tvAiTaskTips.paint.shader = mShader

        //列表
        adapter = ItemAiTaskSelectCheckAdapter(
            mActivity,
            callback = { position, bean ->
                selectPosition = position
                adapter.currentSelectLabelId = bean.algoCode
                adapter.notifyDataSetChanged()
                mCallback?.onCheckClick(bean)
            },
            onSlideClick = { bean ->
                mCallback?.onNextClick(bean)
            },
            stopClick = { bean, enable ->
                bean.algoCode?.let { algoCode ->
                    pendingStopStateMap[algoCode] = Pair(if (enable) 1 else 0, if (enable) 0 else 1)
                }
                mCallback?.onStopClick(bean, enable)
            },
            jumpDetailClick = { bean ->
                // algoType 为 3 时发送事件展示任务执行历史
                if (bean.algoType == 3) {
                    bean.taskId?.let { tId ->
                        EventBus.getDefault().post(
                            AiEventShow("showTaskExecutionHistory").apply {
                                // totalCount falls back to 0 when num is null or not a number.
                                params = (
                                    mapOf(
                                        "taskId" to tId,
                                        "taskName" to (bean.algoName ?: ""),
                                        "totalCount" to (bean.num?.toIntOrNull() ?: 0)
                                    )
                                )
                            }
                        )
                    }
                } else {
                    mCallback?.onJumpDetailClick(bean)
                }
            },
            onDeleteTaskClick = { bean ->
                mCallback?.onDeleteTaskClick(bean)
            }
        )
        binding.rvAiTask.layoutManager = GridLayoutManager(mActivity, 1)
        binding.rvAiTask.adapter = adapter

        //添加标签
        binding.llAdd.setOnClickListener {
            mCallback?.onAddMark()
        }
        binding.llEmpty.setOnClickListener {
            mCallback?.onAddMark()
        }

        //代理
        binding.tvAiTaskTips.setOnClickListener {
            if (isV2Version) {
                EventBus.getDefault().post(AiEventShow("showAgentV2"))
            } else {
                EventBus.getDefault().post(AiEventShow("showAgent"))
            }
        }

        initDragToClose()
    }

    override fun fetchData() {
    }

    override fun forceFetchData(): Boolean {
        return false
    }

    override fun dealClickAction(v: View?) {
    }

    override fun onResume() {
        super.onResume()
        // Posted so the reset runs after layout and clears any offset left from an earlier drag.
        view?.post { resetDragState() }
    }

    private fun resetDragState() {
        // A spring-back animation that is still running would otherwise overwrite the reset
        // translation.
        binding.root.animate().cancel()
        binding.root.translationY = 0f
        startY = -1f
        isDragging = false
    }

    /**
     * 拖动关闭
     */
    private var startY = -1f
    private var isDragging = false
    private val TOUCH_SLOP = 20

    @SuppressLint("ClickableViewAccessibility")
    private fun initDragToClose() {
        val touchListener = View.OnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    startY = event.rawY
                    isDragging = false
                }

                MotionEvent.ACTION_MOVE -> {
                    // -1 means no ACTION_DOWN reached this listener, for example after a reset.
                    // The first MOVE is then taken as the start point.
                    if (startY == -1f) {
                        startY = event.rawY
                    }
                    val dy = event.rawY - startY
                    val scrollView = binding.nsvContent
                    // A drag starts only after the finger moves more than 20px down while the
                    // scroll view is at its top. Otherwise the content scrolls as usual.
                    if (!isDragging && dy > TOUCH_SLOP) {
                        // 检查NestedScrollView是否已经滚动到顶部
                        if (!scrollView.canScrollVertically(-1)) {
                            isDragging = true
                            return@OnTouchListener true
                        }
                    }
                    if (isDragging) {
                        // Moving back above the start point leaves the last downward offset in
                        // place; the view never moves up past its resting position.
                        if (dy > 0) {
                            binding.root.translationY = dy
                        }
                        return@OnTouchListener true
                    }
                }

                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL -> {
                    startY = -1f
                    if (isDragging) {
                        // Integer division: with a height of 800 the panel closes once it has been
                        // dragged more than 200px; shorter drags spring back.
                        if (binding.root.translationY > binding.root.height / 4) {
                            mCallback?.onClose()
                            // The offset is cleared at once so the panel does not open shifted the
                            // next time it is shown.
                            binding.root.translationY = 0f
                        } else {
                            binding.root.animate().translationY(0f).setDuration(200).start()
                        }
                        isDragging = false
                        return@OnTouchListener true
                    }
                }
            }
            // Taps and scrolls not taken by a drag still reach the view's own handling.
            false
        }

        // One listener, and so one shared startY and isDragging, serves all three views, so a drag
        // works wherever the touch begins.
        binding.root.setOnTouchListener(touchListener)
        binding.nsvContent.setOnTouchListener(touchListener)
        binding.rvAiTask.setOnTouchListener(touchListener)
    }


    // ============================================================================================= 自定义方法
    fun changeAdapterSelectLabelId(labelId: String?) {
        adapter.currentSelectLabelId = labelId
    }

    fun updateAdapterSelectLabelId(labelId: String?) {
        adapter.currentSelectLabelId = labelId
        //获取当前选中的Item
        val index = adapter.mList.indexOfFirst { it.algoCode == labelId }
        // If labelId is not in the list, the previous selectPosition is kept.
        if (index != -1) {
            selectPosition = index
        }
        adapter.notifyDataSetChanged()
    }

    override fun onGetAiTaskAlgoSuccess(list: List<AiTaskAlgo>?) {
        refreshList(list)
    }

    fun refreshData(mac: String?, nvrMac: String?, channelId: Int, deviceVideoId: String?) {
        presenter.getAiTaskAlgo(this, mac, nvrMac, 1, channelId, deviceVideoId)
    }

    fun refreshList(list: List<AiTaskAlgo>?) {
        if (list.isNullOrEmpty()) {
            showContent(false)
            adapter.mList.clear()
            adapter.notifyDataSetChanged()
            return
        }
        mergePendingStopState(list)
        binding.llEmpty.visibility = View.GONE
        binding.llContent.visibility = View.VISIBLE
        adapter.refreshList(list)
    }

    fun refreshList(list: List<AiTaskAlgo>, labelId: String?) {
        adapter.currentSelectLabelId = labelId
        // Unlike the single-argument overload, this one leaves the content and empty views as they
        // are.
        if (list.isEmpty()) {
            adapter.mList.clear()
            adapter.notifyDataSetChanged()
            return
        }
        mergePendingStopState(list)
        adapter.refreshList(list)
    }

    fun resetAdapter() {
        showContent(false)
        // Records from the previous source are cleared so they cannot override a new list.
        pendingStopStateMap.clear()
        adapter.currentSelectLabelId = ""
        adapter.mList.clear()
        adapter.notifyDataSetChanged()
    }

    fun getAdapterList(): List<AiTaskAlgo> {
        return adapter.mList
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            view?.post { resetDragState() }
        }
    }

    fun showContent(show: Boolean) {
        if (show) {
            binding.llContent.visibility = View.VISIBLE
            binding.llEmpty.visibility = View.GONE
        } else {
            binding.llContent.visibility = View.GONE
            binding.llEmpty.visibility = View.VISIBLE
        }
    }

    /**
     * 列表刷新后套用本地记忆的开关状态；接口数据已与预期状态一致时丢弃该记忆
     */
    private fun mergePendingStopState(aiTaskAlgos: List<AiTaskAlgo>) {
        // Each entry holds the expected value in first and the rollback value in second: 1 and 0
        // after switching on, 0 and 1 after switching off.
        if (pendingStopStateMap.isEmpty()) return
        aiTaskAlgos.forEach { algo ->
            val algoCode = algo.algoCode ?: return@forEach
            val pendingState = pendingStopStateMap[algoCode] ?: return@forEach
            val (expectedEnable, _) = pendingState
            // The server already reports the value the user last chose, so the local record is no
            // longer needed and is dropped; otherwise the item keeps showing the chosen value
            // until the server catches up or a rollback happens.
            if (algo.enable == expectedEnable) {
                pendingStopStateMap.remove(algoCode)
            } else {
                // This changes the item objects in place before they reach the adapter, so the
                // list shows the value the user chose and not the older server value.
                algo.enable = expectedEnable
            }
        }
    }
    // 回滚开关状态，并同步更新列表展示
    fun rollbackPendingStopState(algoCode: String?) {
        if (algoCode.isNullOrEmpty()) return
        // The entry is removed, so a second rollback for the same code does nothing, and later
        // refreshes no longer apply the expected value.
        val pendingState = pendingStopStateMap.remove(algoCode) ?: return
        val (_, rollbackEnable) = pendingState
        adapter.mList.forEach { algo ->
            if (algo.algoCode == algoCode) algo.enable = rollbackEnable
        }
        adapter.notifyDataSetChanged()
    }

    // ============================================================================================= 内部类和枚举
    interface IAiTaskCallback {
        fun onClose()
        fun onCheckClick(aiTaskAlgo: AiTaskAlgo?)
        fun onNextClick(bean: AiTaskAlgo)
        fun onAddMark()
        fun onJumpDetailClick(bean: AiTaskAlgo)
        fun onStopClick(bean: AiTaskAlgo, openState: Boolean)
        fun onDeleteTaskClick(bean: AiTaskAlgo)
    }

    // ============================================================================================= 实现接口方法

    fun removeItem(algoCode: String?) {
        // Only the first matching item is removed. The loop stops right after removal, so shifted
        // indices are never read.
        for (i in 0 until adapter.mList.size) {
            if (adapter.mList[i].algoCode == algoCode) {
                adapter.mList.removeAt(i)
                selectPosition = 0
                adapter.notifyDataSetChanged()
                break
            }
        }
    }

    override fun createPresenter(): AiTaskPresenter {
        return AiTaskPresenter()
    }

    // ============================================================================================= 静态方法
    companion object {
        fun getInstance(callback: IAiTaskCallback, isV2: Boolean = false): AiTaskFragment {
            val fragment = AiTaskFragment()
            fragment.mCallback = callback
            fragment.isV2Version = isV2
            return fragment
        }
    }
}
