/*
 * Renders a list of SignInforBean groups, each as one outer row that hosts its own vertical
 * RecyclerView of SignInfor entries. The single outer delegate hides the top spacer on the first
 * row and builds a fresh inner adapter on every bind. The inner bindData fills in time, photo, a
 * date header on the first entry, and a shop or address line. Arrow taps flip the tapped entry's
 * loadMore flag and report it, with the whole group, through ItemClick.loadMore; taps on the
 * detail area pass the entry to loadDetail. The mAdapter, mSignInforBean and outSidePosition
 * fields are overwritten by whichever row was bound or clicked last.
 */
package com.teldatro.lib_sign.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_sign.R
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.sign.SignInfor
import com.teldatro.model.sign.SignInforBean
import com.teldatro.ui.adapter.recyclerview.adapter.KingRecyclerViewAdapter
import com.teldatro.ui.adapter.recyclerview.callback.SingleItem
import com.teldatro.ui.adapter.recyclerview.delegate.ItemViewDelegate
import com.teldatro.ui.adapter.recyclerview.viewholder.BaseRecyclerViewHolder
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.StringUtils

class SignDetailNewAdapter(val mActivity: Activity) :KingRecyclerViewAdapter<SignInforBean>(mActivity) {

    /**
     * Holds only the inner adapter of the most recently bound outer row, because convert replaces
     * it on each bind.
     */
    private var mAdapter:KingRecyclerViewAdapter<SignInfor>?=null
    private var mSignInforBean: SignInforBean? = null
    private var callback: ItemClick?=null
    /**
     * Starts at -1, is set to the outer position on each bind, and is set to the inner entry index
     * when an arrow is tapped, so its meaning depends on the last event.
     */
    private var outSidePosition: Int = -1

    /**
     * Without a callback, arrow taps still toggle loadMore but nobody is notified, and detail taps
     * do nothing.
     */
    fun setOnItemClick(callback: ItemClick) {
        this.callback = callback
    }


