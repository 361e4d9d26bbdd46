/*
 * Shows a dictionary attribute's images as a read-only, three-column grid of thumbnails, and
 * tapping a thumbnail opens an image viewer. initialize runs from the init block. It binds the
 * views, sets the label, attaches a GridLayoutManager and a KingRecyclerViewAdapter, and then
 * hands the adapter mInfo.items. Nothing here edits data, so getData returns mInfo untouched and
 * conformityRule always reports STATE_CODE 0.
 */
package com.teldatro.librealproperty.wigets.custom.show

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.librealproperty.R
import com.teldatro.librealproperty.wigets.custom.RealPropertyCustom
import com.teldatro.model.realproperty.DictionaryItems
import com.teldatro.model.realproperty.RealPropertyDictionaryModel
import com.teldatro.ui.adapter.recyclerview.adapter.KingRecyclerViewAdapter
import com.teldatro.ui.adapter.recyclerview.callback.SingleItem
import com.teldatro.ui.adapter.recyclerview.viewholder.BaseRecyclerViewHolder
import androidx.viewbinding.ViewBinding
import com.teldatro.ui.base.BaseCustomView
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.glide.GlideUtils

class CustomMultiImageShowView(ctx: Activity?, private val mInfo: RealPropertyDictionaryModel) : BaseCustomView<ViewBinding>(ctx), RealPropertyCustom {

    private lateinit var mMustTv: TextView
    private lateinit var mNameTv: TextView
    private lateinit var mRecyclerView: RecyclerView

    init {
        initialize()
    }

    override fun initialize() {
        mMustTv = root.findViewById<View>(R.id.view_custom_input_must_tv) as TextView
        mNameTv = root.findViewById<View>(R.id.view_custom_input_name_tv) as TextView
        mRecyclerView = root.findViewById<View>(R.id.view_custom_recyclerview) as RecyclerView

        mNameTv.text = mInfo.name + ": "

        val gridLayoutManager = GridLayoutManager(mContext, 3)
        // bindData runs for each bound row. The click listener is set again on every bind, so a
        // recycled holder opens the item it currently shows, not one it showed earlier.
        val adapter = KingRecyclerViewAdapter<DictionaryItems>(mContext, R.layout.item_show_multi_image, object : SingleItem<DictionaryItems> {
            override fun bindData(holder: BaseRecyclerViewHolder, realPropertyShowImageModel: DictionaryItems, i: Int) {
                // Spaces and square brackets are removed from the name only for this load, so "[a
                // b.jpg]" becomes "ab.jpg". The click handler below passes the name unchanged.
                GlideUtils.createRoundV2(mActivity as Context?, realPropertyShowImageModel.name.replace(" ", "").replace("[", "").replace("]", ""), holder.getView(R.id.iv_multi) as ImageView, 5)
                holder.getView<View>(R.id.iv_multi).setOnClickListener {
                    IntentUtils.goToViewImage(mActivity, holder.getView(R.id.iv_multi), realPropertyShowImageModel.name, false)
                }
            }
        })

        mRecyclerView.layoutManager = gridLayoutManager
        mRecyclerView.adapter = adapter

        // Items are supplied once, at construction, after the layout manager and adapter are
        // attached.
        adapter.updata(mInfo.items)
    }

    override fun dealClickAction(v: View) {

    }

    override fun getThisChildObject(): Any {
        return this
    }

    override fun conformityRule(): Bundle {
        val args = Bundle()
        args.putInt("STATE_CODE", 0)
        return args
    }

    override fun getData(): RealPropertyDictionaryModel
        = mInfo

    override fun provideLayoutResourceID(): Int {
        return R.layout.view_custom_multi_show_image
    }

    override fun onDestory() {
    }
}
