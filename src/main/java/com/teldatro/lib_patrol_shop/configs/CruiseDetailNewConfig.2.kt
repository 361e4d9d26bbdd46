package com.teldatro.lib_patrol_shop.configs

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.databinding.ItemCruiseShopSimpleBinding
import com.teldatro.lib_patrol_shop.databinding.LayoutSingleCardItemBinding
import com.teldatro.lib_patrol_shop.model.CruiseDisplayMode
import com.teldatro.lib_statistic.BuriedPointEventType
import com.teldatro.lib_statistic.EventTrackRemoteCruise
import com.teldatro.lib_statistic.StatisticModuleNameId
import com.teldatro.lib_statistic.WDZBuriedPointManager
import com.teldatro.linkage_recyclerview.bean.BaseGroupedItem
import com.teldatro.model.cruise.CruiseShopDBviewListObj
import com.teldatro.model.cruise.linkage.ElemeGroupedItem
import com.teldatro.widget.recyclerview.SwipeMenuLayout
import com.socks.library.KLog

class CruiseDetailNewConfig() : CruiseRightConfig() {

    private var mDisplayMode: CruiseDisplayMode? = null

    override fun onBindHeaderFloatingView(
        headView: View?,
        item: BaseGroupedItem<CruiseShopDBviewListObj?>?,
        isRecommend: Boolean
    ) {
        // In single-card mode the floating header is left untouched, because each card shows its
        // own category line from initSingleCardData.
        if (mDisplayMode == CruiseDisplayMode.SINGLE_CARD) {
            return
        }
        val mTvGroupName =
            headView?.findViewById<TextView>(R.id.secondary_header)
        val mTvStoreScore = headView?.findViewById<TextView>(R.id.score_tv)
        val mTvStoreTotalScore = headView?.findViewById<TextView>(R.id.total_score_tv)
        // The item must be an ElemeGroupedItem. A null item or any other type throws here.
        val mItem = item as ElemeGroupedItem
        KLog.i(
            TAG,
            "onBindHeaderFloatingView~" + mItem.header + "(" + mItem.completeCount2 + "/" + mItem.dbViewShopNum2 + ")"
        )
        if (mItem.isHeader || mItem.isRealHeader) {
            // The recommended group is recognised only by its header text matching the localised
            // string. Its counts come from completeCount2/dbViewShopNum2 rather than the regular
            // counters.
            if (mItem.header == mContext?.getString(R.string.recommend_check_new)) {
                mTvGroupName?.text =
                    mContext?.getString(R.string.recommend_check_new) + "(" + mItem.completeCount2 + "/" + mItem.dbViewShopNum2 + ")"
                KLog.i(
                    TAG,
                    "推荐数据：" + mItem.header + "(" + mItem.completeCount2 + "/" + mItem.dbViewShopNum2 + ") ，isHeader:" + mItem.isHeader + " , real header:" + mItem.isRealHeader + " "
                )
                mTvStoreScore?.visibility = View.GONE
                mTvStoreTotalScore?.visibility = View.GONE
                return
            }
        }
        if (!isRecommend) {
            // A scoreType of "2" means the group shows no score, so both score views are hidden.
            if (mItem.scoreType != "2") {
                mTvStoreScore?.visibility = View.VISIBLE
                mTvStoreTotalScore?.visibility = View.VISIBLE
                // A header row carries the group's own score. A child row takes its parent's score
                // from info, so the floating header always reflects the group of the row currently
                // at the top. For example, score 8 and total 10 give "[8" and "/10" plus the
                // score_evaluate text plus "]". With maskScore both numbers become "*".
                if (mItem.isHeader || mItem.isRealHeader) {
                    mTvStoreScore?.text =
                        "[" + if (configSnap?.maskScore == true) "*" else mItem.score
                    mTvStoreTotalScore?.text =
                        "/" + (if (configSnap?.maskScore == true) "*" else mItem.totalScore) + mTvStoreScore?.context?.getString(
                            R.string.score_evaluate
                        ) + "]"
                } else {
                    mTvStoreScore?.text =
                        "[" + if (configSnap?.maskScore == true) "*" else mItem.info?.parentScore
                    mTvStoreTotalScore?.text =
                        "/" + (if (configSnap?.maskScore == true) "*" else mItem.info?.parentTotalScore) + mTvStoreScore?.context?.getString(
                            R.string.score_evaluate
                        ) + "]"
                }
            } else {
                mTvStoreScore?.visibility = View.GONE
                mTvStoreTotalScore?.visibility = View.GONE
            }
            val group: String? =
                if (mItem.isHeader || mItem.isRealHeader) mItem.header else mItem.info?.group
            // For example, a group with 3 of 5 done renders as "Group(3/5)".
            mTvGroupName?.text = group + "(" + mItem.completeCount + "/" + mItem.dbViewShopNum + ")"
            KLog.i(
                TAG,
                "onBindHeaderFloatingView~isHeader：" + mItem.isHeader + " , " + group + ",----------------" + mItem.completeCount + "/" + mItem.dbViewShopNum + " "
            )
            return
        }
        // Recommended data falls back to the localised recommend title when the header is null,
        // and always uses the *2 counters.
        mTvGroupName?.text =
            (mItem.header ?: mContext?.getString(R.string.recommend_check_new)).toString() + "(" + mItem.completeCount2 + "/" + mItem.dbViewShopNum2 + ")"
        KLog.i(
            TAG,
            "推荐数据：" + mItem.header + "(" + mItem.completeCount2 + "/" + mItem.dbViewShopNum2 + ") ，isHeader:" + mItem.isHeader + " , real header:" + mItem.isRealHeader + " "
        )
        mTvStoreScore?.visibility = View.GONE
        mTvStoreTotalScore?.visibility = View.GONE
    }

