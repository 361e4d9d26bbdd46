package com.teldatro.lib_patrol_shop.configs

import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.databinding.ItemCruiseShopSimpleBinding
import com.teldatro.lib_patrol_shop.databinding.LayoutSingleCardItemBinding
import com.teldatro.lib_patrol_shop.dialog.AiEventPictureReplaceDialog
import com.teldatro.lib_patrol_shop.event.AiPictureReplaceEvent
import com.teldatro.lib_patrol_shop.model.CruiseDisplayMode
import com.teldatro.lib_patrol_shop.utils.PatrolUtils
import com.teldatro.libproblem.activity.ProblemDetailNewActivity
import com.teldatro.libproblem.bean.JumpBean
import com.teldatro.model.cruise.CruiseOperateType
import com.teldatro.model.cruise.CruiseRulesBo
import com.teldatro.model.cruise.CruiseShopDBviewListObj
import com.teldatro.model.cruise.ScoreOptions
import com.teldatro.model.cruise.linkage.ElemeGroupedItem
import com.teldatro.result.listobj.CruiseShopParentListPic
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.XEditText
import com.teldatro.widget.dialog.SimpleAlertDialog
import com.teldatro.widget.dialog.SimpleListBean
import com.socks.library.KLog
import org.greenrobot.eventbus.EventBus

// This file shows part of the class CruiseDetailNewConfig: its picture checks, photo and
// problem actions, search text, page-change listeners, display mode and single card binding.
// Members of the rest of the class used here:
// val mContext: Context?
// val netLock: Boolean
// val callback: CruiseDetailAdapter.ICruiseDetailActionCallback?
// val checkType: Int
// val configSnap: ConfigSnap?
// val shopId: Int
// fun isTemplate(): Int
class CruiseDetailNewConfig : CruiseRightConfig {
    private var deletePicIndex = 0
    private var cacheData: CruiseShopDBviewListObj? = null
    private var picMoreDialog: SimpleAlertDialog? = null

    private fun canSyncAiPictureReplacement(activity: FragmentActivity, pictures: List<CruiseShopParentListPic>): Boolean {
        // Returns false when showMorePicDialog has not cached any item data yet.
        val data = cacheData ?: return false
        var remainCount = data.pictureList?.size ?: 0
        // The picture being replaced no longer counts
        if (deletePicIndex >= 0 && deletePicIndex < remainCount) {
            remainCount--
        }
        // The sum equals the larger of remainCount and pictures.size. For example, 31 stored
        // pictures with index 0 being replaced gives remainCount 30. Then 28 returned pictures
        // give 30 and pass, while 31 give 31 and are rejected.
        if (remainCount + (pictures.size - remainCount).coerceAtLeast(0) > 30) {
            ToastUtil.showToast(activity, R.string.most_choose_three_pictures)
            return false
        }
        val viewShopStatus = data.viewShopStatus
        // Count rules apply only when the item's status requires uploads. If both counts fail, one
        // combined message is shown before the single-count messages, so the user sees every
        // shortfall at once.
        if (PatrolUtils.isNeedPicUpLoad(data.needUpPicture, viewShopStatus)) {
            val pictureCountSatisfied = data.isRequiredPictureCountSatisfied(pictures)
            val videoCountSatisfied = data.isRequiredVideoCountSatisfied(pictures)
            if (!pictureCountSatisfied && !videoCountSatisfied) {
                ToastUtil.showToast(
                    activity as Context,
                    activity.getString(
                        R.string.task_at_least_upload_picture_video,
                        data.getPictureCount(pictures),
                        data.requiredPicturesNums,
                        data.getVideoCount(pictures),
                        data.requiredVideosNums
                    )
                )
                return false
            }
            if (!pictureCountSatisfied) {
                ToastUtil.showToast(
                    activity as Context,
                    activity.getString(
                        R.string.task_at_least_upload_picture,
                        data.getPictureCount(pictures),
                        data.requiredPicturesNums
                    )
                )
                return false
            }
            if (!videoCountSatisfied) {
                ToastUtil.showToast(
                    activity as Context,
                    activity.getString(
                        R.string.task_at_least_upload_video,
                        data.getVideoCount(pictures),
                        data.requiredVideosNums
                    )
                )
                return false
            }
        }
        // The description check runs only after the media counts pass, so at most one toast is
        // shown per attempt.
        if (PatrolUtils.isDescRequiredNew(data.desConfig, viewShopStatus) && StringUtils.isBlank(data.description)) {
            ToastUtil.showToast(activity, R.string.cruise_shop_input_error_hint)
            return false
        }
        return true
    }

