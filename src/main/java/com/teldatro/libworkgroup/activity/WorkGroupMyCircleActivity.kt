/*
 * Shows the user's work-group circles and lets them join or quit one. An int from the launch
 * bundle picks which circles are shown: the ones they can join or the ones they have joined. A
 * refresh asks the presenter for every circle. getCircleList splits the result by joinFlag into
 * two cached lists, then copies the matching side, filtered by the current search text, into the
 * list the adapter displays. Typing in the search box refilters those cached lists without a
 * network call. Join and quit go through the presenter, and its callbacks trigger another refresh.
 */
package com.teldatro.libworkgroup.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.libworkgroup.R
import com.teldatro.libworkgroup.iview.IWorkGroupMyCircleView
import com.teldatro.libworkgroup.presenter.WorkGroupMyCirclePresenter
import com.teldatro.libworkgroup.utils.WorkGroupUtils
import com.teldatro.model.workgroup.CircleDetailBean
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.teldatro.widget.dialog.SweetAlertDialog
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

class WorkGroupMyCircleActivity : BaseRefreshMvpActivity<IWorkGroupMyCircleView, WorkGroupMyCirclePresenter>(), IWorkGroupMyCircleView {

    private lateinit var backImg: ImageView
    private lateinit var clearEditImg: ImageView
    /**
     * Built in initAdapter during initViews over the list field, so it draws whatever that list
     * holds after notifyDataSetChanged.
     */
    var commonAdapter: CommonAdapter<CircleDetailBean>? = null
    // 0: circles that can be joined, otherwise: circles already joined
    var flag: Int = 0
    private lateinit var myCircleListRv: RecyclerView
    private lateinit var searchCircleEt: EditText
    /**
     * Null until the first text change; getCircleList treats null as an empty string, which every
     * name contains.
     */
    private var searchText: String? = null
    /**
     * The adapter's backing list; it is only cleared and refilled, never reassigned, so the
     * adapter keeps pointing at it.
     */
    var list: MutableList<CircleDetailBean> = ArrayList()
    /**
     * Circles whose joinFlag is nonzero, filled by getCircleList.
     */
    var joinedList: MutableList<CircleDetailBean> = ArrayList()
    /**
     * Circles whose joinFlag is 0, filled by getCircleList.
     */
    var chooseList: MutableList<CircleDetailBean> = ArrayList()


    override fun createPresenter(): WorkGroupMyCirclePresenter {
        return WorkGroupMyCirclePresenter()
    }

    override fun getIntentData(bundle: Bundle) {
        // Bundle.getInt returns 0 when the key is missing, so that default shows the joinable
        // circles.
        flag = bundle.getInt("flag")
    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_work_circle_my_circle
    }

