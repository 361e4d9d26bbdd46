/*
 * Binds a flat list of StoreOrg entries into a RecyclerView, drawing entries whose id starts with
 * "O" as organisation header rows and every other entry as a store row. Each bind reads the
 * current config from StoreIntentManager: its selectMode decides whether check icons show and what
 * a tap does, and its key decides whether the favorite button and device grid appear. Taps mostly
 * flip flags on the StoreOrg or its FavorShop, sometimes creating that FavorShop, and then report
 * through IContactOrgCallback so the host can drill down, pick or mark entries. Store rows with
 * devices also get a grid of at most nine device cells that lead to video and device-list screens.
 */
package com.teldatro.lib_store_choose.adapter

import android.app.Activity
import android.text.TextUtils
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.framework.widgets.NoneScrollGridView
import com.teldatro.lib_store_choose.R
import com.teldatro.lib_store_choose.adapter.storeadapter.StoreGridAdapter
import com.teldatro.lib_store_choose.manager.StoreIntentManager
import com.teldatro.lib_store_choose.model.StoreOrg
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.ungroup.Device
import com.teldatro.model.ungroup.FavorShop
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.VideoIntentUtils
import com.teldatro.widget.dialog.SweetAlertDialog

/**
 * 组织列表Adapter
 */

class StoreOrgAdapter(activity: Activity, private var callback: IContactOrgCallback?) : BaseRecyclerViewAdapter<StoreOrg>(activity) {

    /**
     * Keyed store of StoreOrg entries that getSelectUserMap flattens into a list.
     */
    private val selectUserMap = SparseArray<StoreOrg>()

    /**
     * Stays -1 until setUserSelectLimit is called.
     */
    private var shopSelectLimit: Int = -1

    constructor(activity: Activity, callback: IContactOrgCallback?,
                modeType: Int) : this(activity, callback) {
        // The property initializer setting 105 runs during primary construction, before this body,
        // so the value passed here wins.
        this.modeType = modeType
    }

    companion object {
        private const val TYPE_HEADER_ORG = 1
        private const val TYPE_NORMAL = 2
    }


    /**
     * Compared against 106 and 107 in onBindViewHolder; with 106 the header shows the bare name,
     * and with 106 or 107 a header name tap can pick the organisation.
     */
    private var modeType = 105


    fun setUserSelectLimit(shopSelectLimit: Int) {
        this.shopSelectLimit = shopSelectLimit
    }

    /**
     * A header row is chosen only by the id prefix, so "O_3" gets TYPE_HEADER_ORG while "S_3" or a
     * null id gets TYPE_NORMAL.
     */
    override fun getItemViewType(position: Int): Int {
        if (position > -1) {
            val org = mList.get(position)
            if (org?.id?.startsWith("O") == true) {
                return TYPE_HEADER_ORG
            }
        }
        return TYPE_NORMAL
    }

