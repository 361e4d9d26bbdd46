/*
 * Keeps a list of photo models (type 0), plus at most one footer model (type 1) held in the last
 * slot. The two delegates pick their layout by that type. add swaps the footer for the new photo.
 * blackListAddNotifyDataSetChanged appends the footer again while fewer than 4 items exist and
 * reports data presence and the photo count to the listener. photos returns a copy with the footer
 * stripped. Each change to data is followed by blackListAddNotifyDataSetChanged, so the footer and
 * listener state stay consistent.
 */
package com.teldatro.blacklist.adapter

import android.content.Context

import com.teldatro.blacklist.widget.dialog.BlackListDeleteDialog
import com.teldatro.model.membership.BlackListAddPhotoModel
import com.teldatro.ui.adapter.recyclerview.adapter.KingRecyclerViewAdapter
import com.teldatro.utils.CommonUtils
import com.teldatro.lib_utils.ListUtils

class BlackListBaseLineEditAdapter(context: Context, internal val mListener: BlackListAddListener) : KingRecyclerViewAdapter<BlackListAddPhotoModel>(context) {

    /**
     * Confirmed deletions of code-10000 rows arrive here with the index that the content delegate
     * passed to setPosition.
     */
    internal val mDialog: BlackListDeleteDialog = BlackListDeleteDialog(mContext, object : com.teldatro.blacklist.widget.dialog.BlackListDeleteDialog.DeleteListener {
        override fun delete(position: Int) {
            data.removeAt(position)
            blackListAddNotifyDataSetChanged()
        }
    })

    // Exposes the adapter's context to the item delegates
    internal val adapterContext: Context
        get() = mContext

    /**
     * The footer delegate is registered before the content delegate.
     */
    init {
        addItemViewDelegate(BlackListAddFooterDelegate(this))
        addItemViewDelegate(BlackListAddContentDelegate(this))
    }

    /**
     * 合格数量
     */
    fun qualifiedNum(): Int {
        // Counts every entry except a trailing footer, whatever its qualified code. For example,
        // [photo, photo, footer] gives 2.
        return if (data.size == 0) {
            data.size
        } else {
            val model = data[data.size - 1]
            if (model.type == 1) {
                data.size - 1
            } else {
                data.size
            }
        }
    }

    /**
     * 更新item
     */
    fun blackListAddNotifyDataSetChanged() {
        // An empty list gets no footer, so nothing is appended and the listener hears false.
        if (data.size == 0) {
            mListener.isHasData(false)
        } else if (data.size < 4) {
            val model = data[data.size - 1]
            if (model.type != 1) {
                data.add(BlackListAddPhotoModel().apply {
                    this.type = 1
                })
            }
            // A single item after the append can only be a footer alone, which means no photos.
            if (data.size == 1) {
                val model1 = data[data.size - 1]
                if (model1.type == 1) {
                    mListener.isHasData(false)
                } else {
                    mListener.isHasData(true)
                }
            } else {
                mListener.isHasData(true)
            }
        }
        mListener.hasQualified(qualifiedNum())
        notifyDataSetChanged()
    }

    /**
     * 添加数据
     */
    override fun add(bean: BlackListAddPhotoModel) {
        // The first bean goes straight in. The footer is added afterwards by
        // blackListAddNotifyDataSetChanged.
        if (ListUtils.isEmpty(data)) {
            data.add(bean)
        } else {
            val model = data[itemCount - 1]
            // The bean is added only when the last slot is the footer. For example, [p,p,p,footer]
            // becomes [p,p,p,p], after which no footer is appended and further adds are skipped.
            if (model.type == 1) {
                if (data.size <= 4) {
                    data.removeAt(data.size - 1)
                    data.add(bean)
                } else {
                    CommonUtils.showToast(mContext, "最多只能添加5张")
                }
            }
        }
        blackListAddNotifyDataSetChanged()
    }

    /**
     * 获取选中的图片
     *
     * @return 选中的图片
     */
    val photos: List<BlackListAddPhotoModel>
        get() {
            val list = ArrayList<BlackListAddPhotoModel>()
            val photos = data
            list.addAll(photos)
            if (!ListUtils.isEmpty(list)) {
                val model = list[itemCount - 1]
                if (model.type == 1) {
                    list.removeAt(list.size - 1)
                }
            }
            return list
        }

    /**
     * After the superclass stores the new list, the footer and listener state are rebuilt for it.
     */
    override fun updata(data: List<BlackListAddPhotoModel>) {
        super.updata(data)
        blackListAddNotifyDataSetChanged()
    }

    /**
     * Callbacks to the screen: add is fired by a footer tap, hasQualified receives qualifiedNum,
     * and isHasData reports whether any photo is present.
     */
    interface BlackListAddListener {
        fun add()
        fun hasQualified(size: Int)
        fun isHasData(has: Boolean)
    }
}
