/*
 * Shows a dialog docked at the bottom of the screen where the user picks members for each store.
 * It holds a list of store rows that expand and collapse, and each row shows its members as tags
 * plus a select-all tag. StoreGroupAdapter binds the store rows, and for each row it builds a
 * MemberAdapter whose tag clicks come back through IChildCallback. Both adapters write the
 * isSelected and isSelectAll flags straight onto the StoreSelectModel objects and then rebind
 * every store row. Data goes in through updateStoreMemberList, and the confirm button passes the
 * edited models to IStoreMemberListener.
 */
package com.teldatro.libtask.widget

import android.app.Activity
import android.app.Dialog
import android.graphics.Typeface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.libtask.R
import com.teldatro.libtask.databinding.ItemStoreGroupBinding
import com.teldatro.libtask.databinding.ItemStoreMemberTagBinding
import com.teldatro.libtask.databinding.StoreMemberChooseListBinding
import com.teldatro.model.calendar.StoreMemberModel
import com.teldatro.model.calendar.StoreSelectModel
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.FlowLayoutManager
import com.teldatro.widget.guide.util.ScreenUtils

/**
 * The listener is optional, so with null the confirm button still checks the choices and closes
 * the dialog but reports nothing.
 */
class StoreMemberBottomDialog(
    private val activity: Activity,
    private
            val listener: IStoreMemberListener? = null,
) {

    private var storeMemberModelList: MutableList<StoreSelectModel> = mutableListOf()
    private val binding: StoreMemberChooseListBinding
    private var bottomSheetDialog: Dialog


    /**
     * Builds the dialog and its view once, so later calls to show and dismiss reuse the same
     * instance and the same selection state.
     */
    init {
        binding = StoreMemberChooseListBinding.inflate(LayoutInflater.from(activity))
        bottomSheetDialog = Dialog(activity, R.style.BottomSheetDialogTheme)
        bottomSheetDialog.setCanceledOnTouchOutside(true)
        // The decor view gets no padding and a transparent background, so only the inflated layout
        // draws and it can reach the screen edges.
        bottomSheetDialog.window?.decorView?.setPadding(0, 0, 0, 0)
        bottomSheetDialog.window?.decorView?.setBackgroundColor(
            ContextCompat.getColor(
                activity,
                R.color.transparent
            )
        )
        // Full width, height that wraps the content and bottom gravity together make the dialog
        // sit as a sheet along the bottom edge.
        bottomSheetDialog.window?.apply {
            val params = attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            params.gravity = Gravity.BOTTOM
            attributes = params
        }

        bottomSheetDialog.setContentView(binding.root)
        // The content may grow to at most two thirds of the screen height, and the body is kept at
        // least that tall. For example, a 1920 px screen gives 1920 * 2 / 3 = 1280 px. Multiplying
        // before dividing keeps the integer result exact.
        binding.llContent.maxHeight = ScreenUtils.getScreenHeight(activity) * 2 / 3
        binding.llBody.minimumHeight = ScreenUtils.getScreenHeight(activity) * 2 / 3
        init()
    }

    private lateinit var storeGroupAdapter: StoreGroupAdapter
    /**
     * Must run before updateStoreMemberList, because it assigns the lateinit storeGroupAdapter.
     * The constructor guarantees this by calling it last.
     */
    private fun init() {
        val linearLayoutManager = LinearLayoutManager(activity)
        binding.rvStoreGroup.layoutManager = linearLayoutManager
        binding.rvStoreGroup.setHasFixedSize(true)
        storeGroupAdapter = StoreGroupAdapter(activity)
        binding.rvStoreGroup.adapter = storeGroupAdapter

        binding.tvCancel.setOnClickListener {
            dismiss()
        }

        // Confirm stays open and shows a toast if any store with members has no member selected.
        // Stores without members are exempt.
        binding.tvSure.setOnClickListener {
            //每个有成员的门店至少要选择一名成员
            val groupAdapterStoreGroupList = storeGroupAdapter.mList
            // With no stores loaded, the checks and the listener are skipped and the dialog just
            // closes.
            if (groupAdapterStoreGroupList.isNotEmpty()) {
                for (model in groupAdapterStoreGroupList) {
                    if (model.storeMembers.isNotEmpty()) {
                        // For example, a store with members A, B and C where none is selected
                        // gives a count of 0. The toast is shown and the return leaves the dialog
                        // open.
                        val selectCount = model.storeMembers.count { it.isSelected }
                        if (selectCount == 0) {
                            ToastUtil.showToast(
                                activity,
                                activity.getString(R.string.lib_task_store_member_select_tips)
                            )
                            return@setOnClickListener
                        }
                    }
                }

                // The listener receives the adapter's own list, with the selections made in this
                // dialog already written into its models.
                listener?.onGetStoreMember(storeGroupAdapter.mList)
            }
            dismiss()
        }
    }

    /**
     * Both dismiss and show check isShowing first, so calling either one twice does nothing extra.
     */
    fun dismiss() {
        if (bottomSheetDialog.isShowing) {
            bottomSheetDialog.dismiss()
        }
    }

    val isShowing: Boolean
        get() = bottomSheetDialog.isShowing

    fun show() {
        if (!bottomSheetDialog.isShowing) {
            bottomSheetDialog.show()
        }
    }

    //设置门店成员数据
    fun updateStoreMemberList(storeMemberModelList: MutableList<StoreSelectModel>) {
        // Replaces the store rows shown by the group adapter. Selections that already exist in the
        // passed models show up as they are.
        this.storeMemberModelList = storeMemberModelList
        storeGroupAdapter.refreshList(storeMemberModelList)
    }

    interface IStoreMemberListener {
        fun onGetStoreMember(storeGroupList: MutableList<StoreSelectModel>)
    }

    /**
     * Binds one store's member tags. It does not change any selection itself but reports each tap,
     * with its position, to the callback.
     */
    private inner class MemberAdapter(
        activity: Activity,
        var callback: IChildCallback? = null,
    ) :
        BaseRecyclerViewAdapter<StoreMemberModel>(activity) {

        inner class ChildViewHolder(val binding: ItemStoreMemberTagBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
                RecyclerView.ViewHolder {
            val binding = ItemStoreMemberTagBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return ChildViewHolder(binding)
        }

        override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
            val holder = viewHolder as ChildViewHolder
            val model = mList[position]
            holder.binding.tvTag.text = model.name
            // Selected tags are drawn bold in the highlight color on the selected background.
            // Other tags are drawn in normal grey.
            if (model.isSelected) {
                holder.binding.tvTag.setTextColor(
                    ContextCompat.getColor(
                        mActivity, R.color.color_ff9900
                    )
                )
                holder.binding.tvTag.background = ContextCompat.getDrawable(
                    mActivity,
                    R.drawable.bg_store_member_selected_text
                )
                holder.binding.tvTag.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            } else {
                holder.binding.tvTag.setTextColor(
                    ContextCompat.getColor(
                        mActivity, R.color.color_7F7F7F
                    )
                )
                holder.binding.tvTag.background = ContextCompat.getDrawable(
                    mActivity,
                    R.drawable.bg_store_member_normal_text
                )
                holder.binding.tvTag.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            }

            // The position captured at bind time is used as the index into the store's member
            // list. The two line up because the adapter's list is that store's storeMembers.
            holder.binding.tvTag.setOnClickListener {
                callback?.onChildClick(model, position)
            }
        }
    }

    interface IChildCallback {
        fun onChildClick(mStoreMemberModel: StoreMemberModel, childIndex: Int)
    }

    /**
     * Binds one row per store: the name, a selected/total counter, the select-all tag, and the
     * member tags that show when the row is expanded.
     */
    inner class StoreGroupAdapter(activity: Activity) :
        BaseRecyclerViewAdapter<StoreSelectModel>(activity) {

        inner class ParentViewHolder(val binding: ItemStoreGroupBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
                RecyclerView.ViewHolder {
            val binding = ItemStoreGroupBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
            return ParentViewHolder(binding)
        }

        override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
            val holder = viewHolder as ParentViewHolder
            val model = mList[position]
            holder.binding.itemInfoListItem.text = model.storeName

            val selectCount = model.storeMembers.count { it.isSelected }
            if (model.storeMembers.isNotEmpty()) {
                // For example, 2 of 5 members selected shows "2/5". A store with no members shows
                // "0/0".
                holder.binding.tvNumberIndicator.text =
                    StringBuilder().append(selectCount).append("/").append(model.storeMembers.size)
                        .toString()
            } else {
                holder.binding.tvNumberIndicator.text = "0/0"
            }

            // A counter with no selection, including the counter of a store without members, is
            // drawn in red to mark the store as still needing a choice.
            if (selectCount > 0) {
                holder.binding.tvNumberIndicator.setBackgroundResource(R.drawable.bg_store_member_normal_text)
                holder.binding.tvNumberIndicator.setTextColor(
                    ContextCompat.getColor(
                        mActivity, R.color.main_text_black_color
                    )
                )
            } else {
                holder.binding.tvNumberIndicator.setBackgroundResource(R.drawable.bg_store_member_normal_text_red)
                holder.binding.tvNumberIndicator.setTextColor(
                    ContextCompat.getColor(
                        mActivity, R.color.color_FFE33737
                    )
                )
            }

            if (model.isSelectAll) {
                holder.binding.tvTagAll.setTextColor(
                    ContextCompat.getColor(
                        mActivity, R.color.color_ff9900
                    )
                )
                holder.binding.tvTagAll.background = ContextCompat.getDrawable(
                    mActivity,
                    R.drawable.bg_store_member_selected_text
                )
                holder.binding.tvTagAll.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            } else {
                holder.binding.tvTagAll.setTextColor(
                    ContextCompat.getColor(
                        mActivity, R.color.color_7F7F7F
                    )
                )
                holder.binding.tvTagAll.background = ContextCompat.getDrawable(
                    mActivity,
                    R.drawable.bg_store_member_normal_text
                )
                holder.binding.tvTagAll.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            }


            // A new MemberAdapter is built on every bind, so each one sees the current
            // storeMembers list of its store.
            val memberAdapter = MemberAdapter(activity, object : IChildCallback {
                override fun onChildClick(mStoreMemberModel: StoreMemberModel, childIndex: Int) {
                    model.storeMembers[childIndex].isSelected =
                        !model.storeMembers[childIndex].isSelected
                    // Select-all is recomputed after each toggle. For example, with 3 members of
                    // which 2 are selected, tapping the third one sets it to true, and tapping any
                    // selected member sets it back to false.
                    model.isSelectAll = model.storeMembers.all { it.isSelected }
                    // This rebinds every store row of the group adapter, so the counter, its color
                    // and the select-all tag all follow the change.
                    notifyDataSetChanged()
                }
            })

            // Tags flow left to right and wrap, with 8 dp of spacing between neighbors and between
            // lines.
            val flowLayoutManager = FlowLayoutManager()
            flowLayoutManager.setHorizontalSpacing(DensityUtils.dp2px(8.0f))
            flowLayoutManager.setVerticalSpacing(DensityUtils.dp2px(8.0f))
            flowLayoutManager.setRtl(false)
            holder.binding.tflTag.layoutManager = flowLayoutManager
            memberAdapter.setList(model.storeMembers)
            holder.binding.tflTag.adapter = memberAdapter

            // A store without members always stays collapsed, whatever its isExpand flag, so its
            // select-all tag is hidden.
            if (model.isExpand && model.storeMembers.isNotEmpty()) {
                holder.binding.tflTag.visibility = View.VISIBLE
                holder.binding.tvTagAll.visibility = View.VISIBLE
                holder.binding.ivSelect.background =
                    ContextCompat.getDrawable(mActivity, R.drawable.ico_up_arrow_new2new)
            } else {
                holder.binding.tflTag.visibility = View.GONE
                holder.binding.tvTagAll.visibility = View.GONE
                holder.binding.ivSelect.background =
                    ContextCompat.getDrawable(mActivity, R.drawable.ico_arrow_down_new)
            }

            // Tapping the row header flips isExpand on the model itself, so the state survives
            // rebinding and recycling.
            holder.binding.llItemLayout.setOnClickListener {
                model.isExpand = !model.isExpand
                notifyDataSetChanged()
            }
            holder.binding.tvTagAll.setOnClickListener {
                if (model.storeMembers.isNotEmpty()) {
                    model.isSelectAll = !model.isSelectAll
                    // All members take the new select-all value. For example, turning it on with 1
                    // of 4 selected gives 4 of 4.
                    model.storeMembers.forEach { it.isSelected = model.isSelectAll }
                    notifyDataSetChanged()
                }
            }
        }
    }

}
