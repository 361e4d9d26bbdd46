/*
 * Shows the evaluation of one training schedule: its score, its remark and up to nine attached
 * pictures or videos, or a status message instead. initialize reads the schedule id from the
 * arguments. Each onResume hands that id to the presenter, which answers through getEvaluate or
 * getEvaluateFailStatus. Those two methods switch between the result panel and the error panel. A
 * successful result also passes its task status to the host through the OnResultVisibility
 * callback.
 */
package com.teldatro.train.ui.offline.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.teldatro.libmediaviewer.helper.MediaDisplayManager
import com.teldatro.model.handover.PicBo
import com.teldatro.model.train.EvaluateBean
import com.teldatro.train.R
import com.teldatro.train.databinding.FragmentEvaluateBinding
import com.teldatro.train.ui.offline.presenter.IEvaluatePresenter
import com.teldatro.train.ui.offline.view.IEvaluateActivityView
import com.teldatro.ui.base.mvp.BaseMvpFragment
import com.teldatro.utils.FileTypeUtils

class EvaluateFragment : BaseMvpFragment<IEvaluateActivityView, IEvaluatePresenter>(), IEvaluateActivityView {

    /**
     * Lets the host learn the task status of each successful evaluation.
     */
    interface OnResultVisibility {
        fun onStatusGet(status: Int)
    }

    /**
     * Stays 0 until initialize runs, and also when the arguments lack SCHEDULE_ID.
     */
    private var scheduleId = 0

    private lateinit var mBinding: FragmentEvaluateBinding

    private var callback: OnResultVisibility? = null

    companion object {

        fun getInstance(scheduleId: Int, callback: OnResultVisibility): EvaluateFragment {
            val fragment = EvaluateFragment()
            val bundle = Bundle()
            bundle.putInt(SCHEDULE_ID, scheduleId)
            fragment.arguments = bundle
            // The callback lives only on this instance, not in the arguments bundle; a fragment
            // the system recreates takes it from its host in onAttach.
            fragment.callback = callback
            return fragment
        }

        const val SCHEDULE_ID = "SCHEDULE_ID"
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Falls back only when getInstance set no callback, checking the parent fragment before
        // the activity. If neither implements the interface, callback stays null and status
        // updates are dropped.
        if (callback == null) {
            callback = (parentFragment as? OnResultVisibility) ?: (context as? OnResultVisibility)
        }
    }

    override fun dealClickAction(v: View?) {
    }

    override fun initialize() {
        arguments?.let {
            scheduleId = it.getInt(SCHEDULE_ID, 0)
        }
    }

    override fun createPresenter(): IEvaluatePresenter {
        return IEvaluatePresenter()
    }

    override fun fetchData() {
    }

    override fun forceFetchData(): Boolean {
        return false
    }

    override fun provideLayoutResourceID(): Int {
        // No layout id is supplied here; the view is built through view binding in onCreateView.
        return -1
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Reusing rootView means the binding is inflated once per fragment instance, so a
        // recreated view keeps the same binding and content.
        if (rootView == null) {
            mBinding = FragmentEvaluateBinding.inflate(inflater, container, false)
            rootView = mBinding.root
        }
        return rootView
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, not once, so the presenter is given the schedule id each time
        // the fragment returns to the foreground.
        presenter.watchEvaluate(this, scheduleId)
    }

    override fun getEvaluate(info: EvaluateBean?, isSuccess: Boolean) {
        // A failed or null result leaves both panels untouched; failure codes arrive separately
        // through getEvaluateFailStatus.
        if (isSuccess && info != null) {
            callback?.onStatusGet(info.taskStatus)
            mBinding.rlEvaluate.visibility = View.VISIBLE
            mBinding.llErrorStatus.visibility = View.GONE
            mBinding.tvEvaluateScore.text = info.score.toString()
            mBinding.tvEvaluateRemark.text = info.content
            val picBos = mutableListOf<PicBo>()
            info.documentList?.let {
                if (it.isNotEmpty()) {
                    for (item in it) {
                        val picBo = PicBo()
                        picBo.url = item.url
                        // 99 marks a video, 90 a picture; other files are skipped
                        if (FileTypeUtils.isVideoFile(item.url)) {
                            picBo.type = 99
                            picBos.add(picBo)
                        } else if (FileTypeUtils.isPictureFile(item.url)) {
                            picBo.type = 90
                            picBos.add(picBo)
                        }
                    }
                }
            }
            val displayManager = MediaDisplayManager.Builder(mActivity)
                    .needAddImg(false)
                    .picBoList(if (picBos.size > 9) picBos.subList(0, 9) else picBos)
                    .row(3)
                    .maxPicNum(9)
                    .singleImageSize(300)
                    .isReadMode(true)
                    .build()
            displayManager.into(mBinding.wvEvaluateMedia)
        }
    }

    override fun getEvaluateFailStatus(info: String) {
        // Only these two codes change the screen. Any other failure code leaves the panels as they
        // were.
        if (info == "ACTIVITY_TIME_NOT_UP") {
            mBinding.rlEvaluate.visibility = View.GONE
            mBinding.llErrorStatus.visibility = View.VISIBLE
            mBinding.tvErrorMessage.text = mActivity.getString(R.string.train_activity_not_start)
        } else if (info == "YET_AUDIT") {
            mBinding.rlEvaluate.visibility = View.GONE
            mBinding.llErrorStatus.visibility = View.VISIBLE
            mBinding.tvErrorMessage.text = mActivity.getString(R.string.train_approve_not)
        }
    }
}
