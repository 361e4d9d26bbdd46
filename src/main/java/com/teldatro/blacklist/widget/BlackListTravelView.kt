/*
 * Builds a blacklist member's travel panel. It shows a vertical list of travel entries, each with
 * a place name and a time, and the first entry also holds a horizontal strip of record images. The
 * constructor calls initialize, which sets up both adapters and the more link; update then feeds
 * travel entries into the outer adapter. A single records adapter is shared: it is attached to the
 * nested list only while position 0 binds, and it is refilled from that entry's records. Tapping
 * an entry opens a details screen, tapping an image opens an image viewer, and tapping the more
 * link opens a further list.
 */
package com.teldatro.blacklist.widget

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.teldatro.blacklist.R
import com.teldatro.model.handover.PicBo
import com.teldatro.model.membership.BlackListModel
import com.teldatro.model.membership.LocusModel
import com.teldatro.model.membership.LocusRecordsBean
import com.teldatro.ui.adapter.recyclerview.adapter.KingRecyclerViewAdapter
import com.teldatro.ui.adapter.recyclerview.callback.SingleItem
import com.teldatro.ui.adapter.recyclerview.viewholder.BaseRecyclerViewHolder
import androidx.viewbinding.ViewBinding
import com.teldatro.ui.base.BaseCustomView
import com.teldatro.utils.ClickUtil
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.TimeUtil

/**
 * Takes the activity for the base view and the member model; the model is read only by the more
 * link, which passes it on.
 */
class BlackListTravelView(activity: Activity, model: BlackListModel) : BaseCustomView<ViewBinding>(activity) {

    lateinit var mListRv: RecyclerView
    lateinit var mListErrorTv: TextView
    lateinit var mMoreTv: TextView

    private var mAdapter: KingRecyclerViewAdapter<LocusModel>? = null
    /**
     * Shared by every bind of the first travel row; it holds the records shown in the horizontal
     * strip and supplies the picture list for the image viewer.
     */
    private var mRecordsBeanAdapter: KingRecyclerViewAdapter<LocusRecordsBean>? = null
    private val mModel: BlackListModel

    init {
        initialize()
        // mModel is assigned after initialize returns; the more-link lambda that reads it runs
        // only on a click, by which time construction has finished.
        this.mModel = model
    }

    override fun provideLayoutResourceID(): Int {
        return R.layout.view_blacklist_travel
    }

