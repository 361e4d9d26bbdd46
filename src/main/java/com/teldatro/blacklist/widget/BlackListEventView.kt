/*
 * Builds a view that lists blacklist event records for one entry and offers an icon for adding a
 * new event. The init block calls initialize, which finds the views, attaches the adapter to the
 * RecyclerView and decides whether the add icon is shown. Each row shows collapsible text, the
 * creator's name and time, and a circular avatar, and tapping the creator area opens a chat screen
 * through ARouter. Callers then supply pages: loadRefresh replaces the rows and loadMore appends
 * to them.
 */
package com.teldatro.blacklist.widget

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.teldatro.blacklist.R
import com.teldatro.model.membership.BlackListDescribeModel
import com.teldatro.model.membership.BlackListModel
import com.teldatro.model.ungroup.User
import com.teldatro.ui.adapter.recyclerview.adapter.KingRecyclerViewAdapter
import com.teldatro.ui.adapter.recyclerview.callback.SingleItem
import com.teldatro.ui.adapter.recyclerview.viewholder.BaseRecyclerViewHolder
import androidx.viewbinding.ViewBinding
import com.teldatro.ui.base.BaseCustomView
import com.teldatro.utils.ClickUtil
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.SharedPreferencesUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.glide.GlideUtils

/**
 * @description 事件列表
 */
class BlackListEventView(activity: Activity, private val mModel : BlackListModel) : BaseCustomView<ViewBinding>(activity) {
    override fun provideLayoutResourceID(): Int = R.layout.view_blacklist_event

    lateinit var mRecordRv: RecyclerView
    lateinit var mEventIv: ImageView
    /**
     * Nullable, but initialize sets it during construction, so loadMore and loadRefresh can
     * dereference it with !!.
     */
    private var mAdapter: KingRecyclerViewAdapter<BlackListDescribeModel>? = null

    init {
        // Running this in init means the views and adapter are set before any caller can reach
        // loadMore or loadRefresh.
        initialize()
    }

    override fun initialize() {
        mRecordRv = root.findViewById(R.id.view_blacklist_event_record_rv)
        mEventIv = root.findViewById(R.id.view_blacklist_event_add_event_iv)

        mAdapter = KingRecyclerViewAdapter(mActivity, R.layout.item_blacklist_detail_event, object : SingleItem<BlackListDescribeModel> {
            override fun bindData(holder: BaseRecyclerViewHolder, model: BlackListDescribeModel, position: Int) {
                var view = holder!!.getView<CollapsibleTextView>(R.id.blacklist_detail_event_tv) as CollapsibleTextView
                view.setDesc(model!!.text, TextView.BufferType.NORMAL)
                holder.setText(R.id.blacklist_detail_event_name_tv, model.createUserName)
                holder.setText(R.id.blacklist_detail_event_time_tv, model.createTime)

                var imageView = holder.getView<ImageView>(R.id.blacklist_detail_event_img) as ImageView
                GlideUtils.createCircle(mActivity, model!!.userImage, imageView)
                var viewEvent = holder.getView<View>(R.id.blacklist_detail_create_user_ll)
                viewEvent!!.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        var bundle = Bundle()
                        // Concatenating with a string turns createUserId into a String, so the id
                        // goes into the bundle as a string whatever its type.
                        bundle.putString("USER_ID", "" + model!!.createUserId)
                        bundle.putBoolean("isC2C", false)
                        ARouter.getInstance()
                                .build("/app/MineImActivity")
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                .with(bundle)
                                .navigation()
                    }
                })
            }
        })
        mRecordRv.layoutManager = LinearLayoutManager(mActivity)
        mRecordRv.adapter = mAdapter

        // A missing cached user makes the !! on the next line throw, and the catch only prints it,
        // so the icon keeps its layout visibility.
        try {
            val context: Context = mActivity
            val loginUser: User = LoginUtils.getCachedUser()!!
            // The privilege check applies only when a non-empty value is stored under a key built
            // from the user id; a user with id 7 reads key "MEMBERSHIP_HISTORY7". Otherwise the
            // icon keeps its layout visibility.
            if (!StringUtils.isEmpty(SharedPreferencesUtils.getString(context, "MEMBERSHIP_HISTORY", "MEMBERSHIP_HISTORY" + loginUser.id, ""))) {
                if (LoginUtils.isPrivileges("BLACKLIST_ADD")) {
                    mEventIv!!.visibility = View.VISIBLE
                } else {
                    mEventIv!!.visibility = View.GONE
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The listener is attached whatever visibility was chosen above, and it sends the entry's
        // personInfoId to the add-event screen.
        ClickUtil.setOnClickListener(mEventIv!!) {
            var bundle = Bundle()
            bundle.putInt("personInfoId", mModel.personInfoId)
            ARouter.getInstance().build("/lib_member_blacklist/BlacklistAddBadEventActivity").with(bundle).navigation()
        }
    }

    /**
     * 添加下一页到列表中
     */
    fun loadMore(data: List<BlackListDescribeModel>) {
        mAdapter!!.addAll(data)
    }

    /**
     * 刷新列表
     */
    fun loadRefresh(data: List<BlackListDescribeModel>) {
        mAdapter!!.updata(data)
    }

    override fun getThisChildObject(): Any {
        // Returns the view itself as the object the base class works with.
        return this
    }

    override fun dealClickAction(v: View) {
    }

    override fun onDestory() {

    }

}
