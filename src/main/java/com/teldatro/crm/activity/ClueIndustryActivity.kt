/*
 * Lets the user pick one value from a list selected by the "type" extra, then returns the choice
 * to the calling screen. getIntentData must store the type before initViews reads it, and
 * addEvents must bind the RecyclerView before initViews uses it. initViews fills mData either from
 * dictionary nodes in CrmCache or from fixed label/code pairs, gives the list to the adapter, and
 * installs the click callback. That callback sends the picked code and name back with RESULT_OK
 * and closes the screen. The presenter result callback and dealClickAction do nothing.
 */
package com.teldatro.crm.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.oblaria.okhttplib.okhttp.platform.Stat
import com.teldatro.crm.R
import com.teldatro.crm.adapter.ClueIndustryAdapter
import com.teldatro.crm.cache.CrmCache
import com.teldatro.crm.iview.IClueIndustryView
import com.teldatro.crm.presenter.ClueIndustryPresenter
import com.teldatro.model.problem.ProblemFilterData
import com.teldatro.ui.base.mvp.BaseMvpActivity

class ClueIndustryActivity : BaseMvpActivity<IClueIndustryView, ClueIndustryPresenter>(), IClueIndustryView {

    /**
     * lateinit and bound in addEvents; if initViews ran first, reading it would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var recyclerview: RecyclerView

    private var mAdapter: ClueIndustryAdapter? = null
    /**
     * Selector read from the "type" extra. A value of 0 or anything outside 1–6 leaves the list
     * empty, but the click callback is still installed.
     */
    private var mType = 0
    /**
     * Rows shown. Cases 2 and 4 replace this list for each matching node, whereas case 1 keeps
     * appending into the existing one.
     */
    private var mData: MutableList<ProblemFilterData> = ArrayList()
    private var mIndustry: String? = null

    override fun createPresenter(): ClueIndustryPresenter? = ClueIndustryPresenter()

    override fun addEvents() {
        recyclerview = findViewById(R.id.recyclerview)
    }

    override fun initViews() {

        recyclerview.layoutManager = LinearLayoutManager(mContext)
        mAdapter = ClueIndustryAdapter(this)
        recyclerview.adapter = mAdapter

        when (mType) {
            //行业类别
            1 -> {
                setTitle(R.string.industry)
                // Both the cache instance and dictTreeList are force-unwrapped, so a null from
                // either throws NullPointerException here.
                var dictData = CrmCache.getInstance()?.dictTreeList
                for (value in dictData!!) {
                    if ("customer_industry" == value.type) {
                        for (value1 in value.children) {
                            // Each child's value string is parsed with toInt, so a non-numeric
                            // value throws NumberFormatException. For example, value "3" becomes a
                            // row with code 3, its dname as label, and not selected.
                            mData.add(ProblemFilterData(value1.dname, value1.value.toInt(), false))
                        }
                    }
                }
                mAdapter?.setList(mData)
                mAdapter?.notifyDataSetChanged()
            }
            2 -> {
                setTitle(R.string.str_clue_level)
                var dictData = CrmCache.getInstance()?.dictTreeList
                for (value in dictData!!) {
                    if ("cluing_level" == value.type) {
                        // The list is reset for each node of this type, so if several nodes have
                        // type "cluing_level", only the last node's children remain.
                        mData = ArrayList()
                        for (value1 in value.children) {
                            mData.add(ProblemFilterData(value1.dname, value1.value.toInt(), false))
                        }
                    }
                }
                mAdapter?.setList(mData)
                mAdapter?.notifyDataSetChanged()
            }
            3 -> {
                setTitle(R.string.str_communication_status)

                mData = ArrayList()
                // Fixed codes: the already-contacted row carries 1 and the not-yet row carries 0.
                mData.add(ProblemFilterData(getString(R.string.str_already_contact), 1, false))
                mData.add(ProblemFilterData(getString(R.string.str_contact_not_yet), 0, false))

                mAdapter?.setList(mData)
                mAdapter?.notifyDataSetChanged()
            }
            4 -> {
                setTitle(R.string.str_clue_from)
                var dictData = CrmCache.getInstance()?.dictTreeList
                for (value in dictData!!) {
                    if ("cluing_source" == value.type) {
                        // The same reset as case 2: only the children of the last "cluing_source"
                        // node survive.
                        mData = ArrayList()
                        for (value1 in value.children) {
                            mData.add(ProblemFilterData(value1.dname, value1.value.toInt(), false))
                        }
                    }
                }

                mAdapter?.setList(mData)
                mAdapter?.notifyDataSetChanged()
            }
            5 -> {
                setTitle(R.string.str_clue_creator)
                mData = ArrayList()
                // Fixed codes: the personal row carries 1 and the company row carries 0.
                mData.add(ProblemFilterData(getString(R.string.str_clue_creator_personal), 1, false))
                mData.add(ProblemFilterData(getString(R.string.str_clue_creator_company), 0, false))
                mAdapter?.setList(mData)
                mAdapter?.notifyDataSetChanged()
            }
            6 -> {
                setTitle(R.string.str_clue_contact_type)
                mData = ArrayList()
                // Codes 1, 2 and 3 follow display order, unlike the two-row cases above, which
                // start at 1 then 0.
                mData.add(ProblemFilterData(getString(R.string.str_reconciliation_contact), 1, false))
                mData.add(ProblemFilterData(getString(R.string.str_financial_contact), 2, false))
                mData.add(ProblemFilterData(getString(R.string.str_other_contact), 3, false))
                mAdapter?.setList(mData)
                mAdapter?.notifyDataSetChanged()
            }
        }
        // The code and name the adapter reports are put into the result Intent as "nameId" and
        // "name", so the caller's onActivityResult reads them under those keys before this screen
        // finishes.
        mAdapter?.setItemCallback(object : ClueIndustryAdapter.IClickCallback {
            override fun itemClick(nameId: Int, name: String) {
                val intent = Intent()
                intent.putExtra("nameId", nameId)
                intent.putExtra("name", name)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        })
    }

    override fun getDictTreeResults(beans: List<ProblemFilterData?>?, stat: Stat?) {
    }

    override fun getIntentData(bundle: Bundle) {
        // getInt returns 0 when "type" is missing, which selects no case in initViews.
        mType = bundle.getInt("type")
    }

    override fun provideContentViewId(): Int = R.layout.activity_clue_industry

    override fun dealClickAction(v: View) {
    }
}
