/*
 * Lets the user pick reward and punishment sources from a sticky-header list and sends the choice
 * back over EventBus. Sources come from two places: paired local string arrays fill the patrol and
 * system groups first, then the presenter supplies custom sources through the getRPSource
 * callback. Only that callback hands the full list to the adapter. Ids passed in through the
 * intent mark which sources start out selected. Tapping a row toggles it and updates the count,
 * the menu item clears every selection, and the button posts the selected ids and names.
 */
package com.teldatro.lib_reward_punishment.activity

import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.oblaria.stickyrecyclerview.StickyRecyclerHeadersDecoration
import com.teldatro.lib_reward_punishment.R
import com.teldatro.lib_reward_punishment.adapter.HeaderRPSourceAdapter
import com.teldatro.lib_reward_punishment.databinding.ActivityRpSourceBinding
import com.teldatro.lib_reward_punishment.event.SourceSelectEvent
import com.teldatro.lib_reward_punishment.iview.ICreateRewardPunishmentView
import com.teldatro.lib_reward_punishment.presenter.CreateRewardPunishmentPresenter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.cruise.ShopManagerResult
import com.teldatro.model.rewardpunishment.RPCopyUser
import com.teldatro.model.rewardpunishment.RPSource
import com.teldatro.model.rewardpunishment.RpAmountBean
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import org.greenrobot.eventbus.EventBus

class RPSourceSelectActivity : BaseMvpBindingActivity<ICreateRewardPunishmentView, CreateRewardPunishmentPresenter, ActivityRpSourceBinding>(), ICreateRewardPunishmentView {
    lateinit var adapter: HeaderRPSourceAdapter
    lateinit var headerDecoration: StickyRecyclerHeadersDecoration
    var mFilterMenu: MenuItem? = null
    var sourceList: MutableList<RPSource> = ArrayList()
    /**
     * Raw comma-separated id text from the "jsonstr" extra; it may be null or empty.
     */
    var rpSourceIds :String? = ""
    /**
     * Ids to preselect, split from rpSourceIds. The list stays empty when no extra was given, so
     * nothing starts selected.
     */
    var bringSourceList: MutableList<String> = ArrayList()

    protected override fun addEvents() {
        // Ids and names both read adapter.getSelectList(), so the two comma-joined strings list
        // the same sources in the same order.
        binding.btSelect.setOnClickListener { v: View? -> EventBus.getDefault().post(SourceSelectEvent(getSourceId(), getSourceName())) 
            finish()
        }
    }

    protected override fun initViews() {
        rpSourceIds = intent.getStringExtra("jsonstr")
        if (!TextUtils.isEmpty(rpSourceIds)){
            bringSourceList = rpSourceIds?.split(",") as MutableList<String>
        }
        setTitle(getString(R.string.select_reward_punishment_source))
        val cruiseList = resources.getStringArray(R.array.reward_punishment_sourceType_cruise).toList()
        val cruiseIds = resources.getStringArray(R.array.reward_punishment_sourceType_cruise_id).toList()
        val systemList = resources.getStringArray(R.array.reward_punishment_sourceType_system).toList()
        val systemIds = resources.getStringArray(R.array.reward_punishment_sourceType_system_id).toList()
        adapter = HeaderRPSourceAdapter(
            this
        ) { i: Int -> 
            adapter.mList[i].select = !adapter.mList[i].select
            adapter.notifyItemChanged(i)
            binding.tvSelectNum.text = Html.fromHtml(getSelectStr(adapter.getSelectList().size))
        }
        headerDecoration = StickyRecyclerHeadersDecoration(adapter)
        binding.recycleview.addItemDecoration(headerDecoration)
        binding.recycleview.layoutManager = LinearLayoutManager(this)
        binding.recycleview.adapter = adapter
        // Builds the patrol and system groups and then asks the presenter for the custom ones. The
        // adapter still holds nothing until getRPSource is called back.
        addCruiseList(cruiseList, cruiseIds, systemList, systemIds)
    }

    /**
     * The id and name arrays are paired by index, so the id arrays must be at least as long as the
     * name arrays and hold integer text. The trailing 1 and 2 group numbers go with the patrol and
     * system header labels.
     */
    fun addCruiseList(cruiseList: List<String>, cruiseIds: List<String>, systemList: List<String>, systemIds: List<String>) {
        for (i in cruiseList.indices) {
            sourceList.add(RPSource(cruiseIds[i].toInt(),cruiseList[i],isContain(bringSourceList,cruiseIds[i]),getString(R.string.patrol_generation),1))
        }
        for (i in systemList.indices) {
            sourceList.add(RPSource(systemIds[i].toInt(), systemList[i], isContain(bringSourceList, systemIds[i]),getString(R.string.system_rule),2))
        }
        // Requests custom sources; the result arrives in getRPSource, which adds group 3 after the
        // local groups.
        presenter.getRPSource(this)
    }


