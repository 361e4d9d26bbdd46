/*
 * Shows the user's profile and order shortcuts in the mall, and keeps the badge counts for open
 * orders current. initialize fills the header from the cached login user and wires the address,
 * about and four order rows; the order rows are handled by dealClickAction, which opens the order
 * list on a chosen page. Each onResume asks the presenter for order counts, which return through
 * getOrderTypeCount to show or hide the two badges.
 */
package com.teldatro.lib_shopping_mall.fragment.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.teldatro.lib_shopping_mall.R
import com.teldatro.lib_shopping_mall.activity.AboutDetailActivity
import com.teldatro.lib_shopping_mall.activity.AddressManageActivity
import com.teldatro.lib_shopping_mall.activity.OrderManageActivity
import com.teldatro.lib_shopping_mall.beans.PersonOrderCount
import com.teldatro.lib_shopping_mall.databinding.FragmentMallMineBinding
import com.teldatro.lib_shopping_mall.iview.IPersonalView
import com.teldatro.lib_shopping_mall.presenter.PersonalPresenter
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.ui.base.mvp.BaseMvpFragment
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.LoginUtils

class PersonalCenterFragment : BaseMvpFragment<IPersonalView, PersonalPresenter>(), IPersonalView {

    /**
     * Assigned only when the root view is first inflated; later onCreateView calls reuse the
     * cached root, so binding keeps pointing at those same views.
     */
    private lateinit var binding: FragmentMallMineBinding

    override fun createPresenter(): PersonalPresenter {
        return PersonalPresenter()
    }

    override fun forceFetchData(): Boolean {
        return false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (rootView == null) {
            binding = FragmentMallMineBinding.inflate(inflater, container, false)
            rootView = binding.root
        }
        return rootView
    }

    override fun initialize() {

        binding.tvMallClose.setOnClickListener { mActivity.finish() }
        binding.tvMallUserName.text = LoginUtils.getCachedUser()?.showName
        binding.tvMallUserCompany.text = LoginUtils.getCachedUser()?.groupName
        // let is called without a safe call, so the block also runs when there is no cached user
        // or no thumbnail, passing a null url to the loader.
        LoginUtils.getCachedUser()?.thumbUrl.let {
            ImageLoader.loadCircle(
                activity,
                it,
                binding.sivMallUserAvatar,
                R.drawable.my_face
            )
        }
        binding.rlUserAddress.setOnClickListener { IntentUtils.readyGo(mActivity, AddressManageActivity::class.java) }
        val views = arrayOf<View>(
            binding.rlOrderPay,
            binding.rlOrderReceive,
            binding.rlOrderFinish,
            binding.rlOrderAll
        )
        setSomeOnClickListeners(*views)
        binding.rlMyAbout.setOnClickListener { IntentUtils.readyGo(mActivity, AboutDetailActivity::class.java) }
    }

    override fun onResume() {
        super.onResume()
        // Requested on every resume, so the counts refresh after returning from the order screen.
        presenter.getPersonOrderCount(this)
    }

    override fun dealClickAction(v: View) {
        // Indices 0 to 3 select the pay, receive, finished and all pages; a view outside these
        // four opens the screen with an empty bundle.
        val bundle = Bundle()
        if (v === binding.rlOrderPay) {
            bundle.putInt("CURRENT_PAGE", 0)
        } else if (v === binding.rlOrderReceive) {
            bundle.putInt("CURRENT_PAGE", 1)
        } else if (v === binding.rlOrderFinish) {
            bundle.putInt("CURRENT_PAGE", 2)
        } else if (v === binding.rlOrderAll) {
            bundle.putInt("CURRENT_PAGE", 3)
        }
        IntentUtils.readyGo(mActivity, OrderManageActivity::class.java, bundle)
    }

    override fun getOrderTypeCount(orderType: PersonOrderCount?) {
        // A null result leaves both badges as they were.
        if (orderType != null) {
            binding.ctvNotify.setBackgroundColor(resources.getColor(R.color.message_red_h))
            // Example: toBePendingPayment 3 and toBeReceived 0 show 3 on the first badge and hide
            // the second.
            if (orderType.toBePendingPayment > 0) {
                binding.ctvNotify.visibility = View.VISIBLE
                binding.ctvNotify.setNotifiText(orderType.toBePendingPayment)
            } else {
                binding.ctvNotify.visibility = View.GONE
            }
            binding.ctvNotify2.setBackgroundColor(resources.getColor(R.color.message_red_h))
            if (orderType.toBeReceived > 0) {
                binding.ctvNotify2.visibility = View.VISIBLE
                binding.ctvNotify2.setNotifiText(orderType.toBeReceived)
            } else {
                binding.ctvNotify2.visibility = View.GONE
            }

        }
    }

    /**
     * Nothing is fetched here; the counts come from onResume.
     */
    override fun fetchData() {

    }

}
