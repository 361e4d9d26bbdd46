/*
 * Connects the views of the user-profile fragment's layout to the matching fields of a
 * FragmentMine, and sends clicks on three of them to that fragment's onViewClicked. The
 * constructor finds each view by id in the given root, checks its type and assigns it. It also
 * keeps the three clickable views in fields of its own, because unbind must detach their
 * listeners, and those listeners hold the fragment. The fragment's view fields are valid only
 * between construction and the single allowed call to unbind.
 */
package com.dallalix.teldatro.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;
import com.dallalix.teldatro.widgets.StupidHeaderLayout;
import com.teldatro.framework.p2r.PullToRefreshScrollView;
import com.teldatro.widget.settingview.SettingView;

public class FragmentMine_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. unbind sets this to null, which is how a second unbind call is
     * detected.
     */
    private FragmentMine target;

    /**
     * The logout button, held only so unbind can remove the click listener set on it.
     */
    private View view7f0a1162;

    /**
     * The gold row, held for the same reason as the logout button.
     */
    private View view7f0a116f;

    /**
     * The go-login button, held for the same reason as the logout button.
     */
    private View view7f0a11d4;

    /**
     * The Utils lookups throw if an id is missing from source or the view has another type, so the
     * layout must contain every id used here. The quoted description names the field in that
     * error.
     */
    public FragmentMine_ViewBinding(final FragmentMine target, View source) {
        this.target = target;

        // One local is reused for every clickable lookup, so the same object can be both cast into
        // the fragment's field and kept for unbinding.
        View view;
        target.llMineTop = Utils.findRequiredViewAsType(source, R.id.ll_mine_top, "field 'llMineTop'", LinearLayout.class);
        target.mHeaderLayout = Utils.findRequiredViewAsType(source, R.id.shop_header_layout, "field 'mHeaderLayout'", StupidHeaderLayout.class);
        target.mUserAvatar = Utils.findRequiredViewAsType(source, R.id.mine_user_avatar, "field 'mUserAvatar'", ImageView.class);
        // findRequiredView followed by castView, rather than findRequiredViewAsType, keeps an
        // untyped reference to attach the listener to.
        view = Utils.findRequiredView(source, R.id.mine_btn_logout, "field 'mBtnLogout' and method 'onViewClicked'");
        target.mBtnLogout = Utils.castView(view, R.id.mine_btn_logout, "field 'mBtnLogout'", Button.class);
        view7f0a1162 = view;
        // DebouncingOnClickListener drops rapid repeat clicks. doClick hands on the clicked view,
        // so one handler serves all three clickable views.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick( View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mUserName = Utils.findRequiredViewAsType(source, R.id.mine_name, "field 'mUserName'", TextView.class);
        target.mUserEmail = Utils.findRequiredViewAsType(source, R.id.mine_email, "field 'mUserEmail'", TextView.class);
        target.mValidateDate = Utils.findRequiredViewAsType(source, R.id.mine_validateDate, "field 'mValidateDate'", TextView.class);
        target.mUserDesc = Utils.findRequiredViewAsType(source, R.id.mine_desc, "field 'mUserDesc'", TextView.class);
        target.mUserCompany = Utils.findRequiredViewAsType(source, R.id.mine_company, "field 'mUserCompany'", AppCompatTextView.class);
        target.mFavorShopCount = Utils.findRequiredViewAsType(source, R.id.mine_favor_shop_count, "field 'mFavorShopCount'", TextView.class);
        target.mFavorVideoCount = Utils.findRequiredViewAsType(source, R.id.mine_favor_video_count, "field 'mFavorVideoCount'", TextView.class);
        target.mTotalShopCount = Utils.findRequiredViewAsType(source, R.id.mine_total_shop_count, "field 'mTotalShopCount'", TextView.class);
        // The gold row is bound as a LinearLayout and goes to the same onViewClicked handler as
        // the two buttons.
        view = Utils.findRequiredView(source, R.id.mine_ll_gold, "field 'mMineLlGold' and method 'onViewClicked'");
        target.mMineLlGold = Utils.castView(view, R.id.mine_ll_gold, "field 'mMineLlGold'", LinearLayout.class);
        view7f0a116f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick( View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mSettingViewGold = Utils.findRequiredViewAsType(source, R.id.mine_settingview_gold, "field 'mSettingViewGold'", SettingView.class);
        target.mSettingViewAddressBook = Utils.findRequiredViewAsType(source, R.id.mine_settingview_address_book, "field 'mSettingViewAddressBook'", SettingView.class);
        target.mSettingViewPhoto = Utils.findRequiredViewAsType(source, R.id.mine_settingview_photo, "field 'mSettingViewPhoto'", SettingView.class);
        target.mSettingViewTop = Utils.findRequiredViewAsType(source, R.id.mine_settingview_top, "field 'mSettingViewTop'", SettingView.class);
        target.mSettingViewMiddle = Utils.findRequiredViewAsType(source, R.id.mine_settingview_middle, "field 'mSettingViewMiddle'", SettingView.class);
        target.mSettingViewBottom = Utils.findRequiredViewAsType(source, R.id.mine_settingview_bottom, "field 'mSettingViewBottom'", SettingView.class);
        target.mPrivilegeManage = Utils.findRequiredViewAsType(source, R.id.mine_settingview_manage, "field 'mPrivilegeManage'", SettingView.class);
        target.mContainer = Utils.findRequiredViewAsType(source, R.id.mine_container, "field 'mContainer'", PullToRefreshScrollView.class);
        target.mNoneLoginContainer = Utils.findRequiredViewAsType(source, R.id.none_login_container, "field 'mNoneLoginContainer'", LinearLayout.class);
        // The go-login button inside the not-logged-in container is the third and last view that
        // gets a click listener.
        view = Utils.findRequiredView(source, R.id.none_login_go_btn, "field 'mGoLoginBtn' and method 'onViewClicked'");
        target.mGoLoginBtn = Utils.castView(view, R.id.none_login_go_btn, "field 'mGoLoginBtn'", Button.class);
        view7f0a11d4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick( View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The remaining views are bound without listeners, so unbind has nothing to detach for
        // them.
        target.mRootViewRl = Utils.findRequiredViewAsType(source, R.id.fragment_mine_root, "field 'mRootViewRl'", RelativeLayout.class);
        target.goldRankingRl = Utils.findRequiredViewAsType(source, R.id.rl_mine_goldcoin_ranking, "field 'goldRankingRl'", RelativeLayout.class);
        target.goldShopRl = Utils.findRequiredViewAsType(source, R.id.rl_mine_goldcoin_shop, "field 'goldShopRl'", RelativeLayout.class);
        target.goldNumTv = Utils.findRequiredViewAsType(source, R.id.tv_mine_goldcoin_num, "field 'goldNumTv'", TextView.class);
        target.rlGold = Utils.findRequiredViewAsType(source, R.id.mine_rl_gold, "field 'rlGold'", LinearLayout.class);
        target.rlMineRound = Utils.findRequiredViewAsType(source, R.id.rl_mine_round, "field 'rlMineRound'", RelativeLayout.class);
        target.llStoreTopLayout = Utils.findRequiredViewAsType(source, R.id.ll_store_top_layout, "field 'llStoreTopLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        FragmentMine target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled, so the fragment no longer holds views from
        // a layout that is being torn down.
        target.llMineTop = null;
        target.mHeaderLayout = null;
        target.mUserAvatar = null;
        target.mBtnLogout = null;
        target.mUserName = null;
        target.mUserEmail = null;
        target.mValidateDate = null;
        target.mUserDesc = null;
        target.mUserCompany = null;
        target.mFavorShopCount = null;
        target.mFavorVideoCount = null;
        target.mTotalShopCount = null;
        target.mMineLlGold = null;
        target.mSettingViewGold = null;
        target.mSettingViewAddressBook = null;
        target.mSettingViewPhoto = null;
        target.mSettingViewTop = null;
        target.mSettingViewMiddle = null;
        target.mSettingViewBottom = null;
        target.mPrivilegeManage = null;
        target.mContainer = null;
        target.mNoneLoginContainer = null;
        target.mGoLoginBtn = null;
        target.mRootViewRl = null;
        target.goldRankingRl = null;
        target.goldShopRl = null;
        target.goldNumTv = null;
        target.rlGold = null;
        target.rlMineRound = null;
        target.llStoreTopLayout = null;

        // Each anonymous listener captures target, so a listener left on its view would keep the
        // fragment reachable through that view. The held view references are then dropped as well.
        view7f0a1162.setOnClickListener(null);
        view7f0a1162 = null;
        view7f0a116f.setOnClickListener(null);
        view7f0a116f = null;
        view7f0a11d4.setOnClickListener(null);
        view7f0a11d4 = null;
    }
}
