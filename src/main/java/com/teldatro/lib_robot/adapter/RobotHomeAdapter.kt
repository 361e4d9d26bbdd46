package com.teldatro.lib_robot.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_robot.databinding.ItemRobotHomeBinding
import com.teldatro.model.robot.RobotHomeModel
import com.teldatro.model.robot.RobotListModel

/**
 * One card per shop with the shop's robots listed inside it. A tap on the shop header reports the
 * shop; a tap on a robot row reports the robot, and its locate icon reports it to onLocateClick.
 * Each robot is given its shop as robotHomeModel before it is shown.
 */
class RobotHomeAdapter(
    val context: Context,
    val activity: Activity,
    private val onShopClick: (RobotHomeModel) -> Unit,
    private val onDeviceClick: (RobotListModel) -> Unit,
    private val onLocateClick: (RobotListModel) -> Unit
) : ListAdapter<RobotHomeModel, RobotHomeAdapter.RobotHomeHolder>(RobotHomeDiffCallback) {

    class RobotHomeHolder(val viewBinding: ItemRobotHomeBinding) : RecyclerView.ViewHolder(viewBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RobotHomeHolder =
        RobotHomeHolder(ItemRobotHomeBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: RobotHomeHolder, position: Int) {
        val shop = getItem(position)
        holder.viewBinding.tvShopName.text = shop.name

        holder.viewBinding.tvShopName.setOnClickListener { onShopClick(shop) }
        holder.viewBinding.ivShop.setOnClickListener { onShopClick(shop) }

        val robots = shop.mutableList ?: mutableListOf()
        robots.forEach { it.robotHomeModel = shop }

        val robotAdapter = RobotListAdapterV2(activity) { robot, type ->
            // RobotListAdapterV2 reports 0 for a row tap and 1 for the locate icon.
            if (type == 1) onLocateClick(robot) else onDeviceClick(robot)
        }
        holder.viewBinding.rvRobot.layoutManager = LinearLayoutManager(context)
        holder.viewBinding.rvRobot.adapter = robotAdapter
        robotAdapter.submitList(robots.toList())
    }
}
