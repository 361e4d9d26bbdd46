/*
 * Shows a list of clue dictionary values, chosen by an integer type from the launch bundle, and
 * returns the user's choice as the activity result. getIntentData stores the type, the current
 * clue state and the multi-select flag, and initViews reads them. initViews fills the shared mData
 * list from DictUtils dictionaries or fixed string resources, or asks the presenter, whose
 * callbacks later append to the same list. In single-select mode a tap either finishes with that
 * item or swaps in its children. In multi-select mode the confirm menu item returns all checked
 * items as comma-joined strings.
 */
package com.teldatro.crm.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.oblaria.okhttplib.okhttp.platform.Stat
import com.teldatro.crm.R
import com.teldatro.crm.adapter.ClueIndustryAdapter
import com.teldatro.crm.iview.IClueDictSelectView
import com.teldatro.crm.presenter.ClueDictSelectPresenter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.crm.CrmBrandTagListData
import com.teldatro.model.crmworkorder.DictBean
import com.teldatro.model.crmworkorder.SpecificIndustryModel
import com.teldatro.model.problem.ProblemFilterData
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.DictUtils
import com.teldatro.utils.ToastUtil

/**
 * 线索相关字段的字典选择页
 */
class ClueDictSelectActivity : BaseMvpActivity<IClueDictSelectView, ClueDictSelectPresenter>(), IClueDictSelectView {

    /**
     * Created in initViews; the menu handler dereferences it with !!, so initViews must have run
     * before confirm is pressed.
     */
    private var mAdapter: ClueIndustryAdapter? = null

    /**
     * Single backing list for every branch: the synchronous loaders, both presenter callbacks and
     * the drill-down in itemClick all append to it or clear it.
     */
    private val mData= mutableListOf<ProblemFilterData>()

    /**
     * Holds the specific-industry level now on screen. getSpecificIndustryChild replaces it with
     * the tapped item's children, so the next tap looks ids up one level deeper.
     */
    private var mSpecificIndustryData= mutableListOf<SpecificIndustryModel>()

    /**
     * One of the companion type constants. A missing extra reads as 0, which matches no branch, so
     * the list stays empty.
     */
    private var mType = 0

    /**
     * Used only by CLUE_FOLLOW_STATUS; when the extra is absent it is 0, so no option is disabled.
     */
    private var mCurrentCluingState = 0//当前线索的状态

    //是否可选多个
    private var isMultiSelect = false

    companion object {

        /**
         * Single-select results carry the id as an Int under this key and the name under
         * INTENT_KEY_STR_DICT_SELECT_NAME.
         */
        const val INTENT_KEY_INT_DICT_SELECT_NAME_ID = "nameId"

        const val INTENT_KEY_STR_DICT_SELECT_NAME = "name"

        const val INTENT_KEY_INT_DICT_SELECT_TYPE = "type"

        /**
         * Launch flag; true hides nothing in the adapter but shows the confirm menu item and
         * switches results to the comma-joined keys below.
         */
        const val INTENT_KEY_BOOLEAN_DICT_SELECT_MODE = "mode"

        /**
         * Multi-select results: ids and names each joined with commas and no trailing comma, e.g.
         * "2,5" and the matching names.
         */
        const val INTENT_KEY_STR_DICT_SELECT_NAME_IDS = "nameIds"

        const val INTENT_KEY_STR_DICT_SELECT_NAMES = "names"

        /**
         * Values the caller passes under INTENT_KEY_INT_DICT_SELECT_TYPE; each picks one branch in
         * initViews.
         */
        const val CLUE_INDUSTRY_TYPE = 1//行业
        const val CLUE_LEVEL_TYPE = 2//等级
        const val CLUE_COMMUNICATION_STATUS = 3//沟通状态
        const val CLUE_FROM = 4//线索来源
        const val CLUE_CREATOR = 5//线索创建人
        const val CLUE_CONTACT_TYPE = 6  //联系人类型
        const val CLUE_TYPE = 7  //线索 类型
        const val CLUE_HAS_PROGRESS = 8//沟通进展
        const val CLUE_COMM_MODE = 9//沟通方式
        const val CLUE_STAGE = 10//线索所处阶段
        const val CLUE_FOLLOW_STATUS = 11//线索状态枚举
        const val CLUE_CUSTOMER_TYPE = 12 //客户类型
        const val CLUE_COOPERATION_STATUS = 13 //合作状态
        const val CLUE_SPECIFIC_INDUSTRY_TYPE = 14 //具体行业
        const val CLUE_TAG_SETTING = 15 //标签设置

        //国际化
        const val CLUE_INTERNATIONALIZATION = 16
    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_clue_industry
    }


