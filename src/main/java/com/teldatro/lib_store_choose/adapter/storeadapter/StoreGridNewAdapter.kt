/*
 * Displays Device items in a RecyclerView through BaseRecyclerViewAdapter, whose mList holds the
 * data. Each cell is inflated from layout_store_item_gridview and shows the device name with a
 * left icon chosen from status and ptzEnable. At index 8 an image view tinted with
 * main_text_yellow_color replaces the name. Icons are chosen here directly rather than through a
 * shared helper.
 */
package com.teldatro.lib_store_choose.adapter.storeadapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_store_choose.R
import com.teldatro.model.ungroup.Device
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class StoreGridNewAdapter(private val activity: Activity): BaseRecyclerViewAdapter<Device>(activity) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val view = LayoutInflater.from(activity).inflate(R.layout.layout_store_item_gridview,parent,false)

        return StoreViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
         var viewHolder = holder as StoreViewHolder
         viewHolder.tv.text = mList[position].name

        setDeviceInfo(viewHolder.tv,mList[position])
        // The tint is applied again on every bind, even in cells where the image stays hidden.
        viewHolder.iv.setColorFilter(ContextCompat.getColor(activity,R.color.main_text_yellow_color))
        // At index 8 the name is hidden but keeps its space and the image is shown; every other
        // index does the reverse, which also resets recycled holders.
        if (position == 8){
            viewHolder.tv.visibility = View.INVISIBLE
            viewHolder.iv.visibility = View.VISIBLE
        } else {
            viewHolder.tv.visibility = View.VISIBLE
            viewHolder.iv.visibility = View.GONE
        }
    }


    class StoreViewHolder(view: View): RecyclerView.ViewHolder(view){
        var tv: AppCompatTextView = view.findViewById(R.id.item_store_device)
        var iv: ImageView = view.findViewById(R.id.item_store_device_more)
    }

    /**
     * Sets only the left compound drawable. Status 0 uses the plain _n icons unchanged, status 1
     * loads the _c icons and tints them, and ptzEnable 0 or 1 picks between the two shapes. Any
     * other status or ptzEnable value sets no drawable. For example, status 1 with ptzEnable 1
     * gives md_icon_hemisphere_c tinted with main_text_yellow_color.
     */
    private fun setDeviceInfo(videoOne: AppCompatTextView, deviceInfo: Device) {
        if(deviceInfo.status == 0) {
            if(deviceInfo.ptzEnable == 0) {// 固定机
                videoOne.setCompoundDrawablesWithIntrinsicBounds(R.drawable.md_icon_ballhead_camera_n, 0, 0, 0)
            } else if(deviceInfo.ptzEnable == 1) { // 半球
                videoOne.setCompoundDrawablesWithIntrinsicBounds(R.drawable.md_icon_hemisphere_n, 0, 0, 0)
            }
        } else if(deviceInfo.status == 1) {
            if(deviceInfo.ptzEnable == 0) { // 固定机
                var drawable = ResourcesCompat.getDrawable(activity.resources, R.drawable.md_icon_ballhead_camera_c,null);
                drawable!!.setTint(activity.resources.getColor(R.color.main_text_yellow_color))
                videoOne.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)

            } else if(deviceInfo.ptzEnable == 1){// 半球

                var drawable = ResourcesCompat.getDrawable(activity.resources, R.drawable.md_icon_hemisphere_c,null);
                drawable!!.setTint(activity.resources.getColor(R.color.main_text_yellow_color))
                videoOne.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
            }
        }
    }

}
