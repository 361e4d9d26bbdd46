/*
 * Binds a list of robot models to rows that show name, battery level, online state and a coloured
 * status label, and turns taps into calls to a single callback. The adapter works in one of two
 * modes, fixed when it is built: a map-creation mode, which shows only the start button and its
 * status text, and a normal mode, which shows the charge and more-action icons and accepts row
 * taps. Each handler reads the holder's current adapter position and shows an offline toast
 * instead of calling back when the robot's online flag is 0. The more-action icon opens a popup
 * with rename and delete entries.
 */
package com.teldatro.lib_robot.adapter

import android.annotation.SuppressLint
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
import com.teldatro.lib_robot.databinding.ItemRobotListBinding
import com.teldatro.lib_robot.model.RobotFuncInfo
import com.teldatro.lib_robot.wiget.EditDeviceNameDialog
import com.teldatro.lib_robot.wiget.RobotFuncWindow
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.robot.RobotListModel
import com.teldatro.utils.ToastUtil

/**
 * The callback gets the tapped model and an action code: 0 from the create-map start button, 1
 * from a row tap, 2 from the charge icon, 3 after a rename is confirmed and 4 from the claw-chat
 * icon. Codes 0 and 3 fire only in the mode that allows them, so one adapter never sends both 0
 * and 1.
 */
