/*
 * Shows a paged ranking of gold-coin awards, fetched through GoldCoinApi for the item named by the
 * "id" extra and the user passed as the "data" extra. initViews reads those extras, attaches the
 * inner adapter to a vertical RecyclerView and calls setRefresh. The requestDataRefresh and
 * loadMoreData overrides set pageNum and then call postData, which asks for 15 rows of that page.
 * Its callback clears the rows on a refresh, steps pageNum back when a load-more fails, and
 * switches the StateView to empty whenever the adapter's list ends up empty. The adapter fills
 * each row with a rank badge, an avatar or name initials, the name, the time and the coin count.
 */
package com.teldatro.libworkgroup.activity

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.goldcoin.GoldCoinApi
import com.teldatro.api.goldcoin.GoldCoinParamsSet
import com.teldatro.enums.ColorEnum
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.libworkgroup.R
import com.teldatro.model.gold.GoldWorkCircleRankListBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.StringUtils
import com.teldatro.widget.StateView

/**
 * 类的功能： 大赏榜
 */
class WorkCircleGoldRankActivity : ToolbarActivity() {
    /**
     * Sent as a request parameter; it stays null when the intent has no "id" extra.
     */
    private var typeId: String? = null
    /**
     * Sent with each request; it falls back to 0 when there are no extras.
     */
    private var workUserId: Int = 0

    /**
     * These lateinit views must be assigned before initViews reads mRecyclerView, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mRecyclerView: RecyclerView
    private lateinit var mStateView: StateView

    private lateinit var adapter: GoldRankListAdapter

    /**
     * A 1-based page index. A refresh resets it, a load-more raises it before the request, and a
     * failed load-more lowers it again. For example, page 2 becomes 3, and on failure it returns
     * to 2, so the next attempt asks for page 3 again.
     */
    private var pageNum = 1

    override fun provideContentViewId(): Int {
        return R.layout.activity_base_pull_refresh
    }

    override fun addEvents() {
        mRecyclerView = findViewById(R.id.recycleview)
        mStateView = findViewById(R.id.stateview)

    }

    override fun initViews() {
        val bundle = intent.extras
        typeId = bundle?.getString("id")
        // getInt already returns 0 for a missing key, and the elvis operator covers a null bundle.
        workUserId = bundle?.getInt("data") ?: 0

        title = getString(R.string.workgroup_gold_da_shang_bang)

        val linearLayoutManager = LinearLayoutManager(this@WorkCircleGoldRankActivity)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        mRecyclerView.layoutManager = linearLayoutManager

        adapter = GoldRankListAdapter(this@WorkCircleGoldRankActivity)
        mRecyclerView.adapter = adapter

        setRefresh(true, REFRESH_DELAY)
    }

    override fun requestDataRefresh() {
        super.requestDataRefresh()
        pageNum = 1
        postData(true)
    }

    override fun loadMoreData() {
        // It is raised before postData so that the request carries the next page number.
        pageNum++
        super.loadMoreData()
        postData(false)
    }

