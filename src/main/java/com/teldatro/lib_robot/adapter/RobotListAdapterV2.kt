/*
 * Shows a scrolling list of robots, one row per RobotListModel, with its name, battery level and a
 * colored status label picked from its online flag and robotStatus code. Items arrive through
 * ListAdapter's submitted lists, compared by RobotListDiffCallback. Each bind sets every changing
 * view from the current item, so a recycled row keeps nothing from the robot it showed before.
 * Taps on the row background or the check icon hand the item to the callback with type 0 or 1, and
 * offline robots get a toast instead.
 */
package com.teldatro.lib_robot.adapter

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_robot.R
import com.teldatro.lib_robot.databinding.ItemRobotListV2Binding
import com.teldatro.model.robot.RobotListModel
import com.teldatro.utils.ToastUtil

/**
 * The activity supplies colors, strings and the toast context; the callback defaults to a no-op,
 * so taps on online robots do nothing unless a handler is passed.
 */
class RobotListAdapterV2(val activity: Activity,val callback: (robotListModel: RobotListModel,type:Int)->Unit = {_,_->})
    : ListAdapter<RobotListModel, RobotListAdapterV2.RobotListHolder>(RobotListDiffCallback) {

    // Holds the generated binding so each bind reaches the row's views directly.
    class RobotListHolder(val viewBinding: ItemRobotListV2Binding) : RecyclerView.ViewHolder(viewBinding.root)


    // Inflates with the parent but attachToRoot false: the layout params come from the
    // RecyclerView while RecyclerView attaches the row itself.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RobotListHolder =
        RobotListHolder(
            ItemRobotListV2Binding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )

    override fun onBindViewHolder(holder: RobotListHolder, position: Int) {
        holder.viewBinding.tvRobotName.text = getItem(position).name

        /**
         * Battery comes from the first battery entry only; a null list, an empty list or a null
         * percentage all fall back to 0, e.g. an empty batteryList gives getOrNull(0) = null, so
         * the level is 0.
         */
        holder.viewBinding.ivBatteryStatus.setBatteryLevel(getItem(position).batteryList?.getOrNull(0)?.percentage ?: 0)
        // online: 0 = offline, 1 = online
        when(getItem(position).online){
            // Offline rows grey out the name and status text, and mark the battery view offline,
            // whatever robotStatus holds.
            0 -> {
                holder.viewBinding.ivRobotIcoOffline.visibility =View.VISIBLE
                holder.viewBinding.tvRobotName.setTextColor(ContextCompat.getColor(activity,R.color.color_B2B2B2))
                holder.viewBinding.ivBatteryStatus.setIsOffline(true)
                setTextStatus(holder.viewBinding.tvStatusName, ContextCompat.getColor(activity,R.color.color_B2B2B2),activity.getString(R.string.robot_status_offline))
                holder.viewBinding.tvStatusNameCard.setCardBackgroundColor(ContextCompat.getColor(activity,R.color.color_F7F7F7))
            }
            else -> {
                // Any online value other than 0 lands here. It hides the offline icon and restores
                // the name color an earlier offline binding may have left.
                holder.viewBinding.ivRobotIcoOffline.visibility =View.GONE
                holder.viewBinding.tvRobotName.setTextColor(ContextCompat.getColor(activity,R.color.color_FF333333))
                holder.viewBinding.ivBatteryStatus.setIsOffline(false)
                when(getItem(position).robotStatus){
                    // Codes 0 and 4 both show the free label in blue.
                    0, 4 -> {
                        setTextStatus(holder.viewBinding.tvStatusName,
                            ContextCompat.getColor(activity,R.color.color_208BEE), activity.getString(R.string.robot_status_free))
                        holder.viewBinding.tvStatusNameCard.setCardBackgroundColor(ContextCompat.getColor(activity,R.color.color_0F208BEE))
                    }
                    // Code 5 shows the occupied label in red.
                    5 -> {
                        setTextStatus(holder.viewBinding.tvStatusName,
                            ContextCompat.getColor(activity,R.color.color_FFFF1111), activity.getString(R.string.robot_status_occupation))
                        holder.viewBinding.tvStatusNameCard.setCardBackgroundColor(ContextCompat.getColor(activity,R.color.color_FF1111_6))
                    }
                    // Codes 3, 6, 8, 9 and 11 all show the same inspection label with orange text
                    // and card.
                    3 -> {
                        setTextStatus(holder.viewBinding.tvStatusName,
                            ContextCompat.getColor(activity,R.color.main_login_orange_color_end), activity.getString(R.string.robot_status_inspection))
                        holder.viewBinding.tvStatusNameCard.setCardBackgroundColor(ContextCompat.getColor(activity,R.color.color_0FFF9900))
                    }
                    6 ->{
                        setTextStatus(holder.viewBinding.tvStatusName,
                            ContextCompat.getColor(activity,R.color.main_login_orange_color_end), activity.getString(R.string.robot_status_inspection))
                        holder.viewBinding.tvStatusNameCard.setCardBackgroundColor(ContextCompat.getColor(activity,R.color.color_0FFF9900))
                    }
                    8
                        ,9
                        ,11 ->{
                        setTextStatus(holder.viewBinding.tvStatusName,
                            ContextCompat.getColor(activity,R.color.main_login_orange_color_end), activity.getString(R.string.robot_status_inspection))
                        holder.viewBinding.tvStatusNameCard.setCardBackgroundColor(ContextCompat.getColor(activity,R.color.color_0FFF9900))
                    }
                    // Code 7 shows the charging label in green.
                    7 ->{
                        setTextStatus(holder.viewBinding.tvStatusName,
                            ContextCompat.getColor(activity,R.color.color_1CBB61), activity.getString(R.string.robot_status_charging))
                        holder.viewBinding.tvStatusNameCard.setCardBackgroundColor(ContextCompat.getColor(activity,R.color.color_1CBB61_6))
                    }
                    // Code 10 shows the delivery label with the shared orange colors.
                    10 ->{
                         setTextStatus(holder.viewBinding.tvStatusName,
                            ContextCompat.getColor(activity,R.color.main_login_orange_color_end), activity.getString(R.string.robot_status_delivery))
                        holder.viewBinding.tvStatusNameCard.setCardBackgroundColor(ContextCompat.getColor(activity,R.color.color_0FFF9900))
                    }
                    // Code 2 shows the exception label with the same red colors as code 5.
                    2 ->{
                        setTextStatus(holder.viewBinding.tvStatusName,
                            ContextCompat.getColor(activity,R.color.color_FFFF1111), activity.getString(R.string.exception))
                        holder.viewBinding.tvStatusNameCard.setCardBackgroundColor(ContextCompat.getColor(activity,R.color.color_FF1111_6))
                    }
                    // Code 12 shows the guiding label in orange.
                    12 ->{
                        setTextStatus(holder.viewBinding.tvStatusName,
                            ContextCompat.getColor(activity,R.color.main_login_orange_color_end), activity.getString(R.string.robot_status_guiding))
                        holder.viewBinding.tvStatusNameCard.setCardBackgroundColor(ContextCompat.getColor(activity,R.color.color_0FFF9900))
                    }
                    // Codes 13 and 14 share the orange colors. The label is chosen by reading
                    // robotStatus again: 13 gives emergency stop, 14 gives upgrading.
                    14,13 ->{
                        setTextStatus(holder.viewBinding.tvStatusName, ContextCompat.getColor(activity,R.color.main_login_orange_color_end)
                            , if (getItem(position).robotStatus == 13) activity.getString(R.string.robot_status_emergency_stop)
                            else activity.getString(R.string.robot_status_upgrading))
                        holder.viewBinding.tvStatusNameCard.setCardBackgroundColor(ContextCompat.getColor(activity,R.color.color_0FFF9900))
                    }
                    else ->{
                        // Any other code, e.g. 1, blanks the label and makes the card transparent,
                        // so the previous row's status does not stay visible.
                        setTextStatus(holder.viewBinding.tvStatusName,
                            ContextCompat.getColor(activity,R.color.color_FF333333), "")
                        holder.viewBinding.tvStatusNameCard.setCardBackgroundColor(Color.TRANSPARENT)
                    }
                }
            }
        }

        // Reports the click with type 0; offline robots only show a toast
        holder.viewBinding.llBg.setOnClickListener {
            // The position is read when the click happens, not taken from bind time, because the
            // list may have changed since. NO_POSITION means the row is being removed or is
            // waiting for layout, so the click is dropped.
            val position = holder.adapterPosition
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener
            if (getItem(position).online != 0) {
                callback.invoke(getItem(position),0)
            } else ToastUtil.showToast(activity,activity.getString(R.string.robot_device_offline))
        }

        // Closes the swipe menu and reports the click with type 1
        holder.viewBinding.imCheckPos.setOnClickListener {
            // Same position check as the row click, for the same reason.
            val position = holder.adapterPosition
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener
            if (getItem(position).online != 0) {
                holder.viewBinding.swipeLayout.close()
                callback.invoke(getItem(position),1)
            } else ToastUtil.showToast(activity,activity.getString(R.string.robot_device_offline))
        }

    }

    // Sets the color and the text together, so every status branch updates both and none can leave
    // a stale half.
    private fun setTextStatus(tvStatusName: TextView, color: Int, text: String) {
        tvStatusName.setTextColor(color)
        tvStatusName.text = text
    }
}
