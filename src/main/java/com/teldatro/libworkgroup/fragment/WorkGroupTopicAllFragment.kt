/*
 * Shows a paged, searchable list of workgroup topics and reacts to taps on its cards. Refresh,
 * retry and a new search reset pageNum to 1 and ask the presenter for a page that replaces the
 * list. Loading more raises pageNum and asks for a page that is added to the list. The presenter
 * answers through getTopicPageList, getJoinUserListResult or connectFailure. Likes are changed in
 * the adapter's list first and then sent to the presenter. The adapter is lateinit and only exists
 * once initView has run, so every click and result path needs initView to have run first.
 */
package com.teldatro.libworkgroup.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_utils.ListUtils
import com.teldatro.libworkgroup.R
import com.teldatro.libworkgroup.activity.WorkGroupTopicAddDiscussionActivity
import com.teldatro.libworkgroup.activity.WorkGroupTopicDetailActivity
import com.teldatro.libworkgroup.activity.WorkGroupTopicPersonalActivity
import com.teldatro.libworkgroup.adapter.WorkGroupTopicAllAdapter
import com.teldatro.libworkgroup.iview.IWorkGroupTopicAllView
import com.teldatro.libworkgroup.presenter.WorkGroupTopicAllPresenter
import com.dallalix.teldatro.module.workgroup.dialog.ShowJoinerDialog
import com.teldatro.model.handover.UserBo
import com.teldatro.model.workgroup.TopicBean
import com.teldatro.ui.base.mvp.BaseRefreshMvpFragment
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.ToastUtil

/**
 * @描述:工作圈话题列表fragment
 */
class WorkGroupTopicAllFragment : BaseRefreshMvpFragment<IWorkGroupTopicAllView, WorkGroupTopicAllPresenter>(), IWorkGroupTopicAllView {

    lateinit var showCardRv: RecyclerView

    companion object {
        /**
         * The type is kept both in the field and in the arguments bundle, so it survives when the
         * fragment is recreated; initView reads it back from the arguments and falls back to the
         * field.
         */
        fun getInstance(types: Int): WorkGroupTopicAllFragment {
            val fragment = WorkGroupTopicAllFragment()
            fragment.type = types
            fragment.arguments = Bundle().apply { putInt("type", types) }
            return fragment
        }
    }

    //列表类型，-1 时在 initView 中直接刷新
    private var type: Int = 0

    //搜索内容
    private var searchContent: String? = null

    /**
     * Holds the number of the last page requested; it stays 0 until the first refresh sets it to
     * 1.
     */
    private var pageNum = 0
    lateinit var workGroupTopicAllAdapter: WorkGroupTopicAllAdapter

    //点击事件
    private val clickListener = object : WorkGroupTopicAllAdapter.OnTopicClickListener {
        override fun onItemClick(position: Int) {
            val bundle = Bundle()
            bundle.putInt("position", position)
            // The position indexes the adapter's list, so the item and its id must both be
            // non-null or the !! throws.
            bundle.putInt("topicId", workGroupTopicAllAdapter.list[position]!!.id!!)
            val intent = Intent(mActivity, WorkGroupTopicDetailActivity::class.java)
            intent.putExtras(bundle)
            startActivityForResult(intent, 1)
        }

        override fun onComment(position: Int) {
            val bundle = Bundle()
            // The position sent here is the value onActivityResult reads back under request code 2
            // to raise that item's reply count.
            bundle.putInt("position", position)
            bundle.putInt("from", 1)
            bundle.putString("topicName", workGroupTopicAllAdapter.list[position]!!.name)
            bundle.putSerializable("id", workGroupTopicAllAdapter.list[position]!!.id)
            val intent = Intent(mActivity, WorkGroupTopicAddDiscussionActivity::class.java)
            intent.putExtras(bundle)
            startActivityForResult(intent, 2)
        }

        override fun onLikeClick(isFavor: Boolean, position: Int, i: Int) {
            doFavor(isFavor, position)
        }

        override fun onHeadClick(userBo: UserBo) {
            val bundle = Bundle()
            bundle.putSerializable("user", userBo)
            IntentUtils.readyGo(mActivity, WorkGroupTopicPersonalActivity::class.java, bundle)
        }

        override fun onJoinerClick(topicId: Int?) {
            // The joiners of one topic come back through getJoinUserListResult, which opens a
            // dialog with them.
            presenter.getJoinUserList(this@WorkGroupTopicAllFragment, 1, topicId, true)
        }

    }

    fun setSearchContent(contentStr: String?) {
        searchContent = contentStr
        // Changing the search text goes through the normal refresh path, so the search restarts at
        // page 1.
        setRefresh(true, REFRESH_DELAY)
    }

