/*
 * Fills a RecyclerView with one row per user record, showing the record's display name and seven
 * status squares coloured from its loginDates values. onCreateViewHolder inflates the row binding,
 * and onBindViewHolder reads the record from the base adapter's list and passes each of the first
 * seven values to setLoginStatus.
 */
package com.teldatro.lib_data_board.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_data_board.R
import com.teldatro.lib_data_board.databinding.ItemLoginUserContentBinding
import com.teldatro.model.homItemData.LoginStatisticsUser
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

/**
 * @Description:日志统计的人员登录情况
 */
class LoginStatisticsUserAdapter(activity: Activity) :
    BaseRecyclerViewAdapter<LoginStatisticsUser.UserRecord>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = LoginDataBoardItemView(
        ItemLoginUserContentBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
    )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val itemHolder = holder as LoginDataBoardItemView
        val userInformation = mList[position]
        itemHolder.binding.tvTitleUser.text = userInformation.showName
        val loginDates = userInformation.loginDates
        // A null loginDates leaves the squares as they were. A non-null list must hold at least
        // seven entries, and any entries past the seventh are ignored.
        loginDates?.let { list ->
            setLoginStatus(list[0], itemHolder.binding.tvItem1)
            setLoginStatus(list[1], itemHolder.binding.tvItem2)
            setLoginStatus(list[2], itemHolder.binding.tvItem3)
            setLoginStatus(list[3], itemHolder.binding.tvItem4)
            setLoginStatus(list[4], itemHolder.binding.tvItem5)
            setLoginStatus(list[5], itemHolder.binding.tvItem6)
            setLoginStatus(list[6], itemHolder.binding.tvItem7)
        }
    }

    /**
     * Only a value of 1 gives the orange background; 0, null and any other number all fall back to
     * the same grey one.
     */
    private fun setLoginStatus(status: Int?, tvItem: ImageView) {
        when (status) {
            0 -> tvItem.setImageResource(R.drawable.bg_radius_4_d9dbde)
            1 -> tvItem.setImageResource(R.drawable.bg_radius_4_ff9900)
            else -> tvItem.setImageResource(R.drawable.bg_radius_4_d9dbde)
        }
    }

    /**
     * Holds the inflated binding so that binding can reach the row's views without lookups.
     */
    inner class LoginDataBoardItemView(val binding: ItemLoginUserContentBinding) : RecyclerView.ViewHolder(binding.root) {}


}
