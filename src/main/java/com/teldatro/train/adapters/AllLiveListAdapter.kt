/*
 * Feeds a RecyclerView for the live-course home page: three fixed rows (banner, course-type grid,
 * horizontal recommendation strip), then one row per entry of mList, shown either as a section
 * header or as a course cell. setData stores the data sources, getItemViewType maps a position to
 * a view type, onCreateViewHolder inflates the matching layout and onBindViewHolder sends each
 * holder class to its own bind method. Rows after the fixed ones read mList shifted back by
 * typeSize, so getItemCount, getItemViewType and bindType3Head must use the same offset. When the
 * list uses a GridLayoutManager, a span lookup makes fixed rows and headers full width and course
 * cells one span wide.
 */
package com.teldatro.train.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.event.train.ClickFunctinItemEvent
import com.teldatro.event.train.ClickMoreLiveEvent
import com.teldatro.framework.widgets.NoneScrollGridView
import com.teldatro.loader.GlideImageLoader
import com.teldatro.model.ungroup.CourseInfor
import com.teldatro.model.ungroup.CourseType
import com.teldatro.train.R
import com.teldatro.train.listener.OnLiveItemClickListener
import com.teldatro.train.listener.OnOtherItemClickListener
import com.teldatro.utils.DensityUtils
import com.teldatro.lib_utils.ListUtils
import com.youth.banner.Banner
import com.youth.banner.listener.OnBannerListener
import com.youth.banner.loader.ImageLoaderInterface

/**
 * @desc  直播主页列表数据适配器
 */
