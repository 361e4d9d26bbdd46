/*
 * Shows the details of one offline activity schedule: lecturers, description, place, sign-in and
 * sign-out windows, attached documents and pass conditions. getInstance stores the schedule id in
 * the arguments, and initialize reads it back and sets up the file and pass-condition lists. On
 * every resume the presenter is asked for the activity info, and its getActivityInfo callback
 * fills the bound views. The binding is inflated only once and reused, so views keep their last
 * data until a new successful result replaces it.
 */
package com.teldatro.train.ui.offline.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.train.ActivityBeanInfo
import com.teldatro.model.train.ActivityDocument
import com.teldatro.train.R
import com.teldatro.train.databinding.FragmentOfflineActivityDetailBinding
import com.teldatro.train.ui.material.activity.CommonAttachmentDetailActivity
import com.teldatro.train.ui.offline.adapter.SignConditionAdapter
import com.teldatro.train.ui.offline.adapter.SignDetailFileDisplayAdapter
import com.teldatro.train.ui.offline.presenter.SignActivityInfoPresenter
import com.teldatro.train.ui.offline.view.IActivityInfoView
import com.teldatro.ui.base.mvp.BaseMvpFragment
import com.teldatro.utils.FileTypeUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.TimeUtil

class OffLineActivityDetailFragment: BaseMvpFragment<IActivityInfoView, SignActivityInfoPresenter>(), IActivityInfoView {

    companion object {

        const val SCHEDULE_ID="SCHEDULE_ID"

        /**
         * Stores scheduleId under SCHEDULE_ID; initialize reads it back with a default of 0 when
         * the key is missing.
         */
        fun getInstance(scheduleId : Int): OffLineActivityDetailFragment {
            return OffLineActivityDetailFragment().apply {
                arguments = Bundle().apply {
                    putInt(SCHEDULE_ID, scheduleId)
                }
            }
        }
    }

    private lateinit var mBinding: FragmentOfflineActivityDetailBinding

    /**
     * Stays 0 until initialize reads the argument, then is sent to the presenter on each resume.
     */
    private var scheduleId  = 0

    /**
     * Reused buffer for joining lecturer names; cleared before each fill so repeated callbacks do
     * not pile names up.
     */
    private val sb = StringBuilder()

    /**
     * Rebuilt from scratch on each successful callback and handed to signConditionAdapter as the
     * rows to show.
     */
    private val passCondition=ArrayList<String>()

    private lateinit var fileDisplayAdapter:SignDetailFileDisplayAdapter

    private lateinit var signConditionAdapter:SignConditionAdapter

    override fun fetchData() {

    }

    override fun forceFetchData(): Boolean {
        return false
    }

    override fun provideLayoutResourceID(): Int {
        // The view is built in onCreateView through view binding rather than from a layout id.
        return -1
    }

    override fun createPresenter(): SignActivityInfoPresenter {
        return SignActivityInfoPresenter()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates only while rootView is null, so a later onCreateView call returns the same root
        // and binding with the data already shown.
        if (rootView == null) {
            mBinding = FragmentOfflineActivityDetailBinding.inflate(inflater, container, false)
            rootView = mBinding.root
        }
        return rootView
    }

    override fun dealClickAction(v: View?) {
    }

    override fun initialize() {
        arguments?.let {
            scheduleId = it.getInt(SCHEDULE_ID, 0)
        }

        // Tapping a document opens it in one of two ways. If FileTypeUtils accepts the url, the
        // document opens in CommonAttachmentDetailActivity with ATTACH_NAME and ATTACH_URL extras.
        // Any other document is routed to the download screen path with NAME and URL extras.
        fileDisplayAdapter= SignDetailFileDisplayAdapter(mActivity, object : SignDetailFileDisplayAdapter.OnFileCallBack {
            override fun onGotoFileReader(bean: ActivityDocument) {
                bean.run {
                    if (FileTypeUtils.isTrainSupportFile(this.url)) {
                        val bundle = Bundle()
                        bundle.putString("ATTACH_NAME", this.name)
                        bundle.putString("ATTACH_URL", this.url)
                        IntentUtils.readyGo(mActivity, CommonAttachmentDetailActivity::class.java, bundle)
                    } else {
                        val bundle = Bundle()
                        bundle.putString("NAME", this.name)
                        bundle.putString("URL", this.url)
                        OvoRouter.build("/train/FormatMaterialDownloadActivity").with(bundle)
                            .navigation()
                    }
                }
            }
        })
        mBinding.rvFileList.layoutManager= LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL,false)
        mBinding.rvFileList.adapter=fileDisplayAdapter