    /**
     * Bundle.getInt and getBoolean return 0 and false for absent keys, so defaults come from
     * there.
     */
    override fun getIntentData(bundle: Bundle) {
        mType = bundle.getInt(INTENT_KEY_INT_DICT_SELECT_TYPE)
        mCurrentCluingState = bundle.getInt("cluing_state")
        isMultiSelect = bundle.getBoolean(INTENT_KEY_BOOLEAN_DICT_SELECT_MODE)
    }

    private lateinit var recyclerview: RecyclerView

    /**
     * Binds the lateinit recyclerview that initViews uses; calling initViews first would throw
     * UninitializedPropertyAccessException.
     */
    override fun addEvents() {
        recyclerview = findViewById(R.id.recyclerview)

    }

    override fun initViews() {
        val manager = LinearLayoutManager(mContext)
        recyclerview.layoutManager = manager
        mAdapter = ClueIndustryAdapter(this,isMultiSelect)
        recyclerview.adapter = mAdapter

        // Dictionary branches convert each entry's value with toInt, which throws
        // NumberFormatException on a non-numeric value; fixed branches use hard-coded ids.
        when (mType) {
            CLUE_INDUSTRY_TYPE -> {
                setTitle(R.string.industry)
                val childrenBean = DictUtils.getChildrenBean("customer_industry")
                if (!ListUtils.isEmpty(childrenBean)) {

                    for (childrenBean1 in childrenBean) {
                        val name = childrenBean1.dname
                        val id = childrenBean1.value.toInt()
                        mData.add(ProblemFilterData(name, id, false))
                    }
                }

            }
            CLUE_LEVEL_TYPE -> {
                setTitle(R.string.str_clue_level)
                val childrenBean = DictUtils.getChildrenBean("cluing_level")
                if (!ListUtils.isEmpty(childrenBean)) {

                    for (childrenBean1 in childrenBean) {
                        val name = childrenBean1.dname
                        val id = childrenBean1.value.toInt()
                        mData.add(ProblemFilterData(name, id, false))
                    }
                }
            }
            // Fixed options: id 1 for already contacted, 0 for not yet contacted.
            CLUE_COMMUNICATION_STATUS -> {
                setTitle(R.string.str_communication_status)
                mData.add(ProblemFilterData(getString(R.string.str_already_contact), 1, false))
                mData.add(ProblemFilterData(getString(R.string.str_contact_not_yet), 0, false))
            }
            CLUE_FROM -> {
                setTitle(R.string.str_clue_from)
                val childrenBean = DictUtils.getChildrenBean("cluing_source")
                if (!ListUtils.isEmpty(childrenBean)) {

                    for (childrenBean1 in childrenBean) {
                        val name = childrenBean1.dname
                        val id = childrenBean1.value.toInt()

                        mData.add(ProblemFilterData(name, id, false))
                    }
                }
            }
            CLUE_CREATOR -> {
                setTitle(R.string.str_clue_creator)
                mData.add(ProblemFilterData(getString(R.string.str_clue_creator_personal), 1, false))
                mData.add(ProblemFilterData(getString(R.string.str_clue_creator_company), 0, false))
            }

            CLUE_CONTACT_TYPE -> {
                setTitle(R.string.str_clue_contact_type)
                mData.add(ProblemFilterData(getString(R.string.str_sign_contact), 1, false))
                mData.add(ProblemFilterData(getString(R.string.str_reconciliation_contact), 2, false))
                mData.add(ProblemFilterData(getString(R.string.str_financial_contact), 3, false))
                mData.add(ProblemFilterData(getString(R.string.str_other_contact), 4, false))
            }

            CLUE_TYPE -> {
                setTitle(R.string.str_clue_type2)
                mData.add(ProblemFilterData(getString(R.string.str_direct_customer), 1, false))
                mData.add(ProblemFilterData(getString(R.string.str_distribution_customer), 2, false))
            }

            CLUE_HAS_PROGRESS -> {
                setTitle(R.string.str_communication_result)
                mData.add(ProblemFilterData(getString(R.string.str_has_progress), 1, false))
                mData.add(ProblemFilterData(getString(R.string.str_normal_progress), 0, false))
            }
            CLUE_COMM_MODE -> {
                setTitle(R.string.crm_comm_mode)
                val childrenBean = DictUtils.getChildrenBean("comm_type")
                if (!ListUtils.isEmpty(childrenBean)) {

                    for (childrenBean1 in childrenBean) {
                        val name = childrenBean1.dname
                        val id = childrenBean1.value.toInt()
                        mData.add(ProblemFilterData(name, id, false))
                    }
                }
            }
            CLUE_STAGE -> {
                setTitle(R.string.crm_clue_stage)
                val childrenBean = DictUtils.getChildrenBean("cluing_stage")
                if (!ListUtils.isEmpty(childrenBean)) {

                    for (childrenBean1 in childrenBean) {
                        val name = childrenBean1.dname
                        val id = childrenBean1.value.toInt()
                        mData.add(ProblemFilterData(name, id, false))
                    }
                }
            }
            CLUE_FOLLOW_STATUS -> {
                setTitle(R.string.str_follow_status)
                val childrenBean = DictUtils.getChildrenBean("cluing_state")
                if (!ListUtils.isEmpty(childrenBean)) {

                    for (childrenBean1 in childrenBean) {
                        //比当前线索状态小的选项置为不可用
                        if (mCurrentCluingState > childrenBean1.value.toInt()) {
                            mData.add(ProblemFilterData(childrenBean1.dname, childrenBean1.value.toInt(), false, false))
                        } else {
                            mData.add(ProblemFilterData(childrenBean1.dname, childrenBean1.value.toInt(), false, true))
                        }
                    }
                }
            }
            CLUE_CUSTOMER_TYPE -> {
                setTitle(R.string.str_customer_type)
                val childrenBean = DictUtils.getChildrenBean("customer_type")
                if (!ListUtils.isEmpty(childrenBean)) {

                    for (childrenBean1 in childrenBean) {
                        val name = childrenBean1.dname
                        val id = childrenBean1.value.toInt()
                        mData.add(ProblemFilterData(name, id, false))
                    }
                }
            }
            CLUE_COOPERATION_STATUS -> {
                setTitle(R.string.crm_cooperation_state)
                val childrenBean = DictUtils.getChildrenBean("cooperation_status")
                if (!ListUtils.isEmpty(childrenBean)) {

                    for (childrenBean1 in childrenBean) {
                        // Values "3" and "4" are compared as strings before conversion and left
                        // out of the list.
                        if(childrenBean1.value != "3" && childrenBean1.value != "4"){
                            val name = childrenBean1.dname
                            val id = childrenBean1.value.toInt()
                            mData.add(ProblemFilterData(name, id, false))
                        }
                    }
                }
            }
            CLUE_SPECIFIC_INDUSTRY_TYPE -> {
                setTitle(R.string.str_crm_specific_industry)
                // The list stays empty here; onGetSpecificIndustrySuccess fills it when the
                // presenter answers.
                presenter?.getSpecificIndustry(this)
            }
            CLUE_TAG_SETTING->{
                setTitle(R.string.str_tag_setting)
                // The result arrives in getTagList, which appends to mData.
                presenter?.getBrandTagList(this,999,1)
            }
            CLUE_INTERNATIONALIZATION->{
                setTitle(R.string.str_internationalization)
                val childrenBean = DictUtils.getChildrenBean("internationalization")
                if (!ListUtils.isEmpty(childrenBean)) {

                    for (childrenBean1 in childrenBean) {
                        val name = childrenBean1.dname
                        val id = childrenBean1.value.toInt()
                        mData.add(ProblemFilterData(name, id, false))
                    }
                }
            }
            else -> {
            }
        }

        // Runs after the when so synchronous branches appear at once; the asynchronous branches
        // assign the list again in their callbacks.
        mAdapter?.list = mData
        mAdapter?.setType(mType)
        mAdapter?.notifyDataSetChanged()

        // A tap leads to one of two outcomes: finish with the item when it has no children, or
        // replace the list with its children and wait for another tap.
        mAdapter?.setItemCallback(object : ClueIndustryAdapter.IClickCallback {

            override fun itemClick(value: Int, name: String) {
                var childrenBeans = mutableListOf<DictBean>()
                if(mType == CLUE_FROM){//线索来源
                    // Only source and specific industry can have children. The !! throws if
                    // DictUtils returns null for the value.
                    childrenBeans = DictUtils.getSecondChildrenBean("cluing_source", value.toString())!!.toMutableList()
                }
                if(mType == CLUE_SPECIFIC_INDUSTRY_TYPE){//具体行业
                    childrenBeans = getSpecificIndustryChild(value)
                }
                // Leaf item: other types always end up here because childrenBeans stays an empty
                // list.
                if (ListUtils.isEmpty(childrenBeans)) {
                    val intent = Intent()
                    intent.putExtra(INTENT_KEY_INT_DICT_SELECT_NAME_ID, value)
                    intent.putExtra(INTENT_KEY_STR_DICT_SELECT_NAME, name)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                } else {
                    // Drill-down reuses mData in place. For CLUE_FROM the next tap looks up
                    // getSecondChildrenBean again with the child's value; for specific industry it
                    // uses the narrowed mSpecificIndustryData.
                    mData.clear()

                    for (childrenBean1 in childrenBeans) {
                        val name = childrenBean1.dname
                        val id = childrenBean1.value.toInt()
                        mData.add(ProblemFilterData(name, id, false))
                    }
                    mAdapter?.refreshList(mData)
                }

            }
        })

    }

