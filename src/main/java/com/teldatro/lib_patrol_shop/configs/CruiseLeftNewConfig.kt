/*
 * Configures and binds the left-hand group rows of a linked primary/secondary list. It gives the
 * linkage adapter its row layout, title view id and root view id, then fills each row from an
 * ElemeGroupedItem. The setters store flags, the context and a mode, and these must be set before
 * binding because onBindViewHolder reads them on every call and dereferences the context with !!.
 * Each bind draws a background rounded on the right that marks selection. It then writes either a
 * compact numbered title (mode 1) or the header with optional progress and score text, and finally
 * sizes a side bar by completed versus total shops and sets the row height to match.
 */
package com.teldatro.lib_patrol_shop.configs

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.SparseArray
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.databinding.ItemCruiseLeftConfigBinding
import com.teldatro.linkage_recyclerview.adapter.viewholder.LinkagePrimaryViewHolder
import com.teldatro.linkage_recyclerview.bean.BaseGroupedItem
import com.teldatro.linkage_recyclerview.contract.ILinkagePrimaryAdapterConfig
import com.teldatro.model.cruise.linkage.ElemeGroupedItem
import com.teldatro.utils.UIUtils
import com.socks.library.KLog

class CruiseLeftNewConfig : ILinkagePrimaryAdapterConfig {

    private val TAG = "CruiseLeftNewConfig"

    /**
     * When true, rows are numbered from position rather than position + 1, e.g. position 3 shows 3
     * instead of 4.
     */
    private var isHaveRecommend: Boolean = false

    /**
     * Controls the completed/total text only outside mode 1; mode 1 always hides it.
     */
    private var showProgress: Boolean = true

    /**
     * Controls the score text only outside mode 1; mode 1 always hides it.
     */
    private var showScoreProgress: Boolean = false

    /**
     * Must be non-null before any bind, since onBindViewHolder uses it with !! for dimensions and
     * colours.
     */
    private var mContext: Context? = null

    /**
     * 1 selects the compact row with a numbered title and a fixed 50dp height; any other value
     * shows the header, a right-side number and the optional progress and score.
     */
    private var modelType = 0

    /**
     * Rebound from the holder's view on every onBindViewHolder call, so it only refers to the row
     * bound last.
     */
    private var mBinding: ItemCruiseLeftConfigBinding? = null

    private val itemHeights: SparseArray<Int> = SparseArray()

    fun setHaveRecommend(haveRecommend: Boolean) {
        isHaveRecommend = haveRecommend
    }

    fun setShowScoreProgress(showProgress: Boolean) {
        showScoreProgress = showProgress
    }

    fun setShowProgress(showProgress: Boolean) {
        this.showProgress = showProgress
    }

    override fun setContext(mContext: Context?) {
        this.mContext = mContext
    }

    override fun setModelType(modelType: Int) {
        this.modelType = modelType
    }

    override fun getLayoutId(): Int {
        return R.layout.item_cruise_left_config
    }

    override fun getGroupTitleViewId(): Int {
        return R.id.item_cruise_shop_parent_item
    }

    override fun getRootViewId(): Int {
        return R.id.item_cruise_shop_parent_layout
    }

