/*
 * Shows a list of options passed in the intent as checkboxes and lets the user tick any number of
 * them. Each click writes the new state straight back into its CustomerCustomInfoOptionBean, so
 * the beans hold the selection rather than the recycled views. The toolbar submit item joins the
 * checked names with commas, posts a ReceptionSelectMultiEvent with that text and the adapter's
 * list, and finishes. mAdapter is set in initViews and dereferenced with !! on submit, so
 * initViews must have run first.
 */
package com.teldatro.member.reception.desk.activity

import android.app.Activity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.member.reception.desk.R
import com.teldatro.member.reception.desk.event.ReceptionSelectMultiEvent
import com.teldatro.model.membership.CustomerCustomInfoOptionBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.StringUtils
import org.greenrobot.eventbus.EventBus

class MemberReceptionDeskAddRecordMultiSelectOptionActivity: ToolbarActivity() {

    override fun initViews() {
        recyclerview = findViewById(R.id.recyclerview)
        setTitle(com.teldatro.member.reception.desk.R.string.problem_select_multi)

        // Callers must put a list of CustomerCustomInfoOptionBean under MULTI_INFO_OPTION; without
        // it the cast to a non-null List throws.
        val listOption = intent.getSerializableExtra("MULTI_INFO_OPTION") as List<CustomerCustomInfoOptionBean>

        val mLinearLayoutManager = LinearLayoutManager(baseApplicationContext)
        mAdapter = MemberReceptionDeskAddRecordMultiSelectOptionAdapter(this)
        recyclerview.layoutManager = mLinearLayoutManager
        recyclerview.adapter = mAdapter
        mAdapter!!.list = listOption
        mAdapter!!.notifyDataSetChanged()

    }

    override fun provideContentViewId(): Int {
        return com.teldatro.member.reception.desk.R.layout.activity_member_reception_desk_add_record_multi_select_option
    }



    override fun addEvents() {
    }

    override fun onClick(view: View) {
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // A shared menu resource is reused: action_setting is made visible, loses its icon and
        // gets the submit title, so it shows as a text button.
        menuInflater.inflate(R.menu.menu_video_setting, menu)

        val item = menu.findItem(R.id.action_setting)
        item.isVisible = true
        item.icon = null
        item.title = getString(R.string.membership_submit)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (R.id.action_setting == item.itemId) {
            // Commas go only between names: with A and C ticked out of A, B, C, the builder gets
            // A, then a comma and C, giving A,C.
            val stringOptions = StringBuilder()
            val adatperList = mAdapter!!.list
            for (bean in adatperList) {
                if (bean!!.checked) {
                    if (!StringUtils.isEmpty(stringOptions.toString())) {
                        stringOptions.append(",")
                    }
                    stringOptions.append(bean.name)
                }
            }
            // The event is posted even when nothing is ticked, carrying an empty string; the trim
            // removes only leading and trailing whitespace and control characters.
            EventBus.getDefault().post(ReceptionSelectMultiEvent(stringOptions.toString().trim({ it <= ' ' }), adatperList as List<CustomerCustomInfoOptionBean>))
            finish()
        }

        // After finish the handler still falls through to the base implementation and returns its
        // result.
        return super.onOptionsItemSelected(item)
    }

    lateinit var recyclerview: RecyclerView
    private var mAdapter: MemberReceptionDeskAddRecordMultiSelectOptionAdapter? = null

    class MemberReceptionDeskAddRecordMultiSelectOptionAdapter(activity: Activity) : BaseRecyclerViewAdapter<CustomerCustomInfoOptionBean>(activity) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val v = LayoutInflater.from(mActivity).inflate(com.teldatro.member.reception.desk.R.layout.item_reception_multi_option, parent, false)
            return MemberReceptionDeskAddRecordMultiSelectOptionViewHolder(v)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            bindContent(holder as MemberReceptionDeskAddRecordMultiSelectOptionViewHolder, position)
        }

        private fun bindContent(holder: MemberReceptionDeskAddRecordMultiSelectOptionViewHolder, position: Int) {
            holder.checkBox.text = mList[position]!!.name
            holder.checkBox.isChecked = mList[position]!!.checked
            // The listener is replaced on every bind because holders are reused, and it uses the
            // position captured at bind time; setting isChecked above does not trigger it, since
            // it reacts only to clicks.
            holder.checkBox.setOnClickListener {
                //单独记录每个备注项的选择状态
                mList[position]!!.checked = holder.checkBox.isChecked
            }
        }

        internal class MemberReceptionDeskAddRecordMultiSelectOptionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            var checkBox: CheckBox = view.findViewById(com.teldatro.member.reception.desk.R.id.item_reception_desk_custom_single_name_cb)

        }
    }
}
