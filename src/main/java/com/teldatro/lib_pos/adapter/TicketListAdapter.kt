/*
 * Binds each ticket from the inherited list into an item row, choosing which views, texts, colors
 * and icons appear from the ticket's type and status. Each bind first resets the state that
 * another ticket type may have changed, because RecyclerView reuses row views. Video controls come
 * from the ticket's deviceId, a path lookup in VideoCacheManager and the hasVideo flag. When
 * isSwipeEnable is true, rows can swipe open to show delete and share actions, and itemList tracks
 * the open rows so that opening one closes the others. Taps, deletes and download requests go to
 * the ITicketPosCallback, and sharing opens ShareModeBar here; isSwipeEnable, selectedIndex and
 * hasVideo are read only while a row binds, so changes show only on rows bound afterwards.
 */
package com.teldatro.lib_pos.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.dallalix.lib_video.utils.VideoCacheManager
import com.teldatro.lib_pos.R
import com.teldatro.lib_pos.databinding.ItemTicketBinding
import com.teldatro.lib_pos.listener.ITicketPosCallback
import com.teldatro.lib_share.ShareModeBar
import com.teldatro.lib_share.ShareUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.ticket.TicketModel
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.FileUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.VersionUtil
import com.teldatro.widget.SwipeItemLayout

/**
 * hasVideo decides whether a ticket that has a deviceId but no cached video shows the
 * start-download button.
 */
class TicketListAdapter(activity: Activity?, private val iTicketPosCallback: ITicketPosCallback?, var hasVideo: Boolean = false) : BaseRecyclerViewAdapter<TicketModel>(activity) {

    /**
     * Switches rows between swipe mode (delete and share actions, no video-type label) and normal
     * mode; each row reads it when it binds.
     */
    var isSwipeEnable: Boolean = false

    //当前选中项的索引
    var selectedIndex = -1

    /**
     * Swipe layouts that are open now; the open callback closes and clears all others before
     * adding the new one.
     */
    private val itemList: MutableList<SwipeItemLayout> = mutableListOf()

