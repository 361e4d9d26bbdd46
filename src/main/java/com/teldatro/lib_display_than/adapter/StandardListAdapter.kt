/*
 * Shows ExhibitBean rows, each drawing its detected objects over a square background image. The
 * exhibitResult JSON is read twice: once as ExhibitResultBean for qua_area, which gives the
 * reference width and height, and once for its "objects" array as ExhibitObject items. After a
 * short delay on the main thread, the background and the overlay container are sized to a square.
 * One ImageView is added for each object, with its bounding box scaled from qua_area units to
 * pixels. A tap on the row and a tap on the bottom compare strip each report the bean id to
 * separate callbacks.
 */
package com.teldatro.lib_display_than.adapter

import android.app.Activity
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.teldatro.lib_display_than.databinding.ItemStandardBinding
import com.teldatro.lib_utils.image.loadImage
import com.teldatro.model.display.ExhibitBbox
import com.teldatro.model.display.ExhibitBean
import com.teldatro.model.display.ExhibitObject
import com.teldatro.model.display.ExhibitResultBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.socks.library.KLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import kotlin.math.roundToInt

class StandardListAdapter(
    activity: Activity,
    private val displayMetrics: DisplayMetrics,
    private val callback: (id: Int) -> Unit,
    private val callbackThan: (id: Int) -> Unit,
) :
    BaseRecyclerViewAdapter<ExhibitBean>(activity) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            ItemStandardBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as ViewHolder
        val bean = mList[position] as ExhibitBean
        // Side of the square in pixels; for example, a 1080-pixel-wide screen gives 896.
        val width = displayMetrics.widthPixels - 184
        // Only qua_area from this bean is used below, as the divisor that scales every box
        // coordinate.
        val exhibitResultBean = JSON.parseObject(bean.exhibitResult, ExhibitResultBean::class.java)
        // Rows with an empty exhibitResult skip both the name and the overlay drawing, and only
        // the click listeners are set.
        if (!TextUtils.isEmpty(bean.exhibitResult)) {
            val itemList =
                JSON.parseArray(
                    JSONObject(bean.exhibitResult).optString("objects"),
                    ExhibitObject::class.java
                )
            holder.binding.tvStandard.text = bean.exhibitName
            // The layout work runs after onBindViewHolder has returned, after a 100 ms pause, on
            // the main thread.
            GlobalScope.launch(Dispatchers.Main) {
                delay(100)
                val layoutParams =
                    holder.binding.ivBg.layoutParams as RelativeLayout.LayoutParams
                layoutParams.width = width
                layoutParams.height = width
                holder.binding.ivBg.layoutParams = layoutParams
                // The same LayoutParams instance is given to both views, so the container matches
                // the background's square.
                holder.binding.flContainer.layoutParams = layoutParams
                // Clearing first stops images from an earlier bind of this recycled holder from
                // piling up.
                holder.binding.flContainer.removeAllViews()
                KLog.d("adapter", "背景图宽度" + width.toString())
                for (item in itemList) {
                    val bbox = JSON.parseObject(item.bbox, ExhibitBbox::class.java)
                    val imageView = ImageView(mActivity)
                    imageView.loadImage(item.imgUrl)
                    holder.binding.flContainer.addView(imageView)
                    // addView was called without params, so the view has the container's default
                    // params, which this cast expects to be FrameLayout's.
                    val params = imageView.layoutParams as FrameLayout.LayoutParams

                    //  开始绘制
                    val left = (bbox.left_topX * width / exhibitResultBean.qua_area!![0]).roundToInt()
                    // X values scale by width / qua_area[0] and Y values by width / qua_area[1].
                    // With width 896 and qua_area [1000, 2000], left_topX 250 becomes 224 and
                    // left_topY 500 becomes 224.
                    val top = (bbox.left_topY * width / exhibitResultBean.qua_area!![1]).roundToInt()
                    val right = 0

                    val bottom = 0

                    // Only the left and top margins place the image. Its size comes from the width
                    // and height set next.
                    params.setMargins(left, top, right, bottom)
                    // The box span is scaled the same way, so a 100-unit-wide box becomes 89.6,
                    // which rounds to 90.
                    params.width = ((bbox.right_bottomX - bbox.left_topX) * width / exhibitResultBean.qua_area!![0]).roundToInt()
                    params.height = ((bbox.right_bottomY - bbox.left_topY) * width / exhibitResultBean.qua_area!![1]).roundToInt()
                    imageView.layoutParams = params
                }
            }
        }

        holder.itemView.setOnClickListener {
            callback.invoke(bean.id)
        }
        // The bottom strip has its own listener, so tapping it reports through callbackThan rather
        // than callback.
        holder.binding.llBottomThan.setOnClickListener { callbackThan.invoke(bean.id) }
    }
    inner class ViewHolder(var binding: ItemStandardBinding) : RecyclerView.ViewHolder(binding.root)

}
