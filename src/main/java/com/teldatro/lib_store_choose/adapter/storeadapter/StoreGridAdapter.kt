/*
 * Feeds Device items to an AdapterView through BaseAdapter, inflating layout_store_item_gridview
 * for each cell. getView reuses convertView and keeps the looked-up views in a ViewHolder stored
 * in the view's tag. It then sets the name, lets DeviceIcoUtils set the icon from status and
 * devIcon, and switches which text view is visible according to the position. setData swaps in a
 * new list and redraws.
 */
package com.teldatro.lib_store_choose.adapter.storeadapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.teldatro.lib_store_choose.R
import com.teldatro.model.ungroup.Device
import com.teldatro.utils.DeviceIcoUtils
import com.socks.library.KLog

class StoreGridAdapter(
    private val context: Context ,
    private var list: MutableList<Device>
) : BaseAdapter() {

    init {
        KLog.i(TAG , "new StoreGridAdapter()~")
    }
    companion object{
        private const val TAG = "StoreGridAdapter"
    }
    /**
     * A null list is ignored and the current data is kept.
     */
    fun setData(list: MutableList<Device>?) {
        if (list == null) {
            return
        }
        this.list = list
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return list.size
    }

    override fun getItem(position: Int): Any {
        return list[position]
    }

    /**
     * The position doubles as the id, so an id follows the slot rather than the device when data
     * changes.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int , convertView: View? , viewGroup: ViewGroup): View {


        var convertView = convertView
        val holder: ViewHolder
        // Views are looked up only on first inflation; recycled cells take the holder back from
        // their tag.
        if (convertView == null) {
            convertView =
                LayoutInflater.from(context).inflate(R.layout.layout_store_item_gridview , null)
            holder = ViewHolder()
            holder.tv = convertView.findViewById<View>(R.id.item_store_device) as AppCompatTextView
            holder.iv = convertView.findViewById<View>(R.id.item_store_device_more) as TextView
            convertView.tag = holder
        } else {
            holder = convertView.tag as ViewHolder
        }

        holder.tv!!.text = list[position].name

        setDeviceInfo(holder.tv,list[position])

        // At index 8 the name view becomes invisible but keeps its space, and the second text view
        // is shown. Every other cell does the reverse, which also resets recycled cells.
        if (position == 8) {
            holder.tv!!.visibility = View.INVISIBLE
            holder.iv!!.visibility = View.VISIBLE
        } else {
            holder.tv!!.visibility = View.VISIBLE
            holder.iv!!.visibility = View.GONE
        }
        return convertView
    }

    inner class ViewHolder {
        var tv: AppCompatTextView? = null
        var iv: TextView? = null
    }

    private fun setDeviceInfo(videoOne: AppCompatTextView?,deviceInfo:Device) {
        // status is asserted non-null, so a Device with a null status throws here.
        DeviceIcoUtils.setDeviceIcon(context ,videoOne, deviceInfo.status!!, deviceInfo.devIcon)
    }

}
