/*
 * Shows two badge counts, one for replies and one for likes, and opens the matching screens when
 * their rows are tapped. The counts arrive by two paths: an IndexCountEvent received on the main
 * thread, and the presenter's getIndexCountResult, which is requested whenever a launched screen
 * returns. getIndexCountResult posts the same bean as an IndexCountEvent, so other subscribers and
 * this fragment's own handler apply it as well. The EventBus registration made in initialize is
 * removed in onDestroy.
 */
package com.teldatro.libworkgroup.fragment

import android.content.Intent
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.teldatro.libworkgroup.R
import com.teldatro.libworkgroup.activity.WorkGroupTopicFavorActivity
import com.teldatro.libworkgroup.activity.WorkGroupTopicReplyMeActivity
import com.teldatro.libworkgroup.event.IndexCountEvent
import com.teldatro.libworkgroup.iview.IWorkGroupTopicMessageView
import com.teldatro.libworkgroup.presenter.WorkGroupTopicMessagePresenter
import com.teldatro.model.workgroup.IndexCountBean
import com.teldatro.ui.base.mvp.BaseMvpFragment

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @描述: 工作圈话题消息预览fragment
 */
class WorkGroupTopicMessageFragment : BaseMvpFragment<IWorkGroupTopicMessageView, WorkGroupTopicMessagePresenter>(), IWorkGroupTopicMessageView {

    private lateinit var commentRl: RelativeLayout
    private lateinit var favorRl: RelativeLayout
    private lateinit var commentNumTv: TextView
    private lateinit var gradeNumTv: TextView


    companion object {
        /**
         * Takes no arguments; counts arrive only through events or after returning from a screen.
         */
        fun getInstance(): WorkGroupTopicMessageFragment {
            return WorkGroupTopicMessageFragment()
        }
    }


    override fun dealClickAction(v: View) {

    }

    override fun fetchData() {

    }

    override fun forceFetchData(): Boolean = false

    override fun createPresenter(): WorkGroupTopicMessagePresenter {
        return WorkGroupTopicMessagePresenter()
    }

    override fun provideLayoutResourceID(): Int = R.layout.fragment_topic_message

    override fun initialize() {
        commentRl = rootView.findViewById(R.id.rl_topic_comment)
        favorRl = rootView.findViewById(R.id.rl_topic_favor)
        commentNumTv = rootView.findViewById(R.id.tv_reply_num)
        gradeNumTv = rootView.findViewById(R.id.tv_grade_num)
        // Registration lasts until onDestroy; the mainThread subscriber receives events only while
        // this fragment is registered.
        EventBus.getDefault().register(this)
        favorRl.setOnClickListener {
            val intent = Intent(mActivity, WorkGroupTopicFavorActivity::class.java)
            // Both rows use request code 1; onActivityResult ignores the code and refreshes the
            // counts for any result.
            startActivityForResult(intent, 1)
        }
        commentRl.setOnClickListener {
            val intent = Intent(mActivity, WorkGroupTopicReplyMeActivity::class.java)
            startActivityForResult(intent, 1)
        }
    }

    /**
     * Main-thread delivery lets the handler update the TextViews no matter which thread posted the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun mainThread(countEvent: IndexCountEvent) {
        if (countEvent.countBean != null) {
            // The badge is hidden only when the count is exactly 0; a null count or any other
            // value shows it. For example, a replyNum of 3 shows "3".
            if (countEvent.countBean!!.replyNum == null || countEvent.countBean!!.replyNum != 0) {
                commentNumTv.visibility = View.VISIBLE
                commentNumTv.text = countEvent.countBean!!.replyNum.toString()
            } else {
                commentNumTv.visibility = View.GONE
            }
            if (countEvent.countBean!!.gradeNum == null || countEvent.countBean!!.gradeNum != 0) {
                gradeNumTv.visibility = View.VISIBLE
                gradeNumTv.text = countEvent.countBean!!.gradeNum.toString()
            } else {
                gradeNumTv.visibility = View.GONE
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Runs on every return, whatever the request or result code, including when a screen is
        // cancelled.
        presenter.getIndexCount(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun getIndexCountResult(bean: IndexCountBean?) {
        bean?.apply {
            // Same rule as the event handler: only an exact 0 hides the badge.
            if (replyNum == null || replyNum != 0) {
                commentNumTv.visibility = View.VISIBLE
                commentNumTv.text = replyNum.toString()
            } else {
                commentNumTv.visibility = View.GONE
            }
            if (gradeNum == null || gradeNum != 0) {
                gradeNumTv.visibility = View.VISIBLE
                gradeNumTv.text = gradeNum.toString()
            } else {
                gradeNumTv.visibility = View.GONE
            }
            // This post also reaches this fragment's own mainThread handler, which sets the same
            // values a second time.
            EventBus.getDefault().post(IndexCountEvent(bean))
        }
    }

}