    /**
     * The selected flag changes the background, title colour and number colour; bean must be an
     * ElemeGroupedItem or the cast below throws.
     */
    override fun onBindViewHolder(
        holder: LinkagePrimaryViewHolder?,
        selected: Boolean,
        bean: BaseGroupedItem<*>?,
        position: Int
    ) {
        holder?.apply {
            mConvertView?.let { it ->
                mBinding = ItemCruiseLeftConfigBinding.bind(it)
                //圆角背景
                val drawable = GradientDrawable()
                drawable.shape = GradientDrawable.RECTANGLE
                // Per the array below, only the top-right and bottom-right corners get this
                // radius, so the left edge stays square.
                val radius = UIUtils.dip2px(mContext!!, 8f).toFloat()
                //以此为左上角，右上角，右下角，左下角的顺序(前面为x，后面为y)
                drawable.cornerRadii = floatArrayOf(0f, 0f, radius, radius, radius, radius, 0f, 0f)
                if (selected) {//如果item是选中的则显示白色背景
                    drawable.setColor(ContextCompat.getColor(mContext!!, R.color.white))
                } else {
                    drawable.setColor(ContextCompat.getColor(mContext!!, R.color.color_f7f7f7))
                }
                mBinding?.itemCruiseShopParentLayout?.background = drawable
                val mTextTitle: TextView = getGroupTitle() as TextView
                val item = bean as ElemeGroupedItem
                val completeCount = item.completeCount.toInt()
                val totalCount = item.dbViewShopNum.toInt()
                // Drives both the progress text colour and the side bar colour; with 0 of 0 the
                // group also counts as perfect.
                val isPerfect = completeCount == totalCount
                if (modelType == 1) {
                    mBinding?.itemCruiseShopParentProgress?.visibility = View.GONE
                    mBinding?.itemCruiseShopScoreProgress?.visibility = View.GONE
                    mBinding?.numberRightTv?.visibility = View.GONE
                    // A header equal to the recommend string gets a yellow star instead of a
                    // number, whatever the selection.
                    if (item.header == mContext?.getString(R.string.recommend_check_new)) {
                        mTextTitle.text = "★"
                        mTextTitle.setTextColor(
                            ContextCompat.getColor(
                                mContext!!,
                                R.color.main_text_yellow_color
                            )
                        )
                    }else{
                        mTextTitle.text = (if(isHaveRecommend) position.toString() else (position + 1).toString())
                        mTextTitle.setTextColor(
                            if (selected) ContextCompat.getColor(
                                mContext!!,
                                R.color.main_text_yellow_color
                            ) else ContextCompat.getColor(mContext!!, R.color.main_text_black_color)
                        )
                    }
                } else {
                    // Outside mode 1 the number moves to the right-side text and the title shows
                    // the full header.
                    mBinding?.numberRightTv?.visibility = View.VISIBLE
                    if (item.header == mContext?.getString(R.string.recommend_check_new)) {
                        mBinding?.numberRightTv?.text = "★"
                    } else {
                        mBinding?.numberRightTv?.text = (if(isHaveRecommend) position.toString() else (position + 1).toString())
                    }
                    mTextTitle.text = item.header
                    if (showProgress) {
                        // E.g. 3 of 8 shows "3/8" in grey, while 8 of 8 shows "8/8" in green.
                        val progressTxt = "$completeCount/$totalCount"
                        mBinding?.itemCruiseShopParentProgress?.visibility = View.VISIBLE
                        mBinding?.itemCruiseShopParentProgress?.text = progressTxt
                        if (isPerfect) {
                            mBinding?.itemCruiseShopParentProgress?.context?.resources?.let {
                                val color = it.getColor(R.color.color_1CBB61)
                                mBinding?.itemCruiseShopParentProgress?.setTextColor(color)
                            }
                        } else {
                            mBinding?.itemCruiseShopParentProgress?.context?.resources?.let {
                                val color = it.getColor(R.color.color_7F7F7F)
                                mBinding?.itemCruiseShopParentProgress?.setTextColor(color)
                            }
                        }
                        mBinding?.root?.height
                    } else {
                        mBinding?.itemCruiseShopParentProgress?.visibility = View.GONE
                    }
                    if (showScoreProgress) {
                        // A null score shows as empty text rather than "null".
                        mBinding?.itemCruiseShopScoreProgress?.text = item.scoreStr ?: ""
                        mBinding?.itemCruiseShopScoreProgress?.visibility = View.VISIBLE
                    } else {
                        mBinding?.itemCruiseShopScoreProgress?.visibility = View.GONE
                    }
                    if (selected) {
                        val color = mContext?.resources?.getColor(R.color.color_FF9900)
                        if (color != null) {
                            mBinding?.itemCruiseShopParentItem?.setTextColor(color)
                        }
                    } else {
                        val color = mContext?.resources?.getColor(R.color.main_text_black_color)
                        if (color != null) {
                            mBinding?.itemCruiseShopParentItem?.setTextColor(color)
                        }
                    }
                }
                // In both modes the bar is green once every shop is complete and orange otherwise.
                mBinding?.leftProgressBar?.setBackgroundColor(
                    if (isPerfect) ContextCompat.getColor(
                        mContext!!,
                        R.color.color_1CBB61
                    ) else ContextCompat.getColor(
                        mContext!!,
                        R.color.color_FF9900
                    )
                )
                // 标题每超出6个字符增加16dp高度
                var extraSize = item.header.toString().length - 6
                // Titles of 6 characters or fewer add no height.
                extraSize = if (extraSize >= 0) extraSize else 0
                // Rounds up to whole blocks of 6 characters. For example, a 14-character header
                // gives extraSize 8, and 8 / 6 + 1 = 2 blocks, so it adds 32dp for a 72dp row.
                val extraDp = if (extraSize > 0) {
                    if (extraSize % 6 > 0) (extraSize / 6 + 1).toFloat() else (extraSize / 6).toFloat()
                } else {
                    (extraSize / 6).toFloat()
                } * 16;



                KLog.i(
                    TAG,
                    "title size :" + item.header.toString().length + " , extraDp:" + extraDp + ",titleExtraSize:" + extraSize
                )
                val minHeightDp = 40f
                // Used only outside mode 1; mode 1 ignores title length and uses 50dp.
                val singleHeight: Int = UIUtils.dip2px(mContext, (minHeightDp + extraDp))
                val left_height =
                    if (modelType == 1) UIUtils.dip2px(mContext, 50f) else singleHeight
                // The bar height scales with completion, e.g. 120px and 3 of 8 gives 45px. This is
                // integer division. With no shops at all the group counts as complete and fills the row.
                var mH = if (totalCount == 0) left_height else left_height * completeCount / totalCount
                // A group with nothing completed, or a ratio that truncates to 0, still gets a 1px
                // bar.
                if (mH == 0) {
                    mH = 1
                }
                // The height goes into the bar's existing params, and they are then assigned back
                // so the view lays itself out again.
                var layoutParams = mBinding?.leftProgressBar?.layoutParams
                layoutParams?.let {
                    it.height = mH
                }
                mBinding?.leftProgressBar?.layoutParams = layoutParams

                // The whole row takes the same height as a full bar, so a complete group's bar
                // spans the row.
                val layoutParams1 = this.itemView.layoutParams
                layoutParams1?.let { it.height = left_height }
            }
        }
    }



}