    internal fun showMorePicDialog(position: Int, picIndex: Int, data: CruiseShopDBviewListObj?, binding: ItemCruiseShopSimpleBinding?) {
        KLog.i(TAG, "showMorePicDialog~position:" + position + " , picIndex:" + picIndex)
        currentPosition = position
        deletePicIndex = picIndex
        cacheData = data
        // The dialog and its listener are built once and reused. The listener reads
        // currentPosition, deletePicIndex and cacheData when an item is clicked, so it always acts
        // on the values from the most recent showMorePicDialog call.
        if (picMoreDialog == null) {
            // mContext must be a FragmentActivity here, or the cast throws.
            picMoreDialog = SimpleAlertDialog(mContext as FragmentActivity, object : SimpleAlertDialog.OnItemClickListener {
                override fun onItemClick(position: Int, bean: SimpleListBean?) {
                    // Item types 0, 1 and 2 must match the type values set in the option list. A
                    // null bean or any other type does nothing.
                    if ((bean != null && bean.type == 0)) {
                        // 保存到本地
                        if (callback != null)
                            callback.saveToAlbum(currentPosition, deletePicIndex)
                    } else if ((bean != null && bean.type == 1)) {
                        // 删除图片
                        KLog.i(TAG, "delete：position:" + currentPosition + " , id:" + cacheData?.viewShopId + ",desc :" + cacheData?.description)
                        if (callback != null)
                            callback.onPicDelete(currentPosition, deletePicIndex)
                    } else if (bean?.type == 2) {
                        // AI图片替换
                        (mContext as? FragmentActivity)?.let { activity ->
                            AiEventPictureReplaceDialog(
                                activity,
                                cacheData?.viewShopId,
                                shopId,
                                shopName,
                                createTime,
                                cacheData?.pictureList,
                                deletePicIndex
                            ) { pictures ->
                                if (!canSyncAiPictureReplacement(activity, pictures)) return@AiEventPictureReplaceDialog

                                // The event is posted only after canSyncAiPictureReplacement
                                // accepts the returned pictures.
                                EventBus.getDefault().post(
                                    AiPictureReplaceEvent(
                                        cacheData?.viewShopId ?: "",
                                        pictures
                                    )
                                )
                            }.show()
                        }
                    }
                }
            })
        }
        // 使用新的图片更多选项列表方法
        val picNewList = CruiseModelUtils.getPicMoreNewList(data, binding?.root?.context, deletePicIndex, checkType)
        // The replace option uses type 2, which the listener routes to the AI replacement dialog.
        // Inserting it at index 0 makes it the first entry.
        if (data?.aiUnqualifiedFlag == 1) {
            picNewList.add(
                0, SimpleListBean(
                    R.drawable.ico_switch40_black, binding?.root?.context?.getString(R.string.cruise_replace_picture), false, 2
                )
            )
        }
        picMoreDialog?.setDataList(picNewList)
        picMoreDialog?.show()
    }

