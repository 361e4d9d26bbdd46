/*
 * Shows one device's snapshot pictures in a paged three-column grid, lets the user mark up to 12
 * of them and sends the marked ones to the quick problem-creation screen. requestDataRefresh and
 * loadMoreData reset or advance mPage and call getDevicePicList. Its callback fills
 * mPicturesListData, which the adapter reads directly, and then posts a message that
 * handlerMessage uses to update the refresh, load-more and state views. The adapter's convert,
 * changeChooseState and the send button all share chooseState and chooseCount, and a DvcPicChanged
 * event starts a reload.
 */
package com.dallalix.lib_video.fragment

import android.graphics.PorterDuff
import android.graphics.Rect
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.oblaria.lib_video.R
import com.oblaria.lib_video.databinding.FragmentDeviceSnapshotMoreBinding
import com.teldatro.api.video.VideoApi
import com.teldatro.api.video.VideoParamsUtils
import com.teldatro.event.picture.DvcPicChanged
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.handover.PicBo
import com.teldatro.model.ungroup.ShakeCheckEntity
import com.teldatro.model.ungroup.SnapShotEntity
import com.teldatro.retrofits.RResponse
import com.teldatro.ui.base.BaseChangeFragment
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.ToastUtil
import com.socks.library.KLog
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.Serializable

class DeviceSnapshotMoreFragment : BaseChangeFragment() {

    private val tag = TAG

