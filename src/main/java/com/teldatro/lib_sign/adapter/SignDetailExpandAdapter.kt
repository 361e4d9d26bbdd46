/*
 * Feeds an ExpandableListView with sign records, where each group key in groupList pairs with the
 * child list at the same index in childList. Child rows are bound by getChildView, which reads
 * flags from the "QIAN_DAO" SharedPreferences to decide whether a group shows all of its records
 * or only its first and last. setData fills the time, photo, date block and place text of a shown
 * row. A trailing arrow on the last row forwards taps to the ItemClick registered through
 * setOnItemClick, which can then change the stored flags and refresh the list.
 */
package com.teldatro.lib_sign.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Space
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.teldatro.lib_sign.R
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.sign.SignInfor
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.StringUtils

/**
 * groupList and childList must have the same length, since every child lookup indexes childList
 * with a group position.
 */
class SignDetailExpandAdapter(private val mContext: Context, private val groupList: List<String>, private val childList: List<List<SignInfor>>) : BaseExpandableListAdapter() {
    /**
     * Stays null until setOnItemClick is called; the arrow tap does nothing while it is null.
     */
    private var callback: ItemClick? = null

    override fun getGroupCount(): Int {
        return this.groupList.size
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        return this.childList[groupPosition].size
    }

    override fun getGroup(groupPosition: Int): Any {
        return this.groupList[groupPosition]
    }

    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        return this.childList[groupPosition][childPosition]
    }

    /**
     * Group and child ids are simply their positions, so the same child id appears in every group.
     */
    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun hasStableIds(): Boolean {
        return true
    }

    /*
     * 分组数据
     */
    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup): View {
        // Reuses convertView when the list supplies one; otherwise it inflates the header layout.
        // The view is returned without binding any group text.
        var groupHolder: GroupHolder? = null
        val sp = mContext.getSharedPreferences("QIAN_DAO", Context.MODE_PRIVATE)
        var view = convertView
        if (view == null) {
            groupHolder = GroupHolder()
            view = LayoutInflater.from(mContext).inflate(R.layout.item_recyleview_header_white, null)
        }
        return view
    }

    /*
     * 子类数据
     */
    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup): View {
        var holder: ChildrenHolder? = null
        var view = convertView
        val sp = mContext.getSharedPreferences("QIAN_DAO", Context.MODE_PRIVATE)
        // All children of this group; the show/hide and arrow rules below depend on its size.
        val map = this.childList[groupPosition]
        if (view == null) {
            holder = ChildrenHolder()
            view = LayoutInflater.from(mContext).inflate(R.layout.item_sign_new_deatil_in, null)
            holder.ivPhoto = view.findViewById(R.id.item_sign_detail_in_photo)
            holder.mTime = view.findViewById(R.id.item_sign_detail_time)
            holder.mShop = view.findViewById(R.id.item_sign_detail_shop)
            holder.mAddress = view.findViewById(R.id.item_sign_detail_sign_address)
            holder.space = view.findViewById(R.id.item_sign_detail_space)
            holder.rlItemAll = view.findViewById(R.id.rl_layout)
            holder.tvMonth = view.findViewById(R.id.tv_month)
            holder.tvWeek = view.findViewById(R.id.tv_week)
            holder.tvDay = view.findViewById(R.id.tv_day)
            holder.llHeadLayout = view.findViewById(R.id.ll_head_layout)
            holder.llDateLayout = view.findViewById(R.id.ll_date_layout)
            holder.ivLoadMore = view.findViewById(R.id.iv_load_more)
            // The holder is stored as the view tag so recycled rows skip the findViewById lookups.
            view.setTag(holder)
        } else {
            holder = view.getTag() as ChildrenHolder
        }
        val signInfor = map[childPosition]
        // A true flag under the group key means the group is shown in full, so every child is
        // bound. When the flag is false, only the first and last child are bound and the rest are
        // hidden. For example, with 4 children, rows 0 and 3 show and rows 1 and 2 are GONE.
        if (sp.getBoolean(this.groupList[groupPosition], false)) {
            setData(holder!!, signInfor, childPosition)
        } else {
            if (childPosition < map.size - 1 && childPosition > 0) {
                // Only the inner layout is hidden, so the row still exists. setData sets it back
                // to VISIBLE when a recycled view is later bound to a shown record.
                holder!!.rlItemAll!!.setVisibility(View.GONE)
            } else {
                setData(holder!!, signInfor, childPosition)
            }
        }

        // The arrow appears only for groups with more than 2 children, where some rows can be
        // hidden. It sits on the last child and is INVISIBLE elsewhere, which keeps its space in
        // the layout.
        if (map.size > 2) {
            // This flag is keyed by the child list's toString(), not by the group key used above.
            // When it is true the up arrow shows; otherwise the down arrow shows.
            if (sp.getBoolean(this.childList[groupPosition].toString(), false)) {
                if (childPosition == map.size - 1) {
                    holder!!.ivLoadMore!!.setImageResource(R.drawable.ico_uparrow)
                    holder!!.ivLoadMore!!.setVisibility(View.VISIBLE)
                } else {
                    holder!!.ivLoadMore!!.setVisibility(View.INVISIBLE)
                }
            } else {
                if (childPosition == map.size - 1) {
                    holder!!.ivLoadMore!!.setImageResource(R.drawable.ico_downarrow)
                    holder!!.ivLoadMore!!.setVisibility(View.VISIBLE)
                } else {
                    holder!!.ivLoadMore!!.setVisibility(View.INVISIBLE)
                }
            }
        } else {
            holder!!.ivLoadMore!!.setVisibility(View.INVISIBLE)
        }

        // The listener is set again on every bind, so a recycled view always reports the current
        // groupPosition.
        holder!!.ivLoadMore!!.setOnClickListener(View.OnClickListener {
            if (callback != null) {
                if (callback != null) {
                    callback!!.loadMore(groupPosition)
                }
            }
        })

        // The spacer shows only under the last child of a group.
        if (isLastChild) {
            holder!!.space!!.setVisibility(View.VISIBLE)
        } else {
            holder!!.space!!.setVisibility(View.GONE)
        }
        return view
    }

    /**
     * position is the child index; only index 0 shows the date block.
     */
    private fun setData(holder: ChildrenHolder, signInfor: SignInfor, position: Int) {
        holder.rlItemAll!!.setVisibility(View.VISIBLE)
        // Keeps the first five characters of the time text, so "08:30:15" becomes "08:30". Shorter
        // or empty text is shown as is.
        if (!TextUtils.isEmpty(signInfor.getSignTimeStr()) && signInfor.getSignTimeStr().length >= 5) {
            holder.mTime!!.setText(signInfor.getSignTimeStr().substring(0, 5))
        } else {
            holder.mTime!!.setText(signInfor.getSignTimeStr())
        }
        var path: String? = null
        // Only the first attachment is shown. When there is none the image is cleared, so a
        // recycled row does not keep an earlier photo.
        if (!ListUtils.isEmpty(signInfor.getAtts())) {
            path = (signInfor.getAtts()[0] as SignInfor.SignImages).getPath()
            ImageLoader.loadRound(mContext, path, holder.ivPhoto, 15, 0)
        } else {
            holder.ivPhoto!!.setImageBitmap(null)
        }

        // Only the group's first row shows the date block. Later rows use INVISIBLE rather than
        // GONE, so their content stays aligned with the first row.
        if (position == 0) {
            if (holder.llDateLayout != null) {
                holder.llDateLayout?.setVisibility(View.VISIBLE)
            }

            if (!StringUtils.isBlank(signInfor.getSignDateStr())) {
                if (holder.tvMonth != null) {
                    holder.tvMonth?.setText(CommonUtils.intTo2String(DateChangeUtils.getMonth(signInfor.getSignDateStr())))
                }
                // Days above 10 are shown as the plain number. Days of 10 or less go through
                // CommonUtils.intTo2String, the same helper used for the month.
                if (DateChangeUtils.getDay(signInfor.getSignDateStr()) > 10) {
                    if (holder.tvDay != null) {
                        holder.tvDay?.setText(DateChangeUtils.getDay(signInfor.getSignDateStr()).toString() + "")
                    }
                } else {
                    if (holder.tvDay != null) {
                        holder.tvDay?.setText(CommonUtils.intTo2String(DateChangeUtils.getDay(signInfor.getSignDateStr())))
                    }
                }

                val week = DateChangeUtils.getWeek(signInfor.getSignDateStr())
                // Stays 0 when the week value or its name_cn is null, which makes the week label
                // empty.
                var length = 0
                if (week?.name_cn != null) {
                    length = week.name_cn.length
                }

                // Weekend dates get the red header background and other dates the normal one. Both
                // cases are set explicitly so a recycled view never keeps the wrong one.
                if (DateChangeUtils.isWeekend(signInfor.getSignDateStr())) {
                    if (holder.llHeadLayout != null) {
                        holder.llHeadLayout?.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_date_head_red))
                    }
                } else {
                    if (holder.llHeadLayout != null) {
                        holder.llHeadLayout?.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_date_head))
                    }
                }
                if (holder.tvWeek != null) {
                    // Shows only the last character of name_cn, from substring(length - 1,
                    // length).
                    holder.tvWeek?.setText(if (length > 0) DateChangeUtils.getWeek(signInfor.getSignDateStr())?.name_cn.toString().substring(length - 1, length) else "")
                }
            }
        } else {
            if (holder.llDateLayout != null) {
                holder.llDateLayout?.setVisibility(View.INVISIBLE)
            }
        }
        // A signState of 1 always shows the retroactive string in the shop field and hides the
        // address.
        if (signInfor.signState == 1) {
            holder.mShop!!.setVisibility(View.VISIBLE)
            holder.mAddress!!.setVisibility(View.GONE)
            holder.mShop!!.setText(mContext.getString(R.string.retroactive))
        } else {
            // The department name is preferred. If it is null or empty, the address is shown
            // instead, or the no_location_info string when the address is empty too.
            var shopName: String? = ""
            if (signInfor.getDep() != null) {
                shopName = signInfor.getDep()?.getName()
            }

            if (TextUtils.isEmpty(shopName)) {
                holder.mShop!!.setVisibility(View.GONE)
                holder.mAddress!!.setVisibility(View.VISIBLE)
                holder.mAddress!!.setText(if (TextUtils.isEmpty(signInfor.getAddress())) mContext.getString(R.string.no_location_info) else signInfor.getAddress())
            } else {
                holder.mShop!!.setVisibility(View.VISIBLE)
                holder.mAddress!!.setVisibility(View.GONE)
                holder.mShop!!.setText(shopName)
            }
        }
    }

    override fun onGroupExpanded(groupPosition: Int) {
        super.onGroupExpanded(groupPosition)
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    fun setOnItemClick(callback: SignDetailExpandAdapter.ItemClick) {
        this.callback = callback
    }

    /**
     * Caches a child row's views. They are filled once at inflation and read back from the view
     * tag on reuse.
     */
    class ChildrenHolder {
        var ivPhoto: ImageView? = null
        var mTime: TextView? = null
        var mShop: TextView? = null
        var mAddress: TextView? = null
        var space: Space? = null
        var mLayout: LinearLayout? = null
        var rlItemAll: RelativeLayout? = null
        var tvMonth: TextView? = null
        var tvWeek: TextView? = null
        var tvDay: TextView? = null
        var llHeadLayout: LinearLayout? = null
        var llDateLayout: LinearLayout? = null
        var ivLoadMore: ImageView? = null

    }

    class GroupHolder {
        var ivArrow: ImageView? = null
        var tvDate: TextView? = null

    }

    /**
     * loadMore receives the position of the group whose arrow was tapped.
     */
    interface ItemClick {
        fun loadMore(groupPosition: Int)

        fun loadDetail()
    }
}
