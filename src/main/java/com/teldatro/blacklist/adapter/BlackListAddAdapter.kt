/*
 * Backs a grid of chosen photos, each a BlackListAddPhotoModel, where a model of type 1 is a
 * trailing add button and type 0 is a photo. Two item delegates pick the layout by type, and photo
 * items show a warning row driven by qualified and can be deleted either at once or through a
 * shared confirm dialog. Each change to the list ends in blackListAddNotifyDataSetChanged, which
 * keeps the footer in place, reports through BlackListAddListener whether photos exist and how
 * many, and redraws.
 */
package com.teldatro.blacklist.adapter

import android.content.Context
import android.view.View
import com.teldatro.blacklist.R
import com.teldatro.blacklist.widget.dialog.BlackListDeleteDialog
import com.teldatro.model.membership.BlackListAddPhotoModel
import com.teldatro.ui.adapter.recyclerview.adapter.KingRecyclerViewAdapter
import com.teldatro.ui.adapter.recyclerview.delegate.ItemViewDelegate
import com.teldatro.ui.adapter.recyclerview.viewholder.BaseRecyclerViewHolder
import com.teldatro.utils.CommonUtils
import com.teldatro.lib_utils.ListUtils

class BlackListAddAdapter(context: Context, private val mListener: BlackListAddAdapter.BlackListAddListener) : KingRecyclerViewAdapter<BlackListAddPhotoModel>(context) {
    /**
     * One dialog is shared by all rows, so setPosition must run before show for its delete
     * callback to remove the row that opened it.
     */
    private val mDialog: BlackListDeleteDialog

    init {

        mDialog = BlackListDeleteDialog(mContext, object : BlackListDeleteDialog.DeleteListener {
            override fun delete(position: Int) {
                // Removal goes through the same refresh as every other edit, so the footer and the
                // listener counts stay in step.
                getData().removeAt(position)
                blackListAddNotifyDataSetChanged()
            }
        })

        addItemViewDelegate(object : ItemViewDelegate<BlackListAddPhotoModel> {
            override fun getItemViewLayoutId(): Int {
                return R.layout.item_blacklist_add_footer
            }

            override fun isForViewType(item: BlackListAddPhotoModel, position: Int): Boolean {
                return item.type == 1
            }

            override fun convert(holder: BaseRecyclerViewHolder, blackListAddPhotoModel: BlackListAddPhotoModel, position: Int) {
                // The footer only asks the listener to start adding; the new photo comes back
                // through add(bean).
                holder.conVerView.setOnClickListener { mListener.add() }
            }
        })

        addItemViewDelegate(object : ItemViewDelegate<BlackListAddPhotoModel> {
            override fun getItemViewLayoutId(): Int {
                return R.layout.item_blacklist_add_content
            }

            override fun isForViewType(item: BlackListAddPhotoModel, position: Int): Boolean {
                return item.type == 0
            }

            override fun convert(holder: BaseRecyclerViewHolder, bean: BlackListAddPhotoModel, position: Int) {
                // Codes 0 and 10000 hide the warning row, and the four codes below each choose a
                // message; any other code shows the row without setting its text here.
                if (bean.qualified == 0 || bean.qualified == 10000) {
                    holder.setVisibility(R.id.blacklist_add_warning_ll, false)
                } else {
                    holder.setVisibility(R.id.blacklist_add_warning_ll, true)
                    when (bean.qualified) {

                        10027 -> holder.setText(R.id.blacklist_add_warning_tv, mContext.getString(R.string.blacklist_error_type_not_face))
                        10028 -> holder.setText(R.id.blacklist_add_warning_tv, mContext.getString(R.string.blacklist_error_type_not_one))
                        10026 -> holder.setText(R.id.blacklist_add_warning_tv, mContext.getString(R.string.blacklist_error_type_low_similarity))
                        10025 -> holder.setText(R.id.blacklist_add_warning_tv, mContext.getString(R.string.blacklist_error_type_existence))
                    }
                }
                holder.setImage(R.id.blacklist_add_content_img, bean.imgPath)
                holder.getView<View>(R.id.blacklist_add_delete_img).setOnClickListener {
                    // Only items with code 10000 need confirmation, and others are removed at
                    // once. The captured position stays current because every removal redraws all
                    // rows.
                    if (bean.qualified == 10000) {
                        mDialog.setPosition(position)
                        mDialog.show()
                    } else {
                        getData().removeAt(position)
                        blackListAddNotifyDataSetChanged()
                    }
                }
            }
        })
    }

    /**
     * Counts every photo whatever its qualified code: three photos plus the footer give 3, and
     * five photos with no footer give 5.
     */
    fun getQualifiedNum(): Int {
        if (getData().size != 0) {
            val model = getData()[getData().size - 1]
            // a trailing item of type 1 is the "add" footer, not a photo
            if (model.type == 1) {
                return getData().size - 1
            }
        }
        return getData().size
    }

    /**
     * For sizes 1 to 4 a footer is appended unless one is already last, so 2 photos become 3 items
     * and report true and 2. At 5 or more items no footer is added and isHasData is not called,
     * and an empty list reports false and gets no footer.
     */
    fun blackListAddNotifyDataSetChanged() {
        if (getData().size == 0) {
            mListener.isHasData(false)
        } else if (getData().size < 5) {
            val model = getData()[getData().size - 1]
            if (model.type != 1) {
                val addPhotoModel = BlackListAddPhotoModel()
                addPhotoModel.type = 1
                getData().add(addPhotoModel)
            }
            // A lone footer means there are no photos.
            if (getData().size == 1) {
                val model1 = getData()[getData().size - 1]
                if (model1.type == 1) {
                    mListener.isHasData(false)
                } else {
                    mListener.isHasData(true)
                }
            } else {
                mListener.isHasData(true)
            }
        }
        mListener.hasQualified(getQualifiedNum())
        notifyDataSetChanged()
    }


    /**
     * A new photo replaces the footer, and the refresh re-adds one while there are fewer than five
     * items; for example, 4 photos plus the footer (size 5) become 5 photos with no footer. If the
     * last item is not a footer, the bean is dropped without a message.
     */
    override fun add(bean: BlackListAddPhotoModel) {
        if (ListUtils.isEmpty(getData())) {
            getData().add(bean)
        } else {
            val model = getData()[getItemCount() - 1]
            if (model.type == 1) {
                if (getData().size <= 5) {
                    getData().removeAt(getData().size - 1)
                    getData().add(bean)
                } else {
                    CommonUtils.showToast(mContext, "最多只能添加5张")
                }
            }
        }
        blackListAddNotifyDataSetChanged()
    }


    /**
     * Copies the data and drops a trailing footer, so adding to or removing from the result leaves
     * the adapter's list as it is.
     */
    val photos: List<BlackListAddPhotoModel>
        get() {
            val list = ArrayList<BlackListAddPhotoModel>()
            val temp = data
            list.addAll(temp)
            if (!ListUtils.isEmpty(list)) {
                val model = list[itemCount - 1]
                if (model.type == 1) {
                    list.removeAt(list.size - 1)
                }
            }
            return list
        }

    interface BlackListAddListener {
        fun isHasData(has: Boolean)

        fun hasQualified(size: Int)

        fun add()
    }

}
