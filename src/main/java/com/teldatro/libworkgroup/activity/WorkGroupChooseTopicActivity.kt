/*
 * Lets the user pick one topic from a list fetched through the presenter and hands it back to the
 * calling screen. requestDataRefresh and onRetry both ask the presenter for topics, and the reply
 * arrives in getSimpleListResult on success or connectFailure on error. Fetched topics are kept in
 * listSearch as the full set, while the adapter holds only what is currently shown. Each edit of
 * the search box rebuilds the shown list from listSearch, and tapping a row returns that shown
 * item and closes the page.
 */
package com.teldatro.libworkgroup.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.libworkgroup.R
import com.teldatro.libworkgroup.iview.IWorkGroupChooseTopicView
import com.teldatro.libworkgroup.presenter.WorkGroupChooseTopicPresenter
import com.teldatro.model.workgroup.TopicBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.ToastUtil

/**
 * 话题选择页
 */
class WorkGroupChooseTopicActivity : BaseRefreshMvpActivity<IWorkGroupChooseTopicView, WorkGroupChooseTopicPresenter>(),
    IWorkGroupChooseTopicView {

    private lateinit var searchEdt: EditText
    private lateinit var showTitleRv: RecyclerView
    /**
     * Last query typed, trimmed, kept after each text change.
     */
    var searchText: String? = null
    private lateinit var clearImg: ImageView
    private lateinit var backImg: ImageView
    /**
     * Full unfiltered topic set from the latest successful fetch; filtering always starts from
     * here so earlier filters never narrow later ones.
     */
    private val listSearch: MutableList<TopicBean> = ArrayList<TopicBean>()

    private lateinit var adapter: ChooseTopicAdapter

    override fun provideContentViewId() = R.layout.activity_work_circle_my_circle

    override fun onNetDisconnected() {
    }

    override fun onNetConnected(type: NetUtils.NetType?) {
    }

    override fun addEvents() {
    }

    override fun dealClickAction(v: View) {
    }

    override fun initViews() {
        super.initViews()
        searchEdt = findViewById(R.id.et_search_circle)
        searchEdt.setHint(R.string.search)
        showTitleRv = findViewById(R.id.rv_my_circle_list)
        clearImg = findViewById(R.id.img_clear_edit)
        backImg = findViewById(R.id.img_back)
        adapter = ChooseTopicAdapter(this, object : ChooseTopicAdapter.OnClickListener {
            override fun click(position: Int) {
                val bundle = Bundle()
                // The position indexes the adapter's current, possibly filtered, list, so the
                // returned topic is the one the user saw in that row.
                bundle.putSerializable("topicName", adapter.list[position])
                val intent = Intent()
                intent.putExtras(bundle)
                // The caller receives result code 1, not RESULT_OK, with the TopicBean under the
                // extra key "topicName".
                setResult(1, intent)
                CommonUtils.hideInputMethod(this@WorkGroupChooseTopicActivity, searchEdt)
                finish()
            }

        })
        val dividerItemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        showTitleRv.addItemDecoration(dividerItemDecoration)
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        showTitleRv.layoutManager = linearLayoutManager
        showTitleRv.adapter = adapter
        setRefresh(true, REFRESH_DELAY)

        clearImg.setOnClickListener {
            CommonUtils.hideInputMethod(this@WorkGroupChooseTopicActivity, searchEdt)
            // Setting empty text fires afterTextChanged, which restores the whole fetched list
            // because every name contains the empty string.
            searchEdt.setText("")
        }
        backImg.setOnClickListener {
            CommonUtils.hideInputMethod(this@WorkGroupChooseTopicActivity, searchEdt)
            finish()
        }

        searchEdt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // The trim drops leading and trailing characters up to and including space, so "
                // tra " becomes "tra".
                searchText = s.toString().trim { it <= ' ' }
                val showList: MutableList<TopicBean> = ArrayList<TopicBean>()
                if (!ListUtils.isEmpty(listSearch)) {
                    listSearch.forEach {
                        val name = it.name
                        // Matching is case-sensitive substring search: with names "Travel" and
                        // "Trade", "Tra" keeps both while "tra" keeps neither.
                        if (name.contains(searchText!!)) {
                            showList.add(it)
                        }
                    }
                }
                // The old rows are cleared and replaced with the filtered list; an empty result
                // leaves the list blank without switching to the empty state view.
                adapter.clearList()
                adapter.setList(showList)
                adapter.notifyDataSetChanged()
            }
        })
    }

    override fun getIntentData(bundle: Bundle) {
    }

    override fun requestDataRefresh() {
        presenter!!.getSimpleList(this)
    }

    override fun onRetry() {
        presenter!!.getSimpleList(this)
    }

    override fun createPresenter(): WorkGroupChooseTopicPresenter {
        return WorkGroupChooseTopicPresenter()
    }

    /**
     * Shows content first, then falls back to the empty view if the adapter ends up with no rows.
     */
    override fun getSimpleListResult(list: List<TopicBean>?) {
        setRefresh(false)
        mStateView.showContent()
        // A null list leaves both listSearch and the adapter as they were, so the emptiness check
        // below judges the earlier rows.
        list?.let {
            // Results replace listSearch while the adapter gets just this list. Any typed
            // filter is not reapplied to the new results.
            listSearch.clear()
            listSearch.addAll(list)
            adapter.setList(it)
            adapter.notifyDataSetChanged()
        }
        if (ListUtils.isEmpty(adapter.list)) {
            mStateView.showEmpty()
        }
    }

    /**
     * Stops the refresh spinner, warns about the network and offers a retry, which goes back
     * through onRetry.
     */
    override fun connectFailure() {
        setRefresh(false)
        ToastUtil.showToast(applicationContext, getString(R.string.network_bad))
        mStateView.showRetry()
    }

    /**
     * Binds topic names to rows and reports taps by position to the listener supplied by the
     * activity.
     */
    class ChooseTopicAdapter(activity: Activity?, private val mListener: OnClickListener) :
        BaseRecyclerViewAdapter<TopicBean>(activity) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view: View = LayoutInflater.from(parent.context).inflate(
                R.layout.item_work_group_topic_title, parent,
                false
            )
            return TopicViewHolder(view)
        }


        /**
         * The lint suppression allows capturing the bind-time position in the click listener;
         * filtering calls notifyDataSetChanged, which rebinds rows so the captured positions
         * follow the new list.
         */
        override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, @SuppressLint("RecyclerView") position: Int) {
            val topicViewHolder: TopicViewHolder = viewHolder as TopicViewHolder
            topicViewHolder.topicTv.text = (mList[position] as TopicBean).name
            topicViewHolder.itemLl.setOnClickListener {
                mListener.click(position)
            }
        }

        interface OnClickListener {
            fun click(position: Int)
        }

        /**
         * Holds the title text and the clickable row container of one topic item.
         */
        inner class TopicViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val topicTv: TextView = itemView.findViewById(R.id.tv_topic_title)
            val itemLl: LinearLayout = itemView.findViewById(R.id.ll_item)
        }
    }

}