    /**
     * Created only on the first onCreateView, when rootView is still null, so it stays tied to
     * that first inflation.
     */
    var binding: FragmentDeviceSnapshotMoreBinding? = null
    var depName: String? = null
    private var deptId: String? = null
    private var mDeviceId: String? = null
    private var commonAdapter: CommonAdapter<ShakeCheckEntity>? = null
    /**
     * Zero-based page index; the request sends mPage + 1, so page 0 asks for page 1.
     */
    private var mPage: Int = 0
    /**
     * Compared against the list size in handlerMessage to decide whether more pages may exist.
     */
    private var mTotalCount = 0
    /**
     * 45 items per page, which is 15 rows of the 3-column grid.
     */
    private val mLimit: Int = 15 * 3
    /**
     * The same list instance is given to the adapter and changed in place, so notifyDataSetChanged
     * shows new contents without setting a new adapter.
     */
    private val mPicturesListData: MutableList<ShakeCheckEntity> = mutableListOf()
    /**
     * True while the selection controls and per-item check marks are shown.
     */
    internal var chooseState = false
    /**
     * Number of items with isPicChoose set; clicks never raise it past MAX_CHOOSE_COUNT.
     */
    internal var chooseCount = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Arguments fill only fields that are still null, so values set by getInstance win, and a
        // recreated instance gets them back from its arguments.
        arguments?.let { args ->
            mDeviceId = mDeviceId ?: args.getString(ARG_DEVICE_ID)
            deptId = deptId ?: args.getString(ARG_DEPT_ID)
            depName = depName ?: args.getString(ARG_DEP_NAME)
        }
        // Reusing rootView keeps the view from being inflated again when onCreateView runs a
        // second time.
        if (rootView == null) {
            binding = FragmentDeviceSnapshotMoreBinding.inflate(inflater, container, false)
            rootView = binding?.root
        }
        return rootView
    }

    /**
     * The view comes from the binding in onCreateView, not from a layout id.
     */
    override fun getLayoutId() = -1

    override fun initViews() {
        KLog.i(tag, "initViews# binding?.recyclerView: ${binding?.recyclerView}")
        // Views always start outside selection mode.
        chooseState = false
        changeChooseState()
        val gridLayoutManager = GridLayoutManager(activity, 3)
        binding?.recyclerView?.addItemDecoration(SpacesItemDecoration(14))
        binding?.recyclerView?.layoutManager = gridLayoutManager
        commonAdapter = object : CommonAdapter<ShakeCheckEntity>(activity, R.layout.pictures_center_grid_item_new, mPicturesListData) {
            override fun convert(holder: ViewHolder?, t: ShakeCheckEntity?, position: Int) {
                val imageView: ImageView = holder?.itemView?.findViewById(R.id.pictures_center_grid_item_image)!!
                ImageLoader.load(activity, t?.url, imageView, R.drawable.default_cover)

                val imChoose: ImageView? = holder?.itemView?.findViewById(R.id.pictures_im_pic_choose_status)
                imChoose?.visibility = if (chooseState) View.VISIBLE else View.GONE
                // A chosen item shows the yellow-tinted selected icon; any other item drops the
                // tint, because recycled holders may still carry it.
                if (t != null && t.isPicChoose) {
                    imChoose?.setImageResource(R.drawable.ico_choose_selected)
                    imChoose?.setColorFilter(ContextCompat.getColor(requireContext(), R.color.main_text_yellow_color), PorterDuff.Mode.SRC_ATOP)
                } else {
                    imChoose?.clearColorFilter()
                    // Once the cap is reached, unchosen items switch to a different icon, since
                    // they can no longer be picked.
                    if (chooseCount >= MAX_CHOOSE_COUNT) {
                        imChoose?.setImageResource(R.drawable.ico_role_unselect)
                    } else {
                        imChoose?.setImageResource(R.drawable.ico_unselect_private)
                    }
                }
                imChoose?.setOnClickListener {
                    // A tap is allowed when it deselects or when the count is under the cap. With
                    // 12 chosen, tapping an unchosen item shows the limit toast, and tapping a
                    // chosen one drops the count to 11.
                    if (t == null || t.isPicChoose || chooseCount < MAX_CHOOSE_COUNT) {
                        t?.let { entity ->
                            entity.isPicChoose = !entity.isPicChoose
                        }
                        // The count follows the item's new state, adding one for a select and
                        // taking one away for a deselect.
                        chooseCount = if (t != null && t.isPicChoose) {
                            chooseCount + 1
                        } else {
                            chooseCount - 1
                        }
                        // The whole list is rebound because reaching or leaving the cap changes
                        // the icon of every unchosen item.
                        changeChooseState()
                        notifyDataSetChanged()
                    } else {
                        ToastUtil.showToast(requireActivity(), resources.getString(R.string.blacklist_add_max_photos, MAX_CHOOSE_COUNT))
                    }
                }
            }
        }
        commonAdapter?.setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener {
            override fun onItemClick(view: View, holder: RecyclerView.ViewHolder, position: Int) {
                if (commonAdapter == null) {
                    return
                }
                // The viewer gets every loaded picture, with the tapped position as its start
                // index.
                val picBoList = arrayListOf<PicBo>()
                mPicturesListData.forEach { entity ->
                    picBoList.add(PicBo(entity))
                }
                IntentUtils.goToViewImage(activity, null, false, true, position,
                        false, -1, -1, null, null, picBoList, intArrayOf(0), true)
            }

            override fun onItemLongClick(view: View, holder: RecyclerView.ViewHolder, position: Int): Boolean {
                // Returning false leaves long presses unconsumed.
                return false
            }
        })

        binding?.recyclerView?.adapter = commonAdapter

        // Starts the first load.
        setRefresh(true, 400)
    }

    override fun addEvents() {
        KLog.i(tag, "addEvents()")
        // The retry view reloads from the first page.
        binding?.stateview?.setOnRetryClickListener { setRefresh(true, 400) }
        binding?.tvChooseMultiPic?.setOnClickListener {
            chooseState = true
            changeChooseState()
        }
        binding?.tvCancelChooseMultiPic?.setOnClickListener {
            chooseState = false
            changeChooseState()
        }
        binding?.tvSendToProblem?.setOnClickListener {
            val lists: MutableList<PicBo> = mutableListOf()
            // Chosen items are collected in list order; if none are chosen, a toast is shown and
            // nothing is opened.
            mPicturesListData.forEach { entity ->
                if (entity?.isPicChoose == true) {
                    val photoModel = PicBo(entity)
                    lists.add(photoModel)
                }
            }
            if (ListUtils.isEmpty(lists)) {
                ToastUtil.showToast(requireActivity(), resources.getString(R.string.blacklist_add_list_is_null))
                return@setOnClickListener
            }
            val bundle = Bundle().apply {
                putBoolean("INTENT_IS_MULTI_SELECT", true)
                putSerializable("INTENT_PIC_LIST", lists as Serializable)
                putInt("INTENT_SOURCE_TYPE", 6)
                putString("INTENT_SHOP_NAME", depName)
                putString("INTENT_DEVICE_ID", mDeviceId)
                // A null deptId is sent as -200.
                putInt("INTENT_SHOP_ID", deptId?.toInt() ?: -200)
            }
            OvoRouter.build("/libproblem/ProblemQuickCreateActivity")
                    .with(bundle)
                    .navigation()
        }
    }

    /**
     * Nothing happens on resume or pause.
     */
    override fun onRealResume() {}

    override fun onRealPause() {}

    override fun handlerMessage(message: Message) {
        when (message.what) {
            // Both codes take the same path. With 45 items loaded and mTotalCount 46, the second
            // enableRefresh flag is true; with 10 and 10, it is false.
            MSG_SUCCESS, MSG_ERROR -> {
                setRefresh(false)
                if (mPicturesListData.size >= mTotalCount) {
                    enableRefresh(true, false)
                } else {
                    enableRefresh(true, true)
                }
                commonAdapter?.notifyDataSetChanged()
                // An empty list shows the retry view, so an empty result and a failed first load
                // look the same.
                if (ListUtils.isEmpty(mPicturesListData)) {
                    binding?.stateview?.showRetry()
                } else {
                    binding?.stateview?.showContent()
                }
            }
        }
    }

    /**
     * Swaps the header between the choose button and the counter plus cancel button. The send
     * button is clickable only in selection mode and is dimmed to 0.8 otherwise; the counter reads
     * as, for example, 3/12.
     */
    internal fun changeChooseState() {
        if (chooseState) {
            binding?.tvChooseMultiPic?.visibility = View.GONE
            binding?.tvChooseMultiPicCount?.visibility = View.VISIBLE
            binding?.tvChooseMultiPicCount?.text = "$chooseCount/$MAX_CHOOSE_COUNT"

            binding?.tvCancelChooseMultiPic?.visibility = View.VISIBLE

            binding?.tvSendToProblem?.isClickable = true
            binding?.tvSendToProblem?.alpha = 1.0f
        } else {
            binding?.tvChooseMultiPic?.visibility = View.VISIBLE
            binding?.tvChooseMultiPicCount?.visibility = View.GONE
            binding?.tvCancelChooseMultiPic?.visibility = View.GONE

            binding?.tvSendToProblem?.isClickable = false
            binding?.tvSendToProblem?.alpha = 0.8f
        }
        // Rebinding every item shows or hides the per-item check marks to match chooseState.
        commonAdapter?.notifyDataSetChanged()
    }

    override fun requestDataRefresh() {
        // Resetting to page 0 makes the request ask for page 1.
        mPage = 0
        getDevicePicList(true)
    }

    override fun loadMoreData() {
        // The page is advanced before the request, and onError takes it back if the load fails.
        mPage++
        getDevicePicList(false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: DvcPicChanged?) {
        // A null event is ignored.
        event?.let {
            setRefresh(true, 400)
        }
    }

    private fun getDevicePicList(isRefresh: Boolean) {
        // Hides any retry view while the request runs.
        binding?.stateview?.showContent()

        val params = VideoParamsUtils()
                .put("deviceId", mDeviceId)
                .put("deptId", deptId)
                .put("pageNumber", (mPage + 1).toString())
                .put("pageSize", mLimit.toString())
                .build()

        VideoApi.getInstance().getDevicePictureList(context, params, object : RResponse<List<SnapShotEntity>>() {
            override fun onResponse(response: List<SnapShotEntity>?) {
                try {
                    val modelList: MutableList<ShakeCheckEntity> = mutableListOf()
                    // A null response is treated as an empty page.
                    response?.let { list ->
                        list.forEach { entity ->
                            val model = ShakeCheckEntity().apply {
                                devicesId = entity?.deviceId
                                name = entity?.name
                                url = entity?.path
                                picType = entity?.picType ?: 0
                                // A null deptId gives shop id 0.
                                shopId = deptId?.toInt() ?: 0
                                shopName = depName
                            }
                            modelList.add(model)
                        }
                    }
                    // A full page marks one more item than the list then holds, so the load-more
                    // check stays open. With mLimit 45, a first page of 45 items gives 46 and one
                    // of 10 items gives 10.
                    val loadedCount = (if (isRefresh) 0 else mPicturesListData.size) + modelList.size
                    mTotalCount = loadedCount
                    if (modelList.size >= mLimit) {
                        mTotalCount = loadedCount + 1
                    }
                    // A refresh replaces the list and resets chooseCount at the same time, so the
                    // count matches the new, unchosen items.
                    if (isRefresh) {
                        chooseCount = 0
                        changeChooseState()
                        mPicturesListData.clear()
                        mPicturesListData.addAll(modelList)
                        mHandler.sendEmptyMessage(MSG_SUCCESS)
                    } else {
                        // Loading more appends to the list and keeps the existing selections and
                        // count.
                        mPicturesListData.addAll(modelList)
                        mHandler.sendEmptyMessage(MSG_ERROR)
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }

            override fun onError(errorCode: Int, errorMsg: String?) {
                try {
                    // Only a load-more rolls back the page, so the next attempt asks for the same
                    // page again.
                    if (!isRefresh) {
                        mPage--
                    }
                    mHandler.sendEmptyMessage(MSG_ERROR)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * RecyclerView  item 间距
     */
    class SpacesItemDecoration(val space: Int) : RecyclerView.ItemDecoration() {

        /**
         * Only grid layouts get spacing, and only above each item; other layout managers get no
         * offset.
         */
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            when (parent.layoutManager) {
                is GridLayoutManager -> {
                    outRect.top = space
                }
            }
        }
    }

    companion object {
        private const val TAG = "DeviceSnapshotMoreFragment"
        /**
         * Limit on chosen pictures, used by the clicks, the icons, the counter and the limit
         * toast.
         */
        private const val MAX_CHOOSE_COUNT = 12
        /**
         * What handlerMessage switches on; both codes are handled alike.
         */
        private const val MSG_SUCCESS = 4097
        private const val MSG_ERROR = 4098
        /**
         * Bundle keys for the values that getInstance stores and onCreateView reads back.
         */
        private const val ARG_DEVICE_ID = "arg_device_id"
        private const val ARG_DEPT_ID = "arg_dept_id"
        private const val ARG_DEP_NAME = "arg_dep_name"

        /**
         * The ids and name are set straight on the new instance's fields and kept in its arguments.
         */
        fun getInstance(mDeviceId: String?, deptId: String?, depName: String?): DeviceSnapshotMoreFragment {
            val fragment = DeviceSnapshotMoreFragment()
            fragment.mDeviceId = mDeviceId
            fragment.deptId = deptId
            fragment.depName = depName
            fragment.arguments = Bundle().apply {
                putString(ARG_DEVICE_ID, mDeviceId)
                putString(ARG_DEPT_ID, deptId)
                putString(ARG_DEP_NAME, depName)
            }
            return fragment
        }
    }
}
