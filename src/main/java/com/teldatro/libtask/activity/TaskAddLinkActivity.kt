/*
 * Edits a list of link strings in a RecyclerView and returns it to the caller as an activity
 * result. initViews seeds the adapter from the intent extras, and the add, delete and submit
 * actions then change the adapter's list directly. The list, submit button and empty-state view
 * are shown or hidden as rows appear or run out.
 */
package com.teldatro.libtask.activity

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.teldatro.libtask.R
import com.teldatro.libtask.adapter.TaskLinkAdapter
import com.teldatro.libtask.databinding.ActivityTaskAddLinkBinding
import com.teldatro.libtask.iview.ITaskLinkCallback
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil

import java.io.Serializable
import java.text.ParseException

class TaskAddLinkActivity : ToolbarActivity(), ITaskLinkCallback {
    lateinit var mAdapter: TaskLinkAdapter
    var mDataList: ArrayList<String> = ArrayList()
    private lateinit var binding: ActivityTaskAddLinkBinding
    /**
     * Replaced in initViews, where 5 is also the default when the extra is absent.
     */
    var maxLinkCount: Int = 5
    var titleStr: String = ""


    override fun onClick(v: View?) {
    }

    override fun addContentView() {
        binding = ActivityTaskAddLinkBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun addEvents() {
        binding.ivBack.setOnClickListener { finish() }
        binding.ivAdd.setOnClickListener {
            // With the default maximum of 5, a sixth add is refused with a toast naming the count
            // and the title.
            if (mAdapter.list.size >= maxLinkCount) {
                ToastUtil.showToast(
                    this,
                    getString(R.string.lib_task_task_max_data_count, maxLinkCount, titleStr)
                )
                return@setOnClickListener
            }
            binding.rlNoChild.visibility = View.GONE
            binding.rcyLinkList.visibility = View.VISIBLE
            binding.tvSubmit.visibility = View.VISIBLE
            // A new row starts empty, so submit refuses it until text is entered.
            mAdapter.list.add("")
            mAdapter.notifyDataSetChanged()
            binding.rcyLinkList.smoothScrollToPosition(mAdapter.list.size)
        }
        binding.tvSubmit.setOnClickListener {
            mAdapter.saveEditTextValue()
            if (mAdapter.list.isNotEmpty()) {
                for (link in mAdapter.list) {
                    if (StringUtils.isEmpty(link)) {
                        ToastUtil.showToast(
                            applicationContext,
                            getString(R.string.lib_task_crm_pls_input, titleStr)
                        )
                        return@setOnClickListener
                    }
                }
            }
            // The list goes back under the same key that initViews reads, so a caller can pass it
            // in again as the starting data.
            val resultIntent = Intent()
            val bundle = Bundle()
            bundle.putSerializable(
                "INTENT_TASK_LINK_DATA",
                mAdapter.list as Serializable
            )
            resultIntent.putExtras(bundle)
            setResult(RESULT_OK, resultIntent)
            finish()
        }
    }

    override fun initViews() {
        try {
            mDataList = intent?.extras?.getSerializable("INTENT_TASK_LINK_DATA") as? ArrayList<String> ?: ArrayList()
            maxLinkCount = intent?.extras?.getInt("INTENT_TASK_LINK_MAX_COUNT", 5) ?: 5
            titleStr = intent?.extras?.getString("INTENT_STRING_TITLE", "") ?: ""
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        binding.tvTitle.text = titleStr
        mAdapter = TaskLinkAdapter(this, this)
        // The adapter works on its own mutable copy, so the edits leave mDataList unchanged.
        mAdapter.list = mDataList.toMutableList()
        binding.rcyLinkList.adapter = mAdapter
        binding.rcyLinkList.layoutManager = LinearLayoutManager(this)
        if (!mDataList.isNullOrEmpty()) {
            binding.tvSubmit.visibility = View.VISIBLE
            binding.rcyLinkList.visibility = View.VISIBLE
            binding.rlNoChild.visibility = View.GONE
        }
    }

    override fun onDelete(position: Int) {
        if (position >= mAdapter.list.size) {
            return
        }
        // Text is saved into the list before a row is removed, so the removal and the rebind that
        // follows work on current values.
        mAdapter.saveEditTextValue()
        mAdapter.list.removeAt(position)
        mAdapter.notifyItemRemoved(position)
        // When the last row goes, the empty-state view returns, and the submit button stays
        // visible.
        if (mAdapter.list.isNullOrEmpty()) {
            binding.rcyLinkList.visibility = View.GONE
            binding.rlNoChild.visibility = View.VISIBLE
            return
        }
        // Rebinds the rows from the removed position to the end so their positions refresh;
        // deleting row 1 of 4 rebinds rows 1 and 2.
        mAdapter.notifyItemRangeChanged(position, mAdapter.list.size - position)
    }

}