        signConditionAdapter = SignConditionAdapter(mActivity, 1)
        mBinding.rvPassCondition.layoutManager=LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL,false)
        mBinding.rvPassCondition.adapter=signConditionAdapter
    }

    override fun onResume() {
        super.onResume()
        // Requests fresh data every time the fragment resumes; the answer comes back through
        // getActivityInfo.
        presenter.getActivityInfo(this,scheduleId)
    }


    /**
     * A failed or null result changes nothing, so the screen keeps whatever it showed before.
     */
    override fun getActivityInfo(info: ActivityBeanInfo?, isSuccess: Boolean) {
        if (isSuccess && info!=null) {
            // With no lecturers, the teacher text is left as it was. For names A and B, the buffer
            // becomes "A、B、". Cutting the last character then gives "A、B".
            if (!ListUtils.isEmpty(info.lecturer)){
                sb.clear()
                info.lecturer?.let {
                    if (it.isNotEmpty()){
                        for (lecturer in it){
                            sb.append(lecturer.lecturerName).append("、")
                        }
                    }
                }
                // drop the trailing separator
                mBinding.tvActivityTeacherName.text=sb.toString().substring(0,sb.toString().length-1)
            }

            if (!TextUtils.isEmpty(info.description)){
                mBinding.tvActivityDescription.visibility=View.VISIBLE
                mBinding.tvDesName.visibility=View.VISIBLE
                mBinding.viewDes.visibility=View.VISIBLE
                mBinding.tvActivityDescription.text=info.description
            }else{
                mBinding.tvActivityDescription.visibility=View.GONE
                mBinding.tvDesName.visibility=View.GONE
                mBinding.viewDes.visibility=View.GONE
            }

            if (!TextUtils.isEmpty(info.taskPlace)){
                mBinding.tvActivityPlace.text=info.taskPlace
            }else{
                mBinding.tvActivityPlace.text=mActivity.getString(R.string.train_not_yet_have)
            }

            // A range is shown only when both timestamps are present. Each timestamp is formatted
            // by stampToDate7 into train_str_project_time; otherwise a "no sign-in time" text is
            // shown.
            if (info.signStart!=null && info.signStarts!=null){
                mBinding.tvActivityStartTime.text= String.format(mActivity.getString(R.string.train_str_project_time), TimeUtil.stampToDate7(info.signStart), TimeUtil.stampToDate7(info.signStarts))
            }else{
                mBinding.tvActivityStartTime.text=mActivity.getString(R.string.train_not_yet_have_sign_in_time)
            }

            // Same rule for the sign-out window, using signEnd and signEnds.
            if (info.signEnd!=null && info.signEnds!=null){
                mBinding.tvActivityEndTime.text= String.format(mActivity.getString(R.string.train_str_project_time), TimeUtil.stampToDate7(info.signEnd), TimeUtil.stampToDate7(info.signEnds))
            }else{
                mBinding.tvActivityEndTime.text=mActivity.getString(R.string.train_not_yet_have_sign_out_time)
            }

            // A null documentList leaves the file section's visibility untouched. An empty list
            // hides the list, its title and its divider.
            info.documentList?.let {
                if (it.isNotEmpty()) {
                    mBinding.rvFileList.visibility=View.VISIBLE
                    mBinding.tvFileName.visibility=View.VISIBLE
                    mBinding.viewFile.visibility=View.VISIBLE
                    fileDisplayAdapter.refreshList(info.documentList)
                }else{
                    mBinding.rvFileList.visibility=View.GONE
                    mBinding.tvFileName.visibility=View.GONE
                    mBinding.viewFile.visibility=View.GONE
                }
            }
            passCondition.clear()
            // Each flag adds a row only when it equals 1. With isOut 1 and outRate 80, the first
            // row is the out-condition text followed by "80%". When both flags are 1 there are two
            // rows. When neither is 1, the adapter gets an empty list.
            if (info.isOut==1){
                passCondition.add(mActivity.getString(R.string.train_activity_pass_condition_out)+info.outRate + "%")
            }
            if (info.isScore==1){
                passCondition.add(String.format(mActivity.getString(R.string.train_activity_pass_condition_score),info.fullScore,info.qualifiedScore))
            }
            signConditionAdapter.refreshList(passCondition)
        }
    }
}
