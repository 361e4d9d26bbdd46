/*
 * Lets the user pick CRM users from a list passed in the intent, starting with a preselected
 * subset, and hands the chosen set to ContactManager.callback2 before closing. initViews reads the
 * full list, the preselected list and a mode string, then builds CrmContactAdapter, which keeps
 * the selection in selectUserMap. Every edit of the search box rebuilds the adapter's rows from
 * mAllList, and every selection change relabels the commit menu item with the count. addEvents
 * must run before initViews, because it assigns the lateinit mRecyclerView that initViews
 * configures.
 */
package com.teldatro.crm

import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.teldatro.crm.adapter.CrmContactAdapter
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_contacts.utils.ContactManager
import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback2
import com.teldatro.model.ungroup.CrmTicketUserBean
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.StringUtils

import java.io.Serializable
import java.util.ArrayList

class CrmContactActivity : ToolbarActivity(){
    private lateinit var  mRecyclerView: RecyclerView
    private var  mAdapter: CrmContactAdapter?=null

    private var  menuItem: MenuItem? = null
    /**
     * Users the caller has already chosen; they become the adapter's starting selection and set
     * the first commit label.
     */
    private var  mSelectList:List<CrmTicketUserBean> = ArrayList()
    /**
     * Full, unfiltered list from the caller; the search filter always reads from here, so clearing
     * the query brings every entry back.
     */
    private var  mAllList:List<CrmTicketUserBean> = ArrayList()
    private lateinit var  searchEt: EditText
    /**
     * Selection mode passed to the adapter; initViews replaces it with the INTENT_USER_MODEL
     * extra.
     */
    private var type : String = "CONTACT_MUTI"
    override fun provideContentViewId(): Int {
        return R.layout.activity_crm_contact
    }

    override fun addEvents() {
        mRecyclerView = findViewById(R.id.recycleview)
        searchEt = findViewById(R.id.et_crm_create_search)
        searchEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
            }

            override fun afterTextChanged(editable: Editable) {
                // A blank query shows the whole list again instead of filtering.
                if (StringUtils.isBlank(editable.toString())) {
                    mAdapter!!.clearList()
                    mAdapter!!.setList(mAllList)
                    mAdapter!!.notifyDataSetChanged()
                } else {
                    val filterUserModels = ArrayList<CrmTicketUserBean>()
                    if (!ListUtils.isEmpty(mAllList)){
                        val count = mAllList.size
                        for (i in 0 until count) {
                            // The match is a case-sensitive substring test on username, and users
                            // with a blank username are skipped: the query "li" keeps "Alice" but
                            // not "Li".
                            if (!StringUtils.isBlank(mAllList[i].username) && mAllList[i].username!!.contains(editable.toString())) {
                                filterUserModels.add(mAllList[i])
                            }
                        }

                    }

                    mAdapter!!.clearList()
                    mAdapter!!.setList(filterUserModels)
                    mAdapter!!.notifyDataSetChanged()
                }
            }
        })
    }

    override fun initViews() {
        setTitle(R.string.contact_choose_title)
        // Both lists arrive as Serializable extras and are cast to ArrayList; a missing extra
        // keeps the empty default list.
        var serializable: Serializable? = intent.getSerializableExtra("list")
        if (serializable != null) {
            mSelectList = serializable as ArrayList<CrmTicketUserBean>
        }
        var serializable1:Serializable? = intent.getSerializableExtra("INTENT_EXTRA_LIST")
        if (serializable1 != null) {
            mAllList = serializable1 as ArrayList<CrmTicketUserBean>
        }
        // The !! makes INTENT_USER_MODEL required; starting the screen without it throws.
        type = intent.getStringExtra("INTENT_USER_MODEL")!!
        val manager = LinearLayoutManager(this)
        val decoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        mRecyclerView.layoutManager = manager
        mRecyclerView.setHasFixedSize(true)
        (mRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        mRecyclerView.addItemDecoration(decoration)
        // The callback only refreshes the commit label; the selection itself lives in the
        // adapter's selectUserMap. With three users selected, the title becomes the commit text
        // followed by (3).
        mAdapter = CrmContactAdapter(this, type,object : CrmContactAdapter.IContactActionCallback{
         override  fun onItemClick(isAdd: Boolean, user: CrmTicketUserBean) {
                if (mAdapter!!.selectUserMap.size > 0) {
                    // menuItem is null until onCreateOptionsMenu runs, so clicks before then leave
                    // the title alone.
                    menuItem?.title = getString(R.string.commit) + "(" + mAdapter!!.selectUserMap.size + ")"
                } else {
                    menuItem?.title = getString(R.string.commit)
                }
            }
        })
        mAdapter!!.setList(mAllList)
        // Preselected users from the caller become the adapter's starting selection map, which the
        // commit label counts.
        mAdapter!!.setSelectUserMap(mSelectList)
        mRecyclerView.adapter = mAdapter

    }

    override fun onNetConnected(type: NetUtils.NetType?) {

    }

    override fun onNetDisconnected() {

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_right, menu)
        val item = menu.findItem(R.id.action_commit)
        menuItem = item
        // The first label counts mSelectList rather than the adapter's map, so it reflects the
        // caller's preselection.
        if (!ListUtils.isEmpty(mSelectList)) {
            item?.title = getString(R.string.commit) + "(" + mSelectList.size + ")"
        } else {
            item?.title = getString(R.string.commit)
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_commit -> {
                // CommonUtils.isFastRepeatClick(600L) gates repeated taps; a tap it flags returns
                // without delivering a result or closing.
                val isFastClick = CommonUtils.isFastRepeatClick(600L)
                if (isFastClick) {
                    return true
                }
                val contactCallback2: OnContactResultCallback2? = ContactManager.callback2
                if (null != contactCallback2) {
                    // The selection goes to whatever callback ContactManager holds; if none is
                    // registered, the screen still closes and the choice is dropped.
                    contactCallback2.onResult("", mAdapter!!.selectUserMap, false, -1)
                }
                finish()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onClick(view: View) {

    }

}
