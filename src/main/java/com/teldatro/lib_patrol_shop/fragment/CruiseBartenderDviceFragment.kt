/*
 * Shows a refreshable list of at most three suggestion cards for the cached user and opens a store
 * when a card or dialog entry is picked. A refresh sends cruiseType and the user id to the
 * presenter's getSuggest. The answer comes back through the view callback getSuggest, which tags
 * the entries and hands them to the adapter, or through getFailure. The bean from the last answer
 * is kept so the bottom dialog can show the full lists behind the first two cards. initView must
 * run before an answer arrives, because getSuggest uses adapter.
 */
package com.teldatro.lib_patrol_shop.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.teldatro.lib_common.databinding.CommonRefreshRecyclerviewBinding
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.adapter.CruiseBartenderDviceAdapter
import com.teldatro.lib_patrol_shop.iview.ICruiseBartenderDviceView
import com.teldatro.lib_patrol_shop.presenter.CruiseBartenderDvicePresenter
import com.teldatro.lib_patrol_shop.widgets.BottomBartenderDialog
import com.teldatro.lib_store_choose.presenter.CruiseShopPresenter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.cruise.CruiseBartenderDviceBean
import com.teldatro.model.cruise.DeptLongest
import com.teldatro.ui.base.BaseActivity
import com.teldatro.ui.base.mvp.BaseRefreshMvpFragment
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.ExpiredDialog

class CruiseBartenderDviceFragment : BaseRefreshMvpFragment<ICruiseBartenderDviceView, CruiseBartenderDvicePresenter>(),  ICruiseBartenderDviceView {
    private lateinit var binding: CommonRefreshRecyclerviewBinding
    lateinit var adapter: CruiseBartenderDviceAdapter
    var mCruiseShopPresenter: CruiseShopPresenter? = null
    lateinit var bottomDialog: BottomBartenderDialog
    var cruiseType = 0
    var deptLongestList: MutableList<DeptLongest> = ArrayList()
    var bartenderDviceBean : CruiseBartenderDviceBean? = null
    /**
     * This is a member, not a companion function, so it is called on an existing instance and
     * returns a new fragment carrying only cruiseType.
     */
    fun getInstance(cruiseType: Int): CruiseBartenderDviceFragment {
        val barCruiseBartenderDviceFragment =
            CruiseBartenderDviceFragment()
        barCruiseBartenderDviceFragment.cruiseType = cruiseType
        return barCruiseBartenderDviceFragment
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Reusing rootView means the binding is inflated only once, and later calls return the
        // same view.
        if (rootView == null) {
            binding = CommonRefreshRecyclerviewBinding.inflate(inflater, container, false)
            rootView = binding.root
        }
        return rootView
    }





    override fun forceFetchData(): Boolean {
        return false
    }

    override fun createPresenter(): CruiseBartenderDvicePresenter {
        return CruiseBartenderDvicePresenter()
    }



    override fun initView() {
        enableRefresh(true, false)
        // A cruiseType other than 0 or 1 leaves setType uncalled.
        mCruiseShopPresenter = CruiseShopPresenter(requireActivity(), this, requireActivity() as BaseActivity, binding.root, false)
        if (cruiseType == 0) {
            mCruiseShopPresenter?.setType(0)
        } else if (cruiseType == 1) {
            mCruiseShopPresenter?.setType(1)
        }

        bottomDialog = BottomBartenderDialog(mActivity, object :BottomBartenderDialog.OnDialogClickListener{
            override fun onItemClick(position: Int, type: Int) {

            }

            override fun onProgressClick(bean: DeptLongest) {
                // A validateStatus of 1 shows the expired-store dialog instead of opening the
                // store, the same rule the card click below applies.
                if (bean.departmentPojo.validateStatus == 1) {
                    val dialog = ExpiredDialog(mActivity)
                    dialog.shopExpiredStyle()
                    dialog.show()
                } else {
                    mCruiseShopPresenter?.setShopListObj(bean.departmentPojo)
                    mCruiseShopPresenter?.getShopManager(bean.departmentPojo.id, bean.departmentPojo.name)
                }
            }

            override fun onCancelClick(type: Int) {

            }

        })
        adapter = CruiseBartenderDviceAdapter(
            mActivity,
            { type ->
                when (type) {
                    0 -> {
                        // Type 0 fills the dialog with the whole lowest-score list and type 1 with
                        // the whole lowest-completion list. Before any answer arrives,
                        // bartenderDviceBean is null and the dialog opens without its list being
                        // updated.
                        bartenderDviceBean?.let {
                            bottomDialog.updateList(
                                getString(R.string.scoring_rate_after_5_stores),
                                it.lowestAvgScoreList
                            )
                        }
                        bottomDialog.showDialog()
                    }
                    1 -> {
                        bartenderDviceBean?.let {
                            bottomDialog.updateList(
                                getString(R.string.rectification_completion_rate_after_5_stores),
                                it.lowestDoneRateList
                            )
                        }
                        bottomDialog.showDialog()
                    }
                }
            }
        ) {
            // Here it is the clicked position, used as an index into the adapter's current list.
            if (adapter.list[it].departmentPojo.validateStatus == 1) {
                val dialog = ExpiredDialog(mActivity)
                dialog.shopExpiredStyle()
                dialog.show()
            } else {
                mCruiseShopPresenter?.setShopListObj(adapter.list[it].departmentPojo)
                mCruiseShopPresenter?.getShopManager(adapter.list[it].departmentPojo.id, adapter.list[it].departmentPojo.name)
            }
        }

        binding.recyclerview.layoutManager = LinearLayoutManager(requireActivity())
        binding.recyclerview.adapter = adapter
        setRefresh(true)
    }

    override fun fetchData() {

    }
    override fun requestDataRefresh() {
        // The answer is delivered to getSuggest on success or to getFailure on error.
        getPresenter().getSuggest(this, cruiseType, LoginUtils.getCachedUserId())
    }
    override fun loadMoreData() {

    }

    override fun getSuggest(bean: CruiseBartenderDviceBean) {
        // Refresh is turned off on both success and failure, so the indicator never stays on after
        // an answer.
        setRefresh(false)
        this.bartenderDviceBean = bean
        // Clearing first keeps a repeated refresh from appending to the previous cards.
        deptLongestList.clear()

        val lowestAvgScoreList = bean.lowestAvgScoreList
        // Every entry of the score list is tagged 1 and every entry of the rate list 2, so the
        // dialog entries carry the same type as their card, but only index 0 becomes a card. For
        // example, three score entries, an empty rate list and a non-null deptLongest give two
        // cards, typed 1 and 3.
        if (ListUtils.isEmpty(lowestAvgScoreList).not()) {
            for (longest in lowestAvgScoreList!!) {
                longest.type = 1
            }
            deptLongestList.add(lowestAvgScoreList!![0])
        }

        val lowestDoneRateList = bean.lowestDoneRateList
        if (ListUtils.isEmpty(lowestDoneRateList).not()) {
            for (longest in lowestDoneRateList!!) {
                longest.type = 2
            }
            deptLongestList.add(lowestDoneRateList!![0])
        }

        val deptLongest = bean.deptLongest
        if (deptLongest != null) {
            // deptLongest is tagged 3 and always goes last when present.
            deptLongest.type = 3
            deptLongestList.add(deptLongest)
        }
        // The same deptLongestList object is passed on every refresh.
        adapter.refreshList(deptLongestList)
    }

    override fun getFailure(msg: String) {
        setRefresh(false)
        ToastUtil.showToast(mActivity, msg)
    }

    override fun onRetry() {

    }

    override fun dealClickAction(v: View?) {

    }

}