    /**
     * The confirm item is inflated in both modes but shown only when isMultiSelect is true.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_right, menu)
        val confirmItem = menu.findItem(R.id.action_commit)
        confirmItem.title = getString(R.string.confirm)
        confirmItem.isVisible = isMultiSelect
        return true
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        if(item.itemId == R.id.action_commit){
            var isSelect = false
            val idsBuffer = StringBuilder()
            val namesBuffer = StringBuilder()
            // Walks the adapter's list, not mData, and appends each checked item with a trailing
            // comma. For example, checked ids 2 and 5 give "2,5," before trimming.
            mAdapter!!.list.forEach {
                if(it.isChecked){
                    isSelect = true
                    idsBuffer.append(it.id).append(",")
                    namesBuffer.append(it.name).append(",")
                }
            }
            if(isSelect){
                val intent = Intent()
                // isSelect guarantees at least one append, so length-1 is at least 1 and substring
                // drops exactly the trailing comma.
                intent.putExtra(INTENT_KEY_STR_DICT_SELECT_NAME_IDS, idsBuffer.substring(0,idsBuffer.length-1))
                intent.putExtra(INTENT_KEY_STR_DICT_SELECT_NAMES, namesBuffer.substring(0,namesBuffer.length-1))
                setResult(Activity.RESULT_OK, intent)
                finish()
            }else{
                // Nothing checked: the toast names the page by its current title and the page
                // stays open.
                ToastUtil.showToast(this,getString(R.string.crm_pls_select,title))
            }
        }
        // Returns the super result even after handling confirm.
        return super.onOptionsItemSelected(item)
    }

    override fun dealClickAction(v: View) {
    }

    override fun getDictTreeResults(beans: List<ProblemFilterData>?, stat: Stat?) {}

    override fun createPresenter() = ClueDictSelectPresenter()

    override fun onGetSpecificIndustrySuccess(list: List<SpecificIndustryModel>) {
        // Keeps the top-level tree for getSpecificIndustryChild; the cast assumes the presenter
        // hands over a mutable list.
        this.mSpecificIndustryData = list as MutableList<SpecificIndustryModel>
        // An empty answer leaves nothing to choose, so the page closes after the toast.
        if(list.isEmpty()){
            ToastUtil.showToast(this,getString(R.string.no_data))
            finish()
            return
        }
        for(item in list){
            mData.add(ProblemFilterData(item.name,item.id,false))
        }
        mAdapter?.list = mData
        mAdapter?.notifyDataSetChanged()
    }

    /**
     * Looks the id up in the current level and converts its children to DictBean so itemClick can
     * treat them like dictionary entries. first() throws NoSuchElementException when no item
     * matches. A leaf returns an empty list and leaves the level unchanged.
     */
    private fun getSpecificIndustryChild(id: Int): MutableList<DictBean> {
        val itemList = mSpecificIndustryData.filter { it.id == id }
        val childrenList = mutableListOf<DictBean>()
        if(!itemList.first().children.isNullOrEmpty()){
            for(item in itemList.first().children!!){
                val bean = DictBean()
                bean.dname = item.name
                bean.value = item.id.toString()
                childrenList.add(bean)
            }
            // Descends only when children exist, so the next lookup searches this child level.
            mSpecificIndustryData = itemList.first().children as MutableList<SpecificIndustryModel>
        }
        return childrenList
    }

    /**
     * Null data or an empty tag list leaves mData and the adapter untouched; otherwise each tag
     * becomes an unchecked item keyed by its id.
     */
    override fun getTagList(crmBrandTagListData: CrmBrandTagListData?) {
        if(!crmBrandTagListData?.data.isNullOrEmpty()){
            crmBrandTagListData!!.data?.forEach {
                mData.add(ProblemFilterData(it.tagName,it.id,false))
            }
            mAdapter?.list = mData
            mAdapter?.notifyDataSetChanged()
        }
    }


}
