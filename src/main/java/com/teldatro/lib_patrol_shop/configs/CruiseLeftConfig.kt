/*
 * Binds each row of the left-hand group list in a linked two-list view. It fills the group title
 * and, depending on mode, a done/total progress label and a score label, then colors the row by
 * selection state. The setters hold mode and display flags that onBindViewHolder reads on every
 * bind, so they must be set before rows are drawn. When modelType is 1, the modelType 1 branch
 * dereferences mContext with !!, so setContext must come first. modelType 1 shows a star or a row
 * number with both labels hidden. Any other modelType shows the header text with the optional
 * progress and score labels.
 */
package com.teldatro.lib_patrol_shop.configs

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.databinding.ItemCruiseShopParentListBinding
import com.teldatro.linkage_recyclerview.adapter.viewholder.LinkagePrimaryViewHolder
import com.teldatro.linkage_recyclerview.bean.BaseGroupedItem
import com.teldatro.linkage_recyclerview.contract.ILinkagePrimaryAdapterConfig
import com.teldatro.model.cruise.linkage.ElemeGroupedItem
import com.socks.library.KLog

/**
 * desc: 巡查，左边部门Or组adapter
 */
class CruiseLeftConfig : ILinkagePrimaryAdapterConfig {
    private val TAG = "CruiseLeftConfig"
    private var mBinding : ItemCruiseShopParentListBinding? = null
    private var mContext: Context? = null
    private var modelType = 0
    /**
     * Only matters when modelType is 1. When false, numbering is shifted by one, so position 0
     * shows "1". When true, position is shown unchanged, so position 1 shows "1".
     */
    private var isHaveRecommend = false
    private var showScoreProgress = false
    fun setHaveRecommend(haveRecommend: Boolean) {
        isHaveRecommend = haveRecommend
    }

    override fun setContext(context: Context?) {
        mContext = context
    }

    override fun setModelType(modelType: Int) {
        this.modelType = modelType
    }

    fun setShowScoreProgress(show: Boolean) {
        showScoreProgress = show
    }

    /**
     * Defaults to true, unlike showScoreProgress, so the done/total label appears unless it is
     * switched off.
     */
    private var showProgress = true
    fun setShowProgress(showProgress: Boolean) {
        this.showProgress = showProgress
    }

    /**
     * The linkage framework uses this layout and the two view IDs below to inflate a row and to
     * find its title and root views.
     */
    override fun getLayoutId(): Int {
        return R.layout.item_cruise_shop_parent_list
    }

    override fun getGroupTitleViewId(): Int {
        return R.id.item_cruise_shop_parent_item
    }

    override fun getRootViewId(): Int {
        return R.id.item_cruise_shop_parent_layout
    }


    override fun onBindViewHolder(
        holder: LinkagePrimaryViewHolder?,
        selected: Boolean,
        bean: BaseGroupedItem<*>?,
        position: Int
    ) {
        if (holder == null) return
        val convertView = holder.mConvertView
        if (convertView != null){
            // The binding is rebuilt from the recycled row view on every call, so mBinding always
            // points at the row currently being bound.
            mBinding = ItemCruiseShopParentListBinding.bind(convertView)
            val tv = holder.groupTitle as TextView
            // In this mode both labels are hidden, whatever values setShowProgress and
            // setShowScoreProgress were given.
            if (modelType == 1) {
                mBinding?.itemCruiseShopParentProgress?.visibility =
                    View.GONE
                mBinding?.itemCruiseShopScoreProgress?.visibility =
                    View.GONE
                // A row whose header equals this string resource gets a yellow star, whether or
                // not it is selected.
                if (bean?.header == mContext?.getString(R.string.recommend_check_new)) {
                    tv.text = "★"
                    tv.setTextColor(
                        ContextCompat.getColor(
                            mContext!!,
                            R.color.main_text_yellow_color
                        )
                    )
                } else {
                    // Worked example with isHaveRecommend false: positions 0, 1, 2 show 1, 2, 3.
                    var pos: Int = if (!isHaveRecommend) {
                        position + 1
                    } else {
                        position
                    }
                    tv.text = pos.toString()
                    tv.setTextColor(
                        if (selected) {
                            ContextCompat.getColor(
                                mContext!!,
                                R.color.main_text_yellow_color
                            )
                        } else {
                            ContextCompat.getColor(
                                mContext!!,
                                R.color.main_text_black_color
                            )
                        }
                    )
                }
            }
            else {

                tv.text = bean?.header

                // Every bean outside modelType 1 must be an ElemeGroupedItem. A null bean or any
                // other type fails at this cast.
                val groupItem: ElemeGroupedItem = bean as ElemeGroupedItem
                var isComplete = false
                val progress = groupItem.completeCount
                val count = groupItem.dbViewShopNum
                // A group counts as complete only on exact equality. For example, 5 of 5 is
                // complete and 3 of 5 is not. 0 of 0 also counts as complete.
                isComplete = progress == count

                KLog.i(TAG,"position ${holder.absoluteAdapterPosition} ---> ### selected：$selected title:${groupItem.header}")
                if (showProgress) {
                    // Shown as done/total, for example "3/5".
                    val progressStr = "$progress/$count"
                    KLog.i(TAG,"position ${holder.absoluteAdapterPosition} --->${groupItem.header}txt progress ### ：$progressStr")
                    mBinding?.itemCruiseShopParentProgress?.visibility =
                        View.VISIBLE
                    mBinding?.itemCruiseShopParentProgress?.text =
                        progressStr
                    // The label color comes from the label view's own context: green for complete,
                    // red otherwise.
                    val progressTextColor = mBinding?.itemCruiseShopParentProgress?.context?.resources?.getColor(
                        if (isComplete) {
                            R.color.message_green
                        } else {
                            R.color.message_red
                        }
                    )
                    progressTextColor?.let { mBinding?.itemCruiseShopParentProgress?.setTextColor(it) }
                } else {
                    mBinding?.itemCruiseShopParentProgress?.visibility =
                        View.GONE
                }
                if (showScoreProgress) { //显示分数
                    KLog.i(TAG,"position ${holder.absoluteAdapterPosition} --->${groupItem.header}txt scoreStr ### ：${groupItem.scoreStr}")
                    // A null score is shown as empty text rather than as the word null.
                    mBinding?.itemCruiseShopScoreProgress?.text =
                        if (groupItem.scoreStr == null) "" else groupItem.scoreStr.toString()
                    mBinding?.itemCruiseShopScoreProgress?.visibility =
                        View.VISIBLE
                } else {
                    mBinding?.itemCruiseShopScoreProgress?.visibility =
                        View.GONE
                }


                // A selected title takes the same green or red as its progress. Unselected titles
                // are black.
                if (selected) {
                    mContext?.resources?.getColor(
                        if (isComplete) {
                            R.color.message_green
                        } else {
                            R.color.message_red
                        }
                    )
                        ?.let {        mBinding?.itemCruiseShopParentItem?.setTextColor(
                            it
                        ) }
                } else {
                    mContext?.resources?.getColor(R.color.main_text_black_color)
                        ?.let {        mBinding?.itemCruiseShopParentItem?.setTextColor(
                            it
                        ) }


                }
            }
            // This background step runs in both modes: white for the selected row, grey for all
            // others.
            if (selected) {
                mBinding?.itemCruiseShopParentLayout?.setBackgroundResource(R.drawable.bg_rect_right_white_12dp)
            } else {
                mBinding?.itemCruiseShopParentLayout?.setBackgroundResource(R.drawable.bg_rect_right_grey_12dp)
            }
        }

    }
}
