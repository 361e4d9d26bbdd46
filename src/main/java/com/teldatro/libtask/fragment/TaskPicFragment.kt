/*
 * Shows a pull-to-refresh list of task picture entries and opens a media viewer or a task executor
 * page from them. Refresh and load-more requests go to the host TaskListSimpleActivity, which
 * reports results back through refreshDataSuccess, loadMoreDataSuccess, finishLoading,
 * getPicListError and updateData. Tapping a picture sends that entry's attachments to the viewer
 * together with TAG. An ImageClickJumpEvent that carries the same TAG then leads to the task
 * detail page. initView uses recycleBinding, which onCreateView sets, and casts the host activity,
 * so the fragment works only inside TaskListSimpleActivity.
 */
package com.teldatro.libtask.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.event.picture.ImageClickJumpEvent
import com.teldatro.lib_common.databinding.PulltorefreshRecycleviewBinding
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.libtask.activity.TaskExecutorPicActivity
import com.teldatro.libtask.activity.TaskListSimpleActivity
import com.teldatro.libtask.adapter.TaskPicDetailAdapter
import com.teldatro.libtask.databinding.FragmentTaskPicBinding
import com.teldatro.libtask.iview.ITaskPicView
import com.teldatro.libtask.presenter.TaskPicPresenter
import com.teldatro.model.calendar.TaskAttach
import com.teldatro.model.calendar.TaskPicDetailBean
import com.teldatro.model.handover.PicBo
import com.teldatro.ui.base.mvp.BaseRefreshMvpFragment
import com.teldatro.utils.MimeUtils
import java.io.Serializable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TaskPicFragment : BaseRefreshMvpFragment<ITaskPicView, TaskPicPresenter>(), ITaskPicView {

    /**
     * Sent to the viewer as TRANSIT_STRING_TAG; onEventMainThread acts only on events whose
     * extraStr equals it, so events meant for other screens are ignored.
     */
    private val TAG = "TaskPicFragment"


    /**
     * Host activity that performs the actual refresh and paging requests for this fragment.
     */
    private lateinit var parent: TaskListSimpleActivity

    /**
     * 数据适配器
     */
    private lateinit var adapter: TaskPicDetailAdapter



    /**
     * Last full list passed to updateData, kept before selection filtering.
     */
    private var mAllData = mutableListOf<TaskPicDetailBean>()

    private lateinit var binding : FragmentTaskPicBinding

    /**
     * Bound to the same root as binding, giving access to recycleview and smartRefreshLayout in
     * the shared pull-to-refresh layout.
     */
    private lateinit var recycleBinding : PulltorefreshRecycleviewBinding

    companion object {

        fun getInstance() :TaskPicFragment{

            return TaskPicFragment()
        }
    }

    override fun provideLayoutResourceID(): Int {
       // The view comes from view binding in onCreateView.
       return -1
    }

    override fun initView() {
        // Throws ClassCastException if the fragment is hosted by any other activity.
        parent = activity as TaskListSimpleActivity
        //设置RecyclerView的样式和适配器
        recycleBinding.recycleview.layoutManager = LinearLayoutManager(mActivity)
        adapter = TaskPicDetailAdapter(activity as Activity, object : TaskPicDetailAdapter.ClickPicListener {
            override fun onClickItem(parentPosition: Int, position: Int, item: TaskPicDetailBean) {
                //点击单条数据
                val list = getDayPicList(item.taskAttach, item.taskName)

                // CURRENT_INDEX is the tapped picture within the entry, and "id" is the entry's
                // adapter position; onEventMainThread later reads event.extra as an adapter
                // position in the same sense.
                OvoRouter.build("/lib_media_viewer/ImageVideoDetailActivity")
                        .withSerializable("IMAGE_DETAIL_VIEWS", list as Serializable)
                        .withInt("CURRENT_INDEX", position)
                        .withInt("id",parentPosition)
                        .withBoolean("boolean",true)
                        .withString("TRANSIT_STRING_TAG", TAG)
                        .navigation()
            }

            override fun onJumpToTaskExecutorPage(position: Int) {

                //获取总数据中的 id start end date
                val dataList: MutableList<TaskExecutorPicActivity.TaskDetailTimeAndId> = ArrayList()
                // Collects id, start and end time for every entry in the adapter, not only the
                // tapped one. For example, with three entries and the second tapped, dataList has
                // three items and curPosition is 1.
                for (`val` in adapter.list) {
                    val detailTimeAndId: TaskExecutorPicActivity.TaskDetailTimeAndId = TaskExecutorPicActivity.TaskDetailTimeAndId()
                    detailTimeAndId.id = `val`.taskId
                    detailTimeAndId.startTime = `val`.startTimeStr
                    detailTimeAndId.endTime = `val`.endTimeStr
                    dataList.add(detailTimeAndId)
                }
                val intent = Intent(mActivity, TaskExecutorPicActivity::class.java)
                val detailData: TaskExecutorPicActivity.TaskDetailData = TaskExecutorPicActivity.TaskDetailData()
                detailData.curPosition = position
                detailData.dataList = dataList
                intent.putExtra("INTENT_KEY_OBJECT", detailData as Serializable)
                mActivity.startActivity(intent)

            }
        })
        recycleBinding.recycleview.adapter = adapter
        //首次启动获取任务数据
        setRefresh(true, REFRESH_DELAY)
    }

    override fun requestDataRefresh() {
       // Passes empty strings for both trailing arguments, so no extra filter values are supplied.
       parent.refreshPicData(true,"","")
    }

    override fun loadMoreData() {
        parent.loadMorePicData(true,"","")
    }

    override fun fetchData() {
    }

    override fun dealClickAction(v: View) {
    }

    override fun forceFetchData(): Boolean {
        return false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Reuses rootView when the view is recreated, so the bindings are created only once and
        // keep pointing at the same views.
        if (rootView == null){
            binding = FragmentTaskPicBinding.inflate(inflater,container,false)
            recycleBinding = PulltorefreshRecycleviewBinding.bind(binding.root)
            rootView = binding.root
        }
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The guard matters because EventBus throws if the same subscriber is registered twice,
        // which could happen when the view is created again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onRetry() {
        //加载失败，点击重新请求网络
        setRefresh(true,REFRESH_DELAY)
        enableRefresh(true,false)
    }


    /**
     * 获取某一天中的不同任务的图片
     * @param pictures 某一天中的所有图片
     * @param name 任务名称
     * @return ArrayList<PicBo>　图片集合
     */
    private fun getDayPicList(pictures: List<TaskAttach>, name: String): java.util.ArrayList<PicBo> {
        val picBoList: java.util.ArrayList<PicBo> = java.util.ArrayList()
        for (picBean in pictures)
        {
            val itemTaskPicBo = PicBo()
            itemTaskPicBo.setUrl(picBean.url)
            itemTaskPicBo.setTag(name)
            // Example: a URL that MimeUtils classifies as "video" gets type 99; any other URL gets
            // 90.
            val type: Int = if (MimeUtils.getAttrType(picBean.url) == "video")
            {
                99
            } else
            {
                90
            }
            itemTaskPicBo.setType(type)
            picBoList.add(itemTaskPicBo)
        }
        return picBoList
    }


    /**
     * extras is optional; when it is null, the activity starts without a bundle.
     */
    protected fun readyGo(clazz: Class<*>?, extras: Bundle?) {
        val intent = Intent(activity, clazz)
        if (null != extras) {
            intent.putExtras(extras)
        }
        startActivity(intent)
    }

    override fun createPresenter(): TaskPicPresenter {
        return TaskPicPresenter()
    }

    fun refreshDataSuccess(picturesList: MutableList<TaskPicDetailBean>?) {
        //刷新数据成功,关闭刷新动画,加载图片列表
        setRefresh(false)
        // Re-enables pull and load-more because updateData turns them off while a selection is
        // shown.
        recycleBinding.smartRefreshLayout.setEnableLoadMore(true)
        recycleBinding.smartRefreshLayout.setEnableRefresh(true)
        // A null or empty result shows the empty view. A non-empty result replaces the adapter
        // list, and the item count is checked again in case the adapter yields no rows.
        if (!ListUtils.isEmpty(picturesList)) {
            adapter.refreshList(picturesList!!)
            if (adapter.getItemCount() == 0) {
                mStateView.showEmpty()
            } else {
                mStateView.showContent()
            }
        } else {
            mStateView.showEmpty()
        }
    }

    fun loadMoreDataSuccess(picturesList: MutableList<TaskPicDetailBean>?) {
        //加载更多数据成功,关闭刷新动画,变更图片列表

        setRefresh(false)
        // An empty or null page only stops the animation and leaves the list and state view as
        // they were.
        if (!ListUtils.isEmpty(picturesList)) {

            adapter.addList(picturesList!!)
            // Example: if 10 rows are shown and 5 are added, the count becomes 15, so rows 10
            // through 14 are announced as inserted, assuming one row per bean.
            val startPosition: Int = adapter.getItemCount() - picturesList.size
            adapter.notifyItemRangeInserted(startPosition, picturesList.size)
            if (adapter.getItemCount() == 0) {
                mStateView.showEmpty()
            } else {
                mStateView.showContent()
            }
        }
    }

    fun finishLoading() {
        setRefresh(false)
    }

    fun getPicListError(msg: String?) {
        //获取数据失败,关闭刷新动画、显示服务器异常占位图
        setRefresh(false)
        // msg is not shown; the user sees only the retry placeholder, and onRetry restarts the
        // refresh.
        mStateView.showRetry()
    }

    /**
     * 更新本地存储的数据
     *
     * @param data 展示的数据
     */
    fun updateData(data: MutableList<TaskPicDetailBean>) {
        mAllData = data
        val selectData: MutableList<TaskPicDetailBean> = mutableListOf<TaskPicDetailBean>()
        // Entries with isSelect set are kept in order of appearance in data.
        for (item in data) {
            if (item.isSelect) {
                selectData.add(item)
            }
        }
        // With no selection, all data is shown and paging stays enabled. With any selection, only
        // the selected entries are shown and pull and load-more are disabled so that paging does
        // not mix unselected entries back in. toList passes a new list, so later changes to data
        // do not alter what was handed over.
        if (ListUtils.isEmpty(selectData)) {
            recycleBinding.smartRefreshLayout.setEnableLoadMore(true)
            recycleBinding.smartRefreshLayout.setEnableRefresh(true)
            adapter.refreshList(data.toList())
        } else {
            recycleBinding.smartRefreshLayout.setEnableLoadMore(false)
            recycleBinding.smartRefreshLayout.setEnableRefresh(false)
            adapter.refreshList(selectData.toList())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ImageClickJumpEvent){
        // Only events tagged with this fragment's TAG lead to the task detail page.
        if (event.extraStr == TAG)
        {
            val position = event.extra
            // Throws if extra is outside the adapter list's range; a null element falls back to id
            // 0 and empty times.
            val item: TaskPicDetailBean? = adapter.list[position]
            //执行页面跳转
            OvoRouter.build("/lib_task/TaskDetailActivity")
                    .withInt("INTENT_TASK_ID", item?.taskId ?: 0)
                    .withString("INTENT_TASK_START_TIME", item?.startTimeStr ?: "")
                    .withString("INTENT_TASK_END_TIME", item?.endTimeStr ?: "")
                    .navigation()
        }
    }
}