    override fun initialize() {
        mListRv = root.findViewById<RecyclerView>(R.id.view_blacklist_travel_list_rv)
        mListErrorTv = root.findViewById<TextView>(R.id.view_blacklist_travel_list_error_tv)
        mMoreTv = root.findViewById<TextView>(R.id.view_blacklist_travel_list_more_tv)

        mRecordsBeanAdapter = KingRecyclerViewAdapter<LocusRecordsBean>(
                mContext, R.layout.item_blacklist_detail_record,
                object : SingleItem<LocusRecordsBean> {
                    override fun bindData(holder: BaseRecyclerViewHolder, bean: LocusRecordsBean, position: Int) {
                        val recordTimeTv = holder.getView<TextView>(R.id.blacklist_detail_record_item_time_tv)
                        val recordLocatTv = holder.getView<TextView>(R.id.blacklist_detail_record_item_locate_tv)
                        if (!StringUtils.isBlank(bean.createTime)) {
                            val picImg = holder.getView<View>(R.id.blacklist_detail_record_item_img)
                            val params = picImg.layoutParams as LinearLayout.LayoutParams
                            // createTime needs at least ten characters here and nineteen further
                            // down: the date sits in characters 0 to 9 and the time of day in 11
                            // to 18, and shorter text makes substring throw
                            // StringIndexOutOfBoundsException.
                            val dateStr = bean.createTime.substring(0, 10)
                            // The first record of today is shown larger and highlighted
                            if (TimeUtil.isToDay(dateStr) && position == 0) {
                                // The thumbnail stays square: 120 dp a side when highlighted, 88
                                // dp otherwise.
                                params.width = DensityUtils.dp2px(mActivity, 120)
                                params.height = params.width
                                recordTimeTv.textSize = 14f
                                recordLocatTv.textSize = 16f
                                recordTimeTv.setTextColor(ContextCompat.getColor(mContext, R.color.main_text_dark_color))
                                recordLocatTv.setTextColor(ContextCompat.getColor(mContext, R.color.main_text_yellow_color))
                            } else {
                                // Both branches set every size and colour because a recycled
                                // holder keeps whatever the previous bind applied.
                                params.width = DensityUtils.dp2px(mActivity, 88)
                                params.height = params.width
                                recordTimeTv.textSize = 12f
                                recordLocatTv.textSize = 12f
                                recordTimeTv.setTextColor(ContextCompat.getColor(mContext, R.color.main_text_dark_color))
                                recordLocatTv.setTextColor(ContextCompat.getColor(mContext, R.color.main_text_dark_color))
                            }
                            // Reassigning the params makes the image view re-measure at the new
                            // size.
                            holder.getView<View>(R.id.blacklist_detail_record_item_img).layoutParams = params
                        }
                        // A blank timestamp clears the time text rather than leaving a recycled
                        // value; it also skips the resize above, so the image keeps its previous
                        // size.
                        val createTime: String?
                        if (StringUtils.isBlank(bean.createTime)) {
                            createTime = null
                        } else {
                            createTime = bean.createTime.substring(11, 19)
                        }
                        recordTimeTv.text = createTime
                        recordLocatTv.text = bean.deveiceName
                        holder.setImage(R.id.blacklist_detail_record_item_img, bean.url)
                        // The viewer gets every record URL currently in the shared adapter, in
                        // adapter order, and opens at the tapped position.
                        holder.getView<View>(R.id.blacklist_detail_record_item_img).setOnClickListener {
                            val list = mutableListOf<PicBo>()
                            for (data in mRecordsBeanAdapter!!.data) {
                                list.add(PicBo(data.url))
                            }
                            IntentUtils.goToViewImage(mActivity, it, list, false, position)
                        }
                    }

                })

        mListRv.layoutManager = LinearLayoutManager(mActivity)
        mAdapter = KingRecyclerViewAdapter<LocusModel>(
                mContext, R.layout.item_black_list_travel,
                object : SingleItem<LocusModel> {
                    override fun bindData(holder: BaseRecyclerViewHolder, model: LocusModel, position: Int) {
                        // Only the first travel entry shows its record images
                        if (position == 0) {
                            // Visibility is set in both branches because a recycled row may have
                            // shown the strip before.
                            holder.setVisibility(R.id.item_black_list_travel_list_rv, true)
                            val listRv = holder.getView<RecyclerView>(R.id.item_black_list_travel_list_rv)
                            listRv.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
                            listRv.adapter = mRecordsBeanAdapter
                            // Each bind of row 0 replaces the shared records with this entry's
                            // locusRecords, so the strip mirrors whichever entry is currently
                            // first.
                            mRecordsBeanAdapter!!.updata(model.locusRecords)
                        } else {
                            holder.setVisibility(R.id.item_black_list_travel_list_rv, false)
                        }
                        holder.setText(R.id.item_black_list_travel_shop_name_tv, model.depName)
                        holder.setText(R.id.item_black_list_travel_shop_time_tv, model.createTime)
                        // Passes the whole entry, serialised under MEMBER_DATA, to the travel
                        // details route; navigation() is the ARouter call that starts the target.
                        holder.getConVerView().setOnClickListener(View.OnClickListener {
                            val bundle = Bundle()
                            bundle.putSerializable("MEMBER_DATA", model)
                            ARouter.getInstance().build("/lib_member_blacklist/BlacklistTravelDetailsActivity")
                                    .with(bundle)
                                    .navigation()
                        })
                    }
                })
        mListRv.adapter = mAdapter
        ClickUtil.setOnClickListener(mMoreTv) {
            // Routes only when the clicked view is the more link, passing the member model given
            // to the constructor.
            if (it == mMoreTv) {
                val bundle = Bundle()
                bundle.putSerializable("MEMBER_DATA", mModel)
                ARouter.getInstance().build("/lib_member_blacklist/BlacklistTravelMoreActivity")
                        .with(bundle)
                        .navigation()
            }
        }
    }

    fun update(list: List<LocusModel>?) {
        if (!list.isNullOrEmpty()) {
            // A full batch of five means more entries may exist
            if (list.size == 5) {
                // Four entries hide the link, five show it, and six hide it again.
                mMoreTv.visibility = View.VISIBLE
            } else {
                mMoreTv.visibility = View.GONE
            }
            mListRv.visibility = View.VISIBLE
            mListErrorTv.visibility = View.GONE
            mAdapter!!.updata(list)
        } else {
            // Null or empty input shows only the error text; the list and more link keep whatever
            // visibility an earlier update gave them.
            mListErrorTv.visibility = View.VISIBLE
        }
    }

    override fun onDestory() {
    }

    override fun dealClickAction(v: View) {
    }

    override fun getThisChildObject(): Any {
        return this
    }

}
