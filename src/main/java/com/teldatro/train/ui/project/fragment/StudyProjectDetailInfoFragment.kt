/*
 * Shows a training project's description, leaders, managers, certificate and pass conditions for a
 * project id and shift id. getInstance stores both ids in the arguments, and initialize reads them
 * back and sets up the certificate preview click. onResume passes the ids to the presenter.
 * getProjectInfo receives the result, fills the views and keeps the bean for the preview click.
 * One StringBuilder is cleared and reused by each section that builds text.
 */
package com.teldatro.train.ui.project.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.train.ProjectInfo
import com.teldatro.train.R
import com.teldatro.train.databinding.FragmentProjectDetailInfoBinding
import com.teldatro.train.ui.project.activity.CertificateDetailActivity
import com.teldatro.train.ui.project.presenter.ProjectDetailInfoPresenter
import com.teldatro.train.ui.project.view.IProjectDetailInfoView
import com.teldatro.train.utils.Utils
import com.teldatro.ui.base.mvp.BaseMvpFragment
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.ToastUtil

class StudyProjectDetailInfoFragment : BaseMvpFragment<IProjectDetailInfoView, ProjectDetailInfoPresenter>(), IProjectDetailInfoView {

    /**
     * Assigned only in onCreateView, so touching it before the view exists throws.
     */
    private lateinit var mBinding: FragmentProjectDetailInfoBinding

    private var projectId = 0
    private var shiftId = 0

    /**
     * Last bean accepted by getProjectInfo. It stays null until then, so an early preview click
     * shows the no-certificate toast.
     */
    private var beanLocal: ProjectInfo? = null

    /**
     * Shared by the leader, manager and pass-condition sections, and cleared before each one.
     */
    private val sb = StringBuilder()

    override fun createPresenter(): ProjectDetailInfoPresenter {
        return ProjectDetailInfoPresenter()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates only on the first call. Later calls return the kept rootView, so mBinding still
        // refers to the views on screen.
        if (rootView == null) {
            mBinding = FragmentProjectDetailInfoBinding.inflate(inflater, container, false)
            rootView = mBinding.root
        }
        return rootView
    }

    override fun provideLayoutResourceID(): Int {
        // The layout comes from the binding in onCreateView, not from a resource id.
        return -1
    }

    override fun initialize() {
        val bundle = arguments
        if (bundle != null) {
            // A missing key falls back to 0 for either id.
            projectId = bundle.getInt(PROJECT_ID, 0)
            shiftId = bundle.getInt(SHIFT_ID, 0)
        }

        mBinding.tvRewardsPreview.setOnClickListener {
            // TextUtils.isEmpty is true for null, so a null beanLocal or path takes the toast
            // branch.
            if (!TextUtils.isEmpty(beanLocal?.certificatePath)) {
                var bundle = Bundle()
                bundle.putString("LOCAL_PATH", beanLocal?.certificatePath)
                bundle.putString("TITLE", beanLocal?.certificateName?:null)
                IntentUtils.readyGo(mActivity, CertificateDetailActivity::class.java, bundle)
            } else {
                ToastUtil.showToast(mActivity, getString(R.string.train_str_project_no_certificate))
            }
        }
    }

    override fun forceFetchData(): Boolean {
        return false
    }

    override fun fetchData() {

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to the fragment fetches the info again.
        presenter.getProjectInfo(this, projectId, shiftId)
    }