    init {
        this.addItemViewDelegate(object : ItemViewDelegate<SignInforBean> {
            override fun getItemViewLayoutId(): Int {
                return R.layout.item_space_recylerview
            }

            // Returning true makes this delegate the only view type for every outer item.
            override fun isForViewType(item: SignInforBean, position: Int): Boolean {
                return true
            }

            override fun convert(holder: BaseRecyclerViewHolder, info: SignInforBean, position: Int) {
                // The spacer is hidden only above the first group, so the list starts flush and
                // later groups are separated.
                if (position == 0) {
                    holder.setVisibility(R.id.space, false)
                } else {
                    holder.setVisibility(R.id.space, true)
                }
                mSignInforBean = info
                this@SignDetailNewAdapter.outSidePosition = position
                // A new inner adapter is created on every bind, so nothing kept in the previous
                // inner adapter survives a rebind of the row.
                this@SignDetailNewAdapter.mAdapter = KingRecyclerViewAdapter<SignInfor>(mActivity, R.layout.item_sign_new_deatil_in, object : SingleItem<SignInfor> {
                    override fun bindData(holder: BaseRecyclerViewHolder, bean: SignInfor, position: Int) {
                        // The arrow shows only on the last entry of a group with more than one
                        // entry, and only when isShowArrow is set: down while loadMore is false,
                        // up once it is true. For example, with 3 entries, indexes 0 and 1 hide it
                        // and index 2 shows it.
                        if (info.list.size == 1) {
                            holder.setVisibility(R.id.iv_load_more, false)
                        } else if (position == info.list.size - 1) {
                            if (bean.isShowArrow) {
                                if (!bean.isLoadMore) {
                                    holder.setVisibility(R.id.iv_load_more, true)
                                    holder.setImage(R.id.iv_load_more, R.drawable.ico_downarrow)
                                } else {
                                    holder.setVisibility(R.id.iv_load_more, true)
                                    holder.setImage(R.id.iv_load_more, R.drawable.ico_uparrow)
                                }
                            }
                        } else {
                            holder.setVisibility(R.id.iv_load_more, false)
                        }
                        val mLlayoutDate = holder.getView(R.id.ll_date_layout) as LinearLayout
                        mLlayoutDate.visibility = View.VISIBLE
                        // Only the first five characters are shown, e.g. "08:30:15" becomes
                        // "08:30". Shorter strings are shown as they are.
                        if (!TextUtils.isEmpty(bean.signTimeStr) && bean.signTimeStr.length >= 5) {
                            holder.setText(R.id.item_sign_detail_time, bean.signTimeStr.substring(0, 5))
                        } else {
                            holder.setText(R.id.item_sign_detail_time, bean.signTimeStr)
                        }

                        val mPhotoView = holder.getView(R.id.item_sign_detail_in_photo) as ImageView
                        // When isFacepicture is 1, facePicture is loaded unrounded, with user_face
                        // as the fallback when it is null or empty; any other value loads url with
                        // rounding 15.
                        if (bean.isFacepicture == 1) {
                            val faceUrl = bean.facePicture
                            if (faceUrl != null && faceUrl != "") {
                                ImageLoader.load(mContext, faceUrl, mPhotoView, 0)
                            } else {
                                ImageLoader.load(mContext, null, mPhotoView, R.drawable.user_face)
                            }
                        } else {
                            ImageLoader.loadRound(mContext, bean.url, mPhotoView, 15, 0)
                        }
                        // Only the first entry of a group shows the month, day and week header;
                        // later entries use INVISIBLE rather than GONE so the column keeps its
                        // width and the rows stay aligned.
                        if (position == 0) {
                            if (!StringUtils.isBlank(bean.signDateStr)) {
                                holder.setText(R.id.tv_month, CommonUtils.intTo2String(DateChangeUtils.getMonth(bean.signDateStr)))
                                holder.setText(R.id.tv_day, CommonUtils.intTo2String(DateChangeUtils.getDay(bean.signDateStr)))
                                // This is 0 when getWeek returns null or its name is null, which
                                // leaves tv_week empty.
                                var weekLength = DateChangeUtils.getWeek(bean.signDateStr)?.name_cn?.length ?: 0
                                val mHeadLayout = holder.getView(R.id.ll_head_layout) as LinearLayout
                                // Weekend dates get the red header background; all others get the
                                // normal one.
                                if (DateChangeUtils.isWeekend(bean.signDateStr)) {
                                    mHeadLayout.background = ContextCompat.getDrawable(mContext, R.drawable.bg_date_head_red)
                                } else {
                                    mHeadLayout.background = ContextCompat.getDrawable(mContext, R.drawable.bg_date_head)
                                }
                                // show only the last character of the week name
                                holder.setText(R.id.tv_week, if (weekLength > 0) DateChangeUtils.getWeek(bean.signDateStr)?.name_cn.toString().substring((weekLength - 1), weekLength) else "")
                            }
                        } else {
                            mLlayoutDate.visibility = View.INVISIBLE
                        }

                        // signState 1 shows the retroactive label and hides the address. Otherwise
                        // a non-empty depName is shown in place of the address, and an empty
                        // address falls back to no_location_info.
                        if (bean.signState == 1) {
                            holder.setText(R.id.item_sign_detail_shop, mContext.getString(R.string.retroactive))
                            holder.setVisibility(R.id.item_sign_detail_shop, true)
                            holder.setVisibility(R.id.item_sign_detail_sign_address, false)
                        } else {
                            var mDepName = bean.depName ?: ""
                            if (TextUtils.isEmpty(mDepName)) {
                                holder.setVisibility(R.id.item_sign_detail_shop, false)
                                holder.setVisibility(R.id.item_sign_detail_sign_address, true)
                                holder.setText(R.id.item_sign_detail_sign_address, if (TextUtils.isEmpty(bean.address)) mContext.getString(R.string.no_location_info) else bean.address)
                            } else {
                                holder.setVisibility(R.id.item_sign_detail_shop, true)
                                holder.setVisibility(R.id.item_sign_detail_sign_address, false)
                                holder.setText(R.id.item_sign_detail_shop, mDepName)
                            }
                        }
                        val arrowImageView = holder.getView(R.id.iv_load_more) as ImageView
                        val mRvLayout = holder.getView(R.id.rl_detail_layout) as RelativeLayout
                        arrowImageView.setOnClickListener {
                            // Here position is the inner entry index, so the toggle changes the
                            // tapped entry, and the new value is what loadMore receives.
                            info.list[position].loadMore = !info.list[position].isLoadMore
                            callback?.let { callback ->
                                outSidePosition = position
                                callback.loadMore(position, info.list[position].isLoadMore, info)
                            }
                        }
                        mRvLayout.setOnClickListener {
                            callback?.let { callback -> callback.loadDetail(bean) }
                        }
                    }
                })


                // The inner list is wired with a vertical LinearLayoutManager before the group's
                // entries are handed to the new adapter.
                val innerRecyCerView = holder.getView(R.id.recycler_view) as RecyclerView
                val mLayoutManager = LinearLayoutManager(mActivity)
                mLayoutManager.orientation = OrientationHelper.VERTICAL
                innerRecyCerView.setLayoutManager(mLayoutManager)
                innerRecyCerView.setAdapter(mAdapter)
                mAdapter?.updata(info.list)

            }
        })
    }


    /**
     * Implemented by the screen that owns the list; both methods are called from the inner rows'
     * click listeners.
     */
    interface ItemClick {

        fun loadDetail(signInfor: SignInfor)
        fun loadMore(position: Int, isOpenMore: Boolean, signInforBean: SignInforBean)
    }

}
