/*
 * Binds each clue item from the adapter's list into an item_clue row that shows the company, its
 * last contact, a level letter, the status and a colour-coded follow-up date. onBindViewHolder
 * calls the base class first and then bindContent, which reads the item for the row's position.
 * ClueViewHolder looks up the row's views once, when the holder is created. Taps on the arrow or
 * on the row open ClueDetailActivity for a result, tagged with REQUEST_CODE_RETURN.
 */
package com.teldatro.crm.adapter

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONObject
import com.teldatro.crm.R
import com.teldatro.crm.activity.ClueDetailActivity
import com.teldatro.model.crm.ClueContactsBean
import com.teldatro.model.crm.ClueModel
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.TimeUtil

class ClueAdapter(activity: Activity) : BaseRecyclerViewAdapter<ClueModel.ListBean>(activity) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(mActivity).inflate(R.layout.item_clue, parent, false)
        return ClueViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        bindContent((holder as ClueViewHolder), position)
    }

    /**
     * Every field is rewritten on each bind, so a recycled holder never keeps text or colours from
     * the item it showed before.
     */
    private fun bindContent(holder: ClueViewHolder, position: Int) {
        holder.companyName.text = list[position].company_name
        val contactsJson = list[position].contacts
        // The contact fields are cleared first, so a null, unparseable-to-empty or empty contacts
        // list leaves them blank instead of showing an earlier row's contact.
        holder.contacts.text = ""
        holder.contactsPhone.text = ""
        if (contactsJson != null) {
            // contacts holds a JSON array string, which fastjson turns into ClueContactsBean
            // objects.
            val contactsList: List<ClueContactsBean>? =
                JSONObject.parseArray(
                    contactsJson,
                    ClueContactsBean::class.java
                )
            // The most recently added contact is shown
            if (contactsList != null && contactsList.size != 0) {
                holder.contacts.text = contactsList[contactsList.size - 1].contact_name
                holder.contactsPhone.text =
                    contactsList[contactsList.size - 1].contact_information
            }
        }
        // Both numeric and letter codes map to one letter, so "2" and "B" both show "B"; any other
        // value, including null, shows "--".
        var string = "--"
        when (list[position]!!.cluing_level) {
            "1", "A" -> string = "A"
            "2", "B" -> string = "B"
            "3", "C" -> string = "C"
        }
        holder.level.text = string
        holder.status.text = list[position].cluing_status
        if (list[position].next_contact_time != null && list[position].next_contact_time != "") {
            // The date gets a midnight time added before it goes to TimeUtil.howManyDays, so
            // "2024-05-01" becomes "2024-05-01 00:00:00".
            val time = list[position].next_contact_time + " 00:00:00"
            // Results from -3 to -1 are shown as overdue in red, 0 to 2 as today, tomorrow or the
            // day after in blue, and anything else falls to the else branch in the default text
            // colour.
            when (TimeUtil.howManyDays(time)) {
                -3, -2, -1 -> {
                    holder.followUpTime.text = list[position].next_contact_time + " " + mActivity.getString(
                        R.string.str_pass_due_day,
                        TimeUtil.howManyDays(time).toString().replace("-", "")
                    )
                    holder.followUpTime.setTextColor(mActivity.resources.getColor(R.color.color_FF1111))
                }

                0 -> {
                    holder.followUpTime.text = list[position].next_contact_time + " " + mActivity.resources.getString(
                        R.string.today
                    )
                    holder.followUpTime.setTextColor(mActivity.resources.getColor(R.color.color_2998FF))
                }

                1 -> {
                    holder.followUpTime.text = list[position].next_contact_time + " " + mActivity.resources.getString(
                        R.string.str_tomorrow
                    )
                    holder.followUpTime.setTextColor(mActivity.resources.getColor(R.color.color_2998FF))
                }

                2 -> {
                    holder.followUpTime.text = list[position].next_contact_time + " " + mActivity.resources.getString(
                        R.string.str_the_day_after_tomorrow
                    )
                    holder.followUpTime.setTextColor(mActivity.resources.getColor(R.color.color_2998FF))
                }

                else -> {
                    holder.followUpTime.text = list[position].next_contact_time + " 3+天后"
                    holder.followUpTime.setTextColor(mActivity.resources.getColor(R.color.text_333333))
                }
            }
            // Results below -3 land in the else branch above first, and this check then replaces
            // that text with the "3+" overdue label in red.
            if (TimeUtil.howManyDays(time) < -3) {
                holder.followUpTime.text = (list[position].next_contact_time
                        + " " + mActivity.getString(R.string.str_pass_due_day, "3+"))
                holder.followUpTime.setTextColor(mActivity.resources.getColor(R.color.color_FF1111))
            }
        } else {
            // A null or empty next_contact_time shows the "nothing" string in red.
            holder.followUpTime.setText(R.string.nothing)
            holder.followUpTime.setTextColor(mActivity.resources.getColor(R.color.color_FF1111))
        }
        // The arrow and the row container start the same detail screen with the same extras,
        // cluingId and companyName.
        holder.goDetail.setOnClickListener { _: View? ->
            val intent = Intent(mActivity, ClueDetailActivity::class.java)
            intent.putExtra("cluingId", list[position].id)
            intent.putExtra("companyName", list[position].company_name)
            mActivity.startActivityForResult(intent, REQUEST_CODE_RETURN)
        }
        holder.llGoDetail.setOnClickListener { _: View? ->
            val intent = Intent(mActivity, ClueDetailActivity::class.java)
            intent.putExtra("cluingId", list[position].id)
            intent.putExtra("companyName", list[position].company_name)
            mActivity.startActivityForResult(intent, REQUEST_CODE_RETURN)
        }
    }

    /**
     * The views are found once per holder and then reused across binds.
     */
    inner class ClueViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var companyName: TextView
        var contacts: TextView
        var contactsPhone: TextView
        var level: TextView
        var status: TextView
        var followUpTime: TextView
        var goDetail: ImageView
        var llGoDetail: LinearLayout

        init {
            companyName = view.findViewById(R.id.company_name)
            contacts = view.findViewById(R.id.contacts)
            contactsPhone = view.findViewById(R.id.contacts_phone)
            level = view.findViewById(R.id.level)
            status = view.findViewById(R.id.status)
            followUpTime = view.findViewById(R.id.follow_up_time)
            goDetail = view.findViewById(R.id.img_clue_go_detail)
            llGoDetail = view.findViewById(R.id.ll_go_detail)
        }
    }

    companion object {
        /**
         * startActivityForResult gets this code, so the hosting activity can match the result that
         * comes back from ClueDetailActivity.
         */
        var REQUEST_CODE_RETURN: Int = 500
    }
}
