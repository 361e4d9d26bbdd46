/*
 * Pages through today's to-do messages in a ViewPager. Each page is inflated fresh with the
 * message content and an icon picked from the message's category. setData swaps the list and
 * forces every page to be rebuilt.
 */
package com.teldatro.lib_data_board.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.haibin.calendarview.PendingTodoMsgBean
import com.teldatro.enums.MessageEnum
import com.teldatro.enums.MessageNotify
import com.teldatro.lib_data_board.R

/**
 * 今日待办
 */
class RecommendPageAdapter : PagerAdapter {

    /**
     * The no-argument constructor leaves both fields null, so getCount returns 0 until setData
     * supplies a list.
     */
    private var context: Context? = null
    private var list: List<PendingTodoMsgBean>? = null

    constructor() : super()

    constructor(context: Context) : super() {
        this.context = context
    }

    constructor(context: Context, list: List<PendingTodoMsgBean>) : super() {
        this.context = context
        this.list = list
    }

    fun setData(list: List<PendingTodoMsgBean>) {
        this.list = list
        notifyDataSetChanged()
    }

    override fun getCount(): Int = list?.size ?: 0

    /**
     * Every page is treated as changed, so pages already shown are rebuilt after setData.
     */
    override fun getItemPosition(`object`: Any): Int = PagerAdapter.POSITION_NONE

    /**
     * The page key returned by instantiateItem is the inflated view itself, so a view matches only
     * when it is that same view.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val bean = list?.get(position)
        val view: View = View.inflate(context, R.layout.item_smart_recommend, null)
        view.findViewById<TextView>(R.id.tv_today_todo_title).text = bean?.content
        val inflate = view.findViewById<ImageView>(R.id.iv_today_todo_icon)
        // The category goes through MessageNotify to an int type, which MessageEnum then maps to
        // the drawable shown.
        val messageTypeNew = MessageNotify.setMessageIntTypeNew(bean?.category)
        inflate.setImageResource(MessageEnum.getDrawable(messageTypeNew))
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View?)
    }


}