    /**
     * Animates every tracked layout closed and then empties the list; with an empty list nothing
     * happens.
     */
    fun closeSwipeItemLayoutWithAnim() {
        if (itemList.size != 0) {
            for (layout: SwipeItemLayout in itemList) {
                layout.closeWithAnim()
            }
            itemList.clear()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TickListHolder {
        // Inflates without attaching to the parent, because RecyclerView attaches the row itself.
        val binding = ItemTicketBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TickListHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        (holder as TickListHolder).update(position)
    }

    inner class TickListHolder(val binding: ItemTicketBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * These four values are read once, at holder creation, from the layout's own padding; type
         * 3 changes the padding, so update() puts these values back on every bind.
         */
        private val defaultPaddingLeft = binding.itemTicketContainer.paddingLeft
        private val defaultPaddingTop = binding.itemTicketContainer.paddingTop
        private val defaultPaddingRight = binding.itemTicketContainer.paddingRight
        private val defaultPaddingBottom = binding.itemTicketContainer.paddingBottom

        /**
         * Reads mList at the position and sets each row view from that ticket; any exception is
         * caught at the end, so a failure leaves the row only partly updated.
         */
        fun update(position: Int) {
            try {
                val model = mList[position]
                // The selected row gets a yellow ticket number and all other rows black, so a
                // recycled view never keeps an old highlight.
                if (position == selectedIndex) {
                    binding.itemTicketNumber.setTextColor(ContextCompat.getColor(mActivity, R.color.main_text_yellow_color))
                } else {
                    binding.itemTicketNumber.setTextColor(ContextCompat.getColor(mActivity, R.color.main_text_black_color))
                }
                binding.itemTicketContainer.setPadding(defaultPaddingLeft, defaultPaddingTop, defaultPaddingRight, defaultPaddingBottom)
                // Type 1 is a full ticket with shop, time, order type and price; type 2 shows only
                // the number, time and shop in the department view; type 3 is an expiry entry;
                // other types change none of these views.
                when (model.type) {
                    1 -> {
                        binding.itemTicketNumber.visibility = View.VISIBLE
                        binding.itemTicketShopName.visibility = View.VISIBLE
                        binding.tvDivideLine.visibility = View.VISIBLE
                        binding.itemTicketTime.visibility = View.VISIBLE
                        binding.itemTicketDepartment.visibility = View.VISIBLE
                        // The department view stays visible but is emptied, so text from an
                        // earlier type 2 or 3 bind does not remain.
                        binding.itemTicketDepartment.text = ""
                        binding.itemTicketCount.visibility = View.VISIBLE
                        binding.itemTicketImage.setImageResource(if (model.isTicketNormal) R.drawable.xpdj_img_barcode else R.drawable.xpdj_img_barcode_yc)
                        binding.itemTicketNumber.text = model.ticketNumber
                        binding.itemTicketShopName.text = model.shopName
                        binding.itemTicketTime.text = DateChangeUtils.StringToString(model.ticketTime, DateChangeUtils.DateStyle.MM_DD_HH_MM_SS_EN)
                        // Background and text color are set back here because type 3 gives this
                        // view green or red styling.
                        binding.itemTicketExpiryTime.background = ContextCompat.getDrawable(mActivity, R.drawable.bg_date_bg)
                        binding.itemTicketExpiryTime.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF000000))
                        // Order types 1 to 5 map to strings pos_order_type_0 to pos_order_type_4;
                        // any other value hides the label.
                        when (model.orderType) {
                            1 -> {
                                binding.itemTicketExpiryTime.visibility = View.VISIBLE
                                binding.itemTicketExpiryTime.text = mActivity.getString(R.string.pos_order_type_0)
                            }
                            2 -> {
                                binding.itemTicketExpiryTime.visibility = View.VISIBLE
                                binding.itemTicketExpiryTime.text = mActivity.getString(R.string.pos_order_type_1)
                            }
                            3 -> {
                                binding.itemTicketExpiryTime.visibility = View.VISIBLE
                                binding.itemTicketExpiryTime.text = mActivity.getString(R.string.pos_order_type_2)
                            }
                            4 -> {
                                binding.itemTicketExpiryTime.visibility = View.VISIBLE
                                binding.itemTicketExpiryTime.text = mActivity.getString(R.string.pos_order_type_3)
                            }
                            5 -> {
                                binding.itemTicketExpiryTime.visibility = View.VISIBLE
                                binding.itemTicketExpiryTime.text = mActivity.getString(R.string.pos_order_type_4)
                            }
                            else -> binding.itemTicketExpiryTime.visibility = View.GONE
                        }
                        val ticketCount: String
                        // Formats the price from saveTwoRound together with the quantity; if
                        // formatting throws, the empty result skips the count update below.
                        ticketCount = try {
                            String.format(mActivity.getString(R.string.ticket_pos_count), StringUtils.saveTwoRound(model.price), model.quantity)
                        } catch (e: Exception) {
                            ""
                        }
                        if (!StringUtils.isBlank(ticketCount)) {
                            // Versions where isTaiJi is true set no count text; isOpretail
                            // versions show the formatted text as it is, and other versions add a
                            // ¥ prefix.
                            if (!VersionUtil.getInstance(mActivity)!!.isTaiJi) {

                                if (VersionUtil.getInstance(mActivity)!!.isOpretail) {
                                    binding.itemTicketCount.text = ticketCount
                                } else {
                                    binding.itemTicketCount.text = "¥$ticketCount"
                                }
                            }
                        }
                    }
                    2 -> {
                        binding.itemTicketNumber.visibility = View.VISIBLE
                        binding.itemTicketExpiryTime.visibility = View.GONE
                        binding.itemTicketShopName.visibility = View.GONE
                        binding.tvDivideLine.visibility = View.GONE
                        binding.itemTicketTime.visibility = View.VISIBLE
                        binding.itemTicketDepartment.visibility = View.VISIBLE
                        binding.itemTicketCount.visibility = View.GONE
                        binding.itemTicketImage.setImageResource(R.drawable.xpdj_img_ascend)
                        binding.itemTicketNumber.text = model.ticketNumber
                        // Unlike type 1, the time is shown as stored, without date conversion.
                        binding.itemTicketTime.text = model.ticketTime
                        binding.itemTicketDepartment.text = model.shopName
                    }
                    3 -> {
                        binding.itemTicketNumber.visibility = View.VISIBLE
                        // The expiry label shows only when a ticketTime exists to put into the
                        // expiry_ticket_time string.
                        if (!TextUtils.isEmpty(model.ticketTime)) {
                            binding.itemTicketExpiryTime.visibility = View.VISIBLE
                        } else {
                            binding.itemTicketExpiryTime.visibility = View.GONE
                        }
                        binding.itemTicketShopName.visibility = View.GONE
                        binding.tvDivideLine.visibility = View.GONE
                        binding.itemTicketTime.visibility = View.VISIBLE
                        binding.itemTicketDepartment.visibility = View.VISIBLE
                        binding.itemTicketCount.visibility = View.GONE
                        binding.itemTicketContainer.setPadding(0, DensityUtils.dip2px(mActivity, 16f), 0, DensityUtils.dip2px(mActivity, 16f))
                        // Only deadLineStatus 1 gets the not-dead icon; every other value gets the
                        // dead icon.
                        binding.itemTicketImage.setImageResource(if (model.deadLineStatus == 1) R.drawable.ico_expiry_not_dead else R.drawable.ico_expiry_dead)
                        binding.itemTicketNumber.text = model.stuff
                        binding.itemTicketExpiryTime.text = mActivity.getString(R.string.expiry_ticket_time, model.ticketTime)
                        // Status 1 is green and status 2 is red; other values keep whatever
                        // background and color the view had before.
                        when (model.deadLineStatus) {
                            1 -> {
                                binding.itemTicketExpiryTime.background = ContextCompat.getDrawable(mActivity, R.drawable.bg_not_arrival_date_bg)
                                binding.itemTicketExpiryTime.setTextColor(ContextCompat.getColor(mActivity, R.color.color_1CBB61))
                            }
                            2 -> {
                                binding.itemTicketExpiryTime.background = ContextCompat.getDrawable(mActivity, R.drawable.bg_arrival_date_bg)
                                binding.itemTicketExpiryTime.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF1111))
                            }
                        }
                        // Type 3 moves the fields around: stuff goes in the number view, shopName
                        // in the time view and ticketNumber in the department view.
                        binding.itemTicketTime.text = model.shopName
                        binding.itemTicketDepartment.text = model.ticketNumber
                    }
                }

                // With no deviceId, neither the downloaded button nor the download button is
                // shown.
                if (model.deviceId == null) {
                    binding.itemTicketDownloadedFinished.visibility = View.GONE
                    binding.llStartDownloadVideo.visibility = View.GONE
                } else {
                    // A non-blank path counts as a downloaded video; storing it in model.videoPath
                    // lets the share action find the file later.
                    val path: String? = VideoCacheManager.getInstance()?.getTicketModelVideoPath(model)
                    //文件是否存在
                    if (!StringUtils.isBlank(path)) {
                        model.videoPath = path
                        //下载完成,显示按钮
                        binding.itemTicketDownloadedFinished.visibility = View.VISIBLE
                        binding.llStartDownloadVideo.visibility = View.GONE
                    } else {
                        binding.itemTicketDownloadedFinished.visibility = View.GONE
                        //未下载
                        binding.llStartDownloadVideo.visibility = if (hasVideo) View.VISIBLE else View.GONE
                    }
                }

                // Swipe mode shows the share action and hides the downloaded button even if it was
                // made visible just above.
                if (isSwipeEnable) {
                    binding.itemVideoDownloadShare.visibility = View.VISIBLE
                    binding.itemTicketDownloadedFinished.visibility = View.GONE
                    binding.videoType.visibility = View.GONE
                } else {
                    binding.itemVideoDownloadShare.visibility = View.GONE
                    // INVISIBLE rather than GONE keeps the label's space on rows that are not type
                    // 1.
                    binding.videoType.visibility = if (model.type == 1) View.VISIBLE else View.INVISIBLE
                    // The cloud label needs both hasRecord() and a non-blank recordUrl; otherwise
                    // the row shows the device label.
                    if (model.hasRecord() && !StringUtils.isBlank(model.recordUrl)) {
                        binding.videoType.text = mActivity.getString(R.string.ticket_video_cloud_new)
                        binding.videoType.setTextColor(ContextCompat.getColor(mActivity, R.color.color_ff9900))
                    } else {
                        binding.videoType.text = mActivity.getString(R.string.ticket_video_device_new)
                        binding.videoType.setTextColor(ContextCompat.getColor(mActivity, R.color.color_7EA6CA))
                    }
                }
                // Clicks are ignored while isFastRepeatClick(600) reports a repeat.
                binding.itemTicketContainer.setOnClickListener {
                    if (!CommonUtils.isFastRepeatClick(600)) {
                        // In swipe mode, a tap while any row is open only closes the open rows and
                        // does not open the ticket.
                        if (isSwipeEnable) {
                            if (!ListUtils.isEmpty(itemList)) {
                                closeSwipeItemLayoutWithAnim()
                                return@setOnClickListener
                            }
                        }
                        // Passes the position taken when this row was bound, together with its
                        // ticket.
                        iTicketPosCallback?.onItemClicked(position, model)
                    }
                }
                binding.itemTicketImageLayout.setOnClickListener { iTicketPosCallback!!.onImageClicked(position) }
                binding.itemTicketDownloadedFinished.setOnClickListener { iTicketPosCallback?.onDownloadListClicked(position, model) }
                binding.llStartDownloadVideo.setOnClickListener { iTicketPosCallback?.onDownloadClicked(position, model) }
                //滑动
                if (!isSwipeEnable) {
                    binding.itemTicketSwipeLayout.setSwipeAble(false)
                } else {
                    binding.itemTicketSwipeLayout.setSwipeAble(true)
                    // When a row opens, its delete button plays a Tada animation, then the other
                    // open rows close and this one is tracked.
                    binding.itemTicketSwipeLayout.setDelegate(object : SwipeItemLayout.SwipeItemLayoutDelegate {
                        override fun onSwipeItemLayoutOpened(swipeItemLayout: SwipeItemLayout) {
                            YoYo.with(Techniques.Tada).duration(500).delay(100).playOn(swipeItemLayout.findViewById(R.id.item_ticket_delete))
                            closeSwipeItemLayoutWithAnim()
                            itemList.add(swipeItemLayout)
                        }

                        override fun onSwipeItemLayoutClosed(swipeItemLayout: SwipeItemLayout) {
                            // Removing on close keeps itemList limited to the rows that are still
                            // open.
                            itemList.remove(swipeItemLayout)
                        }

                        override fun onSwipeItemLayoutStartOpen(swipeItemLayout: SwipeItemLayout) {}
                    })
                    // On ACTION_DOWN, if any row is open, those rows close and the event is
                    // consumed so that the gesture starts no click; otherwise false lets normal
                    // handling go on.
                    binding.itemTicketContainer.setOnTouchListener { _, event ->
                        if (MotionEvent.ACTION_DOWN == event.action) {
                            if (!ListUtils.isEmpty(itemList)) {
                                closeSwipeItemLayoutWithAnim()
                                return@setOnTouchListener true
                            }
                        }
                        return@setOnTouchListener false
                    }
                    // Delete goes through the same repeat-click check as the row tap.
                    binding.itemTicketDelete.setOnClickListener {
                        if (!CommonUtils.isFastRepeatClick(600)) {
                            iTicketPosCallback?.onDelete(position, model)
                        }
                    }

                    // Sharing needs a videoPath, set during binding from the cache lookup, that
                    // points to an existing file; otherwise a video_not_exist toast appears.
                    binding.itemVideoDownloadShare.setOnClickListener {
                        if (CommonUtils.isFastRepeatClick(600)) {
                            return@setOnClickListener
                        }
                        if (model != null && model.videoPath != null && FileUtils.isExists(model.videoPath)) {
                            // Starts from the full set of share targets and turns off WeChat
                            // friends and Ding.
                            val shareKeyModel = ShareUtils.getTotalShowMap(true)
                            shareKeyModel.isWECHAT_FRIEND = false
                            shareKeyModel.isDING = false
                            ShareModeBar.showShareMode(mActivity, shareKeyModel, object : ShareModeBar.OnShareModeBarClickListener {
                                override fun onItemClick(type: String) {
                                    // Only "WeChat" and "QQ" send the video; other choices do
                                    // nothing.
                                    when (type) {
                                        "WeChat" -> {
                                            ShareUtils.sendVideoToWECHAT(mActivity, model.videoPath)

                                        }
                                        "QQ" -> {
                                            ShareUtils.sendVideoToQQ(mActivity, model.videoPath)
                                        }
                                    }
                                }

                                override fun onCancelClick() {}
                            }, null)
                        } else {
                            ToastUtil.showToast(mActivity, R.string.video_not_exist)
                        }
                    }
                }
            } catch (e: Exception) {
                // Errors are only printed, and the row keeps whatever state was set before the
                // failure.
                e.printStackTrace()
            }
        }
    }
}