class RobotListAdapter(
    val activity: Activity,
    private val isCreateMap: Boolean = false,
    val callback: (RobotListModel, action: Int) -> Unit = { _, _ -> }
) : ListAdapter<RobotListModel, RobotListAdapter.RobotListHolder>(RobotListDiffCallback) {

    // Holders are recycled, so every view property that one branch changes is set again on each
    // bind. Otherwise a row could keep the dimmed button or status colours of the robot it showed
    // before.
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RobotListHolder, position: Int) {

        holder.viewBinding.tvRobotName.text = getItem(position).name

        // The level comes from the first battery entry only. It falls back to 0 when the list is
        // null, empty or has a null percentage.
        holder.viewBinding.ivBatteryStatus.setBatteryLevel(getItem(position).batteryList?.firstOrNull()?.percentage ?: 0)

        holder.viewBinding.ivRobotMoreAction.visibility = if (isCreateMap) View.GONE else View.VISIBLE
        holder.viewBinding.ivGoCharge.visibility = if (isCreateMap) View.GONE else View.VISIBLE

        //目前先设置为不显示
        holder.viewBinding.ivGoClawChat.visibility = View.GONE
        // The divider shows only in map-creation mode, the opposite of the charge and more-action
        // icons above.
        holder.viewBinding.line1.visibility = if (isCreateMap) View.VISIBLE else View.GONE

        holder.viewBinding.tvRobotCreateMapStatus.visibility = if (isCreateMap) View.VISIBLE else View.GONE
        holder.viewBinding.tvRobotCreateMapStart.visibility = if (isCreateMap) View.VISIBLE else View.GONE
        // These two lines restore the enabled look before the offline branch near the end of the
        // method dims the button. The reset must come first, or a row reused from an offline robot
        // would stay disabled.
        holder.viewBinding.tvRobotCreateMapStart.alpha = 1f
        holder.viewBinding.tvRobotCreateMapStart.isEnabled = true
        holder.viewBinding.tvRobotCreateMapStart.setOnClickListener {
            // The position is read again at click time because the bound position can go stale
            // after list updates. NO_POSITION means the holder is no longer tied to an item, such
            // as during removal, so the tap is dropped.
            val position = holder.adapterPosition
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener
            // The online test comes before the mode test, so an offline robot shows the toast in
            // both modes. An online robot in normal mode makes this tap do nothing.
            if (getItem(position).online != 0) {
                if (isCreateMap) {
                    callback(getItem(position), 0)
                }
            } else {
                ToastUtil.showToast(activity, activity.getString(R.string.robot_device_offline))
            }
        }
        // A row tap reports code 1 only in normal mode. In map-creation mode an online row ignores
        // the tap, but an offline one still shows the toast.
        holder.viewBinding.root.setOnClickListener {
            val position = holder.adapterPosition
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener
            if (getItem(position).online != 0) {
                if (!isCreateMap) {
                    callback(getItem(position), 1)
                }
            } else {
                ToastUtil.showToast(activity, activity.getString(R.string.robot_device_offline))
            }
        }
        holder.viewBinding.ivGoCharge.setOnClickListener {
            val position = holder.adapterPosition
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener
            if (getItem(position).online != 0) {
                if (!isCreateMap) {
                    callback(getItem(position), 2)
                }
            } else {
                ToastUtil.showToast(activity, activity.getString(R.string.robot_device_offline))
            }
        }

        // The icon is hidden on every bind, so this handler is reachable only if something else
        // makes the view visible again.
        holder.viewBinding.ivGoClawChat.setOnClickListener {
            val position = holder.adapterPosition
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener
            if (getItem(position).online != 0) {
                if (!isCreateMap) {
                    callback(getItem(position), 4)
                }
            } else {
                ToastUtil.showToast(activity, activity.getString(R.string.robot_device_offline))
            }
        }

        //点击弹出更多，可重命名，删除
        holder.viewBinding.ivRobotMoreAction.setOnClickListener {
            val position = holder.adapterPosition
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener
            // A new popup and entry list are built on each tap, so entries always read the current
            // model through getItem.
            val window = RobotFuncWindow(activity, false)

            val list = mutableListOf(
                (RobotFuncInfo(
                    window.activity.getString(R.string.robot_rename_path),
                    R.mipmap.ico_robot_rename, ContextCompat.getColor(window.activity, R.color.text_333333)
                ) {
                    // The `position` captured here is the one read when the popup opened. The
                    // rename entry checks online again when chosen, so it uses the flag of the
                    // item at that position at that moment.
                    if (getItem(position).online != 0) {
                        EditDeviceNameDialog(
                            window.activity,
                            window.activity.getString(R.string.tuya_device_rename),
                            window.activity.getString(R.string.service_input),
                            getItem(position).name,
                            option = null,
                            object : EditDeviceNameDialog.OnConfirmInterface {
                                override fun confirmClick(deviceName: String) {
                                    if (!isCreateMap) {
                                        // The new name is written into the list's own model object
                                        // with apply before it goes to the callback. That is why
                                        // the same object returns with code 3 rather than a copy.
                                        callback(getItem(position).apply { this.name = deviceName }, 3)
                                    }
                                }
                            }).show()
                    } else {
                        ToastUtil.showToast(window.activity, window.activity.getString(R.string.robot_device_offline))
                    }
                }),
                RobotFuncInfo(
                    window.activity.getString(R.string.robot_play_del_2),
                    R.mipmap.ic_menu_delete_red, ContextCompat.getColor(window.activity, R.color.color_FFFF1111)
                ) {
                    // Unlike rename, delete does not check the online flag. It opens the delete
                    // screen by route path, passing the robot's id and name as extras.
                    OvoRouter.build("/lib_robot/DelDeviceActivity")
                        .withInt("DEVICE_ID", getItem(position).id)
                        .withString("ROBOT_NAME", getItem(position).name)
                        .navigation()
                }
            )
            window.setFuncList(list)
            window.showAsDropDown(holder.viewBinding.ivRobotMoreAction, -50, -10)
        }

        // Online value 0 styles the row offline and any other value styles it online, matching the
        // click handlers, which test `online != 0`.
        if (getItem(position).online == 0) {
            holder.viewBinding.ivRobotIcoOffline.visibility = View.VISIBLE
            holder.viewBinding.tvRobotCreateMapStart.alpha = 0.5f
            holder.viewBinding.tvRobotCreateMapStart.isEnabled = false
            holder.viewBinding.tvRobotName.setTextColor(ContextCompat.getColor(activity, R.color.color_B2B2B2))
            holder.viewBinding.ivBatteryStatus.setIsOffline(true)
            holder.viewBinding.tvStatusName.setTextStatus(
                ContextCompat.getColor(activity, R.color.color_B2B2B2),
                activity.getString(R.string.robot_status_offline)
            )
            holder.viewBinding.tvStatusNameCard.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.color_F7F7F7))

        } else {
            holder.viewBinding.ivRobotIcoOffline.visibility = View.GONE
            holder.viewBinding.tvRobotName.setTextColor(ContextCompat.getColor(activity, R.color.color_FF333333))
            holder.viewBinding.ivBatteryStatus.setIsOffline(false)
            // These defaults are the online baseline. Status values that the when below does not
            // match keep an empty, transparent status label and the "free" create-map text.
            // Statuses 10 and 12 change the label but keep this create-map text.
            holder.viewBinding.tvRobotCreateMapStatus.text = activity.getString(R.string.robot_create_map_status_free)
            holder.viewBinding.tvStatusName.setTextStatus(ContextCompat.getColor(activity, R.color.color_FF333333), "")
            holder.viewBinding.tvStatusNameCard.setCardBackgroundColor(Color.TRANSPARENT)
            // robotStatus picks the label text, text colour, card tint and create-map text. For
            // example, 7 gives green "charging" while its create-map text stays "free". Statuses
            // 6, 8, 9 and 11 share the look of 3, both label and create-map text.
            when (getItem(position).robotStatus) {
                0,
                4 -> {
                    holder.viewBinding.tvStatusName.setTextStatus(
                        ContextCompat.getColor(activity, R.color.color_208BEE),
                        activity.getString(R.string.robot_status_free)
                    )
                    holder.viewBinding.tvStatusNameCard.setCardBackgroundColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.color_0F208BEE
                        )
                    )
                    // The value matches the default set earlier, so statuses 0 and 4 differ from
                    // the baseline only in label and tint.
                    holder.viewBinding.tvRobotCreateMapStatus.text = activity.getString(R.string.robot_create_map_status_free)
                }
                3 -> {
                    holder.viewBinding.tvStatusName.setTextStatus(
                        ContextCompat.getColor(activity, R.color.main_login_orange_color_end),
                        activity.getString(R.string.robot_status_inspection)
                    )
                    holder.viewBinding.tvStatusNameCard.setCardBackgroundColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.color_0FFF9900
                        )
                    )
                    holder.viewBinding.tvRobotCreateMapStatus.text = activity.getString(R.string.robot_create_map_status_can_free)
                }
                // Statuses 2 and 5 share the red text colour and tint but have different labels
                // and create-map texts.
                2 -> {
                    holder.viewBinding.tvStatusName.setTextStatus(
                        ContextCompat.getColor(activity, R.color.color_FFFF1111),
                        activity.getString(R.string.exception)
                    )
                    holder.viewBinding.tvStatusNameCard.setCardBackgroundColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.color_FF1111_6
                        )
                    )
                    holder.viewBinding.tvRobotCreateMapStatus.text = activity.getString(R.string.robot_create_map_status_in_error)
                }
                5 -> {
                    holder.viewBinding.tvStatusName.setTextStatus(
                        ContextCompat.getColor(activity, R.color.color_FFFF1111),
                        activity.getString(R.string.robot_status_occupation)
                    )
                    holder.viewBinding.tvStatusNameCard.setCardBackgroundColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.color_FF1111_6
                        )
                    )
                    holder.viewBinding.tvRobotCreateMapStatus.text =
                        activity.getString(R.string.robot_create_map_status_in_occupation)
                }
                7 -> {
                    holder.viewBinding.tvStatusName.setTextStatus(
                        ContextCompat.getColor(activity, R.color.color_1CBB61),
                        activity.getString(R.string.robot_status_charging)
                    )
                    holder.viewBinding.tvStatusNameCard.setCardBackgroundColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.color_1CBB61_6
                        )
                    )
                    holder.viewBinding.tvRobotCreateMapStatus.text = activity.getString(R.string.robot_create_map_status_free)
                }
                10 -> {
                    holder.viewBinding.tvStatusName.setTextStatus(
                        ContextCompat.getColor(activity, R.color.main_login_orange_color_end),
                        activity.getString(R.string.robot_status_delivery)
                    )
                    holder.viewBinding.tvStatusNameCard.setCardBackgroundColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.color_0FFF9900
                        )
                    )
                }
                // The label text is the same string as status 3, so these four values look the
                // same as 3 in the list.
                6, 8, 9, 11 -> {
                    holder.viewBinding.tvStatusName.setTextStatus(
                        ContextCompat.getColor(activity, R.color.main_login_orange_color_end),
                        activity.getString(R.string.robot_status_inspection)
                    )
                    holder.viewBinding.tvStatusNameCard.setCardBackgroundColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.color_0FFF9900
                        )
                    )
                    holder.viewBinding.tvRobotCreateMapStatus.text = activity.getString(R.string.robot_create_map_status_can_free)
                }
                12 -> {
                    holder.viewBinding.tvStatusName.setTextStatus(
                        ContextCompat.getColor(activity, R.color.main_login_orange_color_end),
                        activity.getString(R.string.robot_status_guiding)
                    )
                    holder.viewBinding.tvStatusNameCard.setCardBackgroundColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.color_0FFF9900
                        )
                    )
                }
                // Both values share the orange style. The inner check picks the emergency-stop
                // label for 13 and the upgrading label for 14.
                13, 14 -> {
                    holder.viewBinding.tvStatusName.setTextStatus(
                        ContextCompat.getColor(activity, R.color.main_login_orange_color_end),
                        activity.getString(
                            if (getItem(position).robotStatus == 13)
                                R.string.robot_status_emergency_stop else R.string.robot_status_upgrading
                        )
                    )
                    holder.viewBinding.tvStatusNameCard.setCardBackgroundColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.color_0FFF9900
                        )
                    )
                    holder.viewBinding.tvRobotCreateMapStatus.text = activity.getString(R.string.robot_create_map_status_can_free)
                }
            }
        }
    }

    // Sets colour and text together so that every status branch writes both and never leaves one
    // from a previous bind.
    private fun TextView.setTextStatus(textColor: Int, text: String) {
        this.setTextColor(textColor)
        this.text = text
    }

    // Keeps the generated binding so that binding reaches row views without repeated lookups.
    class RobotListHolder(val viewBinding: ItemRobotListBinding) : RecyclerView.ViewHolder(viewBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RobotListHolder {
        /**
         * attachToRoot is false because RecyclerView adds the row view itself. The parent is still
         * passed so the layout parameters from the item layout are kept.
         */
        val viewBinding = ItemRobotListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RobotListHolder(viewBinding)
    }
}
