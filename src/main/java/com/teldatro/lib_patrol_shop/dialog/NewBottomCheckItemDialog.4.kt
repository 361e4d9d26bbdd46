package com.teldatro.lib_patrol_shop.dialog

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.teldatro.api.cruiseapi.CruiseShopParamsSet
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.databinding.DialogBottomCheckItemNewBinding
import com.teldatro.model.cruise.CruiseShopDBviewListObj
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.CruiseChangeSoreView
import com.teldatro.widget.CruiseSoreCountView
import com.teldatro.widget.MaterialDialog
import com.socks.library.KLog

/**
 * Holds four score-editing dialogs tied to mActivity. Each dialog and its view are built on first
 * use and then reused; TAG prefixes every log line.
 */
class NewBottomCheckItemDialog(
    val mActivity: AppCompatActivity,
    val TAG : String
) {
    private lateinit var binding: DialogBottomCheckItemNewBinding
    private var mScoreDialog: MaterialDialog? = null
    private var mScoreExtraDialog: MaterialDialog? = null
    private var mRedudenceDialog: MaterialDialog? = null
    private var mScoreCoundDialog: MaterialDialog? = null
    private var mChangeSoreView: CruiseChangeSoreView? = null
    private var mChangeSoreExtraView: CruiseChangeSoreView? = null
    private var mChangeRedudenceView: CruiseChangeSoreView? = null
    private var mChangeSoreCountView: CruiseSoreCountView? = null
    private var taskId : String?  = null
    private var cruiseShop : CruiseShopDBviewListObj? = null
    /**
     * Opens the main score editor. The title, current score and reference score are shown as
     * given, and only the edited score is sent on commit.
     */
    private fun showScoreDialog(
        evaluationTitle: String,
        scoreRightNOw: String,
        score: String
    ) {
        KLog.i(TAG, "showScoreDialog~detailId:" + cruiseShop?.viewShopId)
        // Rebuilds the pair if either half is missing, so the dialog never shows a stale view. The
        // dismiss listener is attached only here, once per build.
        if (mScoreDialog == null || mChangeSoreView == null) {
            mScoreDialog = MaterialDialog(mActivity).setCancelable(true)
            mChangeSoreView = CruiseChangeSoreView(mActivity)
            mScoreDialog?.run {
                // Dismissing hides the soft keyboard that the score input may have opened.
                setOnDismissListener { dialog ->
                    CommonUtils.hideInputMethod(
                        mActivity, binding.root
                    )
                }
            }
        }
        // 可变更评分
        mChangeSoreView?.setDetailId(cruiseShop?.viewShopId)
        // 评估参考得分
        mChangeSoreView?.setScoreSum(score, R.string.cruise_change_score_evaluation)
        // 目前得分
        mChangeSoreView?.setScoreEdit(scoreRightNOw)
        // 得分
        mChangeSoreView?.setScoreTitle(
            evaluationTitle,
            R.string.cruise_change_score_right_now
        )
        // Content and buttons are set again on every show. The click lambdas read taskId and
        // cruiseShop when tapped, so a save uses the values current at commit time.
        mScoreDialog?.setContentView(mChangeSoreView)?.setPositiveButton(R.string.cancel,
            View.OnClickListener { view ->
                mScoreDialog?.dismiss()
            })
            ?.setNegativeButton(R.string.commit, View.OnClickListener { view ->


                if (mChangeSoreView != null && !mChangeSoreView?.parseScore()!!) {
                    // Rejected input shows a toast and returns, so the dialog stays open for
                    // correction and nothing is saved.
                    ToastUtil.showToast(mActivity, R.string.cruise_score_error)
                    return@OnClickListener
                }
                // The positional slots are score, redudence and count. This dialog fills only the
                // score slot and leaves the other two null.
                saveLiveCheckRedudence(
                    CruiseShopParamsSet.saveLiveCheckPointsScore(
                        taskId,
                        cruiseShop?.viewShopId,
                        mChangeSoreView?.editScore,
                        null,
                        null,
                        cruiseShop?.version
                    )
                )
            })?.show()
    }
    private fun showScoreExtraDialog(
        evaluationTitle: String?,
        scoreRightNOw: String?,
        score: String?
    ) {
        KLog.i(TAG, "showScoreExtraDialog~detailId:" + cruiseShop?.viewShopId)
        if (mScoreExtraDialog == null || mChangeSoreExtraView == null) {
            mScoreExtraDialog = MaterialDialog(mActivity).setCancelable(true)
            mChangeSoreExtraView = CruiseChangeSoreView(mActivity)
            mScoreExtraDialog?.run {
                setOnDismissListener { dialog -> CommonUtils.hideInputMethod(mActivity, binding.root) }
            }
        }
        // 可变更评分
        mChangeSoreExtraView?.setDetailId(cruiseShop?.viewShopId)
        // 评估参考得分
        mChangeSoreExtraView?.setScoreSum(score, R.string.cruise_change_score_evaluation)
        // 目前得分
        mChangeSoreExtraView?.setScoreEdit(scoreRightNOw)
        // 得分
        mChangeSoreExtraView?.setScoreTitle(
            evaluationTitle,
            R.string.cruise_change_score_right_now
        )
        mScoreExtraDialog?.setContentView(mChangeSoreExtraView)?.setPositiveButton(
            R.string.cancel,
            View.OnClickListener { view ->
                mScoreExtraDialog?.dismiss()
            })
            ?.setNegativeButton(R.string.commit, View.OnClickListener { view ->


                if (mChangeSoreExtraView != null && !mChangeSoreExtraView?.parseScore()!!) {
                    ToastUtil.showToast(mActivity, R.string.cruise_score_error)
                    return@OnClickListener
                }
                // The extra score goes through saveScoreExtra, a separate call from the one that
                // saves the main score.
                saveLiveCheckRedudence(
                    CruiseShopParamsSet.saveScoreExtra(
                        taskId, cruiseShop?.viewShopId, mChangeSoreExtraView?.editScore, cruiseShop?.version
                    )
                )
            })?.show()
    }
    /**
     * The same editor layout is reused for redudence, with its own reference and current-value
     * labels.
     */
    private fun showRedudenceDialog(
        evaluationTitle: String?,
        scoreRightNOw: String?,
        score: String?
    ) {
        KLog.i(
            TAG, "showRedudenceDialog~"
                    + ",detailId:" + cruiseShop?.viewShopId
                    + ",redudence:" + scoreRightNOw
                    + ",evaluationScore:" + score
        )
        if (mRedudenceDialog == null || mChangeRedudenceView == null) {
            mRedudenceDialog = MaterialDialog(mActivity).setCancelable(true)
            mChangeRedudenceView = CruiseChangeSoreView(mActivity)
            mRedudenceDialog?.run {
                setOnDismissListener { dialog -> CommonUtils.hideInputMethod(mActivity, binding.root) }
            }
        }
        // 可变更评分
        mChangeRedudenceView?.setDetailId(cruiseShop?.viewShopId)
        // 评估参考得分
        mChangeRedudenceView?.setScoreSum(score, R.string.cruise_change_redudence_evaluation)
        // 目前得分
        mChangeRedudenceView?.setScoreEdit(scoreRightNOw)
        // 得分
        mChangeRedudenceView?.setScoreTitle(
            evaluationTitle,
            R.string.cruise_change_redudence_right_now
        )
        mRedudenceDialog?.setContentView(mChangeRedudenceView)?.setPositiveButton(
            R.string.cancel,
            View.OnClickListener { view ->
                mRedudenceDialog?.dismiss()
            })
            ?.setNegativeButton(R.string.commit, View.OnClickListener { view ->


                if (mChangeRedudenceView != null && !mChangeRedudenceView?.parseScore()!!) {
                    ToastUtil.showToast(mActivity, R.string.cruise_score_error)
                    return@OnClickListener
                }
                // Read after the parseScore check, so only input that passed that check is logged
                // and sent.
                val destRedudence: String? = mChangeRedudenceView?.getEditScore()
                KLog.i(
                    TAG,
                    "view click lister " +
                            "dest redudence :$destRedudence"
                )
                // Only the second (redudence) slot is set. A null score and count go with it, as
                // in the other dialogs.
                saveLiveCheckRedudence(
                    CruiseShopParamsSet.saveLiveCheckPointsScore(
                        taskId,
                        cruiseShop?.viewShopId,
                        null,
                        destRedudence,
                        null,
                        cruiseShop?.version
                    )
                )
            })?.show()
    }
    /**
     * Opens the count editor. Its value is saved as an Int in the third slot.
     */
    private fun showScoreSCountDialog(evaluationTitle: String, score: String) {
        KLog.i(TAG, "showScoreSCountDialog~detailId:" + cruiseShop?.viewShopId + " ")
        if (mScoreCoundDialog == null || mChangeSoreCountView == null) {
            mScoreCoundDialog = MaterialDialog(mActivity).setCancelable(true)
            mChangeSoreCountView = CruiseSoreCountView(mActivity)
            mScoreCoundDialog?.run {
                setOnDismissListener { dialog -> CommonUtils.hideInputMethod(mActivity, binding.root) }
            }
        }
        // 可变更评分
        mChangeSoreCountView?.setDetailId(cruiseShop?.viewShopId)
        // Unlike the other three dialogs, the count view gets no reference score, only a title and
        // the current value.
        mChangeSoreCountView?.setScoreTitle(
            evaluationTitle,
            R.string.cruise_score_count_right_now
        )
        // 目前得分
        mChangeSoreCountView?.setScoreEdit(score)
        mScoreCoundDialog?.setContentView(mChangeSoreCountView)?.setPositiveButton(
            R.string.cancel,
            View.OnClickListener { view -> mScoreCoundDialog?.dismiss() })
            ?.setNegativeButton(R.string.commit, View.OnClickListener { view ->


                if (mChangeSoreCountView != null && !mChangeSoreCountView?.parseScore()!!) {
                    ToastUtil.showToast(mActivity, R.string.cruise_score_error)
                    return@OnClickListener
                }
                // toInt() throws NumberFormatException on text that is not an integer. The
                // parseScore check above is the only test the text passes before this call.
                saveLiveCheckRedudence(
                    CruiseShopParamsSet.saveLiveCheckPointsScore(
                        taskId,
                        cruiseShop?.viewShopId,
                        null,
                        null,
                        mChangeSoreCountView?.editScore?.toInt(),
                        cruiseShop?.version
                    )
                )
            })?.show()
    }
}
