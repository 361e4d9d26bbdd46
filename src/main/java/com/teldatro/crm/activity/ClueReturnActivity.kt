/*
 * Collects a return reason and a level picked from a horizontal list, then asks the presenter to
 * send both for the clue id taken from the intent extras. The level choices are built from the
 * "cluing_level" dictionary entries as ProblemFilterData rows kept in mData, and tapping a row
 * records its position. The confirm menu item runs submit, which checks both inputs before calling
 * the presenter. The view callbacks either close with RESULT_OK or show the failure message.
 */
package com.teldatro.crm.activity

import android.app.Activity
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.crm.R
import com.teldatro.crm.adapter.ClueReturnAdapter
import com.teldatro.crm.iview.IClueReturnView
import com.teldatro.crm.presenter.ClueReturnPresenter
import com.teldatro.model.problem.ProblemFilterData
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.DictUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil

class ClueReturnActivity : BaseMvpActivity<IClueReturnView, ClueReturnPresenter>(),
    IClueReturnView {
    /**
     * Bundle.getInt gives 0 when "cluingId" is absent, so a missing extra is posted as clue 0.
     */
    private var mClueId: Int = 0
    private val mData: MutableList<ProblemFilterData> = ArrayList()
    /**
     * Holds the tapped row's position in mData, not the row's dictionary value; -1 means nothing
     * chosen yet, and submit refuses while it stays -1.
     */
    private var mClueLevel: Int = -1
    private lateinit var recyclerview: RecyclerView
    private lateinit var etContent: EditText

    override fun createPresenter(): ClueReturnPresenter = ClueReturnPresenter()

    override fun getIntentData(bundle: Bundle) {
        mClueId = bundle.getInt("cluingId")
    }

    override fun provideContentViewId(): Int = R.layout.activity_clue_return

    override fun addEvents() {
        recyclerview = findViewById(R.id.recyclerview)
        etContent = findViewById(R.id.et_content)
    }

    override fun initViews() {
        presenter?.initialize()
        setTitle(R.string.str_clue_return)
        val linearLayoutManager = LinearLayoutManager(mContext)
        linearLayoutManager.orientation = OrientationHelper.HORIZONTAL
        recyclerview.layoutManager = linearLayoutManager
        val mAdapter = ClueReturnAdapter(this)
        recyclerview.adapter = mAdapter
        val childrenBean = DictUtils.getChildrenBean("cluing_level")
        if (!ListUtils.isEmpty(childrenBean)) {
            for (bean in childrenBean) {
                val dname = bean.dname
                // toInt throws NumberFormatException if a dictionary value is not numeric text,
                // which would stop the screen from setting up.
                val value = bean.value.toInt()
                mData.add(ProblemFilterData(dname, value, false))
            }
        }
        // The list is handed over only after every dictionary row is added; an empty dictionary
        // leaves the list blank, and then no level can ever be chosen.
        mAdapter.setList(mData)
        mAdapter.notifyDataSetChanged()
        mAdapter.setItemClickCallback(object : ClueReturnAdapter.IItemClickCallback {
            override fun onItemClick(position: Int) {
                mClueLevel = position
                // Redraws every row after each tap, so the adapter can reflect the new choice.
                mAdapter.notifyDataSetChanged()
            }
        })
    }

    override fun dealClickAction(v: View) {
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Reuses an existing menu resource and shows only its action_setting item, relabelled as
        // the confirm button and with its icon cleared.
        menuInflater.inflate(R.menu.menu_video_setting, menu)
        val item: MenuItem = menu.findItem(R.id.action_setting)
        item.isVisible = true
        item.title = getString(R.string.btn_sure)
        item.icon = null
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_setting) {
            submit()
        }
        // submit runs first, and the event is still passed on to the base class.
        return super.onOptionsItemSelected(item)
    }

    private fun submit() {
        // The text is checked before the level, so an empty reason shows its tip even when no
        // level is picked.
        if (StringUtils.isEmpty(etContent.text.toString())) {
            ToastUtil.showToast(this, R.string.str_tip_clue_return_content)
            return
        }
        if (mClueLevel == -1) {
            ToastUtil.showToast(this, getString(R.string.str_tip_select_clue_level))
            return
        }
        presenter?.postGobackBatchClue(this, this, mClueId, etContent.text.toString(), mClueLevel)
    }

    override fun onSubmitSuccess() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onSubmitFailed(msg: String?) {
        ToastUtil.showToast(this, msg)
    }
}