    override fun initView() {
        arguments?.let { type = it.getInt("type", type) }
        showCardRv = rootView.findViewById(R.id.rv_topic_show_card)
        workGroupTopicAllAdapter = WorkGroupTopicAllAdapter(mActivity, clickListener)
        showCardRv.layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false)
        showCardRv.adapter = workGroupTopicAllAdapter
        // Only type -1 loads when the view is created; other types wait for initData or
        // setSearchContent.
        if (type == -1) {
            initData()
        }
    }

    fun initData() {
        setRefresh(true, REFRESH_DELAY)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request 2 with result 2 is handled, and the position is read from the returned
        // extras; for example, a replyNum of 4 becomes 5 and the list is redrawn.
        if (requestCode == 2 && resultCode == 2) {
            val intExtra = data!!.getIntExtra("position", -1)
            val bean = workGroupTopicAllAdapter.list[intExtra]!!
            bean.replyNum = bean.replyNum!! + 1
            workGroupTopicAllAdapter.list[intExtra] = bean
            workGroupTopicAllAdapter.notifyDataSetChanged()
        }
    }

    fun doFavor(isFavor: Boolean, position: Int) {
        // The flag and count change on the screen before the request goes out; for example, liking
        // at gradeNum 3 gives 4 with gradeFlag 1, and unliking gives 2 with gradeFlag 0. The grade
        // call then sends type "2" and the topic id as a string.
        workGroupTopicAllAdapter.list[position]!!.gradeFlag = if (isFavor) 1 else 0
        workGroupTopicAllAdapter.list[position]!!.gradeNum =
                if (isFavor) workGroupTopicAllAdapter.list[position]!!.gradeNum!! + 1 else workGroupTopicAllAdapter.list[position]!!.gradeNum!! - 1
        workGroupTopicAllAdapter.notifyDataSetChanged()
        presenter.grade(this, "2", "" + workGroupTopicAllAdapter.mList[position]!!.id)
    }


    override fun dealClickAction(v: View) {

    }

    override fun requestDataRefresh() {
        // Every refresh starts again at page 1 and passes true, so the result replaces the list
        // instead of adding to it.
        pageNum = 1
        presenter.getTopicPageList(searchContent, type, pageNum, true)
    }

    override fun loadMoreData() {
        // The pre-increment means that after page 1 this requests page 2, with false so that the
        // rows are added.
        presenter.getTopicPageList(searchContent, type, ++pageNum, false)
    }

    override fun onRetry() {
        pageNum = 1
        presenter.getTopicPageList(searchContent, type, pageNum, true)
    }

    override fun fetchData() {

    }

    override fun forceFetchData(): Boolean = false

    override fun createPresenter(): WorkGroupTopicAllPresenter {
        return WorkGroupTopicAllPresenter()
    }

    override fun provideLayoutResourceID(): Int = R.layout.fragment_work_group_topic_all

    override fun getTopicPageList(topicBeanList: List<TopicBean?>?, isRefresh: Boolean) {
        setRefresh(false)
        mStateView.showContent()
        if (isRefresh) {
            // Clearing happens only on refresh, and before the new rows are added.
            workGroupTopicAllAdapter.clearList()
        }
        if (!ListUtils.isEmpty(topicBeanList)) {
            workGroupTopicAllAdapter.setList(topicBeanList!!.mapNotNull {
                it
            })
            workGroupTopicAllAdapter.notifyDataSetChanged()
        }
        // This checks the adapter's whole list, so an empty later page keeps the rows already
        // shown and shows the empty state only when nothing is listed.
        if (ListUtils.isEmpty(workGroupTopicAllAdapter.list)) {
            mStateView.showEmpty()
        }
    }

    override fun getJoinUserListResult(list: List<UserBo>?, isRefresh: Boolean) {
        // Each result opens a new dialog; tapping a user there opens their personal page with the
        // UserBo under the extra "user".
        ShowJoinerDialog(mActivity, list, object : ShowJoinerDialog.OnShowJoinerListener {
            override fun onUserClick(userBo: UserBo) {
                val intent = Intent(mActivity, WorkGroupTopicPersonalActivity::class.java)
                intent.putExtra("user", userBo)
                startActivity(intent)
            }
        }).show()
    }

    override fun like(type: String, id: String) {

    }

    /**
     * A failure stops the refresh indicator, shows a toast and switches to the retry state;
     * onRetry then reloads from page 1.
     */
    override fun connectFailure() {
        setRefresh(false)
        ToastUtil.showToast(requireContext(), getString(R.string.network_bad))
        mStateView.showRetry()
    }

}
