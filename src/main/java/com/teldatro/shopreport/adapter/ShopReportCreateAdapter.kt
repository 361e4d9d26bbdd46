/*
 * Drives a RecyclerView editor that builds a shop report from a list of CreateShopReportBean rows.
 * Position 0 is a header with a title input and cover image, the last position is a footer, and
 * every row between is a content block: text (997), picture (1), video (2) or goods (1000).
 * Binding copies each bean into its views and wires click listeners. Adding, removing and opening
 * editors are handed to the Callback, while title edits, cover removal and up/down moves change
 * mList in place and refresh the adapter. Each content row switches between a normal state and a
 * delete-confirm state.
 */
package com.teldatro.shopreport.adapter

import android.app.Activity
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.shopreport.CardInfoAndStyleBean
import com.teldatro.model.shopreport.CreateShopReportBean
import com.teldatro.shopreport.R
import com.teldatro.shopreport.widget.GoodsInfoView
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.VersionUtil

/**
 * A blank paperId marks a new report, which opens the header's type picker on first bind. The
 * callback may be null, so every handler checks it before forwarding.
 */
class ShopReportCreateAdapter(activity : Activity,
                              private val paperId : String?,
                              private val callback : Callback?) : BaseRecyclerViewAdapter<CreateShopReportBean>(activity) {

    /**
     * Row type comes only from position, not bean content. With 4 items, 0 is head, 1 and 2 are
     * content and 3 is bottom. With 1 item, position 0 is head because that check runs first.
     */
    private var TYPE_HEAD = 0
    private val TYPE_CONTENT = 1
    private val TYPE_BOTTOM = 2

    /**
     * Read once at construction and used to size the cover to the full screen width.
     */
    private val screenWidth : Int = DensityUtils.getDisplayWidth(mActivity)
    private var cardInfoAndStyleBean : CardInfoAndStyleBean? = null

    fun setCardInfoAndStyle (cardInfoAndStyleBean: CardInfoAndStyleBean?) {
        this.cardInfoAndStyleBean = cardInfoAndStyleBean
    }

    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return TYPE_HEAD
        }
        if (position == mList.size - 1) {
            return TYPE_BOTTOM
        }
        return TYPE_CONTENT
    }

    /**
     * Inflates without a parent, one layout per view type returned by getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TYPE_HEAD) {
            val contentView = View.inflate(mActivity, R.layout.item_shop_report_create_head, null)
            return ReportCreateHeadViewHolder(contentView)
        } else if (viewType == TYPE_BOTTOM) {
            val contentView = View.inflate(mActivity, R.layout.item_shop_report_create_bottom, null)
            return ReportCreateBottomViewHolder(contentView)
        } else {
            val contentView = View.inflate(mActivity, R.layout.item_shop_report_create_content, null)
            return ReportCreateViewHolder(contentView)
        }
    }

    /**
     * Bottom rows get only the base class binding; head and content rows are filled from the bean
     * at the same position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        if (holder is ReportCreateHeadViewHolder) {
            val bean = mList[position]
            onBindHead(holder, bean, position)
        } else if (holder is ReportCreateViewHolder) {
            val bean = mList[position]
            onBindContent(holder, bean, position)
        }
    }

    /**
     * Fills the header: hides the goods option when isTaiJi is set, binds the title to
     * bean.content, sizes and shows the cover, and wires the cover delete flow and the type
     * picker.
     */
    private fun onBindHead(holder: ReportCreateHeadViewHolder, bean: CreateShopReportBean?, position: Int) {
        // 特定版本下隐藏商品插入按钮
        val versionUtil = VersionUtil.getInstance(mActivity)
        if (versionUtil != null && versionUtil.isTaiJi) {
            holder.goodsTv?.visibility = View.GONE
        }

        // Holders are recycled, so the watcher from an earlier bind must be detached first.
        // Otherwise it would keep writing typed text into the bean it was created for. Because the
        // new watcher is attached before setText, that setText writes the same content straight
        // back into bean.
        holder.titleWatcher?.let { holder.inputEt?.removeTextChangedListener(it) }
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                bean?.content = s.toString()
            }
        }
        holder.titleWatcher = watcher
        holder.inputEt?.addTextChangedListener(watcher)
        holder.inputEt?.setText(bean?.content)
        // 封面
        val params = holder.coverRl?.layoutParams as LinearLayout.LayoutParams
        params.width = screenWidth
        params.height = (screenWidth.toFloat() / 8 * 5).toInt()
        holder.coverRl?.layoutParams = params
        // With no cover path, both the image and its delete icon are hidden, leaving only the
        // empty box that triggers onClickCover.
        if (!TextUtils.isEmpty(bean?.path)) {
            holder.coverDel?.visibility = View.VISIBLE
            holder.coverIv?.visibility = View.VISIBLE
            ImageLoader.load(mActivity, bean?.path, holder.coverIv, 0)
        } else {
            holder.coverIv?.visibility = View.GONE
            holder.coverDel?.visibility = View.GONE
        }
        holder.coverRl?.setOnClickListener({ v ->
            callback?.onClickCover()
        })
        holder.coverDel?.setOnClickListener({ v ->
            showCoverDelWidgets(holder, true)
        })
        holder.coverDelCancel?.setOnClickListener({ v ->
            showCoverDelWidgets(holder, false)
        })
        // Confirming removal clears the path of the head bean and rebinds row 0. That rebind takes
        // the empty-path branch above and hides the cover, then the mask is closed.
        holder.coverDelRemove?.setOnClickListener({ v ->
            mList[0].path = ""
            notifyItemChanged(0)
            showCoverDelWidgets(holder, false)
        })
        // The add button toggles the picker row open or shut.
        holder.addBtn?.setOnClickListener({ v ->
            if (holder.selectLl != null && holder.selectLl?.visibility == View.VISIBLE) {
                holder.selectLl?.visibility = View.GONE
            } else {
                holder.selectLl?.visibility = View.VISIBLE
            }
        })
        // isFirst belongs to the adapter, not the holder, so the picker opens on its own at most
        // once per adapter, and only when paperId is blank.
        if (isFirst && StringUtils.isBlank(paperId)) {
            holder.selectLl?.visibility = View.VISIBLE
            isFirst = false
        }
        // 类型: 997 文本, 1 图片, 2 视频, 1000 商品
        holder.txtTv?.setOnClickListener({ v ->
            if (callback != null) {
                // From the header, the head's own position is passed, so the callback receives 0
                // for every type chosen here.
                callback.addItem(position, 997)
                holder.selectLl?.visibility = View.GONE
            }
        })
        holder.picTv?.setOnClickListener({ v ->
            if (callback != null) {
                callback.addItem(position, 1)
                holder.selectLl?.visibility = View.GONE
            }
        })
        holder.videoTv?.setOnClickListener({ v ->
            if (callback != null) {
                callback.addItem(position, 2)
                holder.selectLl?.visibility = View.GONE
            }
        })
        holder.goodsTv?.setOnClickListener({ v ->
            if (callback != null) {
                callback.addItem(position, 1000)
                holder.selectLl?.visibility = View.GONE
            }
        })
    }

    /**
     * Puts a content row in its normal state. It hides the delete mask, shows both arrows, and
     * then picks views by type. Text and goods use the web container and delTxtBtn, while picture
     * and video use their own views, delImgIv and the description. An unlisted type leaves those
     * views as the previous bind left them. Arrows are then trimmed at the ends of the content
     * range, positions 1 to size - 2.
     */
    private fun showNeedWidgets(holder: ReportCreateViewHolder, type: Int, postion: Int) {
        holder.delMaskRl?.visibility = View.GONE
        holder.downBtn?.visibility = View.VISIBLE
        holder.upBtn?.visibility = View.VISIBLE
        when (type) {
            997, 1000 -> {
                holder.webviewLayout?.visibility = View.VISIBLE
                // 区分webview和imageview
                holder.imageView?.visibility = View.GONE
                holder.videoCoverLayout?.visibility = View.GONE
                holder.delTxtBtn?.visibility = View.VISIBLE
                holder.delImgIv?.visibility = View.INVISIBLE
                holder.descTv?.visibility = View.GONE
            }
            1 -> {
                holder.webviewLayout?.visibility = View.GONE
                holder.imageView?.visibility = View.VISIBLE
                holder.videoCoverLayout?.visibility = View.GONE
                holder.delTxtBtn?.visibility = View.INVISIBLE
                holder.delImgIv?.visibility = View.VISIBLE
                holder.descTv?.visibility = View.VISIBLE
            }
            2 -> {
                holder.webviewLayout?.visibility = View.GONE
                holder.imageView?.visibility = View.GONE
                holder.videoCoverLayout?.visibility = View.VISIBLE
                holder.delTxtBtn?.visibility = View.INVISIBLE
                holder.delImgIv?.visibility = View.VISIBLE
                holder.descTv?.visibility = View.VISIBLE
            }
        }
        // 只有三条数据时
        if (mList.size == 3) {
            // With 3 items, position 1 is the only content row, so neither move is possible.
            if (postion == 1) {
                holder.downBtn?.visibility = View.GONE
                holder.upBtn?.visibility = View.GONE
            }
        }
        // 三条以上的时候
        if (mList.size > 3) {
            // Example with 5 items: content rows are 1, 2 and 3. Row 1 loses up, row 3 loses down
            // and row 2 keeps both. This keeps moves from swapping into the header or footer.
            if (postion == 1) {
                holder.upBtn?.visibility = View.GONE
                holder.downBtn?.visibility = View.VISIBLE
            }
            if (postion == mList.size - 2) {
                holder.upBtn?.visibility = View.VISIBLE
                holder.downBtn?.visibility = View.GONE
            }
        }
    }

    /**
     * Delete-confirm state: shows the mask holding remove and cancel, and hides the arrows and
     * both delete triggers so only the confirmation can be used.
     */
    private fun showDelWidgets(holder: ReportCreateViewHolder) {
        holder.delMaskRl?.visibility = View.VISIBLE
        holder.downBtn?.visibility = View.GONE
        holder.upBtn?.visibility = View.GONE
        holder.delImgIv?.visibility = View.GONE
        holder.delTxtBtn?.visibility = View.GONE
    }

    /**
     * Swaps the cover delete icon for the remove/cancel mask (true) or back again (false).
     */
    private fun showCoverDelWidgets(holder: ReportCreateHeadViewHolder, chooseVisibility: Boolean) {
        if (chooseVisibility) {
            holder.coverDelMask?.visibility = View.VISIBLE
            holder.coverDel?.visibility = View.GONE
        } else {
            holder.coverDelMask?.visibility = View.GONE
            holder.coverDel?.visibility = View.VISIBLE
        }
    }

    /**
     * Turns whole seconds into minutes and seconds without padding the minutes. For example, 125
     * gives 2:05, 45 gives 0:45 and 3700 gives 61:40. Only zero yields the fixed 00:00 form.
     */
    private fun formatTime(time: Long): String {
        if (time == 0L) {
            return "00:00"
        }
        val numberOfSecond = 60
        val minute = time / numberOfSecond
        val second = time % numberOfSecond
        return if (second < 10) "$minute:0$second" else "$minute:$second"
    }

    private var isFirst = true
    /**
     * Fills a content row. Widgets are reset for the type first, then the media or web content is
     * loaded. Every button is then rewired, because the holder may last have shown another bean at
     * another position.
     */
    private fun onBindContent(holder: ReportCreateViewHolder, bean: CreateShopReportBean, position: Int) {
        // 特定版本下隐藏商品插入按钮
        val versionUtil = VersionUtil.getInstance(mActivity)
        if (versionUtil != null && versionUtil.isTaiJi) {
            holder.goodsTv?.visibility = View.GONE
        }
        // Must run before loading, because a recycled holder may still be in delete-confirm state
        // or showing another type's views.
        showNeedWidgets(holder, bean.type, position)
        when (bean.type) {
            1 -> {
                ImageLoader.load(mActivity, bean.path, holder.imageView, 0)
            }
            2 -> {
                ImageLoader.load(mActivity, bean.thumbPath, holder.videoCoverIv, 0)
                // videoTime is divided by 1000 before formatting, so 65000 gives 65 seconds, shown
                // as 1:05.
                holder.videoTimeTv?.text = formatTime(bean.videoTime / 1000)
            }
            997 -> {
                // A recycled container may hold the WebView of a previous text row, which is
                // destroyed before being replaced. If the container is empty or holds a
                // GoodsInfoView, the cast throws and the catch lets binding go on.
                try {
                    val webview = holder.webViewContainer?.getChildAt(0) as WebView
                    webview.destroy()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                holder.webViewContainer?.removeAllViews()
                val mWebView = WebView(mActivity)
                // A new WebView is built on each bind, and bean.content is rendered as HTML with
                // no base URL.
                mWebView.loadDataWithBaseURL(null, bean.content, "text/html; charset=UTF-8", null, null)
                holder.webViewContainer?.addView(mWebView)
            }
            1000 -> {
                (holder.webViewContainer?.getChildAt(0) as? WebView)?.destroy()
                holder.webViewContainer?.removeAllViews()
                val goodsInfoView = GoodsInfoView(mActivity, bean)
                holder.webViewContainer?.addView(goodsInfoView)
            }
        }
        // Set for every type, but showNeedWidgets makes it visible only for pictures and videos.
        holder.descTv?.text = bean.desc

        holder.addBtn?.setOnClickListener({ v ->
            if (holder.selectLl != null && holder.selectLl?.visibility == View.VISIBLE) {
                holder.selectLl?.visibility = View.GONE
            } else {
                holder.selectLl?.visibility = View.VISIBLE
            }
        })
        holder.delImgIv?.setOnClickListener({ v ->
            showDelWidgets(holder)
        })
        holder.delTxtBtn?.setOnClickListener({ v ->
            showDelWidgets(holder)
        })
        // Removal itself is left to the callback; the adapter does not change mList here.
        holder.removeBtn?.setOnClickListener({ v ->
            if (callback != null) {
                callback.removeItem(position)
            }
        })
        // Cancel rebuilds the normal state for this bean's type, undoing showDelWidgets.
        holder.cancelBtn?.setOnClickListener({ v ->
            showNeedWidgets(holder, bean.type, position)
        })
        // Clicking the mask over the web content opens the editor for text rows; goods rows ignore
        // it.
        holder.webviewMaskRl?.setOnClickListener({ v ->
            if (bean.type != 1000) {
                if (callback != null) {
                    callback.onItemWebViewClick(position, bean)
                }
            }
        })
        holder.imageView?.setOnClickListener({ v ->
            if (callback != null) {
                callback.onImageViewClick(position, bean)
            }
        })
        holder.videoCoverIv?.setOnClickListener({ v ->
            if (callback != null) {
                callback.onVideoViewClick(position, bean)
            }
        })
        // Swaps this bean with the next one, e.g. positions 2 and 3. The down button is hidden on
        // the last content row, so position + 1 stays before the footer. notifyDataSetChanged
        // rebinds every row, which renews the captured positions and the arrow visibility.
        holder.downBtn?.setOnClickListener({ v ->
            val nextBean = mList[position + 1]
            mList[position + 1] = bean
            mList[position] = nextBean
            notifyDataSetChanged()
        })
        // Mirror of the down move; up is hidden on row 1, so position - 1 never reaches the
        // header.
        holder.upBtn?.setOnClickListener({ v ->
            val lastBean = mList[position - 1]
            mList[position - 1] = mList[position]
            mList[position] = lastBean
            notifyDataSetChanged()
        })
        holder.txtTv?.setOnClickListener({ v ->
            if (callback != null) {
                // Inserting from a content row passes that row's position, so the callback can
                // place the new block relative to it.
                callback.addItem(position, 997)
                holder.selectLl?.visibility = View.GONE
            }
        })
        holder.picTv?.setOnClickListener({ v ->
            if (callback != null) {
                callback.addItem(position, 1)
                holder.selectLl?.visibility = View.GONE
            }
        })
        holder.videoTv?.setOnClickListener({ v ->
            if (callback != null) {
                callback.addItem(position, 2)
                holder.selectLl?.visibility = View.GONE
            }
        })
        holder.goodsTv?.setOnClickListener({ v ->
            if (callback != null) {
                callback.addItem(position, 1000)
                holder.selectLl?.visibility = View.GONE
            }
        })
        holder.descTv?.setOnClickListener({ v ->
            if (callback != null) {
                callback.onDescClick(position, bean)
            }
        })
    }

    /**
     * Implemented by the host screen, which owns the real list changes and any picker or editor
     * screens. The adapter only reports positions, beans and the chosen type code.
     */
    interface Callback {
        fun onVideoViewClick(position: Int, bean: CreateShopReportBean)
        fun onImageViewClick(position: Int, bean: CreateShopReportBean)
        fun onItemWebViewClick(position: Int, bean: CreateShopReportBean)
        fun removeItem(position: Int)
        fun addItem(position: Int, type: Int)
        fun onClickTitle()
        fun onClickCover()
        fun onDescClick(position: Int, bean: CreateShopReportBean)
    }

    /**
     * Header views are looked up once per holder. titleWatcher remembers the watcher attached to
     * inputEt so the next bind can detach it.
     */
    inner class ReportCreateHeadViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var inputEt: EditText? = null
        var coverRl: RelativeLayout? = null
        var coverIv: ImageView? = null
        var coverDel: ImageView? = null
        var coverDelMask: RelativeLayout? = null
        var coverDelRemove: Button? = null
        var coverDelCancel: Button? = null
        var addBtn: Button? = null
        var selectLl: LinearLayout? = null
        var txtTv: TextView? = null
        var picTv: TextView? = null
        var videoTv: TextView? = null
        var goodsTv: TextView? = null
        var titleWatcher: TextWatcher? = null
        init {
            inputEt = itemView.findViewById<View>(R.id.et_input_title) as EditText?
            coverRl = itemView.findViewById<View>(R.id.rl_shopreport_cover) as RelativeLayout?
            coverIv = itemView.findViewById<View>(R.id.iv_shopreport_cover) as ImageView?
            coverDel = itemView.findViewById<View>(R.id.iv_shopreport_del_cover) as ImageView?
            coverDelMask = itemView.findViewById<View>(R.id.rl_shopreport_cover_del_mask) as RelativeLayout?
            coverDelRemove = itemView.findViewById<View>(R.id.btn_shopreport_cover_remove) as Button?
            coverDelCancel = itemView.findViewById<View>(R.id.btn_shopreport_cover_cancel) as Button?
            addBtn = itemView.findViewById<View>(R.id.btn_shopreport_add) as Button?
            selectLl = itemView.findViewById<View>(R.id.ll_select_root) as LinearLayout?
            txtTv = itemView.findViewById<View>(R.id.tv_shopreport_txt) as TextView?
            picTv = itemView.findViewById<View>(R.id.tv_shopreport_img) as TextView?
            videoTv = itemView.findViewById<View>(R.id.tv_shopreport_video) as TextView?
            goodsTv = itemView.findViewById<View>(R.id.tv_shopreport_goods) as TextView?
        }
    }

    /**
     * Content row views, looked up once. The picker ids match the header layout, so both row kinds
     * offer the same four insert options.
     */
    inner class ReportCreateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var addBtn: Button? = null
        var webViewContainer: LinearLayout? = null
        var imageView: ImageView? = null
        var delImgIv: ImageView? = null
        var delTxtBtn: Button? = null
        var downBtn: Button? = null
        var upBtn: Button? = null
        var delMaskRl: RelativeLayout? = null
        var removeBtn: Button? = null
        var cancelBtn: Button? = null
        var webviewLayout: FrameLayout? = null
        var webviewMaskRl: FrameLayout? = null
        var videoCoverLayout: FrameLayout? = null
        var videoCoverIv: ImageView? = null
        var videoTimeTv: TextView? = null
        var selectLl: LinearLayout? = null
        var txtTv: TextView? = null
        var picTv: TextView? = null
        var videoTv: TextView? = null
        var descTv: TextView? = null
        var goodsTv: TextView? = null

        init {
            addBtn = itemView.findViewById<View>(R.id.btn_shopreport_add) as Button?
            webViewContainer = itemView.findViewById<View>(R.id.webview_shopreport_create) as LinearLayout?
            imageView = itemView.findViewById<View>(R.id.iv_shopreport_pic) as ImageView?
            delImgIv = itemView.findViewById<View>(R.id.iv_shopreport_del_img) as ImageView?
            delTxtBtn = itemView.findViewById<View>(R.id.btn_shopreport_del_txt) as Button?
            downBtn = itemView.findViewById<View>(R.id.btn_shopreport_down) as Button?
            upBtn = itemView.findViewById<View>(R.id.btn_shopreport_up) as Button?
            delMaskRl = itemView.findViewById<View>(R.id.rl_shopreport_del_mask) as RelativeLayout?
            removeBtn = itemView.findViewById<View>(R.id.btn_shopreport_remove) as Button?
            cancelBtn = itemView.findViewById<View>(R.id.btn_shopreport_cancel) as Button?
            webviewLayout = itemView.findViewById<View>(R.id.rl_shopreport_webview_layout) as FrameLayout?
            webviewMaskRl = itemView.findViewById<View>(R.id.rl_webview_shopreport_mask) as FrameLayout?
            videoCoverLayout = itemView.findViewById<View>(R.id.fl_shopreport_video_cover) as FrameLayout?
            videoCoverIv = itemView.findViewById<View>(R.id.iv_shopreport_video_cover) as ImageView?
            videoTimeTv = itemView.findViewById<View>(R.id.tv_shopreport_video_time) as TextView?
            selectLl = itemView.findViewById<View>(R.id.ll_select_root) as LinearLayout?
            txtTv = itemView.findViewById<View>(R.id.tv_shopreport_txt) as TextView?
            picTv = itemView.findViewById<View>(R.id.tv_shopreport_img) as TextView?
            videoTv = itemView.findViewById<View>(R.id.tv_shopreport_video) as TextView?
            descTv = itemView.findViewById<View>(R.id.tv_shopreport_desc) as TextView?
            goodsTv = itemView.findViewById<View>(R.id.tv_shopreport_goods) as TextView?
        }
    }

    /**
     * The footer binds no views and takes no part in moves or inserts.
     */
    inner class ReportCreateBottomViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
