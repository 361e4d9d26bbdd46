/*
 * Shows the preset points set up for one shop in a pull-to-refresh list and hands the one the user
 * taps back to the calling activity. The shop id comes from the launching intent.
 * getPresetsBySingleStore posts it to the server and stores a successful reply in mListData, then
 * sends message 4097 or 4098 through mHandler. handlerLocalMessage either replaces or appends the
 * adapter rows from mListData and switches between the list and an empty-state panel through
 * showNoneData. Tapping a row sets RESULT_OK with that preset's name and id and closes the screen.
 */
package com.teldatro.lib_checkcenter.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.data.DataProvider
import com.teldatro.framework.abslist.ListViewDataAdapter
import com.teldatro.framework.abslist.ViewHolderBase
import com.teldatro.framework.network.NetUtils
import com.teldatro.framework.p2r.PullToRefreshBase
import com.teldatro.lib_checkcenter.R
import com.teldatro.lib_common.databinding.ActivityCheckCenterPointsBinding
import com.teldatro.lib_common.databinding.NoneAllBinding
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.ungroup.PresetsData
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DateFormatUtil
import com.teldatro.utils.TLog

class PresetUploadPointsActivity : ToolbarActivity() {

    private lateinit var binding: ActivityCheckCenterPointsBinding
    private lateinit var noneAllBinding:NoneAllBinding

    override fun provideViewBindingView(): View {
        binding = ActivityCheckCenterPointsBinding.inflate(layoutInflater)
        // The empty-state panel is bound to the same root as the main layout, so both bindings
        // refer to views inside the one inflated hierarchy.
        noneAllBinding = NoneAllBinding.bind(binding.root)
        return binding.root
    }


    companion object {
        private const val TAG = "PresetUploadPointsActivity"
    }

    private var mListView: ListView? = null
    private var mListAdapter: ListViewDataAdapter<PresetsData>? = null
    /**
     * Holds the most recent server page. The network callback replaces it on success and the
     * handler reads it, so it carries data from the request to the list update.
     */
    private var mListData: List<PresetsData>? = ArrayList()

