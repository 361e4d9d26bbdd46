/*
 * Builds one ranked row with a numbered badge whose background colour depends on its position. The
 * first constructor shows a goods model's area text, and the second shows a ticket id and price
 * and reports clicks through HomeClickListener. Both constructors store their data and index
 * before calling initView, since initView inflates the layout and colours the badge from index.
 * The mode-specific init methods then rely on the views it looked up.
 */
package com.teldatro.lib_store_home.ui

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.teldatro.lib_store_home.R
import com.teldatro.lib_store_home.callback.HomeClickListener
import com.teldatro.model.storehome.DepTopGoodsModel
import com.teldatro.model.ticket.TicketModel
import com.teldatro.model.ungroup.IposTicket
import com.teldatro.widget.RoundTextView

class RankNumberView : LinearLayout {
    /**
     * Badge colours by position, with entry 0 for first place. initNumIcon indexes this array
     * directly, so index is expected to be 0 to 2.
     */
    private val rankBg = arrayOf("#E8B92A", "#808080", "#B4B4B4")
    private var mPrice: TextView? = null
    private var mId: TextView? = null
    private var mName: TextView? = null
    private var mNum: RoundTextView? = null
    private var depTopGoodsModel: DepTopGoodsModel? = null
    private var index = 0
    private var clickListener: HomeClickListener? = null
    private var iposTicketModel: IposTicket? = null

    constructor(context: Context, depTopGoodsModel: DepTopGoodsModel?, index: Int) : super(context) {
        this.depTopGoodsModel = depTopGoodsModel
        this.index = index
        initView()
        initGoodsView()
    }

    constructor(
        context: Context,
        iposTicketModel: IposTicket?,
        index: Int,
        homeClickListener: HomeClickListener?
    ) : super(context) {
        clickListener = homeClickListener
        this.iposTicketModel = iposTicketModel
        this.index = index
        initView()
        initIposView()
    }

    private fun initView() {
        // Passing this as root attaches view_rank_num to the LinearLayout itself, so the returned
        // view is this layout.
        val view = View.inflate(context, R.layout.view_rank_num, this)
        mPrice = view.findViewById(R.id.rank_ticket_price)
        mId = view.findViewById(R.id.rank_ticket_id)
        mName = view.findViewById(R.id.rank_goods_name)
        mNum = view.findViewById(R.id.rank_num_text)
        initNumIcon()
    }

    private fun initIposView() {
        mName?.let {
            it.visibility = View.GONE
        }
        mPrice?.let {
            it.visibility = View.VISIBLE
        }
        mId?.let {
            it.visibility = View.VISIBLE
        }
        mId?.text = iposTicketModel!!.ticketId
        mPrice?.text = "¥" + iposTicketModel?.price
        setOnClickListener {
            clickListener?.onTicketClick(TicketModel(iposTicketModel))
        }
    }

    private fun initGoodsView() {
        mName?.let {
            it.visibility = View.VISIBLE
        }
        mId?.let {
            it.visibility = View.GONE
        }
        mPrice?.let {
            it.visibility = View.GONE
        }
        mName?.text = depTopGoodsModel?.area
    }

    private fun initNumIcon() {
        // Index is zero-based, so index 0 shows "1" on the first rankBg colour.
        mNum?.text = (index + 1).toString()
        mNum?.setBackgroundColor(Color.parseColor(rankBg[index]))
    }
}