    // 左滑触发 clickError 并上报埋点
    override fun onFlingLeft(
        position: Int,
        viewHolder: RecyclerView.ViewHolder?,
        item: BaseGroupedItem<CruiseShopDBviewListObj?>?
    ) {
        super.onFlingLeft(position, viewHolder, item)
        // The item view must be a SwipeMenuLayout, or this cast throws. A null view holder skips
        // the UI update but still records the tracking point below.
        val swipeMenuLayout = viewHolder?.itemView as SwipeMenuLayout?
        swipeMenuLayout?.let { layout ->
            val content = layout.findViewById<View>(R.id.swipe_content) as ViewGroup
            // This return leaves onFlingLeft entirely, so no tracking point is recorded when the
            // content holder is empty.
            if (content.childCount == 0) return
            // The first child is bound as the simple shop item layout. Binding fails if it is
            // another layout.
            val mBinding = ItemCruiseShopSimpleBinding.bind(content.getChildAt(0))
            //设置点击时的UI状态、事件
            clickError(item?.info!!, mBinding, position)
        }

        // A checkType of 0 records the scene-tour slide event. Any other value records the remote
        // qualified/unqualified event.
        if (checkType == 0) {
            mContext?.let {
                WDZBuriedPointManager.instance
                    .addPoint(
                        it,
                        StatisticModuleNameId.BP_SCENE_TOUR_TASK_ITEM_SLIDE.getPageId(),
                        StatisticModuleNameId.BP_SCENE_TOUR_TASK_ITEM_SLIDE.getPageName(),
                        BuriedPointEventType.Click
                    )
            }
        } else {
            mContext?.let {
                WDZBuriedPointManager.instance
                    .addPoint(
                        it,
                        EventTrackRemoteCruise.BP_REMOTE_QUALIFIED_UNQUALIFIED.getPageId(),
                        EventTrackRemoteCruise.BP_REMOTE_QUALIFIED_UNQUALIFIED.getPageName(),
                        BuriedPointEventType.Click
                    )
            }
        }
    }

