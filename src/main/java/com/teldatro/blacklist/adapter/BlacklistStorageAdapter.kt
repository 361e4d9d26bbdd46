/*
 * Binds each BlackListModel row to a swipeable list item that shows the person's name, first face
 * image, first team nature and event-type tags. A tap on a closed row turns the model into JSON
 * and routes to a detail screen. Taps on the delete action or the avatar go out through
 * DeletePersonCallback. Swiping stays off until openDelete is called. Open rows are tracked in
 * ItemList, so opening one row first closes the others with animation.
 */
package com.teldatro.blacklist.adapter

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.teldatro.blacklist.R
import com.teldatro.model.membership.BlackListModel
import com.teldatro.ui.base.BaseSimpleRecyclerViewAdapter
import com.teldatro.utils.GsonUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.glide.GlideUtils
import com.teldatro.widget.SwipeItemLayout
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

class BlacklistStorageAdapter(activity: Activity) :
    BaseSimpleRecyclerViewAdapter<BlackListModel, BlacklistStorageAdapter.BlacklistStorageViewHolder>(activity) {

    /**
     * Read on every bind as the swipe flag; once openDelete sets it, nothing here sets it back to
     * false.
     */
    private var isDelete: Boolean = false
    /**
     * Receives delete and avatar taps; set through setDeleteCallback and may be null.
     */
    private var callback: DeletePersonCallback? = null
    private val context: Context = activity

    fun openDelete() {
        isDelete = true
    }

    fun setDeleteCallback(callback: DeletePersonCallback?) {
        this.callback = callback
    }

    override fun provideLayoutResourceID() = R.layout.item_blacklist_storage

    override fun createViewHolder(v: View) = BlacklistStorageViewHolder(v)

    override fun onBindViewHolder(holder: BlacklistStorageViewHolder, position: Int) {
        holder.let {
            mList?.let {
                val eventTypeListCopy: MutableList<String> = mList?.get(position)!!.eventTypeList
                // A new TagAdapter is built on each bind; each tag inflates blacklis_text_bg and
                // shows the string at that index of eventTypeList.
                val adapter: TagAdapter<String> = object : TagAdapter<String>(eventTypeListCopy) {
                    override fun getView(parent: FlowLayout, position: Int, str: String?): View {
                        val view = layoutInflater.inflate(R.layout.blacklis_text_bg, parent, false) as TextView
                        view.text = eventTypeListCopy[position]
                        return view
                    }
                }
                holder.flowLayout.adapter = adapter
                adapter.notifyDataChanged()
                holder.mSwipeItemLayout.setOnClickListener {
                    // A tap on a closed row opens the details, while a tap on an open row only
                    // closes the open rows, so the first tap after a swipe never navigates.
                    if (holder.mSwipeItemLayout.isClosed()) {
                        val bundle = Bundle()
                        bundle.putString("BLACK_LIST_DETAIL_INFO", GsonUtils.toJson(mList!![position]))
                        // The detail screen gets the row as JSON under BLACK_LIST_DETAIL_INFO,
                        // with the origin value 1 under BLACK_LIST_DETAIL_FROM.
                        bundle.putInt("BLACK_LIST_DETAIL_FROM", 1)
                        ARouter.getInstance().build("/lib_member_blacklist/BlackListDetailsActivity").with(bundle).navigation()
                    } else {
                        closeSwipeItemLayoutWithAnim()
                    }
                }
                holder.deleteTv.setOnClickListener {
                    // Open rows are closed before the person id and row position are reported.
                    closeSwipeItemLayoutWithAnim()
                    callback!!.onDelete(mList!![position].personInfoId, position)
                }

                // Guards the name, image and identity binding against a position past the list
                // end; the tag and click setup above has already read this row.
                if (mList != null && mList!!.size > position) {
                    holder.nameTv.text = mList!![position].personName
                    // With faces, only the first entry is loaded and passed on avatar taps; with
                    // none, the image and listener are cleared so a recycled holder does not keep
                    // the previous row's picture or tap handler.
                    if (!ListUtils.isEmpty(mList!![position].facesetDetailList)) {
                        GlideUtils.create(context, mList!![position].facesetDetailList[0], holder.imageView)
                        holder.imageView.setOnClickListener {
                            if (callback!=null) {
                                callback!!.onHeadClick(holder.imageView, mList!![position].facesetDetailList[0])
                            }
                        }
                    } else {
                        holder.imageView.setImageDrawable(null)
                        holder.imageView.setOnClickListener(null)
                        holder.imageView.isClickable = false
                    }
                    // Shows only the first team nature, or empty text, which also resets recycled
                    // views.
                    if (!ListUtils.isEmpty(mList!![position].teamNatureList)) {
                        holder.identityTv.text = mList!![position].teamNatureList[0]
                    }else{
                        holder.identityTv.text = ""
                    }
                }
                // Applied on every bind, so openDelete only affects rows bound after it is called.
                holder.mSwipeItemLayout.setSwipeAble(isDelete)
                holder.mSwipeItemLayout.setDelegate(object : SwipeItemLayout.SwipeItemLayoutDelegate {
                    override fun onSwipeItemLayoutOpened(swipeItemLayout: SwipeItemLayout) {
                        // Closing everything before adding keeps at most one row tracked as open:
                        // with row 2 open, opening row 5 closes row 2 and leaves ItemList holding
                        // only row 5.
                        closeSwipeItemLayoutWithAnim()
                        ItemList.add(holder.mSwipeItemLayout)
                    }

                    override fun onSwipeItemLayoutClosed(swipeItemLayout: SwipeItemLayout) {
                        // Drops the row once it is closed so later sweeps skip it.
                        ItemList.remove(holder.mSwipeItemLayout)
                    }

                    override fun onSwipeItemLayoutStartOpen(swipeItemLayout: SwipeItemLayout) {}
                })
            }
        }
    }

    // Swipe items that are currently open
    protected var ItemList = mutableListOf<SwipeItemLayout>()
    /**
     * Animates every tracked row shut and then empties the list; does nothing when no rows are
     * open.
     */
    fun closeSwipeItemLayoutWithAnim() {
        if (ItemList.size != 0) {
            for  ( item in ItemList) {
                item.closeWithAnim()
            }
            ItemList.clear()
        }
    }

    /**
     * Looks up each view of item_blacklist_storage once per holder, so binding reuses them.
     */
    inner class BlacklistStorageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var imageView: ImageView = view.findViewById(R.id.blacklist_storage_img)
        var nameTv: TextView = view.findViewById(R.id.blacklist_storage_name)
        var identityTv: TextView = view.findViewById(R.id.blacklist_storage_identity)
        var itemView: View = view.findViewById(R.id.item_blacklist_remind_item_ll)
        var mSwipeItemLayout: SwipeItemLayout = view.findViewById(R.id.blacklist_storage_item_sil)
        var deleteTv: TextView = view.findViewById(R.id.blacklist_storage_item_delete)
        var flowLayout: TagFlowLayout = view.findViewById(R.id.blacklist_storage_item_flow_layout)
    }

    /**
     * Implemented by the host: onDelete gets personInfoId and the row position, and onHeadClick
     * gets the avatar view and the first face entry.
     */
    interface DeletePersonCallback{
        fun onDelete(personId: Int, position: Int)
        fun onHeadClick(view: ImageView, faceUrl: String)
    }
}
