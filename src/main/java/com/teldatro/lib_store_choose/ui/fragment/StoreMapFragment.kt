/*
 * Lists scene tags in a horizontal strip and the stores of the chosen scene in a two-column grid,
 * with pull-to-refresh and paging. fetchData asks the presenter for scenes, setMapList fills the
 * strip and starts a refresh, the refresh listener requests stores for
 * presenter.mapList[presenter.chooseIndex], and setStoreListView fills the grid. The tag rows, the
 * full-scene dialog, the refresh and load-more listeners, and the navigation clicks all share
 * presenter.chooseIndex and presenter.postSearchStoreAndDevices.pageNumber. Choosing a scene, from
 * a tag or from the dialog, updates chooseIndex, removes the task under HTTP_TASK_KEY and triggers
 * a fresh refresh.
 */
package com.teldatro.lib_store_choose.ui.fragment

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.oblaria.okhttplib.okhttp.HttpTaskHandler
import com.teldatro.lib_store_choose.R
import com.teldatro.lib_store_choose.ViewInterface.IStoreMapView
import com.teldatro.lib_store_choose.databinding.DeviceEmptyPosPicBinding
import com.teldatro.lib_store_choose.databinding.FragmentStoreMapBinding
import com.teldatro.lib_store_choose.databinding.ItemStoreV2ContentBinding
import com.teldatro.lib_store_choose.databinding.ItemTagV2ContentBinding
import com.teldatro.lib_store_choose.presenter.StoreMapPresenter
import com.teldatro.lib_store_choose.widget.ChooseFullSceneDialog
import com.teldatro.lib_utils.ScreenUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.lib_utils.image.ImageOptions
import com.teldatro.model.StoreWithDeviceInfo
import com.teldatro.model.ungroup.ItemSceneInfo
import com.teldatro.ui.adapter.BaseBindingAdapter
import com.teldatro.ui.adapter.VBViewHolder
import com.teldatro.ui.base.mvp.BaseMvpBindingFragment
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.ShortLetterUtils
import com.scwang.smart.refresh.header.MaterialHeader

class StoreMapFragment : BaseMvpBindingFragment<IStoreMapView, StoreMapPresenter, FragmentStoreMapBinding>(), IStoreMapView {

    private lateinit var sceneListAdapter: BaseBindingAdapter<ItemTagV2ContentBinding, ItemSceneInfo>
    private lateinit var storeListAdapter: BaseBindingAdapter<ItemStoreV2ContentBinding, StoreWithDeviceInfo>
    private lateinit var deviceEmptyPosPicBinding: DeviceEmptyPosPicBinding
    private lateinit var chooseFullSceneDialog: ChooseFullSceneDialog

    override fun createPresenter() = StoreMapPresenter()

    override fun fetchData() {
        // Stays disabled until setMapList receives a non-empty scene list, so the dialog cannot
        // open on an empty list.
        binding.imMore.isEnabled = false
        presenter.getMapListInfo(requireActivity(), this)
    }

