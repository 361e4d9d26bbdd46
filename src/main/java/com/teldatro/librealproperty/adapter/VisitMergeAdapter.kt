/*
 * Binds RealPropertyModel rows for merging peer visits: avatar, nickname, visit count, time since
 * the previous visit, last receiver, owner name and receive time. Three of these texts are
 * formatted from string resources and styled with one shared TextAppearanceSpan. Selection lives
 * in each model's isChecked. A row click never changes it. It reports the model's id and position
 * to ICallBack, asking to add when unchecked and to remove when checked.
 */
package com.teldatro.librealproperty.adapter

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.librealproperty.R
import com.teldatro.model.realproperty.RealPropertyModel
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.glide.GlideUtils

/**
 * description ： 同行合并
 */
class VisitMergeAdapter(activity: Activity) : BaseRecyclerViewAdapter<RealPropertyModel>(activity) {

    /**
     * Receives selection requests from row clicks; the position passed is the one captured when
     * the row was bound.
     */
    interface ICallBack {
        fun removeItemPersonId(personId: Int, position: Int)
        fun addItemPersonId(personId: Int, position: Int)
    }

    /**
     * Stays null until setOnItemClick is called; row clicks do nothing while it is null.
     */
    var mCallBack: ICallBack? = null

    fun setOnItemClick(callBack: ICallBack?) {
        this.mCallBack = callBack
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate = LayoutInflater.from(mActivity).inflate(R.layout.item_visit_merge, parent, false)
        return RealPropertyViewHolder(inflate)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        bindContent(holder as RealPropertyViewHolder, position)
    }

    private fun bindContent(holder: RealPropertyViewHolder, position: Int) {

        // The avatar is loaded rounded with a radius argument of 10 through GlideUtils.
        GlideUtils.createRoundV2(mActivity, list[position].faceUrl, holder.ivAvatar, 10)
        holder.tvName.text = list[position].nickName
        val format = String.format(mActivity.getString(R.string.str_num_visit), list[position].count)
        // The span draws its characters in the normal typeface at the store_home_13 pixel size and
        // in black with alpha 0x99.
        val colorStateList = ColorStateList.valueOf(Color.parseColor("#99000000"))
        val dimensionPixelSize = mActivity.resources.getDimensionPixelSize(R.dimen.store_home_13)
        val textAppearanceSpan =
            TextAppearanceSpan(null, Typeface.NORMAL, dimensionPixelSize, colorStateList, null)
        val spannableStringBuilder = SpannableStringBuilder(format)
        // The span covers indices 1 to 3, three characters after the first. The formatted text
        // must be at least 4 characters long, or setSpan throws IndexOutOfBoundsException. With
        // SPAN_EXCLUSIVE_INCLUSIVE, text later inserted at index 4 would join the span, but text
        // inserted at index 1 would not.
        spannableStringBuilder.setSpan(textAppearanceSpan, 1, 4, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        holder.tvVisitNum.text = spannableStringBuilder


        val previousVisitText = String.format(mActivity.getString(R.string.str_previous_visit_info), list[position].timeLag)
        val spannableStringBuilder2 = SpannableStringBuilder(previousVisitText)
        // This string is styled at indices 6 to 8, so its formatted text needs at least 9
        // characters.
        spannableStringBuilder2.setSpan(textAppearanceSpan, 6, 9, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        holder.tvPreviousVisitInfo.text = spannableStringBuilder2

        val belongsText = String.format(mActivity.getString(R.string.str_previous_visit_info_belongs), list[position].lastReceiver)
        val spannableStringBuilder3 = SpannableStringBuilder(belongsText)
        spannableStringBuilder3.setSpan(textAppearanceSpan, 1, 4, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        holder.tvPreviousVisitInfoBelongs.text = spannableStringBuilder3

        // A missing belongeres shows the nothing string instead of leaving the previous bind's
        // name in a recycled row.
        if (list[position].belongeres != null) {
            holder.tvOwnerName.text = list[position].belongeres.name
        }else {
            holder.tvOwnerName.setText(R.string.nothing)
        }

        holder.tvTime.text = list[position].receiveTime
        // Both branches set the icon, so a recycled row never keeps the previous item's state. The
        // icon changes only when isChecked changes and the row is bound again.
        if (list[position].isChecked) {
            holder.ivSelect.setBackgroundResource(R.drawable.ic_select_square)
        } else {
            holder.ivSelect.setBackgroundResource(R.drawable.ic_not_select_square)
        }

        // The listener reads list[position] at click time with the bind-time position, so it uses
        // whatever item is then at that index.
        holder.rootLl.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (mCallBack != null) {
                    if (list[position].isChecked) {
                        mCallBack!!.removeItemPersonId(list[position].id, position)
                    } else {
                        mCallBack!!.addItemPersonId(list[position].id, position)
                    }
                }

            }
        })
    }


    /**
     * Looks up every child view once when the holder is created, so binds reuse the references.
     */
    class RealPropertyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var ivSelect // 选中
                : ImageView
        var ivAvatar: ImageView
        var tvName: TextView
        var tvVisitNum: TextView  // 拜访数量

        var tvPreviousVisitInfo // 前次拜访信息
                : TextView
        var tvPreviousVisitInfoBelongs: TextView // 前次拜访信息 - 所属
        var tvOwnerName: TextView
        var tvTime: TextView
        var rootLl: ConstraintLayout

        init {
            ivSelect = view.findViewById(R.id.iv_select)
            ivAvatar = view.findViewById(R.id.iv_avatar)
            tvName = view.findViewById(R.id.tv_name)
            tvVisitNum = view.findViewById(R.id.tv_visit_num)
            tvPreviousVisitInfo = view.findViewById(R.id.tv_previous_visit_info)
            tvPreviousVisitInfoBelongs = view.findViewById(R.id.tv_previous_visit_info_belongs)
            tvOwnerName = view.findViewById(R.id.tv_owner_name)
            tvTime = view.findViewById(R.id.tv_time)
            rootLl = view.findViewById(R.id.root_ll)
        }
    }
}
