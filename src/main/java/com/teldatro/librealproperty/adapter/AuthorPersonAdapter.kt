/*
 * Recycler adapter that shows one visitor row per RealPropertyModel: avatar, name, visit count,
 * time since the last visit, last receiver, owner, receive time and a selection box. Each bind
 * formats three string resources and restyles a fixed character range in each of them with one
 * shared TextAppearanceSpan. Row taps are not acted on here; they are passed to the ICallBack set
 * through setOnItemClick, with the row's personId and position.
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
import com.teldatro.widget.SwipeItemLayout
import java.util.ArrayList

class AuthorPersonAdapter(activity: Activity) : BaseRecyclerViewAdapter<RealPropertyModel>(activity) {


    var ItemList: List<SwipeItemLayout> = ArrayList()
    /**
     * Null until setOnItemClick is called, so taps before then do nothing.
     */
    var mCallBack: ICallBack? = null
    interface  ICallBack{
        fun changePersonId(personId:Int,position:Int)
    }


    fun setOnItemClick(callBack: ICallBack){
        mCallBack = callBack
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(mActivity).inflate(R.layout.item_author_person, parent, false)
        // Every row uses the same holder type, whatever the viewType.
        return RealPropertyViewHolder(view);
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Base-class binding runs first, then bindContent fills the row.
        super.onBindViewHolder(holder, position)
        bindContent(holder as RealPropertyViewHolder, position)
    }

    private fun bindContent(holder: RealPropertyViewHolder, position: Int) {
        GlideUtils.createRoundV2(mActivity, list[position].faceUrl, holder.ivAvatar, 10)
        holder.tvName.text = list[position].nickName
        var message = String.format(mActivity.getString(R.string.str_num_visit), list[position].count)
        var colorThird = ColorStateList.valueOf(Color.parseColor("#99000000"));
        var textSize = mActivity.resources.getDimensionPixelSize(R.dimen.store_home_13)
        // One span, sized by the store_home_13 dimension in pixels and coloured with the fixed
        // colour, is reused for all three messages; the null family and link colour leave those
        // values as they are.
        val textAppearanceSpan = TextAppearanceSpan(null, Typeface.NORMAL, textSize, colorThird, null);
        var styledString = SpannableStringBuilder(message);
        // Offsets 1 to 4 style characters 1 to 3 of the formatted text, so the message needs at
        // least 4 characters or setSpan throws IndexOutOfBoundsException.
        styledString.setSpan(textAppearanceSpan, 1, 4, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        holder.tvVisitNum.setText(styledString)
        message = String.format(mActivity.getString(R.string.str_previous_visit_info), list[position].timeLag)
        styledString = SpannableStringBuilder(message);
        // Here characters 6 to 8 are styled, so this message needs at least 9 characters.
        styledString.setSpan(textAppearanceSpan, 6, 9, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        holder.tvPreviousVisitInfo.setText(styledString)

        message = String.format(mActivity.getString(R.string.str_previous_visit_info_belongs), list[position].lastReceiver)
        styledString = SpannableStringBuilder(message);
        styledString.setSpan(textAppearanceSpan, 1, 4, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        holder.tvPreviousVisitInfoBelongs.setText(styledString)
        // The owner name falls back to the nothing string when belongeres is null.
        if(list[position].belongeres!=null){
            holder.tvOwnerName.text = list[position].belongeres.name
        }else{
            holder.tvOwnerName.setText(R.string.nothing);
        }

        holder.tvTime.text = list[position].receiveTime
        // Only the background drawable follows isChecked; nothing in this adapter changes
        // isChecked.
        if (list[position].isChecked)
            holder.ivSelect.setBackgroundResource(R.drawable.ic_select_square)
        else
            holder.ivSelect.setBackgroundResource(R.drawable.ic_not_select_square)
        // Every bind sets a new listener. position is captured at bind time, but list[position] is
        // read at tap time, so the callback gets the personId of whatever item sits at that index
        // when tapped.
        holder.rootLl.setOnClickListener(object :View.OnClickListener{
            override
            fun onClick(v: View?) {
                mCallBack?.changePersonId(list[position].personId,position)
            }
        })
    }

    /**
     * Looks up each row view once per holder, so later binds reuse the same references.
     */
    class RealPropertyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var ivSelect: ImageView
        var ivAvatar: ImageView
        var tvName: TextView
        var tvVisitNum: TextView
        var tvPreviousVisitInfo: TextView
        var tvPreviousVisitInfoBelongs: TextView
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