    /**
     * -1 means no shop id; in that case the request is sent without a depId parameter.
     */
    private var mShopId = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        val bundle = intent.extras
        if (bundle != null) {
            // Bundle.getInt returns 0 for a missing key. Extras without this key therefore give 0,
            // which is then sent as depId; only a launch with no extras keeps -1.
            this.mShopId = bundle.getInt("INTENT_SHOP_ID_TAG")
        }
        // The shop id is stored before the base class's onCreate runs.
        super.onCreate(savedInstanceState)
    }


    override fun handlerLocalMessage(message: Message?) {
        when (message!!.what) {
            // pull-down refresh: replace the list contents
            4097 -> {
                // Clearing first makes a pull-down show only the latest reply. If that reply is
                // empty or null, the adapter stays empty.
                if (mListAdapter!!.getDataList() != null && !mListAdapter!!.getDataList().isEmpty()) {
                    mListAdapter!!.getDataList().clear()
                }
                if (mListAdapter!!.getDataList() != null && !mListAdapter!!.getDataList().isEmpty()) {
                    mListAdapter!!.getDataList().clear()
                }
                if (mListData != null && !mListData!!.isEmpty()) {
                    mListAdapter!!.getDataList().addAll(mListData!!)
                    mListAdapter!!.notifyDataSetChanged()
                }
                binding.activityCheckCenterPointsP2rListview.onRefreshComplete()
                // For example, a successful reply with zero items leaves count at 0, so
                // showNoneData(true, true) hides the list and shows the "no point" text.
                showNoneData(mListAdapter!!.count == 0, true)
            }
            // pull-up load: append to the list
            4098 -> {
                // Appends without clearing, and does not re-check the empty-state panel.
                if (mListData != null && !mListData!!.isEmpty()) {
                    mListAdapter!!.getDataList().addAll(mListData!!)
                    mListAdapter!!.notifyDataSetChanged()
                }
                binding.activityCheckCenterPointsP2rListview.onRefreshComplete()
            }
        }
    }

    /**
     * show swaps the list out for the empty-state panel, or the reverse when false. isLoad chooses
     * the message: "no point" when true, "load failed, click to refresh" when false. Visibility is
     * changed only when it differs from the target.
     */
    private fun showNoneData(show: Boolean, isLoad: Boolean) {
        if (show) {
            if (noneAllBinding.noneAllContainer.visibility == View.GONE) {
                noneAllBinding.noneAllContainer.visibility = View.VISIBLE
            }
            if (binding.activityCheckCenterPointsP2rListview.visibility == View.VISIBLE) {
                binding.activityCheckCenterPointsP2rListview.visibility = View.GONE
            }
            if (isLoad) {
                noneAllBinding.noneAllDes.text = getString(R.string.there_is_no_point)
            } else {
                noneAllBinding.noneAllDes.text = getString(R.string.load_failed_click_refresh)
            }
        } else {
            if (noneAllBinding.noneAllContainer.visibility == View.VISIBLE) {
                noneAllBinding.noneAllContainer.visibility = View.GONE
            }
            if (binding.activityCheckCenterPointsP2rListview.visibility == View.GONE) {
                binding.activityCheckCenterPointsP2rListview.visibility = View.VISIBLE
            }
        }
    }

    override fun titleMiddle(): Boolean {
        return true
    }

    override fun canBack(): Boolean {
        return true
    }

    override fun addEvents() {
        // The refresh button hides the empty panel first so the list's refresh indicator is
        // visible, then starts a refresh the same way the first load does.
        noneAllBinding.noneAllRefreshBtn.setOnClickListener {
            showNoneData(false, true)
            binding.activityCheckCenterPointsP2rListview.setRefreshing()
        }

        binding.activityCheckCenterPointsP2rListview.setOnRefreshListener(object : PullToRefreshBase.OnRefreshListener<ListView> {
            override fun onPullDownToRefresh(refreshView: PullToRefreshBase<ListView>) {
                // The last-updated label is stamped only on pull-down, before the request goes
                // out.
                binding.activityCheckCenterPointsP2rListview.loadingLayoutProxy.setLastUpdatedLabel(DateFormatUtil.getLatestTime())
                getPresetsBySingleStore(true)
            }

            override fun onPullUpToRefresh(refreshView: PullToRefreshBase<ListView>) {
                getPresetsBySingleStore(false)
            }
        })
    }

    override fun onClick(v: View) {

    }

    override fun initViews() {
        setTitle(R.string.title_points)

        // 刷新时间和方式
        binding.activityCheckCenterPointsP2rListview.loadingLayoutProxy.setLastUpdatedLabel(DateFormatUtil.getLatestTime())
        binding.activityCheckCenterPointsP2rListview.setPullToRefreshOverScrollEnabled(false)
        // With PULL_FROM_START, only pulling from the top of the list triggers a refresh.
        binding.activityCheckCenterPointsP2rListview.mode = PullToRefreshBase.Mode.PULL_FROM_START

        mListView = binding.activityCheckCenterPointsP2rListview.refreshableView
        mListView?.setCacheColorHint(resources.getColor(android.R.color.transparent))
        mListView?.setSelector(android.R.color.transparent)
        mListView?.setOverScrollMode(View.OVER_SCROLL_NEVER)
        mListView?.setFadingEdgeLength(0)
        mListView?.setDivider(resources.getDrawable(R.drawable.divider))

        // The lambda creates a new view holder for each row view the adapter inflates. The holder
        // caches the row's child views so that showData can fill them.
        mListAdapter = ListViewDataAdapter<PresetsData>({

            object : ViewHolderBase<PresetsData>() {

                var mContainer: RelativeLayout? = null
                var mTitle: TextView? = null
                var mStatus: TextView? = null
                var mImage: ImageView? = null

                override fun createView(layoutInflater: LayoutInflater): View {
                    val view = layoutInflater.inflate(
                            R.layout.list_item_check_center_points, null, false)
                    mContainer = view.findViewById(R.id.list_item_check_center_points_container)
                    mTitle = view.findViewById(R.id.list_item_check_center_points_title)
                    mStatus = view.findViewById(R.id.list_item_check_center_points_status)
                    mImage = view.findViewById(R.id.list_item_check_center_points_image)


                    return view
                }

                override fun showData(position: Int, itemData: PresetsData) {

                    // The listener is set again on every showData call and captures that call's
                    // itemData. A recycled row therefore returns the item it currently shows.
                    mContainer!!.setOnClickListener {
                        val intent = Intent()
                        val bundle = Bundle()
                        bundle.putString("INTENT_RESULT_PRESET_NAME_TAG",
                                itemData.sceneName)
                        bundle.putInt("INTENT_RESULT_PRESET_ID_TAG",
                                itemData.id)
                        // The caller gets the preset name and id under these two keys in the
                        // result extras.
                        this@PresetUploadPointsActivity.setResult(Activity.RESULT_OK,intent.putExtras(bundle))
                        finish()
                    }

                    // An empty sceneName clears the title text.
                    if (!TextUtils.isEmpty(itemData.sceneName)) {
                        mTitle!!.text = itemData.sceneName
                    } else {
                        mTitle!!.text = ""
                    }

                    var url: String? = null
                    url = itemData.standardUrl
                    if (!TextUtils.isEmpty(url)) {
                        ImageLoader.load(this@PresetUploadPointsActivity, url, mImage)
                    } else {
                        // Setting an empty title and a null drawable stops a reused row from
                        // keeping the previous item's text or image.
                        mImage!!.setImageDrawable(null)
                    }
                }
            }
        }, this)
        mListView?.setAdapter(mListAdapter)
        // Puts the list into its refreshing state for the first load when the screen opens.
        binding.activityCheckCenterPointsP2rListview.setRefreshing()

    }

    /**
     * isDown picks how the reply is applied. true sends 4097, which replaces the rows; false sends
     * 4098, which appends them.
     */
    private fun getPresetsBySingleStore(isDown: Boolean) {
        val post = OkHttpRequestParams(this)
        if (mShopId != -1) {
            // Sent as a plain decimal string; for example, shop 12 becomes "12".
            post.addBodyParameter("depId", mShopId.toString() + "")
        }
        OkHttpRequest.post("shopweb-check/scene/getDeptSceneConfigByDeptId", post, object : StringHttpRequestCallback() {
            override fun onSuccess(result: String?) {
                TLog.d(TAG, result)
                val data = DataProvider.getInstance().providerPresetsData(this@PresetUploadPointsActivity, result)
                // Only status code 24577 is handled as success. Any other code shows the server's
                // failureMsg as a toast and stops the refresh indicator, leaving the current rows
                // unchanged.
                if (data.statusCode == 24577) {
                    mListData = data.responseEntity.successList
                    if (isDown) {
                        // The rows are not changed here. The callback only stores the data and
                        // posts a message, and the adapter is updated in handlerLocalMessage.
                        mHandler.sendEmptyMessage(4097)
                    } else {
                        mHandler.sendEmptyMessage(4098)
                    }
                } else {
                    CommonUtils.showToast(this@PresetUploadPointsActivity, data.responseEntity.failureMsg)
                    binding.activityCheckCenterPointsP2rListview.onRefreshComplete()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                TLog.d(TAG, "code --> $errorCode msg --> $msg")
                // A transport failure only logs and stops the refresh indicator. The list and the
                // empty panel stay as they were.
                binding.activityCheckCenterPointsP2rListview.onRefreshComplete()
            }

            override fun onStart() {

            }
        })
    }

    override fun onNetDisconnected() {

    }

    override fun onNetConnected(type: NetUtils.NetType?) {

    }
}
