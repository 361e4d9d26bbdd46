/*
 * Shows the users passed in at construction in a read-record list. The view is inflated once
 * through view binding in onCreateView and reused afterwards. initViews builds the adapter in
 * read-record mode and attaches it to the list together with a vertical layout manager.
 */
package com.teldatro.libtask.fragment

import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.libtask.adapter.TaskReadRecordUserAdapter
import com.teldatro.libtask.databinding.FragmentTaskReadRecordBinding
import com.teldatro.model.calendar.TaskUsersVo
import com.teldatro.ui.base.BaseChangeFragment

class TaskReadRecordFragment(
    private var type: Int,
    private val usersVoArrayList: List<TaskUsersVo>
) : BaseChangeFragment() {

    private var adapter: TaskReadRecordUserAdapter? = null

    private lateinit var binding: FragmentTaskReadRecordBinding

    override fun initViews() {

        // Yields null when the fragment has no activity; the list call is then skipped and the
        // RecyclerView gets no adapter.
        adapter = activity?.let { TaskReadRecordUserAdapter(it, TaskReadRecordUserAdapter.TYPE_READ_RECORD) }
        adapter?.setList(usersVoArrayList)
        binding.recycleUserList.adapter = adapter
        binding.recycleUserList.layoutManager = LinearLayoutManager(context)
    }

    override fun getLayoutId(): Int {
        // The view comes from view binding in onCreateView.
        return -1
    }

    override fun addEvents() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates only on the first call, so later calls return the same view and binding.
        if (rootView == null) {
            binding = FragmentTaskReadRecordBinding.inflate(inflater, container, false)
            rootView = binding.root
        }
        return rootView
    }

    override fun onRealPause() {
    }

    override fun onRealResume() {
    }

    override fun handlerMessage(message: Message) {
    }

    companion object {

        const val TYPE_READ = 0

        const val TYPE_NOT_READ = 1
    }
}
