/*
 * Renders a list of shops, one row per FavorShop, through BaseListViewAdapter. getView inflates a
 * fresh ListItemShopBinding for each row and fills in the name, customer-flow and sales lines, an
 * optional letter header and up to two device slots. It also wires the row's click handlers. The
 * letter header depends on getSectionForPosition and getPositionForSection, which map a row's
 * sortLetter to the character code of its uppercased first letter and back. Favor and video taps
 * go to the optional IShopListItemListener. The "more" tap and row taps open screens directly
 * through VideoIntentUtils and OvoRouter.
 */
package com.dallalix.teldatro.ui.adapter

import android.app.Activity
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.ListItemShopBinding
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.ungroup.FavorShop
import com.teldatro.ui.base.BaseListViewAdapter
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.VideoIntentUtils
import com.teldatro.widget.DrawableText
import com.teldatro.widget.ExpiredDialog
import java.util.Locale

/**
 * showLetter turns the alphabetical section headers on or off. The listener may be null; every
 * callback goes through a safe call, so taps then do nothing.
 */
class ShopListAdapter(activity: Activity?, var showLetter: Boolean, var listener: IShopListItemListener?) : BaseListViewAdapter<FavorShop>(activity) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A new binding is inflated on every call, so convertView is never reused and each row
        // starts from the layout's default visibilities.
        val binding = ListItemShopBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val itemData = mList[position]
        itemData?.let {
            itemData.name?.let {
                if (!TextUtils.isEmpty(itemData.name)) {
                    binding.listItemShopName.text = itemData.name
                }
            }

            // The flow line is the index_flow label followed by the customers value, or by
            // flow_none when customers is null or empty.
            val purchase: String? = itemData.customers
            val _buffer = StringBuffer()
            _buffer.append(mActivity.getString(R.string.index_flow))
            // 商铺客流
            if (purchase != null && !TextUtils.isEmpty(purchase)) {
                _buffer.append(purchase)
            } else {
                _buffer.append(mActivity.getString(R.string.flow_none))
            }
            //  客流部分特殊显示
            val entrance = _buffer.toString().trim { it <= ' ' }
            val spannableStringBuilderSingle = SpannableStringBuilder(entrance)
            // The split point is fixed: characters 0 to 2 get the normal color and everything from
            // index 2 to the end gets the yellow highlight, whatever the label's length.
            spannableStringBuilderSingle.setSpan(ForegroundColorSpan(mActivity.resources.getColor(R.color.shop_list_normal_color)),
                    0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableStringBuilderSingle.setSpan(ForegroundColorSpan(mActivity.resources.getColor(R.color.main_text_yellow_color)),
                    2, entrance.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.listItemShopKeliu.text = spannableStringBuilderSingle

            val totalSale: String? = itemData.totalSale
            val _buffer_sales = StringBuffer()
            // Same layout as the flow line, using the index_sales label, totalSale and the same
            // flow_none fallback.
            _buffer_sales.append(mActivity.getString(R.string.index_sales))
            // 商铺销售额
            if (totalSale != null && !TextUtils.isEmpty(totalSale)) {
                _buffer_sales.append(totalSale)
            } else {
                _buffer_sales.append(mActivity.getString(R.string.flow_none))
            }
            //  销售额部分特殊显示
            val salesStr = _buffer_sales.toString().trim { it <= ' ' }
            val spannableStringBuilderSales = SpannableStringBuilder(salesStr)
            // The sales line splits at character 3, so the first three characters get the normal
            // color and the rest get the yellow highlight.
            spannableStringBuilderSales.setSpan(ForegroundColorSpan(mActivity.resources.getColor(R.color.shop_list_normal_color)),
                    0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableStringBuilderSales.setSpan(ForegroundColorSpan(mActivity.resources.getColor(R.color.main_text_yellow_color)),
                    3, salesStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.listItemShopSales.text = spannableStringBuilderSales

            // 头部首字母显示
            val sectionNum = getSectionForPosition(position)
            if (showLetter && position == getPositionForSection(sectionNum)) {
                binding.listItemShopLetter.visibility = View.VISIBLE
                binding.listItemShopLetter.text = it.sortLetter
            } else {
                binding.listItemShopLetter.visibility = View.GONE
            }

            // The favor button is hidden here. Its click still forwards the shop id, position and
            // current isFavored flag, but only when CommonUtils.isFastRepeatClick(600) does not
            // report a repeat.
            binding.listItemShopFavor.visibility = View.GONE
            binding.listItemShopFavor.setOnClickListener {
                if (!CommonUtils.isFastRepeatClick(600)) {
                    listener?.onFavor(itemData.id, binding.listItemShopFavor, position, itemData.isFavored)
                }
            }

            val deviceList = it.devices
            // A null or empty device list hides the whole video container, so showVideo is only
            // ever called with a size of at least 1.
            if (deviceList == null || deviceList.isEmpty()) {
                binding.listItemShopVideoContainer.visibility = View.GONE
            } else {
                binding.listItemShopVideoContainer.visibility = View.VISIBLE
                var size = deviceList.size
                showVideo(size, it, binding.listItemShopVideo01, binding.listItemShopVideo02, binding.listItemShopVideoMore)
            }
        }

        // The slot index 0 or 1 tells the listener which of the first two devices in the list was
        // tapped.
        binding.listItemShopVideo01.setOnClickListener {
            listener?.onVideo(itemData!!, 0)
        }
        binding.listItemShopVideo02.setOnClickListener {
            listener?.onVideo(itemData!!, 1)
        }

        binding.listItemShopVideoMore.setOnClickListener(View.OnClickListener {
            itemData!!.let {
                // A deptValidateStatus of 1 shows the shop-style expired dialog and stops.
                // Otherwise, a shop whose id is not -1 opens the device list, with the id passed
                // as a string.
                if (it.deptValidateStatus == 1) {
                    val expiredDialog = ExpiredDialog(mActivity)
                    expiredDialog.shopExpiredStyle()
                    expiredDialog.show()
                    return@OnClickListener
                }
                if (it.id != -1) {
                    VideoIntentUtils.toDeviceListV2(mActivity, "" + it.id, it.name)
                }
            }
        })

        binding.listItemShopContainer.setOnClickListener(View.OnClickListener { view ->
            if (mList == null || mList.size == 0) {
                return@OnClickListener
            }
            val bundles = Bundle()
            bundles.putParcelable("INTENT_PARCEL_TAG", itemData)
            OvoRouter.build("/lib_store_home/StoreHomeActivity").with(bundles).navigation()
        })

        return binding.root
    }

    /**
     * Linear scan that returns the first index whose uppercased first letter has the code
     * sectionIndex, or -1 if none match. Entries with a null or empty sortLetter are skipped.
     */
    fun getPositionForSection(sectionIndex: Int): Int {
        try {
            for (i in 0 until mList.size) {
                val sortStr = mList[i].sortLetter
                if (sortStr == null || TextUtils.isEmpty(sortStr)) continue
                // Uppercasing with the default locale must match getSectionForPosition exactly, or
                // the header comparison in getView fails.
                val firstChar = sortStr.uppercase(Locale.getDefault())[0]
                if (firstChar.code == sectionIndex) {
                    return i
                }
            }
        } catch (e: NullPointerException) {
            // A NullPointerException during the scan is only logged, and the method then falls
            // through to -1.
            e.printStackTrace()
        }

        return -1
    }

    fun getSectionForPosition(position: Int): Int {
        // An empty list, an out-of-range position, or a null or empty sortLetter yield -1. For
        // sortLetter "b" the result is the code of 'B', 66.
        if (mList == null || mList.isEmpty() || position >= mList.size) {
            return -1
        }
        val sortStr = mList[position].sortLetter
        if (sortStr == null || TextUtils.isEmpty(sortStr)) {
            return -1
        }
        val firstChar = sortStr.uppercase(Locale.getDefault())[0]
        return firstChar.code
    }

    /**
     *
     * @param size 设备数量
     * @param itemData itemData
     * @param videoOne DrawableText
     * @param videoTwo DrawableText
     * @param videoMore ImageView
     */
    private fun showVideo(size: Int, itemData: FavorShop, videoOne: DrawableText, videoTwo: DrawableText, videoMore: ImageView) {
        // Size picks the layout. With more than 2 devices both slots and the "more" button are
        // shown. With exactly 1, only the first slot is shown. Otherwise (2) both slots show and
        // "more" is hidden. Only the first two devices are ever rendered.
        val deviceList = itemData.devices
        if (size > 2) {
            videoTwo.visibility = View.VISIBLE
            videoMore.visibility = View.VISIBLE
            videoOne.text = deviceList[0].name
            videoTwo.text = deviceList[1].name
            // Status 0 uses the offline background and status 1 the online one. ptzEnable 0 picks
            // the plain camera icon and 1 the ball-machine icon. Any other status or ptzEnable
            // value leaves the slot's drawables untouched.
            if (deviceList[0].status == 0) {
                if (deviceList[0].ptzEnable == 0) {
                    videoOne.setDrawableResource(R.drawable.shoplist_offline)
                    videoOne.setBackgroundResource(R.drawable.shop_list_item_video_bg_offline_selector)
                } else if (deviceList[0].ptzEnable == 1) {
                    videoOne.setDrawableResource(R.drawable.shoplist_ballmachine_offline)
                    videoOne.setBackgroundResource(R.drawable.shop_list_item_video_bg_offline_selector)
                }
            } else if (deviceList[0].status == 1) { //在线
                if (deviceList[0].ptzEnable == 0) {
                    videoOne.setDrawableResource(R.drawable.shoplist_online)
                    videoOne.setBackgroundResource(R.drawable.shop_list_item_video_bg_online_selector)
                } else if (deviceList[0].ptzEnable == 1) {
                    videoOne.setDrawableResource(R.drawable.shoplist_ballmachine_online)
                    videoOne.setBackgroundResource(R.drawable.shop_list_item_video_bg_online_selector)
                }
            }
            if (deviceList[1].status == 0) {
                if (deviceList[1].ptzEnable == 0) {
                    videoTwo.setDrawableResource(R.drawable.shoplist_offline)
                    videoTwo.setBackgroundResource(R.drawable.shop_list_item_video_bg_offline_selector)
                } else if (deviceList[1].ptzEnable == 1) {
                    videoTwo.setDrawableResource(R.drawable.shoplist_ballmachine_offline)
                    videoTwo.setBackgroundResource(R.drawable.shop_list_item_video_bg_offline_selector)
                }
            } else if (deviceList[1].status == 1) {
                if (deviceList[1].ptzEnable == 0) {
                    videoTwo.setDrawableResource(R.drawable.shoplist_online)
                    videoTwo.setBackgroundResource(R.drawable.shop_list_item_video_bg_online_selector)
                } else if (deviceList[1].ptzEnable == 1) {
                    videoTwo.setDrawableResource(R.drawable.shoplist_ballmachine_online)
                    videoTwo.setBackgroundResource(R.drawable.shop_list_item_video_bg_online_selector)
                }
            }
        } else {
            // INVISIBLE rather than GONE keeps the space of the hidden "more" button and second
            // slot, so the first slot stays in place across rows.
            videoMore.visibility = View.INVISIBLE
            if (size == 1) {
                videoTwo.visibility = View.INVISIBLE
                videoOne.text = deviceList[0].name
                if (deviceList[0].status == 0) {
                    if (deviceList[0].ptzEnable == 0) {
                        videoOne.setDrawableResource(R.drawable.shoplist_offline)
                        videoOne.setBackgroundResource(R.drawable.shop_list_item_video_bg_offline_selector)
                    } else if (deviceList[0].ptzEnable == 1) {
                        videoOne.setDrawableResource(R.drawable.shoplist_ballmachine_offline)
                        videoOne.setBackgroundResource(R.drawable.shop_list_item_video_bg_offline_selector)
                    }
                } else if (deviceList[0].status == 1) {
                    if (deviceList[0].ptzEnable == 0) {
                        videoOne.setDrawableResource(R.drawable.shoplist_online)
                        videoOne.setBackgroundResource(R.drawable.shop_list_item_video_bg_online_selector)
                    } else if (deviceList[0].ptzEnable == 1) {
                        videoOne.setDrawableResource(R.drawable.shoplist_ballmachine_online)
                        videoOne.setBackgroundResource(R.drawable.shop_list_item_video_bg_online_selector)
                    }
                }
            } else {
                videoTwo.visibility = View.VISIBLE
                videoOne.text = deviceList[0].name
                videoTwo.text = deviceList[1].name
                if (deviceList[0].status == 0) {
                    if (deviceList[0].ptzEnable == 0) {
                        videoOne.setDrawableResource(R.drawable.shoplist_offline)
                        videoOne.setBackgroundResource(R.drawable.shop_list_item_video_bg_offline_selector)
                    } else if (deviceList[0].ptzEnable == 1) {
                        videoOne.setDrawableResource(R.drawable.shoplist_ballmachine_offline)
                        videoOne.setBackgroundResource(R.drawable.shop_list_item_video_bg_offline_selector)
                    }
                } else if (deviceList[0].status == 1) {
                    // In the two-device case, the online background for the first slot is set once
                    // after the icon choice, so it applies even when ptzEnable is neither 0 nor 1.
                    if (deviceList[0].ptzEnable == 0) {
                        videoOne.setDrawableResource(R.drawable.shoplist_online)
                    } else if (deviceList[0].ptzEnable == 1) {
                        videoOne.setDrawableResource(R.drawable.shoplist_ballmachine_online)
                    }
                    videoOne.setBackgroundResource(R.drawable.shop_list_item_video_bg_online_selector)
                }
                if (deviceList[1].status == 0) {
                    if (deviceList[1].ptzEnable == 0) {
                        videoTwo.setDrawableResource(R.drawable.shoplist_offline)
                        videoTwo.setBackgroundResource(R.drawable.shop_list_item_video_bg_offline_selector)
                    } else if (deviceList[1].ptzEnable == 1) {
                        videoTwo.setDrawableResource(R.drawable.shoplist_ballmachine_offline)
                        videoTwo.setBackgroundResource(R.drawable.shop_list_item_video_bg_offline_selector)
                    }
                } else if (deviceList[1].status == 1) {
                    if (deviceList[1].ptzEnable == 0) {
                        videoTwo.setDrawableResource(R.drawable.shoplist_online)
                        videoTwo.setBackgroundResource(R.drawable.shop_list_item_video_bg_online_selector)
                    } else if (deviceList[1].ptzEnable == 1) {
                        videoTwo.setDrawableResource(R.drawable.shoplist_ballmachine_online)
                        videoTwo.setBackgroundResource(R.drawable.shop_list_item_video_bg_online_selector)
                    }
                }
            }
        }
    }

    /**
     * Row callbacks. onFavor receives the shop id, the favor button, the row position and the
     * current favored flag. onVideo receives the shop and the tapped slot index, 0 or 1.
     */
    interface IShopListItemListener {
        fun onFavor(id: Int, favor: ImageButton, position: Int, isFavor: Boolean)
        fun onVideo(favorShop: FavorShop, clickPos: Int)
    }
}
