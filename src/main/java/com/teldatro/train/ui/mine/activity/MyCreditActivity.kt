/*
 * Lists the user's credits grouped by month, either for this year so far or for one chosen period.
 * type and month together form the query: type 1 with an empty month asks for the year to date,
 * and type 2 with a selected string asks for that period. Each query goes through the presenter,
 * which answers in myCreditList. That method passes the list to the adapter or shows a toast when
 * the request fails.
 */
package com.teldatro.train.ui.mine.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.teldatro.model.train.UserCreditByMonth
import com.teldatro.train.R
import com.teldatro.train.databinding.ActivityMyCreditBinding
import com.teldatro.train.ui.material.adapter.CreditParentAdapter
import com.teldatro.train.ui.mine.presenter.MyCreditPresenter
import com.teldatro.train.ui.mine.view.IMyCreditView
import com.teldatro.train.ui.mine.widget.CreditTimeSelectDialog
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.ToastUtil

/**
 * 我的学分
 **/
class MyCreditActivity : BaseMvpActivity<IMyCreditView, MyCreditPresenter>(), IMyCreditView {

    //1 表示从今年1月1日至今 2表示响应的年月份
    private var type = 1
    /**
     * An empty month means no period is selected, which goes with type 1.
     */
    private var month = ""
    /**
     * The dialog is created in initViews. The safe call in the click listener means a tap before
     * then does nothing.
     */
    private var creditTimeSelectDialog: CreditTimeSelectDialog? = null
    private lateinit var adapter: CreditParentAdapter
    private lateinit var mBinding: ActivityMyCreditBinding

    override fun createPresenter(): MyCreditPresenter {
        return MyCreditPresenter()
    }

    override fun addEvents() {
        mBinding.ivBack.setOnClickListener { finish() }
        mBinding.tvSortTime.setOnClickListener {
            //选择时间
            creditTimeSelectDialog?.showDialog()
        }
    }

    override fun addContentView() {
        mBinding = ActivityMyCreditBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
    }

    override fun initViews() {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white)
                .statusBarDarkFont(true).navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true).init()
        //选择时间弹窗
        creditTimeSelectDialog = CreditTimeSelectDialog(this, month, object : CreditTimeSelectDialog.OnDialogClickListener {
            // Any non-empty selection switches to type 2 and becomes the button label as is. An
            // empty selection resets to type 1 and the "this year" label. Both cases query again.
            override fun onConfirmClick(selectTimeStr: String) {
                month = selectTimeStr
                if (TextUtils.isEmpty(month).not()) {
                    type = 2
                    mBinding.tvSortTime.text = selectTimeStr
                } else {
                    type = 1
                    mBinding.tvSortTime.text = getString(R.string.train_credit_this_year)
                }
                presenter.getCreditInfo(this@MyCreditActivity, type, month)
            }
        })

        adapter = CreditParentAdapter(this)
        mBinding.rvCreditList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        mBinding.rvCreditList.adapter = adapter
        // The first load always uses type 1 with an empty month, giving the year-to-date view.
        presenter.getCreditInfo(this, type, month)
    }

    /**
     * setRefresh(false) runs before the branch so the refresh indicator stops on success and on
     * failure. On success the list goes to the adapter unchanged, including any null entries.
     */
    override fun myCreditList(credits: List<UserCreditByMonth?>?, isSuccess: Boolean) {
        setRefresh(false)
        if (isSuccess) {
            adapter.refreshList(credits)
        } else {
            ToastUtil.showToast(this, getString(R.string.train_flow_none))
        }
    }

    override fun dealClickAction(v: View) {}

    override fun getIntentData(bundle: Bundle?) {}
}
