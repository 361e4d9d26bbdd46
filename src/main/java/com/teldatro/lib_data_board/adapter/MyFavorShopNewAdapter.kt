/*
 * Lists favourite shops, one row per FavorShop, with its name, its address and two buttons for
 * video playback and split playback. Binding can first apply a dark colour scheme. It then wires
 * each button to record a click event with WDZBuriedPointManager and to hand the row's position
 * and shop to the registered ClickPictureListener. Both buttons are hidden when the user lacks the
 * VIDEO privilege.
 */
package com.teldatro.lib_data_board.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_data_board.R
import com.teldatro.lib_data_board.databinding.ItemMyFavorShopBinding
import com.teldatro.lib_statistic.BuriedPointEventType
import com.teldatro.lib_statistic.StatisticModuleNameId
import com.teldatro.lib_statistic.WDZBuriedPointManager
import com.teldatro.model.ungroup.FavorShop
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ToastUtil

class MyFavorShopNewAdapter(activity: Activity, var darkStyle: Boolean = false) : BaseRecyclerViewAdapter<FavorShop>(activity) {

    /**
     * Stays null until setListener is called; until then, clicks still log their event but reach
     * no callback.
     */
    private var onClickPictureListener: ClickPictureListener? = null

    fun setListener(onClickPictureListener: ClickPictureListener?) {
        this.onClickPictureListener = onClickPictureListener
    }

    /**
     * 创建Item
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = ShopViewHolder(
        ItemMyFavorShopBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
    )

    /**
     * 绑定数据
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // The double bang assumes every list entry is non-null; a null entry throws here.
        val bean = mList[position]!!
        val shopViewHolder = holder as ShopViewHolder
        // The dark scheme changes the card background and corner radius, both text colours and the
        // two button icons. When darkStyle is false nothing here is touched, so the layout's own
        // styling stays.
        if (darkStyle) {
            shopViewHolder.binding.itemFavor.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.color_FF33333))
            shopViewHolder.binding.itemFavor.radius = DensityUtils.dp2px(6f).toFloat()
            shopViewHolder.binding.tvShopName.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FFE6E6E6))
            shopViewHolder.binding.tvAddress.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF8C8C8C))
            shopViewHolder.binding.btnSplitPlay.setBackgroundResource(R.drawable.ico_split_dark)
            shopViewHolder.binding.btnPlay.setBackgroundResource(R.drawable.ico_play_video_dark)
        }
        shopViewHolder.binding.tvShopName.text = bean.name
        shopViewHolder.binding.tvAddress.text = bean.address
        // Split playback does not check validateStatus, so it reaches the listener even for shops
        // that the play button treats as expired.
        shopViewHolder.binding.btnSplitPlay.setOnClickListener {
            val buriedPointManager = WDZBuriedPointManager.getInstance()
            buriedPointManager.addPoint(mActivity,
                    StatisticModuleNameId.BP_CLICK_NEW_HOME_CARD_MY_FAVOR_SPLIT.pageId, StatisticModuleNameId.BP_CLICK_NEW_HOME_CARD_MY_FAVOR_SPLIT.pageName, BuriedPointEventType.Click)
            onClickPictureListener?.onClickSplit(position, bean)
        }
        shopViewHolder.binding.btnPlay.setOnClickListener {
            // A validateStatus of 1 shows the expired message and returns before the click is
            // logged or passed on.
            if (bean.validateStatus == 1) {
                ToastUtil.showToast(mActivity, R.string.shop_expired_2)
                return@setOnClickListener
            }
            val buriedPointManager = WDZBuriedPointManager.getInstance()
            buriedPointManager.addPoint(mActivity,
                    StatisticModuleNameId.BP_CLICK_NEW_HOME_CARD_MY_FAVOR_VIDEO_PLAY.pageId, StatisticModuleNameId.BP_CLICK_NEW_HOME_CARD_MY_FAVOR_VIDEO_PLAY.pageName, BuriedPointEventType.Click)
            // position is the value captured when this row was bound, not read again at click
            // time.
            onClickPictureListener?.onClickVideo(position, bean)
        }
        // The privilege is checked at bind time, so the buttons disappear before any click instead
        // of refusing it.
        if (!LoginUtils.isPrivileges("VIDEO")){
            shopViewHolder.binding.btnPlay.visibility = View.GONE
            shopViewHolder.binding.btnSplitPlay.visibility = View.GONE
        }
    }

    interface ClickPictureListener {
        fun onClickVideo(position: Int, bean: FavorShop)
        fun onClickSplit(position: Int, bean: FavorShop)
    }

    inner class ShopViewHolder(val binding: ItemMyFavorShopBinding) : RecyclerView.ViewHolder(binding.root) {}


}