    private fun changeItemState(isRules: Boolean, position: Int, checkedId: Int, data: CruiseShopDBviewListObj) {
        KLog.i(TAG, "changeItemState : position: " + position + " ,isRules:" + isRules + "~ ,netLock:" + netLock)
        // While netLock is set, the state change is dropped rather than queued.
        if (netLock) return
        // The template flag is written onto the item before it is passed on, so the item carries
        // the same value that is passed as an argument.
        data.template = isTemplate()
        CruiseModelUtils.changeItemStateNew(isRules, position, checkedId, checkType, data, configSnap, isTemplate(), data.autoCapture == 1, callback)
    }

    private fun gotoPhotoAction(data: CruiseShopDBviewListObj, position: Int, rulePosition: Int, description: String, destStatus: Int, photoList: ArrayList<CruiseShopParentListPic>,
                                isAuto: Boolean, isFromCamera: Boolean = false,
                                isRuleChecked: Boolean = false, _changeRuleList: List<CruiseRulesBo>? = null,
                                action: Int = 0, changeItems: ArrayList<ScoreOptions>? = null) {
        KLog.i(TAG, "gotoPhotoAction(rulePosition:" + rulePosition + " , isCheck:" + isRuleChecked + " ,isAuto:" + isAuto + ")~")
        // Like changeItemState, this is ignored while netLock is set.
        if (netLock) return
        CruiseModelUtils.gotoPhotoAction(data, position, rulePosition, description, destStatus, photoList, callback, isTemplate(), configSnap, isAuto,  isFromCamera, isRuleChecked, _changeRuleList, action, changeItems)
    }

    private fun quickPhotoAction(data: CruiseShopDBviewListObj, position: Int, rulePosition: Int, description: String, destStatus: Int, photoList: ArrayList<CruiseShopParentListPic>,
                                 isAuto: Boolean, isFromCamera: Boolean = false,
                                 isRuleChecked: Boolean = false, operateType: CruiseOperateType? = null) {
        KLog.i(TAG, "quickPhotoAction(rulePosition:" + rulePosition + " , isFromCamera:" + isFromCamera + ")~")
        // Like changeItemState, this is ignored while netLock is set.
        if (netLock) return
        CruiseModelUtils.quickPhotoAction(data, position, rulePosition, description, destStatus, photoList, callback, isTemplate(), configSnap, isAuto, isFromCamera, isRuleChecked, operateType)
    }

    private fun startProblem(rootId: String?, type: Int?) {
        val datalist = ArrayList<JumpBean>()
        try {
            // If rootId or type is null, the exception is caught and the list stays empty. The
            // problem screen is still opened.
            datalist.add(JumpBean(rootId!!, type!!))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val intent = Intent(mContext, ProblemDetailNewActivity::class.java)
        val bundle = Bundle()
        bundle.putString("INTENT_ROOT_ID_TAG", rootId)
        bundle.putSerializable("data", datalist)
        intent.putExtras(bundle)
        // The scene transition requires mContext to be a FragmentActivity.
        mContext?.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(mContext as FragmentActivity).toBundle())
    }

    /**
     * Returns true only when exactly one rule is unchecked (status 0) and it is the one at
     * rulePosition. rulePosition must be a valid index into rulesBoList.
     */
    private fun isLastCheckItem(rulePosition: Int, data: CruiseShopDBviewListObj?): Boolean {
        var uncheckCount = 0
        if (data?.rulesBoList != null)
            for (bo in data.rulesBoList) {
                if (bo.status == 0) uncheckCount++
            }
        val ruleBo = data?.rulesBoList?.get(rulePosition)
        return uncheckCount == 1 && ruleBo != null && (ruleBo.status == 0)
    }

    /**
     * Indexes 1 to 3 map to the day before yesterday, yesterday and today. Any other index gives
     * an empty string, and a null context gives null.
     */
    internal fun getDateString(index: Int): String? {
        return when (index) {
            1 -> mContext?.getString(R.string.before_yesterday)
            2 -> mContext?.getString(R.string.yesterday)
            3 -> mContext?.getString(R.string.today)
            else -> ""
        }
    }