class AllLiveListAdapter(
    activity: Activity?,
    private val onBannerListener: OnBannerListener,
    clickListener: OnLiveItemClickListener?,
    private val onOtherItemClickListener: OnOtherItemClickListener
) : CommonVideoAdapter<CourseInfor>(activity) {

    /**
     * Source for the horizontal strip at position 2; when null or empty, that row is hidden.
     */
    private var recommendList: List<CourseInfor>? = null
    /**
     * Banner image URLs for position 0; starts empty, so the banner stays hidden until setData
     * supplies URLs.
     */
    private var mPtoUrls: List<String>? = ArrayList()
    private var mDesTitle: List<String> = ArrayList()
    /**
     * Entries for the course-type grid at position 1; each click reads the entry by its grid
     * position.
     */
    private var courseTypeList: List<CourseType>? = null

    init {
        // Number of fixed rows before the mList entries; every mList index is an adapter position
        // minus this value.
        typeSize = 3
        onLiveItemClickListener = clickListener
    }

    /**
     * Only swaps references and notifies nothing, so rows refresh only when a notify call follows.
     */
    fun setData(
        recommendList: List<CourseInfor>?,
        mPtoUrls: List<String>?,
        mDesTitle: List<String>,
        list: List<CourseInfor>?,
        courseTypeList: List<CourseType>?
    ) {
        this.recommendList = recommendList
        this.mPtoUrls = mPtoUrls
        this.mDesTitle = mDesTitle
        mList = list
        this.courseTypeList = courseTypeList

    }

    /**
     * Positions 0 to 2 are the fixed rows; later positions are decided by their mList entry, e.g.
     * position 5 reads mList[2].
     */
    override fun getItemViewType(position: Int): Int =
        when (position) {
            0 -> TYPE_TYPE1
            1 -> TYPE_TYPE2
            2 -> TYPE_TYPE3
            else -> {
                // The entry must be non-null here, or the !! throws.
                val contentInfor = mList[position - typeSize]!!
                // A null course type marks an ordinary course cell; any non-null type makes the
                // entry a section header labelled by that type.
                if (contentInfor.getCourseType() == null) {
                    TYPE_TYPE3_CONTENT
                } else {
                    TYPE_TYPE3_HEAD
                }
            }
        }

    /**
     * TYPE_TYPE1 has no branch of its own and falls through to else, which builds the banner
     * holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_TYPE2 -> {
                val inflate = LayoutInflater.from(parent.context).inflate(R.layout.item_livelist_type2, parent, false)
                Type2ViewHolder(inflate)
            }
            TYPE_TYPE3_HEAD -> {
                val inflate = LayoutInflater.from(parent.context).inflate(R.layout.item_alllivelist_head, parent, false)
                HeadViewHolder(inflate)
            }
            TYPE_TYPE3_CONTENT -> {
                val inflate = LayoutInflater.from(parent.context).inflate(R.layout.item_livelist, parent, false)
                ContentViewHolder(inflate)
            }
            TYPE_TYPE3 -> {
                val inflate = LayoutInflater.from(parent.context).inflate(R.layout.item_train_course_recommend, parent, false)
                Type3ViewHolder(inflate)
            }
            else -> {
                val inflate = LayoutInflater.from(parent.context).inflate(R.layout.item_manager_header, parent, false)
                Type1ViewHolder(inflate)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatch is by holder class, not by view type; anything not matched above is cast to
        // ContentViewHolder.
        when (holder) {
            is Type1ViewHolder -> {
                bindType1(holder, position)
            }
            is Type2ViewHolder -> {
                bindType2(holder, position)
            }
            is HeadViewHolder -> {
                bindType3Head(holder, position)
            }
            is Type3ViewHolder -> {
                bindType4Head(holder, position)
            }
            else -> {
                bindVideoContent(holder as ContentViewHolder, position)
            }
        }
    }

    /**
     * Span sizes only apply when the attached manager is a GridLayoutManager; other managers keep
     * their own layout.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val gridManager = recyclerView.layoutManager
        if (gridManager is GridLayoutManager) {
            gridManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int) =
                    when (getItemViewType(position)) {
                        TYPE_TYPE2 -> {
                            gridManager.spanCount
                        }
                        TYPE_TYPE3_HEAD -> {
                            gridManager.spanCount
                        }
                        TYPE_TYPE1 -> {
                            gridManager.spanCount
                        }
                        TYPE_TYPE3_CONTENT -> {
                            1
                        }
                        else -> {
                            // Only the recommendation strip reaches this branch, and it takes two
                            // spans.
                            2
                        }
                    }
            }
        }
    }

    /**
     * The three fixed rows are always counted, even when mList is empty, e.g. 4 entries give 7
     * rows.
     */
    override fun getItemCount() = mList.size + typeSize

    private fun bindType1(viewHolder: Type1ViewHolder, position: Int) {
        // An empty or null URL list hides the banner instead of starting it with nothing to show.
        if (mPtoUrls != null && mPtoUrls!!.isNotEmpty()) {
            setBannerHeight(viewHolder)
            viewHolder.banner.visibility = View.VISIBLE
            // The banner is reconfigured and started again on every bind of this row.
            viewHolder.banner.setImages(mPtoUrls)
                .setBannerTitles(mDesTitle)
                .setBannerStyle(1)
                .setImageLoader(GlideImageLoader() as ImageLoaderInterface<*>)
                .setOnBannerListener(onBannerListener)
                .start()
        } else {
            viewHolder.banner.visibility = View.GONE
        }
    }

    private fun setBannerHeight(viewHolder: Type1ViewHolder) {
        val screenWidth = DensityUtils.getDisplayWidth(mActivity)
        // Keeps a 750:360 width-to-height ratio with integer division, e.g. a 1080-pixel-wide
        // screen gives 1080 * 360 / 750 = 518.
        val bannerHeight = screenWidth * 360 / 750
        // RelativeLayout params are created here, so the banner's parent in the header layout is
        // expected to be a RelativeLayout.
        viewHolder.banner.layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, bannerHeight)
    }

    private fun bindType2(viewHolder: Type2ViewHolder, position: Int) {
        // With no course types the whole grid container is hidden and no adapter is set.
        if (ListUtils.isEmpty(courseTypeList)) {
            viewHolder.trainTypeRl.visibility = View.GONE
            return;
        }
        viewHolder.trainTypeRl.visibility = View.VISIBLE
        // A new grid adapter is built on each bind, from the list held at that moment.
        viewHolder.trainTypeGv.adapter = TrainTypeGridViewAdapter(mActivity, courseTypeList!!)
        viewHolder.trainTypeGv.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The list is looked up when the click happens, so after setData the click reads
                // the newest list by the clicked grid position.
                onOtherItemClickListener.onFunctionItemClick(ClickFunctinItemEvent(courseTypeList!![position].id,
                    courseTypeList!![position].name))
            }
        }
    }

    /**
     * Known type codes map to a fixed label string and marker colour; any other code is shown as
     * its raw text with the same colour as COLLECTION. The "more" click sends the same type code
     * in a ClickMoreLiveEvent so the listener can open that section.
     */
    private fun bindType3Head(viewHolder: HeadViewHolder, position: Int) {
        val courseInfor = mList[position - typeSize]!!
        val type = courseInfor.getCourseType()
        //处理type，反显列表名称
        if ("NEW" == type) {
            viewHolder.tvTypeName.text = mActivity.getString(R.string.course_new)
            viewHolder.viewRect.setBackgroundColor(mActivity.resources.getColor(R.color.view_color_new))
        } else if ("RECOMMEND" == type) {
            viewHolder.tvTypeName.text = mActivity.getString(R.string.course_recommend)
            viewHolder.viewRect.setBackgroundColor(mActivity.resources.getColor(R.color.view_color_recommend))
        } else if ("LIVE" == type) {
            viewHolder.tvTypeName.text = mActivity.getString(R.string.course_living)
            viewHolder.viewRect.setBackgroundColor(mActivity.resources.getColor(R.color.view_color_living))
        } else if ("APPOINTMENT" == type) {
            viewHolder.tvTypeName.text = mActivity.getString(R.string.course_order)
            viewHolder.viewRect.setBackgroundColor(mActivity.resources.getColor(R.color.view_color_order))
        } else if ("COLLECTION" == type) {
            viewHolder.tvTypeName.text = mActivity.getString(R.string.mine_favor)
            viewHolder.viewRect.setBackgroundColor(mActivity.resources.getColor(R.color.view_color_time))
        } else {
            viewHolder.tvTypeName.text = type
            viewHolder.viewRect.setBackgroundColor(mActivity.resources.getColor(R.color.view_color_time))
        }
        viewHolder.tvMore.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                onOtherItemClickListener.onMoreItemClick(ClickMoreLiveEvent(type))
            }
        })

    }

    /**
     * 绑定最新推荐栏
     */
    private fun bindType4Head(viewHolder: Type3ViewHolder, position: Int) {
        // With no recommendations the whole strip row is hidden.
        if (ListUtils.isEmpty(recommendList)) {
            viewHolder.rootRl.visibility = View.GONE
            return
        }
        viewHolder.rootRl.visibility = View.VISIBLE
        // INVISIBLE keeps the space of the "more" label while hiding it, since this strip has no
        // "more" action.
        viewHolder.moreTv.visibility = View.INVISIBLE
        viewHolder.typeTv.text = mActivity.getString(R.string.course_recommend)
        // A fresh adapter and horizontal layout manager are attached on every bind, then filled
        // with recommendList.
        val recommendListAdapter = RecommendListAdapter(mActivity)
        val layoutManager = LinearLayoutManager(mActivity)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        viewHolder.recommendRecyclerView.layoutManager = layoutManager
        viewHolder.recommendRecyclerView.adapter = recommendListAdapter
        // Clearing before setList leaves the strip holding only the current recommendList.
        recommendListAdapter.clearList()
        recommendListAdapter.setList(recommendList)
        recommendListAdapter.notifyDataSetChanged()
    }

    /**
     * Holds the banner for position 0.
     */
    private inner class Type1ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val banner: Banner = itemView.findViewById(R.id.banner)
    }

    /**
     * Holds the course-type grid and its container, which is hidden when there are no types.
     */
    private inner class Type2ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var trainTypeGv: NoneScrollGridView = itemView.findViewById(R.id.gv_train_type)
        var trainTypeRl: RelativeLayout = itemView.findViewById(R.id.rl_train_type_root)
    }

    /**
     * Holds the label, the coloured marker and the "more" text of a section header.
     */
    private inner class HeadViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvTypeName: TextView = itemView.findViewById(R.id.tv_typename)
        val tvMore: TextView = itemView.findViewById(R.id.tv_more)
        val viewRect: View = itemView.findViewById(R.id.view_smallrect)
    }

    /**
     * Holds the recommendation strip; its "more" text is hidden while binding.
     */
    private inner class Type3ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var recommendRecyclerView: RecyclerView = itemView.findViewById(R.id.recyclerview_train_course_recommend)
        var moreTv: TextView = itemView.findViewById(R.id.tv_more)
        var typeTv: TextView = itemView.findViewById(R.id.tv_typename)
        var rootRl: RelativeLayout = itemView.findViewById(R.id.rl_train_recommend_parent_root)
    }

    /**
     * View-type codes returned by getItemViewType; they must stay distinct, since
     * onCreateViewHolder and the span lookup pick layouts by them.
     */
    companion object {
        const val TYPE_TYPE1 = 1
        const val TYPE_TYPE2 = 2
        const val TYPE_TYPE3_HEAD = 3
        const val TYPE_TYPE3_CONTENT = 4
        const val TYPE_TYPE3 = 8
    }

}
