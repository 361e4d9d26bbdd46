/*
 * Lets the user pick, order and time preset scenes for a PTZ tour patrol, and turns those choices
 * back into patrol actions. refreshList matches each scene to an existing action by preset number
 * or name, which sets its selection, duration and order. toggle, move and each row's duration
 * field then edit the shared dataList in place. Sorting keeps selected rows at the top in patrol
 * order and unselected rows below in their original order. getSelectedActions reads that state
 * back out with durations in milliseconds.
 */
package com.dallalix.teldatro.module.videosetting.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dallalix.teldatro.R
import com.dallalix.teldatro.module.videosetting.model.PtzTourPatrol
import com.dallalix.teldatro.module.videosetting.model.PtzTourPatrolAction
import com.teldatro.model.videosetting.ShopSceneModel
import java.util.Collections

private const val MIN_DURATION_SECOND = 10

class DevicePresetSceneAdapter : RecyclerView.Adapter<DevicePresetSceneAdapter.SceneViewHolder>() {

    private val dataList = mutableListOf<DevicePresetSceneItem>()

    fun refreshList(sceneList: List<ShopSceneModel>, patrol: PtzTourPatrol?) {
        val source = patrol?.patrolActions ?: mutableListOf()

        dataList.clear()
        sceneList.forEachIndexed { index, scene ->
            val actionIndex = source.indexOfFirst {
                // A scene matches the first action whose preset id, as text, equals its preset
                // number, or whose name equals its scene name.
                it.presetId.toString() == scene.presetNo || it.name == scene.sceneName
            }
            // With no match, indexOfFirst gives -1, getOrNull gives null, and the scene starts
            // unselected with the default duration.
            val action = source.getOrNull(actionIndex)
            // Stored durations are milliseconds shown as whole seconds, defaulting to 10 and
            // floored at 10, so 25500 becomes 25 and 4000 becomes 10; the action's list index
            // becomes the order, and unmatched scenes get Int.MAX_VALUE so they sort last.
            dataList.add(
                DevicePresetSceneItem(
                    scene = scene,
                    selected = actionIndex >= 0,
                    durationSecond = ((action?.duration ?: 10 * 1000) / 1000).coerceAtLeast(10),
                    order = if (actionIndex >= 0) actionIndex else Int.MAX_VALUE,
                    originIndex = index
                )
            )
        }
        // sortList also renumbers the selected orders from 0, closing gaps left by actions that
        // matched no scene.
        sortList()
        notifyDataSetChanged()
    }

    fun toggle(position: Int) {
        val item = dataList.getOrNull(position) ?: return
        item.selected = !item.selected
        item.order = if (item.selected) {
            // The row's own order is still MAX_VALUE, which counts as -1, so with existing orders
            // 0 and 1 it gets 2, and with no other selected rows it gets 0.
            dataList.filter { it.selected }.maxOfOrNull { if (it.order == Int.MAX_VALUE) -1 else it.order }
                ?.plus(1) ?: 0
        } else {
            // The deselected row falls back among the unselected ones, where sortList places it by
            // originIndex.
            Int.MAX_VALUE
        }
        sortList()
        notifyDataSetChanged()
    }

    fun move(fromPosition: Int, toPosition: Int): Boolean {
        val fromItem = dataList.getOrNull(fromPosition) ?: return false
        val toItem = dataList.getOrNull(toPosition) ?: return false
        // Only selected rows can move, and only onto other selected rows, so the selected block
        // stays together at the top.
        if (!fromItem.selected || !toItem.selected) {
            return false
        }
        Collections.swap(dataList, fromPosition, toPosition)
        updateSelectedOrder()
        notifyItemMoved(fromPosition, toPosition)
        return true
    }

    fun getSelectedActions(): MutableList<PtzTourPatrolAction> {
        // Renumbering first makes each order match the row's current list position.
        updateSelectedOrder()
        return dataList
            .filter { it.selected }
            .sortedBy { it.order }
            .map {
                // A preset number that is not an integer becomes id 0, and seconds go back to
                // milliseconds with at least 10 seconds.
                PtzTourPatrolAction(
                    presetId = it.scene.presetNo?.toIntOrNull() ?: 0,
                    duration = it.durationSecond.coerceAtLeast(MIN_DURATION_SECOND) * 1000,
                    name = it.scene.sceneName
                )
            }
            .toMutableList()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SceneViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_device_preset_scene, parent, false)
        return SceneViewHolder(view)
    }

    override fun onBindViewHolder(holder: SceneViewHolder, position: Int) {
        val item = dataList[position]
        holder.check.setImageResource(
            if (item.selected) R.drawable.ico_selected_cart else R.drawable.ico_unselect_cart
        )
        holder.name.text = item.scene.sceneName
        // Remove the old watcher before setText, or a recycled row would write this value into the
        // item it showed before.
        holder.textWatcher?.let { holder.duration.removeTextChangedListener(it) }
        holder.duration.setText(item.durationSecond.toString())
        holder.textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                // Empty or non-numeric input stores 10, while typed values below 10 are kept until
                // focus leaves.
                item.durationSecond = s?.toString()?.toIntOrNull() ?: MIN_DURATION_SECOND
            }
        }
        holder.duration.addTextChangedListener(holder.textWatcher)
        // When focus leaves, a value below 10 is raised to 10 and shown again, and the watcher
        // stores that same 10.
        holder.duration.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus && item.durationSecond < MIN_DURATION_SECOND) {
                item.durationSecond = MIN_DURATION_SECOND
                holder.duration.setText(MIN_DURATION_SECOND.toString())
            }
        }
        holder.itemView.setOnClickListener {
            // The position is read at click time because sorting moves rows after they are bound.
            if (holder.adapterPosition != RecyclerView.NO_POSITION) {
                toggle(holder.adapterPosition)
            }
        }
    }

    override fun getItemCount(): Int = dataList.size

    private fun sortList() {
        dataList.sortWith(compareBy<DevicePresetSceneItem> { !it.selected }
            .thenBy { it.order }
            .thenBy { it.originIndex })
        updateSelectedOrder()
    }

    /**
     * Gives selected rows consecutive orders by their place in dataList and leaves unselected rows
     * unchanged.
     */
    private fun updateSelectedOrder() {
        dataList.filter { it.selected }.forEachIndexed { index, item ->
            item.order = index
        }
    }

    class SceneViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val check: ImageView = itemView.findViewById(R.id.tv_scene_check)
        val name: TextView = itemView.findViewById(R.id.tv_scene_name)
        val duration: EditText = itemView.findViewById(R.id.et_scene_duration)
        /**
         * The watcher is kept so the next bind can detach it.
         */
        var textWatcher: TextWatcher? = null
    }
}
