/*
 * Shows a list of options from the intent and lets the user pick exactly one by tapping it. A tap
 * clears the checked flag on every non-null bean, marks the tapped bean, posts a
 * ReceptionSelectSingleEvent with its name and finishes the activity. The tap itself commits the
 * choice, so this screen has no submit menu.
 */
package com.teldatro.member.reception.desk.activity

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.member.reception.desk.R
import com.teldatro.member.reception.desk.event.ReceptionSelectSingleEvent
import com.teldatro.model.membership.CustomerCustomInfoOptionBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.ui.base.ToolbarActivity
import org.greenrobot.eventbus.EventBus

class MemberReceptionDeskAddRecordSelectOptionActivity: ToolbarActivity() {

    override fun initViews() {
        recyclerview = findViewById(R.id.recyclerview)
        setTitle(com.teldatro.member.reception.desk.R.string.select)

        // Callers must put a list under INFO_OPTION; without it the cast to a non-null List
        // throws.
        val listOption = intent.getSerializableExtra("INFO_OPTION") as List<CustomerCustomInfoOptionBean>

        val mLinearLayoutManager = LinearLayoutManager(baseApplicationContext)
        // The adapter is kept only as a local because nothing outside initViews reads it again.
        val mAdapter = MemberReceptionDeskAddRecordSelectOptionAdapter(this)
        recyclerview.layoutManager = mLinearLayoutManager
        recyclerview.adapter = mAdapter
        mAdapter.list = listOption
        mAdapter.notifyDataSetChanged()

    }

    override fun provideContentViewId(): Int {
        return com.teldatro.member.reception.desk.R.layout.activity_member_reception_desk_add_record_select_option
    }



    override fun addEvents() {
    }

    override fun onClick(view: View) {
    }

    lateinit var recyclerview: RecyclerView

    class MemberReceptionDeskAddRecordSelectOptionAdapter(activity: Activity) : BaseRecyclerViewAdapter<CustomerCustomInfoOptionBean>(activity) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val v = LayoutInflater.from(mActivity).inflate(com.teldatro.member.reception.desk.R.layout.item_reception_option, parent, false)
            return MemberReceptionDeskAddRecordSelectOptionViewHolder(v)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            bindContent(holder as MemberReceptionDeskAddRecordSelectOptionViewHolder, position)
        }

        private fun bindContent(holder: MemberReceptionDeskAddRecordSelectOptionViewHolder, position: Int) {
            holder.checkBox.text = mList[position]!!.name
            holder.checkBox.isChecked = mList[position]!!.checked
            // Example: with B checked and C tapped, the loop sets A, B and C to false, then the
            // next line sets C to true, leaving C as the only checked bean.
            holder.checkBox.setOnClickListener {
                for (bean in mList) {
                    if (bean != null) {
                        bean.checked = false
                    }
                }

                mList[position]!!.checked = true
                EventBus.getDefault().post(ReceptionSelectSingleEvent(mList[position]!!.name))
                // finish only requests closing, so notifyDataSetChanged below still runs and
                // redraws the rows with the new flags.
                mActivity.finish()

                notifyDataSetChanged()
            }
        }

        internal class MemberReceptionDeskAddRecordSelectOptionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            /**
             * Uses the same checkbox id as the multi-select row layout.
             */
            var checkBox: CheckBox = view.findViewById(com.teldatro.member.reception.desk.R.id.item_reception_desk_custom_single_name_cb)

        }
    }
}