    /**
     * Header rows inflate item_list_next_level and every other view type inflates
     * item_store_list_change, matching the holder checks in onBindViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            TYPE_HEADER_ORG -> {
                val v = LayoutInflater.from(parent.context).inflate(R.layout.item_list_next_level, parent, false)
                return StoreOrgHeadViewHolder(v)
            }
            else -> {
                val v = LayoutInflater.from(parent.context).inflate(R.layout.item_store_list_change, parent, false)
                return StoreOrgViewHolder(v)
            }
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is StoreOrgHeadViewHolder) {
            val org = mList.get(position)

            // The config is re-read on every bind, so a changed selectMode only shows on rows
            // bound afterwards.
            val sce = StoreIntentManager.getInstance().getmCurrentConfig()
            val selectMode = sce?.selectMode
            if (selectMode != null && selectMode == 0) {
                viewHolder.mOrgSelect.visibility = View.GONE
            } else {
                viewHolder.mOrgSelect.visibility = View.VISIBLE

            }
            // The icon follows selectType, which has three states: 0 unselected, 1 half selected,
            // 2 selected.
            changeCheckState(org.selectType, viewHolder.mOrgSelect)
            // With selectMode 0 and modeType 106 or 107 a name tap picks the organisation and
            // returns early, so onNextOrg is skipped; in every other case the tap drills down like
            // the arrow does.
            viewHolder.mOrgName.setOnClickListener {
                if (selectMode != null && selectMode == 0) {
                    if (modeType == 106 || modeType == 107) {
                        if (org.favorShop == null) {
                            val favorShop = FavorShop()
                            // Prefixes are stripped ignoring case before parsing, so "O_12" gives
                            // id 12; any other non-digit text left over makes toInt throw.
                            favorShop.id = org.id.replace("O_", "", true).replace("S_", "", true).toInt()
                            favorShop.name = org.name
                            org.favorShop = favorShop

                        }
                        callback?.let {
                            callback?.onOrgClick(org)
                            return@setOnClickListener
                        }
                    }
                }
                callback?.let {
                    callback?.onNextOrg(org)
                }
            }
            viewHolder.mOrgNext.setOnClickListener {
                callback?.let {
                    callback?.onNextOrg(org)
                }
            }

            // Selected and half-selected (2 or 1) both go to 0 on a tap, and only 0 goes to 2, so
            // a half-selected organisation becomes fully unselected.
            viewHolder.mOrgSelect.setOnClickListener {
                if (callback != null) {
                    if (org.selectType == 0) {
                        org.selectType = 2
                        org.isCheck = true
                    } else {
                        org.selectType = 0
                        org.isCheck = false
                    }
                    callback?.onOrgSelect(org, org.isCheck)
                }
            }
            if (modeType == 106) {
                viewHolder.mOrgName.setText(org.name)
            } else {
                // For example a name "East" with shopCount 5 shows "East (5" followed by the store
                // string and ")".
                viewHolder.mOrgName.setText(org.name + " (" + org.shopCount + mActivity.resources.getString(R.string.store) + ")")
            }

        } else if (viewHolder is StoreOrgViewHolder) {
            val org = mList.get(position)
            // Read once at bind time, so a FavorShop created later by a row tap does not affect
            // the disabled look until the next bind.
            val validateStatus = org.favorShop?.validateStatus
            val servicePermission = org.favorShop?.servicePermission

            // Reset on every bind because holders are recycled and these views may have been
            // changed for an earlier item.
            viewHolder.mStoreIcoImg.visibility = View.VISIBLE
            viewHolder.viewTop.visibility = View.GONE
            viewHolder.viewLeft.visibility = View.GONE
            viewHolder.viewRight.visibility = View.GONE


            val sce = StoreIntentManager.getInstance().getmCurrentConfig()
            val selectMode = sce?.selectMode

            if (selectMode != null && selectMode == 0) {
                viewHolder.mCheckBox.visibility = View.GONE
            } else {
                viewHolder.mCheckBox.visibility = View.VISIBLE
                viewHolder.mCheckBox.setImageResource(if (org.isCheck) R.drawable.icon_selected else R.drawable.ico_notselected)
                // Compound drawables on the name are cleared only when the check icon is shown.
                viewHolder.mName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }

            // The click toggles isCheck, the FavorShop flag (when present) and selectType
            // together, redraws from selectType, and then reports the new isCheck.
            viewHolder.mCheckBox.setOnClickListener {
                when {
                    org.favorShop != null -> {
                        org.favorShop?.isChecked = !org.favorShop?.isChecked!!
                    }
                }
                org.isCheck = !org.isCheck

                if (org.selectType == 0) {
                    org.selectType = 2
                } else {
                    org.selectType = 0
                }
                changeCheckState(org.selectType, viewHolder.mCheckBox)
                if (callback != null) {
                    callback?.onOrgSelect(org, org.isCheck)
                }
            }

            // Only key 3 shows the favorite button and the device grid; key 1 and every other
            // value hide the button, grid and split button.
            val sceKey = StoreIntentManager.getInstance().getmCurrentConfig()?.key
            when {
                sceKey != null && sceKey == 3 -> {
                    viewHolder.ibtnFavor.visibility = View.VISIBLE
                    initDeviceInfo(viewHolder, org.favorShop)
                }
                sceKey != null && sceKey == 1 -> {
                    viewHolder.ibtnFavor.visibility = View.GONE
                    viewHolder.gvList.visibility = View.GONE
                    viewHolder.ivSplit.visibility = View.GONE
                }
                else -> {
                    viewHolder.ibtnFavor.visibility = View.GONE
                    viewHolder.gvList.visibility = View.GONE
                    viewHolder.ivSplit.visibility = View.GONE
                }
            }

            try {
                // Picks the base look from servicePermission: "3" shows the no_service label in
                // the subtitle colour, and all other values use the normal icon and black text.
                when (org.favorShop?.servicePermission) {
                    "0" -> {
                        viewHolder.mStoreIcoImg.setImageResource(R.drawable.ico_store1)
                        viewHolder.mName.setTextColor(mActivity.resources.getColor(R.color.black))
                        viewHolder.permissionTv.visibility = View.GONE
                    }
                    "1" -> {
                        viewHolder.mStoreIcoImg.setImageResource(R.drawable.ico_store1)
                        viewHolder.mName.setTextColor(mActivity.resources.getColor(R.color.black))
                        viewHolder.permissionTv.visibility = View.GONE
                    }
                    "3" -> {
                        viewHolder.mStoreIcoImg.setImageResource(R.drawable.ico_store2)
                        viewHolder.mName.setTextColor(mActivity.resources.getColor(R.color.setting_view_item_subtitle_text))
                        viewHolder.permissionTv.setTextColor(mActivity.resources.getColor(R.color.setting_view_item_subtitle_text))
                        viewHolder.permissionTv.setText(R.string.no_service)
                        viewHolder.permissionTv.visibility = View.VISIBLE
                    }
                    else -> {
                        viewHolder.mStoreIcoImg.setImageResource(R.drawable.ico_store1)
                        viewHolder.mName.setTextColor(mActivity.resources.getColor(R.color.black))
                        viewHolder.permissionTv.visibility = View.GONE
                    }

                }
                // Overrides the look above: validateStatus 1, or permission "2" or "4", shows the
                // expiry label and disables the row even when permission is "3". Otherwise the
                // normal look is restored except for "3", which keeps its no_service look, and the
                // row is re-enabled.
                if (validateStatus == 1 || servicePermission == "2" || servicePermission == "4") {
                    viewHolder.mStoreIcoImg.setImageResource(R.drawable.ico_store2)
                    viewHolder.mName.setTextColor(mActivity.resources.getColor(R.color.setting_view_item_subtitle_text))
                    viewHolder.permissionTv.setTextColor(mActivity.resources.getColor(R.color.setting_view_item_subtitle_text))
                    viewHolder.permissionTv.setText(R.string.problem_edit_date_over)
                    viewHolder.permissionTv.visibility = View.VISIBLE
                    viewHolder.llRoot.isEnabled = false
                } else {
                    if (servicePermission != "3") {
                        viewHolder.mStoreIcoImg.setImageResource(R.drawable.ico_store1)
                        viewHolder.mName.setTextColor(mActivity.resources.getColor(R.color.black))
                        viewHolder.permissionTv.visibility = View.GONE
                    }
                    viewHolder.llRoot.isEnabled = true
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // A null or empty name is shown as an empty string.
            viewHolder.mName.setText(if (!TextUtils.isEmpty(org.name)) org.name else "")
            // selectMode is the value captured when the row was bound. Mode 0 builds a FavorShop
            // if needed and picks the store. Mode 1 toggles the store's check through
            // refreshAdapter. Other modes do nothing.
            viewHolder.llRoot.setOnClickListener {
                if (callback != null) {
                    when (selectMode) {
                        0 -> {
                            if (org.favorShop == null) {
                                val favorShop = FavorShop()
                                // Same prefix stripping as for headers, with "D_" also removed, so
                                // "D_7" gives 7.
                                val id: Int = org.id.replace("O_", "", true).replace("S_", "", true).replace("D_", "", true).toInt()
                                favorShop.id = id
                                favorShop.name = org.name
                                org.favorShop = favorShop
                            }
                            callback?.let {
                                callback?.onOrgClick(org)
                            }

                        }
                        1 -> {
                            refreshAdapter(org, viewHolder.adapterPosition)
                        }
                    }
                }
            }
        }
    }

    //设置选择状态
    private fun changeCheckState(type: Int, view: ImageView) {
        // Values other than 0, 1 and 2 leave the previous image in place.
        when (type) {
            0 -> view.setImageResource(R.drawable.ico_notselected)
            1 -> view.setImageResource(R.drawable.ico_halfselect_cart)
            2 -> view.setImageResource(R.drawable.icon_selected)
        }
    }

    override
    fun getItemCount(): Int {
        return mList.size
    }

    /**
     * The adapter calls onNextOrg and onOrgClick from header and row taps, onOrgSelect with the
     * new check state, onUserMultiClick from refreshAdapter, onVideo for grid cells 0 to 7, and
     * onFavor with the current isFavored so the host can decide the new state.
     */
    interface IContactOrgCallback {
        fun onNextOrg(orgObj: StoreOrg)
        fun onOrgClick(orgObj: StoreOrg)
        fun onUserClick(position: Int)
        fun onUserMultiClick(position: Int, orgObj: StoreOrg)
        fun onOrgSelect(storeOrg: StoreOrg, isSelected: Boolean)
        fun onVideo(favorShop: FavorShop, clickPos: Int)
        fun onFavor(id: Int, btn: ImageButton, position: Int, isFavor: Boolean)
    }

