/*
 * Shows a vertical list of a device's preset points and highlights the one the user picked.
 * changeDevice asks VideoApi for the device's presets, and both callbacks pass the result to
 * setData, which refills the adapter. A row click saves its position in mCurrentPresetPos, rebinds
 * every row so only that row is yellow, and passes the position and item to
 * mOnPresetClickListener. The adapter exists only after onViewCreated, so data loaded earlier is
 * dropped by the null-safe adapter calls.
 */
package com.teldatro.lib_patrol_shop.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.oblaria.lib_video.R
import com.oblaria.lib_video.databinding.ItemGridPresetPaddingBinding
import com.teldatro.api.video.VideoApi
import com.teldatro.api.video.VideoParamsUtils
import com.teldatro.lib_patrol_shop.databinding.FragmentPresetReyclerViewBinding
import com.teldatro.model.ungroup.Device
import com.teldatro.model.ungroup.PresettingInfo
import com.teldatro.retrofits.RResponse
import com.teldatro.ui.adapter.BaseRecyclerViewHolderAdapter
import com.socks.library.KLog

/**
 * 巡航界面：预设点fragment
 */
class CruisePresetFragment : Fragment() {
    private val TAG = "CruisePresetFragment"
    private var mPresettingListData: List<PresettingInfo>?=null
    var adapter: BaseRecyclerViewHolderAdapter<PresettingInfo, PresetViewHolder>? = null
    /**
     * Index of the highlighted row in the adapter; -1 means no row is highlighted. It is reset
     * only when changeDevice gets a different device id.
     */
    var mCurrentPresetPos: Int = -1
    private var mDeviceId: String? = null
    var mOnPresetClickListener: OnPresetClickListener? = null
    private var binding: FragmentPresetReyclerViewBinding? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is kept in a field because initView reaches the RecyclerView through it
        // after onCreateView returns.
        binding = FragmentPresetReyclerViewBinding.inflate(layoutInflater)
        return binding?.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        binding?.recyclerView?.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        // The adapter is created here, so setData calls that arrive before onViewCreated hit a
        // null adapter and show nothing.
        adapter = object : BaseRecyclerViewHolderAdapter<PresettingInfo, PresetViewHolder>(requireActivity()) {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PresetViewHolder {
            val binding= ItemGridPresetPaddingBinding.inflate(layoutInflater,parent,false)
                return PresetViewHolder(binding)
            }

            override fun onBindViewHolder(
                holder: PresetViewHolder,
                position: Int) {
                val itemData = getItem(position)
                holder.itemView.setOnClickListener {
                    // The position is read when the click happens, not taken from the bind call,
                    // so it matches the row's current place in the adapter.
                    mCurrentPresetPos = holder.absoluteAdapterPosition
                    // A full rebind is needed so the row that was highlighted before goes back to
                    // grey and the new row turns yellow.
                    adapter?.notifyDataSetChanged()
                    mOnPresetClickListener?.onPresetClick(mCurrentPresetPos,getItem(mCurrentPresetPos))
                }
                if (itemData != null) {
                    holder.binding.tvGridPreset.text=itemData.name
                    // Example: with mCurrentPresetPos 2, row 2 gets the yellow border and text and
                    // all other rows are grey. With -1, every row is grey.
                    if(position==mCurrentPresetPos){
                        holder.binding.tvGridPreset.setBackgroundResource(R.drawable.textview_border_yello_stroke)
                        holder.binding.tvGridPreset.setTextColor(resources.getColor(R.color.main_text_yellow_color))
                    }else{
                        holder.binding.tvGridPreset.setBackgroundResource(R.drawable.textview_border_grey26)
                        holder.binding.tvGridPreset.setTextColor(resources.getColor(R.color.color_alpha_70_white))
                    }

                }
            }
        }
        binding?.recyclerView?.adapter=adapter
    }

    fun changeDevice(data: Device?) {
        KLog.i(TAG, "changeDevice():" + data?.id + ", " + data?.name)
        if(data!=null){
            // Reloading the same device keeps the highlight. For example, device A at position 3,
            // then A again, stays at 3. Switching to device B clears it.
            if (data.id != mDeviceId) mCurrentPresetPos = -1
            mDeviceId = data.id
            // Throws if the fragment is not attached to a context or if the device id is null.
            getDevicePreset(requireContext(), data.id!!)

        }
    }
    /**
     * 获取预设点信息来填充表格
     *
     * @param presettingListData
     */
    private fun setData(presettingListData: List<PresettingInfo>?) {
        KLog.d(TAG, "setData():size:" + presettingListData?.size + " ")
        // A null list, from an error or an empty response, clears the rows but leaves
        // mPresettingListData as it was.
        if (presettingListData == null) {
            adapter?.list?.clear()
            adapter?.notifyDataSetChanged()
        } else {
            mPresettingListData = presettingListData
            adapter?.setList(presettingListData)
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * 获取配置的预置点
     * @param context
     * @param deviceId
     */
    private fun getDevicePreset(context: Context, deviceId: String) {
        // The request carries one query key, deviceId.
        val queryMap = VideoParamsUtils().put("deviceId", deviceId).build()
        VideoApi.getInstance().getDevicePreset(
            context,
            queryMap,
            object : RResponse<List<PresettingInfo>>() {
                override fun onError(errorCode: Int, errorMsg: String?) {
                    // Any exception thrown while refreshing the list in the callback is printed
                    // and swallowed.
                    try {
                        setData(null)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onResponse(response: List<PresettingInfo>?) {
                    try {
                        setData(response)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            },
        )
    }

    companion object {
        fun getInstance(
            taskId: String?,
            shopId: String?,
            presetClickListener: OnPresetClickListener?,
        ): CruisePresetFragment {
            val fragment = CruisePresetFragment()
            val bundle = Bundle()
            bundle.putString("id", taskId)
            bundle.putString("INTENT_SHOP_ID", shopId)
            fragment.arguments = bundle
            // The listener is stored only on this instance and is not put in the bundle, so a
            // fragment rebuilt by the framework from its arguments has no listener.
            fragment.mOnPresetClickListener = presetClickListener
            return fragment
        }
    }
}