    // 右滑触发 clickOK 并上报埋点
    override fun onFlingRight(
        position: Int,
        viewHolder: RecyclerView.ViewHolder?,
        item: BaseGroupedItem<CruiseShopDBviewListObj?>?
    ) {
        super.onFlingRight(position, viewHolder, item)
        val swipeMenuLayout = viewHolder?.itemView as SwipeMenuLayout?
        swipeMenuLayout?.let { layout ->
            val content = layout.findViewById<View>(R.id.swipe_content) as ViewGroup
            if (content.childCount == 0) return
            val mBinding = ItemCruiseShopSimpleBinding.bind(content.getChildAt(0))
            //设置点击时的UI状态、事件
            clickOK(item?.info!!, mBinding, position)
            // Unlike onFlingLeft, the tracking point here is recorded only when the swipe layout
            // exists and has content.
            if (checkType == 0) {
                mContext?.let {
                    WDZBuriedPointManager.instance.addPoint(
                        it,
                        StatisticModuleNameId.BP_SCENE_TOUR_TASK_ITEM_SLIDE.getPageId(),
                        StatisticModuleNameId.BP_SCENE_TOUR_TASK_ITEM_SLIDE.getPageName(),
                        BuriedPointEventType.Click
                    )
                }
            } else {
                mContext?.let {
                    WDZBuriedPointManager.instance.addPoint(
                        it,
                        EventTrackRemoteCruise.BP_REMOTE_QUALIFIED_UNQUALIFIED.getPageId(),
                        EventTrackRemoteCruise.BP_REMOTE_QUALIFIED_UNQUALIFIED.getPageName(),
                        BuriedPointEventType.Click
                    )
                }
            }
        }
    }

    /**
     * 关闭所有编辑功能
     */
    private fun disableOperate(
        mBinding: ItemCruiseShopSimpleBinding
    ) {
        // Editing controls are hidden, while the rules entry, score text and score card stay
        // visible but disabled.
        mBinding.apply {
            KLog.i(TAG, "disableOperate()~")
            itemCruiseShopDetailRules.isEnabled = false
            takePhotoIv.visibility = View.GONE
            takePhotoIv.visibility = View.GONE
            scoreTv.isEnabled = false
            negativeRb.visibility = View.GONE
            positiveRb.visibility = View.GONE
            operateMoreIv.visibility = View.GONE
            unfitRb.visibility = View.GONE
            scoreCardView.isEnabled = false
        }
    }

    /**
     * This binds one row in single-card mode. The category header is drawn inside the card, since
     * the floating header is skipped in that mode.
     */
    fun initSingleCardData(
        binding: LayoutSingleCardItemBinding,
        item: BaseGroupedItem<CruiseShopDBviewListObj?>?,
        itemPosition: Int
    ) {
        val data = item?.info
        KLog.i(
            TAG,
            "initSingleCardData~" + itemPosition + " ," + "UI model :" + viewModelType
                    + "showScore:" + data?.showScore + " , scoreType:" + data?.scoreType + " , repeatable:" + data?.repeatable + ",status:" + data?.viewShopStatus
        )
        //设置数据源
        val mItem = item as ElemeGroupedItem
        // A null info leaves the whole card binding unchanged.
        data?.let {
            binding.simpleView.apply {
                initData(this, it, itemPosition)
            }
            val group: String? =
                if (mItem.isHeader || mItem.isRealHeader) mItem.header else mItem.info?.group
            binding.categoryName.text =
                group + "(" + mItem.completeCount + "/" + mItem.dbViewShopNum + ")"
            if (mItem.scoreType != "2") {
                binding.categoryProgress.visibility = View.VISIBLE
                if (mItem.isHeader || mItem.isRealHeader) {
                    // Score and total share one view here, e.g. "[8/10" plus the score_evaluate
                    // text plus "]". The floating header splits them across two views.
                    binding.categoryProgress?.text =
                        "[" + (if (configSnap?.maskScore == true) "*" else mItem.score) + "/" + (if (configSnap?.maskScore == true) "*" else mItem.totalScore) + binding.categoryProgress?.context?.getString(
                            R.string.score_evaluate
                        ) + "]"
                } else {
                    binding.categoryProgress?.text =
                        "[" + (if (configSnap?.maskScore == true) "*" else mItem.info?.parentScore) + "/" + (if (configSnap?.maskScore == true) "*" else mItem.info?.parentTotalScore) + binding.categoryProgress?.context?.getString(
                            R.string.score_evaluate
                        ) + "]"
                }
            } else {
                binding.categoryProgress?.visibility = View.GONE
            }
        }

    }
}