    public override fun createPresenter(): CreateRewardPunishmentPresenter {
        return CreateRewardPunishmentPresenter()
    }

    protected override fun getIntentData(bundle: Bundle?) {}
    protected override fun dealClickAction(v: View?) {}

    public override fun getDefaultCcUser(list: List<RPCopyUser>?) {}

    override fun getRPSource(list: List<RPSource>?) {
        if (!ListUtils.isEmpty(list)) {
            for (temp in list!!) {
                // Custom sources reuse the same preselection check, comparing each numeric id as
                // decimal text.
                sourceList.add(RPSource(temp.id,temp.name,isContain(bringSourceList,temp.id.toString()),getString(R.string.custom_reward_punishment),3))
            }
        }
        // The first count covers only sources whose ids came in through the intent and also exist
        // in sourceList. Ids that match no source are not counted.
        binding.tvSelectNum.text = Html.fromHtml(getSelectStr(getBringSelectList().size))
        // Runs even when the presenter returns null or an empty list, so the local groups are
        // still shown.
        adapter.refreshList(sourceList)
    }

    override fun addSuccess() {}
    override fun addFailure(msg: String?) {}
    override fun getRPAmount(bean: RpAmountBean?) {}

    /**
     * Builds HTML such as "<title> <font color=N>3</font> <source label>". The font tag colours
     * only the number, and callers render the string with Html.fromHtml.
     */
    fun getSelectStr(selectNum: Int): String {
        val allNum = getString(R.string.selected_num_title) + " "
        val selectNumStr = "<font color=" + mContext.resources.getColor(com.teldatro.lib_contacts.R.color.main_text_yellow_color) + ">" + selectNum + "</font>"
        val allTitle = " " + getString(R.string.rp_source)
        return allNum + selectNumStr + allTitle
    }

    // Some sources also carry their related source ids
    fun getSourceId(): String {
        val sourceId = StringBuilder()
        for (temp in adapter.getSelectList()) {
            // For example, selected ids 9 and 3 build "9,13,3,". The trailing comma is then
            // removed, giving "9,13,3".
            if (temp.id == 9){
                sourceId.append(temp.id.toString() + ",13,")
            }else if (temp.id == 8){
                sourceId.append(temp.id.toString() + ",14,15,")
            }else if ( temp.id==12) {
                sourceId.append(temp.id.toString() + ",17,")
            }else if (temp.id==10){
                sourceId.append(temp.id.toString() + ",11,")
            }else{
                sourceId.append(temp.id.toString() + ",")
            }
        }
        // With nothing selected the builder stays empty, so the result is "" and no character is
        // deleted.
        if (sourceId.isNotEmpty()) {
            sourceId.deleteCharAt(sourceId.length - 1)
        }
        return sourceId.toString()
    }

    /**
     * Names are joined with commas and the trailing comma is removed, so an empty selection gives
     * "".
     */
    fun getSourceName(): String {
        val sourceName = StringBuilder()
        for (temp in adapter.getSelectList()) {
            sourceName.append(temp.name + ",")
        }
        if (sourceName.isNotEmpty()) {
            sourceName.deleteCharAt(sourceName.length - 1)
        }
        return sourceName.toString()
    }

    /**
     * Matching uses exact string equality, so the id text must match character for character.
     */
    fun isContain(list: List<String>, str: String): Boolean {
        for (temp in list) {
            if (temp == str) {
                return true
            }
        }
        return false
    }

    /**
     * Scans every loaded source against the intent ids, so it reflects only the starting
     * selection, not later taps.
     */
    fun getBringSelectList(): List<RPSource> {
        val list: MutableList<RPSource> = ArrayList()
        for (temp in sourceList) {
            if (isContain(bringSourceList, temp.id.toString())) {
                list.add(temp)
            }
        }
        return list
    }

    override fun getManager(manager: List<ShopManagerResult>?) {}


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_right, menu)
        // The shared menu resource's commit item is relabelled and reused here as the clear
        // action.
        mFilterMenu = menu.findItem(R.id.action_commit)
        mFilterMenu?.title = getString(R.string.clear)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_commit) {
            // Clears every selection in the adapter and resets the count text to zero. The event
            // still goes on to the superclass handler.
            adapter.cancelSelect()
            binding.tvSelectNum.text = Html.fromHtml(getSelectStr(0))
        }
        return super.onOptionsItemSelected(item)
    }
}