    override fun addEvents() {
        backImg = findViewById(R.id.img_back)
        clearEditImg = findViewById(R.id.img_clear_edit)
        searchCircleEt = findViewById(R.id.et_search_circle)
        myCircleListRv = findViewById(R.id.rv_my_circle_list)

        backImg.setOnClickListener {
            hideKeyBoard()
            finish()
        }
        clearEditImg.setOnClickListener {
            searchCircleEt.setText("")
            hideKeyBoard()
        }
        searchCircleEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            // Filters the cached side chosen by flag with a case-sensitive substring match. For
            // example, typing " ab " is trimmed to "ab", which keeps "Lab" but drops "AB team".
            // Clearing the field matches every name.
            override fun afterTextChanged(s: Editable) {
                mStateView.showContent()
                // The predicate strips spaces and control characters from both ends.
                searchText = s.toString().trim { it <= ' ' }

                val list: MutableList<CircleDetailBean> = java.util.ArrayList()
                if (flag == 0) {
                    if (!ListUtils.isEmpty(chooseList)) {
                        for (bean in chooseList) {
                            if (bean.name.contains(searchText!!)) {
                                list.add(bean)
                            }
                        }
                    }
                } else {
                    if (!ListUtils.isEmpty(joinedList)) {
                        for (bean in joinedList) {
                            if (bean.name.contains(searchText!!)) {
                                list.add(bean)
                            }
                        }
                    }
                }
                // Copies into the field rather than assigning the local list, so the adapter sees
                // the new rows.
                this@WorkGroupMyCircleActivity.list.clear()
                this@WorkGroupMyCircleActivity.list.addAll(list)
                commonAdapter!!.notifyDataSetChanged()
                // Content is shown first, and then replaced by the empty view when nothing
                // matched.
                if (ListUtils.isEmpty(this@WorkGroupMyCircleActivity.list)) {
                    mStateView.showEmpty()
                }
            }
        })
    }

    private fun hideKeyBoard() {
        // Uses the search field's window token, so the keyboard is hidden whichever view has
        // focus.
        val imm = searchCircleEt.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(searchCircleEt.windowToken, 0)
    }

    override fun initViews() {
        super.initViews()
        setTitle("")
        initAdapter(list)
        enableRefresh(true, false)
        val layoutManager = LinearLayoutManager(applicationContext)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        myCircleListRv.layoutManager = layoutManager
        myCircleListRv.adapter = commonAdapter
        // The list is still empty at this point; rows appear once getCircleList fills it.
        setRefresh(true, REFRESH_DELAY)
    }

    private fun initAdapter(list: List<CircleDetailBean>) {
        commonAdapter = object : CommonAdapter<CircleDetailBean>(this, R.layout.item_work_circle_chose_circle, list) {
            override fun convert(holder: ViewHolder, circleDetailBean: CircleDetailBean, position: Int) {
                val circleImageView = holder.itemView.findViewById<ImageView>(R.id.img_circle_img)
                // The icon is chosen from the circle id, not the name.
                circleImageView.setImageResource(WorkGroupUtils.getCircleImage(circleDetailBean.id))
                holder.setText(R.id.tv_circle_name, circleDetailBean.name)
                if (flag == 0) {
                    holder.setText(R.id.btn_circle_choose_or_quit, resources.getString(R.string.workgroup_join_circle))
                } else {
                    holder.setText(R.id.btn_circle_choose_or_quit, resources.getString(R.string.workgroup_quit_circle))
                }

                // The position is captured at bind time; the click handler reads the adapter's
                // data at that index when pressed.
                holder.setOnClickListener(R.id.btn_circle_choose_or_quit) {
                    initPermissionDialog(position, flag)
                }
            }
        }
    }

    /**
     * Asks for the full circle list; the result comes back through getCircleList.
     */
    override fun requestDataRefresh() {
        presenter.getWorkGroupCircleList(this, this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Refreshes only when both the request code and the result code are 1.
        if (requestCode == 1 && resultCode == 1) {
            setRefresh(true)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_right, menu)
        menu.findItem(R.id.action_commit).setIcon(R.drawable.crm_search)
        return true
    }

    override fun onRetry() {
        setRefresh(true)
    }

    /**
     * Joining happens at once, while quitting needs a confirm dialog first. Both set result code 1
     * with flag 1 for the calling screen.
     */
    fun initPermissionDialog(position: Int, flag: Int) {

        if (flag == 0) {
            presenter.joinCircle(this, this, commonAdapter!!.datas[position].id)
            val intent = Intent()
            intent.putExtra("flag", 1)
            setResult(1, intent)
        } else {
            SweetAlertDialog(this, 0)
                    .setContentText(getString(R.string.workgroup_confirm_to_quit_circle))
                    .setCancelText(resources.getString(R.string.workgroup_think))
                    .setCancelClickListener { dialog -> dialog.dismissWithAnimation() }
                    .setConfirmText(resources.getString(R.string.quit))
                    .setConfirmClickListener { sDialog ->
                        sDialog.dismissWithAnimation()
                        // The circle id is read again from the adapter data when the dialog is
                        // confirmed, not when it opened.
                        presenter.quiteCircle(this@WorkGroupMyCircleActivity, this@WorkGroupMyCircleActivity, commonAdapter!!.datas[position].id)
                        val intent = Intent()
                        intent.putExtra("flag", 1)
                        setResult(1, intent)
                    }.show()
        }
    }

    override fun onNetConnected(type: NetUtils.NetType?) {

    }

    override fun onNetDisconnected() {

    }

    /**
     * Splits by joinFlag. For example, circles with joinFlag 0, 1 and 2 put the first in
     * chooseList and the other two in joinedList, since any nonzero value counts as joined.
     */
    override fun getCircleList(list: List<CircleDetailBean>) {
        setRefresh(false)
        chooseList.clear()
        joinedList.clear()
        for (i in list.indices) {
            if (list[i].joinFlag == 0) {
                chooseList.add(list[i])
            } else {
                joinedList.add(list[i])
            }
        }
        if (flag == 0) {
            // Reapplies the current search text, so a refresh after joining or quitting keeps the
            // user's filter.
            initList(chooseList.filter { it.name.contains(searchText ?: "") })
        } else {
            initList(joinedList.filter { it.name.contains(searchText ?: "") })
        }
    }

    /**
     * Shared with the search watcher's flow: content view, replace rows, notify, then show the
     * empty view if nothing is left.
     */
    private fun initList(mlist: List<CircleDetailBean>) {
        mStateView.showContent()
        list.clear()
        list.addAll(mlist)
        commonAdapter!!.notifyDataSetChanged()
        if (ListUtils.isEmpty(mlist)) {
            mStateView.showEmpty()
        }
    }

    /**
     * Reloads so the circle just quit leaves the joined list.
     */
    override fun quitWorkGroupCircle(circleId: Int) {
        setRefresh(true)
    }

    /**
     * Reloads so the circle just joined leaves the joinable list.
     */
    override fun joinWorkGroupCircle(circleId: Int) {
        setRefresh(true)
    }

    override fun dealClickAction(view: View) {

    }
}