    override fun getProjectInfo(bean: ProjectInfo?, isSuccess: Boolean) {
        // On failure or a null bean, the views and beanLocal keep their earlier state.
        if (isSuccess && bean != null) {
            mBinding.llInfoLayout.visibility = View.VISIBLE
            beanLocal = bean
            if (!TextUtils.isEmpty(bean.description)) {
                mBinding.tvProjectInfo.visibility = View.VISIBLE
                mBinding.tvProjectInfo.text = bean.description
            } else {
                mBinding.tvProjectInfo.visibility = View.GONE
            }

            //项目负责人
            if (!ListUtils.isEmpty(bean.leaderList)) {
                mBinding.llCreator.visibility = View.VISIBLE
                // Each name is followed by "、". The substring below drops the final one, so names
                // A and B give "A、B、" and then "A、B". The non-empty check ensures at least one
                // separator is there to drop.
                sb.clear()
                bean.leaderList?.let {
                    for (i in it.indices) {
                        sb.append(it[i].showName).append("、")
                    }
                }

                mBinding.tvProjectInCharge.text = sb.toString().substring(0, sb.toString().length - 1)
            } else {
                mBinding.llCreator.visibility = View.GONE
            }

            // 项目管理人员
            if (!ListUtils.isEmpty(bean.managerList)) {
                mBinding.llManage.visibility = View.VISIBLE
                sb.clear()
                bean.managerList?.let {
                    for (i in it.indices) {
                        sb.append(it[i].showName).append("、")
                    }
                }
                mBinding.tvProjectManager.text = sb.toString().substring(0, sb.toString().length - 1)
            } else {
                mBinding.llManage.visibility = View.GONE
            }

            // 项目证书
            if (!TextUtils.isEmpty(bean.certificateName)) {
                mBinding.tvProjectRewards.text = bean.certificateName
            } else {
                mBinding.tvProjectRewards.text = mActivity.getString(R.string.train_tuya_device_no_state)
            }
            if (!TextUtils.isEmpty(bean.certificatePath)) {
                mBinding.tvRewardsPreview.visibility = View.VISIBLE
            } else {
                mBinding.tvRewardsPreview.visibility = View.GONE
            }

            // The pass-condition block is hidden only when both codes are 0.
            if (bean.isStudy == 0 && bean.studyType == 0) {
                mBinding.llPassCondition.visibility = View.GONE
            } else {
                mBinding.llPassCondition.visibility = View.VISIBLE
                sb.clear()
                // The study text is prefixed only when isStudy is 1. It can combine with any
                // studyType text.
                if (bean.isStudy == 1) {
                    sb.append(mActivity.getString(R.string.train_study_str))
                }
                // Types 1 and 3 add the exam and pass texts, and type 3 also adds a line break
                // before the score line. Type 2 adds only the exam text. Other values add nothing
                // here.
                when (bean.studyType) {
                    1, 3 -> {
                        sb.append(mActivity.getString(R.string.train_exam_str))
                        sb.append(mActivity.getString(R.string.train_task_pass_str))
                        if (bean.studyType == 3) {
                            sb.append("\n")
                        }
                    }
                    2 -> {
                        sb.append(mActivity.getString(R.string.train_exam_str))
                    }
                }
                // Only types 2 and 3 add the score line.
                if (bean.studyType == 2 || bean.studyType == 3) {
                    // The pass score is totalScore * passRate / 100. For example, a total of 100
                    // with passRate 60 shows 60 against 100.
                    val score = String.format(
                        mActivity.getString(R.string.train_score_pass_str),
                        Utils.formatScore(bean.totalScore * bean.passRate / 100),
                        Utils.formatScore(bean.totalScore)
                    )
                    sb.append(score)
                }
                mBinding.tvProjectCondition.text = sb.toString()
            }

        }

    }

    override fun dealClickAction(v: View) {

    }

    companion object {

        const val SHIFT_ID = "SHIFT_ID"
        const val PROJECT_ID = "PROJECT_ID"


        /**
         * Builds the fragment with both ids in its arguments, which initialize reads back.
         */
        fun getInstance(projectId: Int, shiftId: Int): StudyProjectDetailInfoFragment {
            val studyProjectDetailInfoFragment = StudyProjectDetailInfoFragment()
            val bundle = Bundle()
            bundle.putInt(PROJECT_ID, projectId)
            bundle.putInt(SHIFT_ID, shiftId)
            studyProjectDetailInfoFragment.arguments = bundle
            return studyProjectDetailInfoFragment
        }
    }
}