    override fun initialize() {

        chooseFullSceneDialog = ChooseFullSceneDialog(requireActivity()).builder()

        sceneListAdapter = object : BaseBindingAdapter<ItemTagV2ContentBinding, ItemSceneInfo>() {
            override fun convert(holder: VBViewHolder<ItemTagV2ContentBinding>, item: ItemSceneInfo) {
                holder.vb.apply {
                    // The selected state comes only from comparing chooseIndex with this row's
                    // position, so changing chooseIndex has no visible effect until both affected
                    // rows are rebound.
                    conItemTag.setBackgroundResource(if (presenter.chooseIndex == holder.layoutPosition) R.drawable.shape_tag_bg_chooed_r13 else R.drawable.shape_search_history_bg_r13)
                    tvSearchKeyWord.setTextColor(requireActivity().resources.getColor(if (presenter.chooseIndex == holder.layoutPosition) R.color.color_FF9900 else R.color.color_FF33333))
                    tvSearchKeyWord.text = item.name ?: ""
                    root.setOnClickListener {
                        // Keeps the old index so that only the previous and new rows are rebound,
                        // not the whole strip.
                        val chooseSize = presenter.chooseIndex
                        presenter.chooseIndex = holder.layoutPosition
                        binding.recListTag.adapter?.notifyItemChanged(chooseSize)
                        binding.recListTag.adapter?.notifyItemChanged(presenter.chooseIndex)
                        // Posting runs the cancel-and-refresh after the rebinding calls;
                        // autoRefresh fires the refresh listener, which resets to page 1 for the
                        // new scene.
                        binding.recListTag.post {
                            HttpTaskHandler.getInstance()?.removeTask(HTTP_TASK_KEY)
                            binding.smartLayout.autoRefresh()
                        }
                    }
                }
            }
        }
        binding.recListTag.layoutManager = LinearLayoutManager(requireActivity()).apply { orientation = RecyclerView.HORIZONTAL }
        binding.recListTag.adapter = sceneListAdapter

        storeListAdapter = object : BaseBindingAdapter<ItemStoreV2ContentBinding, StoreWithDeviceInfo>() {
            override fun convert(holder: VBViewHolder<ItemStoreV2ContentBinding>, item: StoreWithDeviceInfo) {
                holder.vb.apply {
                    // Shows the first device's thumbnail; a store with no devices passes an empty
                    // URL, so the placeholder/error drawable appears.
                    ImageLoader.load(
                        activity, if ((item.devices?.isNotEmpty() == true)) item.devices?.get(0)?.thumbUrl else "", this.imStoreImg,
                        ImageOptions.Builder().placeholder(com.teldatro.lib_common.R.drawable.with_out_pic_4)
                            .error(com.teldatro.lib_common.R.drawable.with_out_pic_4)
                            .round(15, ImageOptions.CornerType.TOP).build()
                    )
                    // A null devices list counts as 0, and the count is followed directly by the
                    // localized suffix.
                    tvStoreFileCount.text = "${item.devices?.size ?: 0}${requireActivity().getString(R.string.shop_edit_devices_count)}"
                    tvStoreName.text = item.name
                    root.setOnClickListener {
                        // storeId falls back to 0 when absent, and the scene name is read at click
                        // time, so it reflects the scene selected when the item is tapped.
                        OvoRouter.build("/StoreList/StoreVideoListActivity")
                            .withString("devicesList", GsonUtils.toJson(item.devices))
                            .withString("titleName", item.name)
                            .withInt("searchType", 2)
                            .withInt("storeId", item.id ?: 0)
                            .withString("searchSceneName", presenter.mapList[presenter.chooseIndex].name)
                            .navigation()
                    }
                }
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VBViewHolder<ItemStoreV2ContentBinding> {
                val holder = super.onCreateViewHolder(parent, viewType)
                // empty view holder keeps its own layout
                if (viewType == 268436821) return holder
                // Sizes each cell to half the width left after 40dp of margins, matching the
                // two-column grid; e.g. a 1080px screen at density 3 gives (1080 − 120) / 2 =
                // 480px wide and 480 × 0.58 = 278px high.
                holder.vb.imStoreImg.layoutParams.apply {
                    width = (ScreenUtils.getScreenWidth(requireActivity()) - DensityUtils.dip2px(requireActivity(), 40F)) / 2
                    height = (width * 0.58).toInt()
                    holder.vb.imStoreImg.layoutParams = this
                }
                // Gives the card the same width as the image, so image and card line up.
                holder.vb.conItemTag.layoutParams.apply {
                    width = (ScreenUtils.getScreenWidth(requireActivity()) - DensityUtils.dip2px(requireActivity(), 40F)) / 2
                    holder.vb.conItemTag.layoutParams = this
                }

                return holder
            }
        }
        deviceEmptyPosPicBinding = DeviceEmptyPosPicBinding.inflate(requireActivity().layoutInflater)
        // The empty view's text is changed later by setMapList and setStoreListView, depending on
        // whether scenes or stores are missing.
        storeListAdapter.setEmptyView(deviceEmptyPosPicBinding.root)
        binding.recListStore.layoutManager = GridLayoutManager(requireActivity(), 2, RecyclerView.VERTICAL, false)
        binding.recListStore.adapter = storeListAdapter

        // Load-more starts off and is enabled only by setStoreListView once a full page has
        // arrived.
        binding.smartLayout.apply {
            setEnableHeaderTranslationContent(false)
            setRefreshHeader(MaterialHeader(requireActivity()))
            setEnableLoadMore(false)
            setEnableRefresh(true)
            // Every refresh restarts at page 1, so the result replaces the grid instead of
            // appending; the spinner is closed right after the request is issued, not when data
            // returns.
            setOnRefreshListener { layout ->
                presenter.postSearchStoreAndDevices.pageNumber = 1
                presenter.getStoreList(requireActivity(), this@StoreMapFragment, presenter.mapList[presenter.chooseIndex])
                layout.finishRefresh()
            }
            // Advances the shared page number before the request, and setStoreListView then
            // appends rather than replaces.
            setOnLoadMoreListener { layout ->
                presenter.postSearchStoreAndDevices.pageNumber++
                presenter.getStoreList(requireActivity(), this@StoreMapFragment, presenter.mapList[presenter.chooseIndex])
                layout.finishLoadMore()
            }
        }
        binding.imMore.setOnClickListener {
            chooseFullSceneDialog.apply {
                sceneList = presenter.mapList
                chooseIndex = presenter.chooseIndex
                // Same selection steps as a tag click, plus scrolling the strip so that a tag
                // chosen in the dialog becomes visible.
                onResult = { index ->
                    val chooseSize = presenter.chooseIndex
                    presenter.chooseIndex = index
                    binding.recListTag.adapter?.notifyItemChanged(chooseSize)
                    binding.recListTag.adapter?.notifyItemChanged(presenter.chooseIndex)
                    ShortLetterUtils.moveToPosition(binding.recListTag, (binding.recListTag.layoutManager as LinearLayoutManager), presenter.chooseIndex)
                    binding.recListTag.post {
                        HttpTaskHandler.getInstance()?.removeTask(HTTP_TASK_KEY)
                        binding.smartLayout.autoRefresh()
                    }
                }
                show()
            }
        }
        binding.imMoreVideoMode.setOnClickListener {
            // Passes the current scene index and the page number last requested, so the camera
            // screen can continue from where this list stopped.
            OvoRouter.build("/StoreList/AllStoreCameraActivity")
                .withInt("comeFrom", 1)
                .withInt("pos", presenter.chooseIndex)
                .withInt("firstDataPage", presenter.postSearchStoreAndDevices.pageNumber)
                .navigation()
        }
    }

    /**
     * The listeners index presenter.mapList rather than this argument, so they depend on the
     * presenter holding the same list.
     */
    override fun setMapList(sceneList: List<ItemSceneInfo>) {
        sceneListAdapter.setNewInstance(sceneList)
        binding.recListTag.post {
            // With no scenes, the tag strip and video-mode button are hidden, refresh is disabled
            // and imMore stays disabled, leaving only the empty view.
            if (sceneList.isEmpty()) {
                deviceEmptyPosPicBinding.tvNoDataDesc.text = getString(R.string.no_data_scene)
                binding.conListTag.visibility = View.GONE
                binding.imMoreVideoMode.visibility = View.GONE
                binding.smartLayout.setEnableRefresh(false)
            } else {
                binding.conListTag.visibility = View.VISIBLE
                binding.imMoreVideoMode.visibility = View.VISIBLE
                binding.smartLayout.setEnableRefresh(true)
                binding.imMore.isEnabled = true
                // Loads the stores of the current chooseIndex straight away, without a pull
                // gesture.
                binding.smartLayout.autoRefresh()
            }
        }
    }

    override fun setStoreListView(storeList: List<StoreWithDeviceInfo>, total: Int) {
        // The "no shops" text is set only on page 1; an empty later page just appends nothing.
        if (storeList.isEmpty() && presenter.postSearchStoreAndDevices.pageNumber == 1) deviceEmptyPosPicBinding.tvNoDataDesc.text = getString(R.string.no_shop_list)
        if (presenter.postSearchStoreAndDevices.pageNumber == 1) storeListAdapter.setNewInstance(storeList)
        else storeListAdapter.addData(storeList)
        // Load-more stays on only while total reaches pageSize; e.g. with pageSize 20, a total of
        // 20 keeps it on and 12 turns it off.
        binding.smartLayout.setEnableLoadMore(total >= presenter.postSearchStoreAndDevices.pageSize)
    }

    override fun dealClickAction(v: View?) {
    }

    override fun forceFetchData() = false
}