    private fun postData(isRefresh: Boolean) {
        // The fourth number, 15, is the page size. The other arguments are passed through
        // unchanged.
        GoldCoinApi.getInstance().goldAppreciateLog(
            GoldCoinParamsSet.goldAppreciateLog(this, 1, typeId, pageNum, 15, workUserId),
            object : OnResponseCallback2<GoldWorkCircleRankListBean>() {
                override fun onSuccess(goldWorkCircleRankListBean: GoldWorkCircleRankListBean?) {
                    super.onSuccess(goldWorkCircleRankListBean)

                    mStateView.showContent()
                    setRefresh(false)
                    // A refresh empties the adapter first, so the page 1 results are not shown
                    // after stale rows.
                    if (isRefresh) {
                        adapter.clearList()
                    }

                    adapter.setList(goldWorkCircleRankListBean?.content)

                    adapter.notifyDataSetChanged()
                    // This is checked after setList, so an empty first page shows the empty state
                    // instead of a blank list.
                    if (ListUtils.isEmpty(adapter.list)) {
                        mStateView.showEmpty()
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    setRefresh(false)
                    // A failed refresh leaves the list empty. A failed load-more keeps the rows
                    // already shown and undoes the page increment.
                    if (isRefresh) {
                        adapter.clearList()
                    } else {
                        pageNum--
                    }

                    adapter.notifyDataSetChanged()
                    if (ListUtils.isEmpty(adapter.list)) {
                        mStateView.showEmpty()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    setRefresh(false)
                    if (isRefresh) {
                        adapter.clearList()
                    } else {
                        pageNum--
                    }

                    adapter.notifyDataSetChanged()
                    if (ListUtils.isEmpty(adapter.list)) {
                        mStateView.showEmpty()
                    }
                }
            })
    }

    override fun onClick(v: View) {

    }

    /**
     * Finds each row view once, so binding a recycled row does not search the layout again.
     */
    private inner class GoldRankListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var rankIv: ImageView
        var rankTv: TextView
        var headIv: ImageView
        var headTv: TextView
        var nameTv: TextView
        var timeTv: TextView
        var numTv: TextView

        init {
            rankIv = itemView.findViewById(R.id.iv_gold_rank)
            rankTv = itemView.findViewById(R.id.tv_gold_rank)
            headIv = itemView.findViewById(R.id.iv_gold_head)
            headTv = itemView.findViewById(R.id.tv_gold_head)
            nameTv = itemView.findViewById(R.id.tv_gold_name)
            timeTv = itemView.findViewById(R.id.tv_gold_time)
            numTv = itemView.findViewById(R.id.tv_gold_num)
        }
    }

    private inner class GoldRankListAdapter(activity: Activity) : BaseRecyclerViewAdapter<GoldWorkCircleRankListBean.GoldWorkCircleRankBean>(activity) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(mActivity).inflate(R.layout.item_work_group_gold_rank, parent, false)
            return GoldRankListViewHolder(view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            super.onBindViewHolder(holder, position)
            // This cast holds because onCreateViewHolder only creates GoldRankListViewHolder.
            val viewHolder = holder as GoldRankListViewHolder
            val bean: GoldWorkCircleRankListBean.GoldWorkCircleRankBean = mList[position] as GoldWorkCircleRankListBean.GoldWorkCircleRankBean
            onBindContent(viewHolder, bean, position)
        }

        private fun onBindContent(holder: GoldRankListViewHolder, bean: GoldWorkCircleRankListBean.GoldWorkCircleRankBean, position: Int) {
            // 前三名显示奖牌图标，其余显示名次数字
            when (position) {
                in 0..2 -> {
                    // Both views have their visibility set in both branches because rows are
                    // recycled. A reused medal row must hide its number, and a reused number row
                    // must hide its medal.
                    holder.rankIv.visibility = View.VISIBLE
                    holder.rankTv.visibility = View.INVISIBLE
                    if (position == 0) {
                        holder.rankIv.setImageResource(R.drawable.gzq_jp)
                    }
                    if (position == 1) {
                        holder.rankIv.setImageResource(R.drawable.gzq_yp)
                    }
                    if (position == 2) {
                        holder.rankIv.setImageResource(R.drawable.gzq_tp)
                    }
                }
                else -> {
                    holder.rankIv.visibility = View.INVISIBLE
                    holder.rankTv.visibility = View.VISIBLE
                    // Ranks are 1-based, so position 3 shows "4".
                    holder.rankTv.text = (position + 1).toString()
                }
            }


            // Initials are used when there is no user or no thumbnail URL. Otherwise the circular
            // avatar is loaded.
            if (bean.user == null || StringUtils.isBlank(bean.user.thumbUrl)) {
                holder.headTv.visibility = View.VISIBLE
                holder.headIv.visibility = View.GONE
                // The text is cleared first, so a recycled row keeps no old initials when showName
                // is blank.
                holder.headTv.text = ""
                if (!StringUtils.isBlank(bean.user?.showName)) {
                    // Names longer than two characters are cut to their first two. For example,
                    // "Alexander" becomes "Al", and "Li" stays "Li".
                    holder.headTv.text = if (bean.user.showName!!.length > 2) {
                        bean.user.showName!!.substring(0, 2)
                    } else {
                        bean.user.showName
                    }
                }
                // The background color comes from ColorEnum.getColor, keyed by
                // StringUtils.getLastInt of the user id string, and is then parsed with
                // Color.parseColor.
                if (bean.user != null) holder.headTv.setBackgroundColor(Color.parseColor(ColorEnum.getColor(StringUtils.getLastInt(bean.user.id.toString()))))
            } else {
                // my_face is passed as the image used while the avatar loads.
                ImageLoader.loadCircle(mActivity, bean.user.thumbUrl, holder.headIv, R.drawable.my_face)
                holder.headTv.visibility = View.GONE
                holder.headIv.visibility = View.VISIBLE
            }

            // The safe call leaves the name empty when the row has no user.
            holder.nameTv.text = bean.user?.showName

            holder.timeTv.text = bean.time

            // The coin count is joined directly to the localized goldcoin string, with no
            // separator.
            holder.numTv.text = bean.goldNum.toString() + mActivity.getString(R.string.goldcoin)
        }
    }
}
