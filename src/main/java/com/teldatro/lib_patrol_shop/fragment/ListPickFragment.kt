/*
 * Shows a list of Device entries in a RecyclerView so that one can be picked, and reports picks
 * and dismissal through IListPickActionCallback. getInstance stores the view type, list and
 * callback before the fragment is shown. initViews then builds the adapter, applies any pending
 * selection and sizes the list. setSelectItem changes the highlighted row at once when the adapter
 * can take it, and otherwise parks the position in mSelectedPos for initViews to apply. Tapping a
 * row highlights it and sends its position to the callback, and tapping fragmentListPickView asks
 * the callback to hide the picker.
 */
package com.teldatro.lib_patrol_shop.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.databinding.FragmentLsitPickBinding
import com.teldatro.model.ungroup.Device
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.ui.base.BaseChangeFragment
import com.teldatro.utils.DeviceIcoUtils
import java.util.ArrayList

class ListPickFragment : BaseChangeFragment() {
    private lateinit var binding: FragmentLsitPickBinding
    /**
     * Pending selection waiting for the adapter; null means nothing is pending, and it is cleared
     * once applied.
     */
    private var mSelectedPos: Int? = null
    /**
     * When 1, the list takes the full screen height, and any other value sizes it by item count.
     */
    private var viewType = 0
    private var list: List<Device> = ArrayList()
    private var callback: IListPickActionCallback? = null
    override fun getLayoutId(): Int {
        // The view is inflated through the binding in onCreateView rather than from a layout id.
        return -1
    }

    protected override fun initViews() {
        val mgr = LinearLayoutManager(requireActivity())
        binding.fragmentListPickList.layoutManager = mgr
        binding.fragmentListPickList.itemAnimator = DefaultItemAnimator()
        mAdapter = InfoListViewAdapter(requireActivity())
        mAdapter!!.setList(list)
        // An out-of-range pending position is not applied and stays pending.
        mSelectedPos?.let {
            if (it > -1 && it < mAdapter!!.getItemCount()) {
                mAdapter!!.mSelectedPos = it
                mSelectedPos = null
            }
        }
        binding.fragmentListPickList.adapter = mAdapter
        // For a 2000 px tall screen, view type 1 gives 2000 px, fewer than 6 items give 2000 * 2 /
        // 5 = 800 px, and 6 or more give 1000 px.
        val height = resources.displayMetrics.heightPixels
        // view type 1 fills the whole screen height
        if (viewType == 1) {
            val param = binding.fragmentListPickList.layoutParams
            param.height = height
            binding.fragmentListPickList.layoutParams = param
            binding.fragmentListPickList.requestLayout()
        } else {
            if (list.size < 6) {
                val param = binding.fragmentListPickList.layoutParams
                param.height = height * 2 / 5
                binding.fragmentListPickList.layoutParams = param
                binding.fragmentListPickList.requestLayout()
            } else {
                val param = binding.fragmentListPickList.layoutParams
                param.height = height / 2
                binding.fragmentListPickList.layoutParams = param
                binding.fragmentListPickList.requestLayout()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The root view is kept, so the binding is inflated only once and reused when the view is
        // created again.
        if (rootView == null) {
            binding = FragmentLsitPickBinding.inflate(inflater, container, false)
            rootView = binding.root
        }
        return rootView
    }

    override fun handlerMessage(message: Message) {}
    protected override fun addEvents() {
        binding.fragmentListPickView.setOnClickListener { callback?.onHide() }
    }

    override fun onRealResume() {}
    override fun onRealPause() {}
    inner class InfoListViewAdapter(activity: Activity?) : BaseRecyclerViewAdapter<Device?>(activity) {
        /**
         * Starts at 0, so the first row is highlighted until another selection is made.
         */
        var mSelectedPos = 0
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_list_pick, parent, false)
            return ListViewHolder(view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val itemHolder = holder as ListViewHolder
            val item = mList[position]
            itemHolder.arrowIv.visibility = if (mSelectedPos ==
                    position
            ) View.VISIBLE else View.GONE
            itemHolder.name.text = item!!.name
            itemHolder.name.setOnClickListener {
                // adapterPosition gives the row's current place, which can differ from the
                // position captured at bind time, and every row is redrawn to move the arrow and
                // colour.
                if (mSelectedPos != itemHolder.adapterPosition) {
                    mSelectedPos = itemHolder.adapterPosition
                    notifyDataSetChanged()
                }
                // The callback fires even when the tapped row was already selected.
                if (callback != null) {
                    callback?.onGetInfoItem(mSelectedPos)
                }
            }
            DeviceIcoUtils.setDeviceIcon(
                    requireContext(),
                    itemHolder.name, item.status, item.devIcon
            )
            // The selected row gets the highlight colour and returns early, so the status colours
            // below apply only to other rows.
            if (mSelectedPos == position) {
                itemHolder.name.setTextColor(itemHolder.name.resources.getColor(R.color.color_FF9900))
                return
            }
            // Status 1 is shown in black and every other status in grey.
            if (item != null && item.status == 1) {
                itemHolder.name.setTextColor(itemHolder.name.resources.getColor(R.color.black))
            } else {
                itemHolder.name.setTextColor(itemHolder.name.resources.getColor(R.color.color_B2B2B2))
            }
        }

        inner class ListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var name: AppCompatTextView
            var arrowIv: ImageView

            init {
                name = itemView.findViewById<View>(R.id.item_list_pick_item) as AppCompatTextView
                arrowIv = itemView.findViewById(R.id.arrow_iv)
            }
        }

    }

    interface IListPickActionCallback {
        fun onHide()
        fun onGetInfoItem(position: Int)
    }

    private var mAdapter: InfoListViewAdapter? = null

    /**
     * 设置选中哪一条
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setSelectItem(position: Int) {
        try {
            // With an adapter and an in-range position, the selection is applied and any pending
            // value is dropped; reselecting the current row skips the redraw, and in every other
            // case the position is kept for initViews.
            if (mAdapter != null && position > -1 && position < mAdapter!!.getItemCount()) {
                mSelectedPos = null
                if (mAdapter!!.mSelectedPos == position) {
                    return
                } else {
                    mAdapter!!.mSelectedPos = position
                }
                mAdapter!!.notifyDataSetChanged()
            } else {
                mSelectedPos = position
            }
        } catch (e: Exception) {
            mSelectedPos = position
            e.printStackTrace()
        }
    }

    companion object {
        @JvmStatic
        fun getInstance(viewType: Int, list: List<Device>, callback: IListPickActionCallback?): ListPickFragment {
            val fragment = ListPickFragment()
            fragment.viewType = viewType
            fragment.list = list
            fragment.callback = callback
            return fragment
        }
    }
}
