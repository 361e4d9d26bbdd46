/*
 * Hosts two child fragments behind tab headers: ProblemDataManageFilterFragment in fl_filter and
 * ProblemDataManageQuickFilterFragment in fl_quick_filter. The quick list starts hidden. Tapping a
 * header bolds its title, shows its underline and swaps which child is visible. From onCreate to
 * onDestroy the fragment is registered on the default EventBus. A quick-filter tap is copied into
 * the full filter and committed, and a ProblemDataManageEvent reloads the quick list. allList
 * mirrors the full filter's list after each commit, and callback passes dismiss and commit up to
 * the creator.
 */
package com.teldatro.libproblem.fragment

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.teldatro.libproblem.R
import com.teldatro.libproblem.activity.ProblemChangeActivity
import com.teldatro.libproblem.databinding.FragmentProblemDataManageTotalFilterBinding
import com.teldatro.libproblem.event.ProblemDataManageEvent
import com.teldatro.libproblem.event.QuickFilterClickEvent
import com.teldatro.libproblem.listener.IProblemActionCallback
import com.teldatro.model.problem.ProblemFilterResult
import com.teldatro.ui.base.BaseChangeFragment

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@SuppressLint("NonConstantResourceId")
class ProblemDataManageTotalFilterFragment : BaseChangeFragment() {
    companion object{
        private const val TAG = "ProblemFilterFragment"

        /**
         * The fields are assigned directly instead of through fragment arguments. allList must not
         * be null, because the !! throws otherwise, and the caller's list reference is stored as
         * is.
         */
        fun getInstance(
            jsonList: String?,
            allList: MutableList<ProblemFilterResult>?,
            titles : List<String>,
            myListener: IProblemActionCallback?
        ): ProblemDataManageTotalFilterFragment {
            val manageTotalFilterFragment = ProblemDataManageTotalFilterFragment()
            manageTotalFilterFragment.jsonList = jsonList
            manageTotalFilterFragment.allList = allList!!
            manageTotalFilterFragment.titles = titles
            manageTotalFilterFragment.callback = myListener
            return manageTotalFilterFragment
        }
    }

    private var callback: IProblemActionCallback?=null
    private var jsonList: String? = null
    var mDataManageFilterFragment : ProblemDataManageFilterFragment?=null
    private var mDataManageQuickFilterFragment : ProblemDataManageQuickFilterFragment?=null
    var allList: List<ProblemFilterResult> = ArrayList()
    private var titles: List<String> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun getLayoutId(): Int {
        // No layout id is used here; onCreateView inflates the view binding instead and caches
        // rootView, so inflation happens only once.
        return -1
    }

    lateinit var binding : FragmentProblemDataManageTotalFilterBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (rootView == null) {
            binding = FragmentProblemDataManageTotalFilterBinding.inflate(inflater,container,false)
            rootView = binding.root
        }
        return rootView
    }

    override fun addEvents() {
        binding.ivClose.setOnClickListener { callback?.onDismiss() }
        binding.cslFilter.setOnClickListener {
            binding.tvFilter.setTypeface(Typeface.DEFAULT_BOLD)
            binding.viewFilter.visibility = View.VISIBLE
            binding.tvQuickFilter.setTypeface(Typeface.DEFAULT)
            binding.viewQuickFilter.visibility = View.INVISIBLE
            hideFragment(mDataManageQuickFilterFragment)
            showFragment(mDataManageFilterFragment)
        }

        binding.cslQuickFilter.setOnClickListener {
            binding.tvFilter.setTypeface(Typeface.DEFAULT)
            binding.viewFilter.visibility = View.GONE
            binding.tvQuickFilter.setTypeface(Typeface.DEFAULT_BOLD)
            binding.viewQuickFilter.visibility = View.VISIBLE
            hideFragment(mDataManageFilterFragment)
            showFragment(mDataManageQuickFilterFragment)
        }
    }

    override fun initViews() {
        // The inner callback copies the child's allList into this fragment before forwarding
        // onCommit, so the updated list is already in place when the parent handles the commit.
        mDataManageFilterFragment = ProblemDataManageFilterFragment.getInstance(jsonList, allList, titles, object : IProblemActionCallback {
            override fun onDismiss() {
                callback?.onDismiss()
            }

            override fun onCommit() {
                allList = mDataManageFilterFragment!!.allList
                callback?.onCommit()
            }
        })
        addFragment(R.id.fl_filter, mDataManageFilterFragment, false)
        mDataManageQuickFilterFragment = ProblemDataManageQuickFilterFragment.getInstance()
        addFragment(R.id.fl_quick_filter, mDataManageQuickFilterFragment, false)
        // Hiding the quick list right after adding it leaves the full filter as the visible tab at
        // start, which matches the filter header's initial role.
        hideFragment(mDataManageQuickFilterFragment)
    }

    override fun handlerMessage(msg: Message) {

    }

    override fun onRealResume() {
    }

    override fun onRealPause() {
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: QuickFilterClickEvent?) {
        if (event == null) return
        // The steps run in this order. The search text is applied to the full filter, and its
        // resulting list is copied. The model type is set on the statistics fragment reached
        // through ProblemChangeActivity; this step is skipped for any other host activity. The
        // filter tab is then selected through its click handler, and only after that is the commit
        // reported. The !! requires initViews to have created the filter fragment.
        mDataManageFilterFragment?.updateSearchInfo(event.searchInfo)
        allList = mDataManageFilterFragment!!.allList
        val activity = requireActivity() as? ProblemChangeActivity
        activity?.statisticsFragment?.mNewProblemDateManageFragment?.statisticsFragment?.modeType = event.modelType
        binding.cslFilter.performClick()
        callback?.onCommit()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ProblemDataManageEvent?) {
        if (event == null) return
        // A data-management change reloads the quick list from page 1.
        mDataManageQuickFilterFragment?.refreshData()
    }

    /**
     * This method and updateShopInfo delegate to the full filter fragment and do nothing until
     * initViews has created it.
     */
    fun clickAudioConfirm() {
        mDataManageFilterFragment?.clickAudioConfirm()
    }

    fun updateShopInfo(nodeIds : String?,nodeNames : String?) {
        mDataManageFilterFragment?.updateShopInfo(nodeIds, nodeNames)

    }
}
