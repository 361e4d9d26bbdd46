package com.teldatro.lib_patrol_shop.fragment

import com.teldatro.api.cruiseapi.CruiseShopParamsSet
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.adapter.CruiseShopRulesChangeAdapter
import com.teldatro.lib_patrol_shop.databinding.FragmentCruiseErrorBinding
import com.teldatro.lib_patrol_shop.iview.ICruiseShopView
import com.teldatro.lib_patrol_shop.presenter.CruiseShopPresenter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.cruise.CruiseRulesBo
import com.teldatro.model.cruise.CruiseShopDBviewListObj
import com.teldatro.ui.base.mvp.BaseMvpBindingFragment
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.CruiseChangeSoreView
import com.teldatro.widget.MaterialDialog
import com.socks.library.KLog
import java.util.ArrayList

/**
 * Fragment for the cruise error view. It handles the fit/unfit radio choice and offers three
 * reusable dialogs for editing a point's score, extra score and redudence.
 */
class CruiseErrorFragment : BaseMvpBindingFragment<ICruiseShopView, CruiseShopPresenter, FragmentCruiseErrorBinding>(),
        ICruiseShopView {

    /**
     * Set by each show*Dialog call. Commit handlers read it when clicked, so it holds the position
     * of the most recent show call.
     */
    private var detailPosition: Int = 0

    private var mTaskId: String? = null

    private val parentId: String? = null

    /**
     * Indexed by the positions passed to the radio handler and the dialogs. An index past its size
     * throws IndexOutOfBoundsException.
     */
    val detailList: List<CruiseShopDBviewListObj> = ArrayList()

    private fun setRadioGroupCheck(
        rulesAdapter: CruiseShopRulesChangeAdapter,
        position: Int,
        checkedId: Int,
        oldStatus: Int,
        data: CruiseShopDBviewListObj,
        oldScore: String,
        newScore: String
    ) {
        // Any exception, including an out-of-range detailList read, is printed and the save is
        // skipped.
        try {
            // Stays 0 for negative_rb or any other id. unfit_rb gives -1 and positive_rb gives 1.
            var checkStatus = 0
            // Left null unless unfit or positive is chosen, so the save then carries no rules.
            var rulesBoList: List<CruiseRulesBo>? = null
            if (checkedId == R.id.unfit_rb || checkedId == R.id.positive_rb) {
                // Unfit and positive lock the rule checkboxes; negative unlocks them.
                rulesAdapter.setCheckable(false)
                rulesBoList = detailList?.get(position)?.rulesBoList
                checkStatus = if (checkedId == R.id.unfit_rb) -1 else 1
            } else if (checkedId == R.id.negative_rb) {
                // 把复选框设置回可选状态
                rulesAdapter.setCheckable(true)
            }
            // Redraws the rows so the new checkable state shows before the save.
            rulesAdapter.notifyDataSetChanged()
            // 改变符合状态
            saveLiveCheckPoints(-1, true, position, parentId, mTaskId, data.viewShopId, checkStatus, oldStatus, rulesBoList,
                    oldScore, newScore, true, data.isRequiredLiveRect)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Resets every rule's ruleStatus to 0. A null or empty list is left untouched.
     */
    private fun setDetailRulesUncheck(list: List<CruiseRulesBo>?) {
        if (!ListUtils.isEmpty(list)) {
            list?.forEach { rulesBo -> rulesBo.ruleStatus = 0 }
        }
    }

    /**
     * Each dialog/view pair is built on first use and then reused, so every show call refills the
     * view.
     */
    private var mScoreDialog: MaterialDialog? = null
    private var mChangeSoreView: CruiseChangeSoreView? = null

    private var mScoreExtraDialog: MaterialDialog? = null
    private var mChangeSoreExtraView: CruiseChangeSoreView? = null

    private var mRedudenceDialog: MaterialDialog? = null
    private var mChangeRedudenceView: CruiseChangeSoreView? = null

    /**
     * 展示修改分值对话框
     */
    private fun showScoreDialog(position: Int, detailId: String?, title: String?, score: String?, evaluationScore: String?) {
        detailPosition = position
        KLog.i("CruiseErrorFragment", "showScoreDialog~position: $position" + "~ detailPosition:$position,detailId:$detailId")
        // Rebuilt if either half is null. The dismiss listener hides the soft keyboard on cancel
        // or outside touch.
        if (mScoreDialog == null || mChangeSoreView == null) {
            mScoreDialog = MaterialDialog(requireActivity()).setCancelable(true)
            mChangeSoreView = CruiseChangeSoreView(requireActivity())
            // 设置dialog取消事件
            mScoreDialog?.setOnDismissListener { CommonUtils.hideInputMethod(requireActivity(), binding.cruiseShopLayout) }
        }
        // Refilled on every call because the view is shared across positions.
        mChangeSoreView?.detailId = detailId
        mChangeSoreView?.setScoreSum(evaluationScore, R.string.cruise_change_score_evaluation)
        mChangeSoreView?.setScoreEdit(score)
        mChangeSoreView?.setScoreTitle(title, R.string.cruise_change_score_right_now)
        // The positive button carries the cancel label and only dismisses. The negative button
        // carries commit and saves.
        mScoreDialog?.setContentView(mChangeSoreView)
                ?.setPositiveButton(R.string.cancel) { view ->
                    mScoreDialog!!.dismiss()
                }
                ?.setNegativeButton(R.string.commit) { view ->
                    // 点击确定需要验证分值是否正确
                    if (mChangeSoreView != null && !mChangeSoreView!!.parseScore()) {
                        // Shown when parseScore fails; the dialog stays open and nothing is sent.
                        ToastUtil.showToast(requireActivity(), R.string.cruise_score_error)
                        return@setNegativeButton
                    }
                    // Commit leaves the dialog open. The version comes from the row at
                    // detailPosition.
                    presenter?.saveLiveCheckPointsScore(requireContext(), mTaskId, mChangeSoreView?.detailId,
                            mChangeSoreView?.editScore, mChangeSoreView?.oldScore, true, position, detailList?.get(detailPosition)?.version)
                }
                ?.show()
    }

    /**
     * 展示修改加分分值对话框
     */
    private fun showScoreExtraDialog(position: Int, detailId: String?, title: String?, score: String?, evaluationScore: String?) {
        detailPosition = position
        KLog.i("CruiseErrorFragment", "showScoreDialog~position: $position" + "~ detailPosition:$position,detailId:$detailId")
        if (mScoreExtraDialog == null || mChangeSoreExtraView == null) {
            mScoreExtraDialog = MaterialDialog(requireActivity()).setCancelable(true)
            mChangeSoreExtraView = CruiseChangeSoreView(requireActivity())
            // 设置dialog取消事件
            mScoreExtraDialog?.setOnDismissListener { CommonUtils.hideInputMethod(requireActivity(), binding.cruiseShopLayout) }
        }
        mChangeSoreExtraView?.detailId = detailId
        mChangeSoreExtraView?.setScoreSum(evaluationScore, R.string.cruise_change_score_evaluation)
        mChangeSoreExtraView?.setScoreEdit(score)
        mChangeSoreExtraView?.setScoreTitle(title, R.string.cruise_change_score_right_now)
        mScoreExtraDialog?.setContentView(mChangeSoreExtraView)
                ?.setPositiveButton(R.string.cancel) { view ->
                    mScoreExtraDialog?.dismiss()
                }
                ?.setNegativeButton(R.string.commit) { view ->
                    // 点击确定需要验证分值是否正确
                    if (mChangeSoreExtraView != null && !mChangeSoreExtraView!!.parseScore()) {
                        ToastUtil.showToast(requireActivity(), R.string.cruise_score_error)
                        return@setNegativeButton
                    }
                    KLog.i("CruiseErrorFragment", "view click lister local var position:$position detailPosition:$detailPosition")
                    // Built at click time, so the version comes from detailList at the current
                    // detailPosition.
                    val saveScoreParam = CruiseShopParamsSet.saveScoreExtra(mTaskId, mChangeSoreExtraView?.detailId, mChangeSoreExtraView?.editScore, detailList?.get(detailPosition)?.version)
                    presenter?.saveLiveCheckRedudence(detailPosition, saveScoreParam)
                }
                ?.show()
    }

    /**
     * 展示修改减分分值对话框
     */
    private fun showRedudenceDialog(position: Int, detailId: String?, title: String?, redudence: String?, evaluationScore: String?) {
        detailPosition = position
        KLog.i("CruiseErrorFragment", "showScoreDialog~position: $position" + "~ detailPosition:$position,detailId:$detailId" +
                ",redudence:$redudence,evaluationScore:$evaluationScore")
        if (mRedudenceDialog == null || mChangeRedudenceView == null) {
            mRedudenceDialog = MaterialDialog(requireActivity()).setCancelable(true)
            mChangeRedudenceView = CruiseChangeSoreView(requireActivity())
            // 设置dialog取消事件
            mRedudenceDialog?.setOnDismissListener { CommonUtils.hideInputMethod(requireActivity(), binding.cruiseShopLayout) }
        }
        mChangeRedudenceView?.detailId = detailId
        mChangeRedudenceView?.setScoreSum(evaluationScore, R.string.cruise_change_score_evaluation)
        mChangeRedudenceView?.setScoreEdit(redudence)
        mChangeRedudenceView?.setScoreTitle(title, R.string.cruise_change_score_right_now)
        mRedudenceDialog?.setContentView(mChangeRedudenceView)
                ?.setPositiveButton(R.string.cancel) { view ->
                    mRedudenceDialog?.dismiss()
                }
                ?.setNegativeButton(R.string.commit) { view ->
                    // 点击确定需要验证分值是否正确
                    if (mChangeRedudenceView != null && !mChangeRedudenceView!!.parseScore()) {
                        ToastUtil.showToast(requireActivity(), R.string.cruise_score_error)
                        return@setNegativeButton
                    }
                    val editScore = mChangeRedudenceView?.editScore
                    KLog.i("CruiseErrorFragment", "view click lister local var position:$position detailPosition:$detailPosition,dest redudence :$editScore")
                    // The edited value goes in the fourth slot with the third left null. The
                    // version is read at this call's own position, while the presenter gets
                    // detailPosition.
                    val saveScoreParam = CruiseShopParamsSet.saveLiveCheckPointsScore(mTaskId, mChangeRedudenceView?.detailId,
                            null, editScore, version = detailList?.get(position)?.version)
                    presenter?.saveLiveCheckRedudence(detailPosition, saveScoreParam)
                }
                ?.show()
    }

}
