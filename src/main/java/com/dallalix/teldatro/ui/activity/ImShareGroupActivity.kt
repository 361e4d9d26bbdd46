/*
 * Lets the user pick one of the cached groups and returns it to the calling screen. initViews sets
 * up a vertical list whose adapter is filled from SessionCache's group list. addEvents rebuilds
 * that list on every edit of the search box. Tapping a row goes through the Callback, which puts
 * the group's id, portrait and name into the result Intent, sets RESULT_OK and finishes the
 * activity.
 */
package com.dallalix.teldatro.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.ActivityImShareGroupBinding
import com.dallalix.teldatro.model.SessionCache
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.im.SessionBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.StringUtils
import com.teldatro.widget.CircleTextView
import com.teldatro.widget.DividerItemDecoration

class ImShareGroupActivity : ToolbarActivity() {

    /**
     * Created in initViews, so the safe calls in the text watcher do nothing if an edit arrives
     * before the adapter exists.
     */
    private var imShareGroupAdapter: ImShareGroupAdapter? = null

    /**
     * Assigned in provideViewBindingView; while it is null, every mBinding?. call in this class is
     * skipped without error.
     */
    private var mBinding: ActivityImShareGroupBinding? = null

    override fun provideViewBindingView(): View? {
        mBinding = ActivityImShareGroupBinding.inflate(layoutInflater)
        return mBinding?.root
    }

    override fun initViews() {
        setTitle(getString(R.string.title_private_group))
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = RecyclerView.VERTICAL
        mBinding?.recyclerview?.layoutManager = layoutManager
        mBinding?.recyclerview?.addItemDecoration(DividerItemDecoration(this, RecyclerView.VERTICAL))
        // The anonymous Callback is the only place the selection leaves this screen, so the
        // adapter never handles results itself.
        imShareGroupAdapter = ImShareGroupAdapter(this, object :
            ImShareGroupActivity.Callback {
            override fun onItemClick(sessionBean: SessionBean) {
                // return the selected group to the caller
                val intent = Intent()
                val bundle = Bundle()
                // groupId is sent as a String under "id", and the group name under the key "data";
                // callers must read these exact keys and types.
                bundle.putString("id", sessionBean.groupId.toString())
                bundle.putString("picture", sessionBean.portrait)
                bundle.putString("data", sessionBean.groupName)
                intent.putExtras(bundle)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        })
        mBinding?.recyclerview?.adapter = imShareGroupAdapter
        // The full group list is loaded once here, and the search filter later replaces it.
        imShareGroupAdapter?.setList(SessionCache.getInstance().groupList)
        imShareGroupAdapter?.notifyDataSetChanged()
    }

    override fun addEvents() {
        mBinding?.etImShareSearch?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // Filter trace: with groups "Sales", "Sales Team" and "Dev", typing "Sal" leaves two
            // rows, while "sal" leaves none because contains is case-sensitive. Text that is empty
            // or only whitespace counts as blank and restores every group.
            override fun afterTextChanged(s: Editable) {
                // filter the cached groups by name
                val groupList = SessionCache.getInstance().groupList
                // Clearing first keeps matches from one keystroke from piling onto the next.
                imShareGroupAdapter?.clearList()
                if (StringUtils.isBlank(s.toString())) {
                    imShareGroupAdapter?.setList(groupList)
                } else {
                    if (!ListUtils.isEmpty(groupList)) {
                        groupList.forEach {
                            val groupName: String = it.groupName
                            if (groupName.contains(s.toString())) {
                                // Matches are appended straight into the adapter's own list rather
                                // than passed through setList.
                                imShareGroupAdapter?.list?.add(it)
                            }
                        }
                    }
                }
                // A single refresh runs after the whole list has been rebuilt, whichever branch
                // was taken.
                imShareGroupAdapter?.notifyDataSetChanged()
            }
        })
    }

    /**
     * These overrides are required by ToolbarActivity and are left empty on purpose, so clicks and
     * network changes have no effect here.
     */
    override fun onClick(v: View) {

    }

    override fun onNetConnected(netType: NetUtils.NetType?) {
    }

    override fun onNetDisconnected() {
    }

    interface Callback {
        fun onItemClick(sessionBean: SessionBean)
    }

    /**
     * Binds each SessionBean in mList to a row and reports taps through the given Callback.
     */
    inner class ImShareGroupAdapter(activity: Activity?, private val callback: Callback?) :
        BaseRecyclerViewAdapter<SessionBean>(activity) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = View.inflate(mActivity, R.layout.item_im_share, null)
            return ImShareGroupViewHolder(view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            super.onBindViewHolder(holder, position)
            val imShareGroupViewHolder = holder as ImShareGroupViewHolder
            // The position indexes the current, possibly filtered, mList, so a row always shows
            // what the search last produced.
            val sessionBean = mList[position]
            onBindContent(imShareGroupViewHolder, sessionBean)

        }

        private fun onBindContent(holder: ImShareGroupViewHolder, sessionBean: SessionBean) {
            // The image head is always shown, while the text head and member count stay hidden for
            // groups.
            holder.headIv.visibility = View.VISIBLE
            holder.headTv.visibility = View.GONE
            ImageLoader.loadCircle(mActivity, sessionBean.portrait, holder.headIv, R.drawable.head_group)
            holder.nameTv.text = sessionBean.groupName
            holder.memberNumTv.visibility = View.GONE
            // The listener is set again on every bind, so a recycled row reports the bean it
            // currently shows, not an earlier one.
            holder.rootRl.setOnClickListener { callback?.onItemClick(sessionBean) }
        }
    }

    /**
     * Each view is looked up once per holder; a layout that lacks one of these ids, or uses
     * another view type, makes the cast throw when the row is created.
     */
    inner class ImShareGroupViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var headIv = itemView.findViewById(R.id.iv_im_share_group_head) as ImageView
        var headTv = itemView.findViewById(R.id.tv_im_share_group_head) as CircleTextView
        var nameTv = itemView.findViewById(R.id.tv_im_share_group_name) as TextView
        var rootRl = itemView.findViewById(R.id.rl_im_share_root) as RelativeLayout
        var memberNumTv = itemView.findViewById(R.id.tv_im_share_membersnum) as TextView
    }
}