    /**
     * Holds the header row views looked up from item_list_next_level.
     */
    private inner class StoreOrgHeadViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mOrgName: AppCompatTextView = itemView.findViewById(R.id.item_list_next_item)

        var mOrgSelect: ImageView = itemView.findViewById<View>(R.id.item_list_org_select) as ImageView

        var mOrgImg = itemView.findViewById<ImageView>(R.id.img_org_ico)

        var mOrgNext: ImageView = itemView.findViewById<View>(R.id.iv_org_next) as ImageView


    }

    /**
     * Holds the store row views looked up once from item_store_list_change; onBindViewHolder and
     * initDeviceInfo reset their state on each bind.
     */
    private inner class StoreOrgViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val llRoot = itemView.findViewById(R.id.item_shop_list_top_container) as LinearLayout
        val mCheckBox = itemView.findViewById<ImageView>(R.id.item_shop_list_check)
        val mName = itemView.findViewById<TextView>(R.id.item_shop_list_name)
        val ibtnFavor = itemView.findViewById<ImageButton>(R.id.item_shop_list_favor)
        val ivSplit = itemView.findViewById<ImageButton>(R.id.item_shop_list_split)
        private var tvDev1: AppCompatTextView? = null
        private var tvDev2: AppCompatTextView? = null
        private var ivDevMore: ImageView? = null
        val gvList = itemView.findViewById<NoneScrollGridView>(R.id.gv_store)
        val permissionTv = itemView.findViewById<TextView>(R.id.item_store_list_permission_tv)
        val mStoreIcoImg = itemView.findViewById<View>(R.id.img_org_ico) as ImageView
        val viewTop = itemView.findViewById<View>(R.id.view_top)
        val viewLeft = itemView.findViewById<View>(R.id.view_left)
        val viewRight = itemView.findViewById<View>(R.id.view_right)
    }

    /**
     * When the store has no FavorShop, the grid and split button are hidden and the favorite
     * button is reset with no listener, so a recycled row keeps nothing from an earlier bind.
     */
    private fun initDeviceInfo(shopViewHolder: StoreOrgViewHolder, itemData: FavorShop?) {
        if (itemData == null) {
            shopViewHolder.ibtnFavor.setImageResource(R.drawable.store_icon_unfav)
            shopViewHolder.ibtnFavor.setOnClickListener(null)
            shopViewHolder.ivSplit.setOnClickListener(null)
            shopViewHolder.gvList.visibility = View.GONE
            shopViewHolder.ivSplit.visibility = View.GONE
            return
        }
        // The icon shows the favorite state at bind time; onFavor receives the ImageButton itself,
        // so the host can change the icon after toggling.
        shopViewHolder.ibtnFavor.setImageResource(if (itemData.isFavored) R.drawable.store_icon_fav else R.drawable.store_icon_unfav)
        shopViewHolder.ibtnFavor.setOnClickListener {
            // CommonUtils.isFastRepeatClick(600) drops rapid repeat taps so the callback or dialog
            // is not triggered twice.
            if (!CommonUtils.isFastRepeatClick(600)) {
                callback?.let {
                    callback?.onFavor(itemData.id, shopViewHolder.ibtnFavor, shopViewHolder.adapterPosition, itemData.isFavored)
                }
            }
        }
        shopViewHolder.ivSplit.setOnClickListener {
            if (!CommonUtils.isFastRepeatClick(600)) {
                // When validateStatus is 1 a non-cancelable reminder dialog is shown instead of
                // opening the split video screen; its confirm button only dismisses it.
                if (itemData.validateStatus == 1) {
                    val alert = SweetAlertDialog(mActivity)
                    alert.setCancelable(false)
                    alert.setTitleText(mActivity.getString(R.string.message_reminder))
                    alert.setContentText(mActivity.getString(R.string.shop_status_expired_tip))
                    alert.setConfirmText(mActivity.getString(R.string.homev2_dialog_neg))
                    alert.setConfirmClickListener { sweetAlertDialog -> alert.dismiss() }
                    alert.show()
                } else {
                    VideoIntentUtils.toSplitVideo(mActivity, itemData)
                }
            }
        }

        val devArray = itemData.devices

        // With devices the grid and split button are shown; an empty device list hides both.
        if (!ListUtils.isEmpty(devArray)) {
            shopViewHolder.gvList.visibility = View.VISIBLE
            shopViewHolder.ivSplit.visibility = View.VISIBLE
            val nSize = devArray.size
            //不超过9个都展示
            if (nSize <= 9) {
                shopViewHolder.gvList.adapter = StoreGridAdapter(mActivity, devArray)
            }
            //超过9个只取前9个
            if (nSize > 9) {
                // Only the first nine devices reach the grid, so a shop with 12 devices shows
                // cells 0 to 8.
                shopViewHolder.gvList.adapter = StoreGridAdapter(mActivity, devArray.subList(0, 9))
            }

            // Cells 0 to 7 report onVideo with their position. Cell 8, present only with nine or
            // more devices, opens the shop's full device list unless the shop id is -1.
            shopViewHolder.gvList.setOnItemClickListener { parent, view, position, id ->
                //前8个打开视频，第9个进入设备列表
                if (position < 8) {
                    callback?.let {
                        callback!!.onVideo(itemData, position)
                    }
                }
                if (position == 8) {
                    if (itemData.id != -1) {
                        VideoIntentUtils.toDeviceListV2(mActivity, itemData.id.toString(), itemData.name)
                    }
                }
            }
        } else {
            shopViewHolder.gvList.visibility = View.GONE
            shopViewHolder.ivSplit.visibility = View.GONE
        }
    }

    /**
     * Needs at least one device, since list[0] is read without a check. The second label appears
     * when size is above 1 and the more icon when size is above 2; for example, size 2 shows both
     * labels and hides the more icon.
     */
    private fun showVideo(size: Int, itemData: FavorShop, videoOne: AppCompatTextView, videoTwo: AppCompatTextView, videoMore: ImageView) {
        val list = itemData.devices
        videoOne.visibility = View.VISIBLE
        videoTwo.visibility = View.INVISIBLE
        videoMore.visibility = View.INVISIBLE
        videoOne.text = list[0].name
        setDeviceInfo(videoOne, list[0])
        if (size > 1) {
            videoTwo.visibility = View.VISIBLE
            videoTwo.text = list[1].name
            setDeviceInfo(videoTwo, list[1])
        }
        if (size > 2) {
            videoMore.visibility = View.VISIBLE
        }
    }

    /**
     * Chooses icon and background from status (0 or 1) crossed with ptzEnable (0 or 1); any other
     * combination leaves the view as it was.
     */
    private fun setDeviceInfo(videoOne: AppCompatTextView, deviceInfo: Device) {
        if (deviceInfo.status == 0) {
            if (deviceInfo.ptzEnable == 0) {
                videoOne.setCompoundDrawablesWithIntrinsicBounds(R.drawable.shoplist_offline, 0, 0, 0)
                videoOne.setBackgroundResource(R.drawable.shop_list_item_video_bg_offline_selector)
            } else if (deviceInfo.ptzEnable == 1) {
                videoOne.setCompoundDrawablesWithIntrinsicBounds(R.drawable.shoplist_ballmachine_offline, 0, 0, 0)
                videoOne.setBackgroundResource(R.drawable.shop_list_item_video_bg_offline_selector)
            }
        } else if (deviceInfo.status == 1) {
            if (deviceInfo.ptzEnable == 0) {
                videoOne.setCompoundDrawablesWithIntrinsicBounds(R.drawable.shoplist_online, 0, 0, 0)
                videoOne.setBackgroundResource(R.drawable.shop_list_item_video_bg_online_selector)
            } else if (deviceInfo.ptzEnable == 1) {
                videoOne.setCompoundDrawablesWithIntrinsicBounds(R.drawable.shoplist_ballmachine_online, 0, 0, 0)
                videoOne.setBackgroundResource(R.drawable.shop_list_item_video_bg_online_selector)
            }
        }
    }

    /**
     * Copies the map values into a new list in ascending key order, the order SparseArray keeps.
     */
    fun getSelectUserMap(): List<StoreOrg> {
        val list = mutableListOf<StoreOrg>()
        val n = selectUserMap.size()
        for (i in 0 until n) {
            val user = selectUserMap.valueAt(i)
            list.add(user)
        }
        return list
    }

    private
    /**
     * Re-checks selectMode from the current config and acts only when it is 1. It sets the shop
     * flag at position to the opposite of the passed item's flag, redraws that row and reports
     * onUserMultiClick. With no FavorShop nothing is toggled, but the row is still redrawn and the
     * callback still runs.
     */
    fun refreshAdapter(user: StoreOrg, position: Int) {
        val sce = StoreIntentManager.getInstance().getmCurrentConfig()
        val sceKey = sce?.selectMode
        if (sceKey != null && sceKey == 1) {
            //刷新数据源
            if (user.favorShop?.isChecked == true) {
                mList[position]?.favorShop?.isChecked = false
            } else {
                mList[position]?.favorShop?.isChecked = true
            }
            notifyItemChanged(position)
            if (callback != null) {
                callback?.onUserMultiClick(position, user)
            }
        }
    }
}
