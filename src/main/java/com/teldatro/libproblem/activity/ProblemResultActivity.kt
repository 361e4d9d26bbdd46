/*
 * Result screen shown after a submission. It shows a status text chosen by the "type" extra, lists
 * related problems from the "data" extra, and counts down five seconds before moving on by itself.
 * The countdown coroutine runs in lifecycleScope and clicks btvJumpNow at zero. That button, a
 * list item and the details text each post an EventBus event and finish the screen. Toolbar back
 * posts a close event, while tapping the countdown area stops the timer and hides it without
 * leaving.
 */
package com.teldatro.libproblem.activity

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.libproblem.R
import com.teldatro.libproblem.adapter.ProblemMultiModeAdapter
import com.teldatro.libproblem.databinding.ActivityProblemResultBinding
import com.teldatro.libproblem.event.ProblemDetailCloseEvent
import com.teldatro.libproblem.event.ProblemResultEvent
import com.teldatro.libproblem.event.ProblemSubmitSuccessEvent
import com.teldatro.libproblem.event.ReshProblemDetailEvent
import com.teldatro.model.problem.ProblemBean
import com.teldatro.model.problem.ProblemMultiModeBean
import com.teldatro.ui.base.ToolbarActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * 提交后的提交结果界面
 *
 */
class ProblemResultActivity : ToolbarActivity() {

    lateinit var adapter: ProblemMultiModeAdapter
    var type = 1
    var dataList: List<ProblemBean> = ArrayList()
    private var countDownJob: Job? = null

    private lateinit var binding: ActivityProblemResultBinding

    override fun provideViewBindingView(): View {
        binding = ActivityProblemResultBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initViews() {
        setTitle(getString(R.string.result_page))
        type = intent.getIntExtra("type", 1)
        (intent.getSerializableExtra("data"))?.run {
            // The cast is unchecked. With no extra, the empty default stays, which hides the
            // related list and makes jump-now post ProblemSubmitSuccessEvent.
            dataList = this as MutableList<ProblemBean>
        }
        // Only type -1 picks the approval text; every other value, including the default 1, picks
        // the examination text.
        binding.tvApprovalStatus.text = getString(
            if (type == -1) {
                R.string.subject_to_approval
            } else {
                R.string.subject_to_examination
            }
        )
        countDownJob = lifecycleScope.launch {
            // The label shows 5s, 4s … 0s one second apart. At 0 the click handler cancels this
            // same job and finishes, so the last delay ends by cancellation.
            for (i in 5 downTo 0) {
                binding.tvCountDown.text = "${i}s"
                if (i == 0) {
                    binding.btvJumpNow.performClick()
                }
                delay(1000)
            }
        }
        binding.cslRelevantToDo.visibility = if (dataList.isEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        adapter = ProblemMultiModeAdapter (this) {
            // The lambda gets the clicked position and uses it to index dataList for the problem
            // id.
            EventBus.getDefault().post(ProblemResultEvent(dataList[it].id))
            finish()
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        adapter.refreshList(dataList as MutableList<ProblemMultiModeBean>)
    }

    override fun addEvents(){
        binding.tvDetails.setOnClickListener {
            EventBus.getDefault().post(ReshProblemDetailEvent())
            finish()
        }
        binding.btvJumpNow.setOnClickListener {
            countDownJob?.cancel()
            if (dataList.isEmpty()) {
                EventBus.getDefault().post(ProblemSubmitSuccessEvent())
            } else {
                // When there are related items, jump-now always opens the first one.
                EventBus.getDefault().post(ProblemResultEvent(dataList[0].id))
            }
            finish()
        }
        binding.llCountDown.setOnClickListener {
            countDownJob?.cancel()
            binding.tvAutoJumpTip.visibility = View.GONE
            binding.llCountDown.visibility = View.GONE
        }
    }

    override fun onNavigationClick(): Boolean {
        // The close event is posted before the default back handling runs.
        EventBus.getDefault().post(ProblemDetailCloseEvent())
        return super.onNavigationClick()
    }

    override fun onClick(v: View?) {}
}