    /** 当前搜索框引用（用于外部更新搜索文本） */
    private var currentSearchEditText: XEditText? = null

    /** 更新搜索框文本 */
    fun updateSearchText(text: String) {
        // Does nothing until a search box reference has been set.
        currentSearchEditText?.let {
            // The listener is removed so that setting the text programmatically does not fire
            // onSearch. It is then replaced by this listener, which overrides any listener set
            // earlier.
            it.setOnXEditTextChangedListener(null)  // 临时解除监听
            it.setXEditTextContent(text)
            it.setOnXEditTextChangedListener(object : XEditText.onXEditTextChangedListener {
                override fun afterTextChanged(s: Editable?) {
                    callback?.onSearch(s.toString())
                    // Focus is requested again 250 ms after each user edit.
                    it.postDelayed({ it.xEditText.requestFocus() }, 250)
                }
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
        }
    }

    /** 页码变化监听器 */
    private var onPageChangedListener: OnPageChangedListener? = null

    /**
     * 页码变化监听器接口
     */
    interface OnPageChangedListener {
        fun onPageChanged(page: Int)
    }

    /**
     * 设置页码变化监听器
     */
    fun setOnPageChangedListener(listener: OnPageChangedListener) {
        this.onPageChangedListener = listener
    }

    /**
     * 设置页码变化监听器（Lambda简化版）
     */
    fun setOnPageChangedListener(listener: (Int) -> Unit) {
        // The lambda is wrapped so both overloads store the same field. The last listener set
        // wins.
        this.onPageChangedListener = object : OnPageChangedListener {
            override fun onPageChanged(page: Int) {
                listener(page)
            }
        }
    }
    /** 单卡片滚动管理器 */
    private var singleCardScrollManager: SingleCardScrollManager? = null

    /** 当前显示模式 */
    private var mDisplayMode: CruiseDisplayMode? = null

    /**
     * 设置显示模式
     * @param mode 显示模式
     */
    fun setDisplayMode(mode: CruiseDisplayMode) {
        mDisplayMode = mode
    }

    /**
     * 获取当前显示模式
     */
    fun getDisplayMode(): CruiseDisplayMode? {
        return mDisplayMode
    }

    /**
     * 绑定单卡片类目项
     *
     * 设置类目名称、完成进度，并绑定点检项列表。
     *
     * @param binding 单卡片布局Binding
     * @param item 分组项
     * @param position 分组位置
     */
    fun bindSingleCardItem(binding: LayoutSingleCardItemBinding, item: ElemeGroupedItem, position: Int) {
        // A null or empty header hides the category name instead of showing blank text.
        if(item.header.isNullOrEmpty()){
            binding.categoryName.visibility=View.GONE
        }else {
            binding.categoryName.text = item.header
            binding.categoryName.visibility = View.VISIBLE
        }
        // Shown as completed over total, for example "3/10".
        val completeStr="${item.completeCount}/${item.dbViewShopNum}"
        binding.categoryProgress.text = completeStr
        bindDetailContent(binding, item)
        KLog.d(TAG, "bindSingleCardItem: position=$position, category=${item.header}, complete=$completeStr")
    }

    /**
     * 绑定明细内容
     */
    private fun bindDetailContent(binding: LayoutSingleCardItemBinding, item: ElemeGroupedItem) {
        // The group holds at most one item, so the list has zero or one entries.
        val shopList = item.info?.let { listOf(it) }?:emptyList()
        KLog.d(TAG, "bindDetailContent: 绑定 ${shopList.size} 个点检项")
    }

    /**
     * 获取单卡片滚动管理器
     */
    fun getSingleCardScrollManager(): SingleCardScrollManager? {
        return singleCardScrollManager
    }

    /**
     * 滚动到指定页（单卡片模式使用）
     */
    fun scrollToSingleCardPage(page: Int) {
        // Does nothing when no scroll manager is set.
        singleCardScrollManager?.scrollToPage(page)
    }
}
