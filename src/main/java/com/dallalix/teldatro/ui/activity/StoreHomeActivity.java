/*
 * Shows a dashboard for one shop. It reads a FavorShop from the launching intent and asks
 * StoreHomePresenter for that shop's status. When getStoreInfoSuccess comes back, it fills in the
 * name, weather, score, monthly flow and sales, and the device list. Each tile in doClick and each
 * toolbar item checks a LoginUtils privilege, then opens another screen with the current shop id
 * and name, or shows a toast. mCurrentShopId and mItemData are set in initViews and mShopStatus by
 * the latest successful load; handlers that need them do nothing or show a toast until then. A
 * store photo passes through onActivityResult: a capture goes straight to the preset upload route,
 * while a picked image is first cropped to 4:3 by ImageClipActivity.
 */
package com.dallalix.teldatro.ui.activity;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dallalix.teldatro.R;
import com.dallalix.teldatro.ui.LoginActivity;
import com.dallalix.teldatro.ui.activity.iview.IStoreHomeView;
import com.dallalix.teldatro.ui.activity.presenter.StoreHomePresenter;
import com.teldatro.lib_store_home.ui.ShopVideoAdapter;
import com.dallalix.teldatro.ui.picker.ImageClipActivity;
import com.dallalix.teldatro.utils.CustomVersionUtil;
import com.dallalix.teldatro.widgets.ReboundNestedScrollView;
import com.teldatro.api.data.DataManager;
import com.teldatro.common.Constants;
import com.teldatro.event.shop.ShopInfoModifiedEvent;
import com.teldatro.framework.network.NetUtils;
import com.teldatro.framework.rise.RiseNumberTextView;
import com.teldatro.lib_picture_center.activity.PictureCenterHomeActivity;
import com.teldatro.lib_pos.activity.PosEntryActivity;
import com.teldatro.lib_store_choose.presenter.CruiseShopPresenter;
import com.teldatro.model.ungroup.Device;
import com.teldatro.model.ungroup.FavorShop;
import com.teldatro.model.ungroup.ShopStatus;
import com.teldatro.result.ShopListObj;
import com.teldatro.ui.base.BaseActivity;
import com.teldatro.ui.base.mvp.BaseMvpActivity;
import com.teldatro.utils.CommonIntentUtils;
import com.teldatro.utils.CommonUtils;
import com.teldatro.utils.FileUtil;
import com.teldatro.utils.LoginUtils;
import com.teldatro.utils.SnackbarUtils;
import com.teldatro.utils.StorageUtils;
import com.teldatro.utils.StringUtils;
import com.teldatro.utils.VideoIntentUtils;
import com.teldatro.webview.WebViewIntentUtils;
import com.teldatro.widget.DrawableText;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements IStoreHomeView so the presenter can report back through getStoreInfoSuccess or
 * getStoreInfoError; createPresenter supplies the StoreHomePresenter that getPresenter() is used
 * for.
 */
@Deprecated
public class StoreHomeActivity extends BaseMvpActivity<IStoreHomeView, StoreHomePresenter> implements IStoreHomeView {
	/**
	 * Marks "no shop" when the intent carried no FavorShop; it is also passed as the second id to
	 * every startWebView call here. Handlers test it with either != or >, so an id below -1 passes
	 * the first kind of check but not the second.
	 */
	public static final int INVALID_ID = -1;
	/**
	 * Milliseconds handed to isFastRepeatClick by the call tile; a second tap within 2 seconds is
	 * ignored.
	 */
	public static final long CLICK_INTERVAL = 2 * 1000;
	/**
	 * Request codes matched in onActivityResult: a picked image (100) leads on to the crop (300),
	 * and a camera capture (200) goes straight to upload.
	 */
	private static final int REQUEST_IMAGE_PICK_CODE = 100;
	private static final int REQUEST_CAPTURE_CODE = 200;
	private static final int REQUEST_CROP_CODE = 300;
	private int mCurrentShopId = INVALID_ID;
	@BindView (R.id.store_home_iv_weatherbg)
	ImageView mWeatherPic;
	@BindView (R.id.store_home_tv_du)
	TextView mWeatherTv;
	@BindView (R.id.store_home_cardview_score)
	CardView mCardview;
	@BindView (R.id.store_home_tv_storename)
	TextView mStoreName;
	@BindView (R.id.store_home_sv)
	ReboundNestedScrollView reboundScrollView;
	@BindView (R.id.store_home_tv_socre)
	RiseNumberTextView mScoreText;
	@BindView (R.id.store_home_ll_people)
	LinearLayout mFlowNumParent;
	@BindView (R.id.store_home_rntv_flownum)
	RiseNumberTextView mMonthFlowNum;
	@BindView (R.id.store_home_ll_kls)
	LinearLayout mNoRight1;
	@BindView (R.id.store_home_tv_rc)
	TextView mRcText;
	@BindView (R.id.store_home_ll_sale)
	LinearLayout mMouthSaleParent;
	@BindView (R.id.store_home_rntv_sales)
	RiseNumberTextView mMouthSaleNum;
	@BindView (R.id.store_home_tv_wan_yuan)
	TextView mWanYuanTv;
	@BindView (R.id.store_home_tv_yuan)
	TextView mYuanTv;
	@BindView (R.id.store_home_ll_xses)
	LinearLayout mNoRight2;
	@BindView (R.id.store_home_rcy_devices)
	RecyclerView rcyDevices;
	@BindView (R.id.store_home_ll_nodevice)
	LinearLayout llNoDevice;
	@BindView (R.id.store_home_iv_all_device)
	ImageView ivAllDevice;
	@BindView (R.id.store_home_dt_project)
	DrawableText mDtProject;
	@BindView (R.id.store_home_dt_member)
	DrawableText mDtMember;
	@BindView (R.id.store_home_dt_pos)
	DrawableText mDtPos;
	@BindView (R.id.store_home_dt_hot)
	DrawableText mDtHot;
	@BindView (R.id.store_home_mendian_call)
	DrawableText mDtMendianCall;
	/**
	 * The shop from the intent; its name is the display name passed to most launched screens, and
	 * its id seeds mCurrentShopId.
	 */
	private FavorShop mItemData;
	/**
	 * Set just before the camera starts, and read back when REQUEST_CAPTURE_CODE returns.
	 */
	private String mCaptureImagePath;
	/**
	 * Set when a picked image is sent to cropping, and read back when REQUEST_CROP_CODE returns.
	 */
	private String mCropImagePath;
	/**
	 * Null until the first successful load; the member tile, the call tile and the settings menu
	 * item check it before using it.
	 */
	private ShopStatus mShopStatus;
	/**
	 * Created by initDevices; readyGo2Play reads its data list by position.
	 */
	private ShopVideoAdapter storeHomeDeviceAdapter;
	/**
	 * Built once in initViews and used only by the inspection tile.
	 */
	private CruiseShopPresenter mCruiseShopPresenter;
	private String title;
	
	
	/**
	 * Left empty because initViews reads the intent itself.
	 */
	@Override
	protected void getIntentData(Bundle bundle) {
	
	}
	
	/**
	 * All three layouts must hold the view ids bound above, since the same fields and click ids
	 * serve every custom version.
	 */
	@Override
	protected int provideContentViewId() {
		if (CustomVersionUtil.isHengKangVersion()){
			return R.layout.activity_store_home_hengkang;
		} else if (CustomVersionUtil.isYinManVersion()){
			return R.layout.activity_store_home_yinman;
		} else {
			return R.layout.activity_store_home;
		}
	}
	
	/**
	 * Starts the first load and opens a loading dialog that both presenter callbacks close. Tiles
	 * are then hidden per custom version.
	 */
	@Override
	protected void initViews() {
		// Without this extra, mCurrentShopId stays -1 and the status is requested for -1.
		mItemData = getIntent().getParcelableExtra("INTENT_PARCEL_TAG");
		if (null != mItemData) {
			mCurrentShopId = mItemData.getId();
		}
		title = null != mItemData ? mItemData.getName() : "";
		setTitle(getString(R.string.title_store_home));
		mCruiseShopPresenter = new CruiseShopPresenter(this, this, this, mToolbar, false);
		// The result arrives through getStoreInfoSuccess or getStoreInfoError, and each of them
		// closes the dialog opened next.
		getPresenter().getStoreInfo(this, mCurrentShopId);
		startDialog(getString(R.string.dialog_load_message));
		// Each time the scroll view finishes its rebound, the weather image pulses through doAnim.
		reboundScrollView.setOnReboundFinishListener(new ReboundNestedScrollView.OnReboundFinishListener() {
			@Override
			public void onReboundFinish() {
				doAnim();
			}
		});
		
		// Forced visible whatever the chosen layout declares, before the version checks below hide
		// other tiles.
		mDtProject.setVisibility(View.VISIBLE);
		
		//定制版本，屏蔽掉很多模块
		if (CustomVersionUtil.isHengKangVersion()){
			// GONE removes the score card from the layout, while INVISIBLE keeps the tiles' space
			// so the remaining tiles stay in place.
			mCardview.setVisibility(View.GONE);
			mDtMember.setVisibility(View.INVISIBLE);
			mDtPos.setVisibility(View.INVISIBLE);
			mDtHot.setVisibility(View.INVISIBLE);
		}
		
		if (CustomVersionUtil.isYinManVersion()) {
			mDtMember.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Subscribe (threadMode = ThreadMode.MAIN)
	public void onEventMainThread(ShopInfoModifiedEvent event){
		if (null != event){
			getPresenter().getStoreInfo(this, mCurrentShopId);
		}
	}
	
	@OnClick ({
			R.id.store_home_rtv_adddevice,
			R.id.store_home_ll_people,
			R.id.store_home_ll_sale,
			R.id.store_home_ll_kls,
			R.id.store_home_ll_xses,
			R.id.store_home_dt_device_manager,
			R.id.store_home_dt_picture_snapshot,
			R.id.store_home_dt_pos,
			R.id.store_home_dt_pic_center,
			R.id.store_home_iv_all_device,
			R.id.store_home_dt_member,
			R.id.store_home_dt_project,
			R.id.store_home_dt_xcxd,
			R.id.store_home_dt_hot,
			R.id.store_home_mendian_call
	})
	public void doClick(View view) {
		// Most cases check a privilege first and then need a shop id; the integer given to
		// startWebView is passed through as is.
		switch (view.getId()) {
			case R.id.store_home_dt_hot:
				if (mCurrentShopId != INVALID_ID) {
					WebViewIntentUtils.startWebView(this, 6, INVALID_ID,mCurrentShopId,mItemData.getName() );
				}
				break;
			// Both figures need a logged-in user, who is sent to LoginActivity otherwise; return
			// here ends the click just as break would.
			case R.id.store_home_ll_people:
			case R.id.store_home_ll_sale:
				if (null == LoginUtils.getCachedUser()){
					readyGo(LoginActivity.class);
					return;
				}
				if (LoginUtils.isPrivileges ("CUSTOMERFLOW")) {
					if (mCurrentShopId != -1) {
						WebViewIntentUtils.startWebView(this,7,INVALID_ID,mCurrentShopId,mItemData.getName());
					}
				} else {
					CommonUtils.showToast(this, getString(R.string.privileges_none));
				}
				break;
			// These two blocks are the placeholders getStoreInfoSuccess shows when CUSTOMERFLOW is
			// missing, so tapping them only repeats the refusal.
			case R.id.store_home_ll_kls:
			case R.id.store_home_ll_xses:
				CommonUtils.showToast(this, getString(R.string.privileges_none));
				break;
			case R.id.store_home_dt_device_manager://需要设备管理权限(不是设备升级权限)
				if (LoginUtils.isPrivileges ("DEVICE_MANAGEMENT")) {
					if (mCurrentShopId != -1) {
						// The id is passed as a string, so -1 is excluded first.
						VideoIntentUtils.toDeviceManager(this, mCurrentShopId + "", mItemData.getName());
					}
				} else {
					CommonUtils.showToast(this, getString(R.string.privileges_none));
				}
				break;
			// No privilege is checked here, only that a shop id exists.
			case R.id.store_home_iv_all_device:
				if (mCurrentShopId != -1) {
					VideoIntentUtils.toDeviceListV2(StoreHomeActivity.this, mCurrentShopId + "", mItemData.getName());
				}
				break;
			// The register screen gets the id and the name, with an empty name if mItemData is
			// null.
			case R.id.store_home_rtv_adddevice:
				if (LoginUtils.isPrivileges ("DEVICE_MANAGEMENT")) {
					if (mCurrentShopId != -1) {
						Bundle bundle = new Bundle();
						bundle.putInt("INTENT_ID_TAG", mCurrentShopId);
						bundle.putString("INTENT_NAME_TAG", mItemData != null ? mItemData.getName() : "");
						readyGo(DeviceRegisterActivity.class,bundle);
					}
				} else {
					CommonUtils.showToast(this, getString(R.string.privileges_none));
				}
				break;
			case R.id.store_home_dt_picture_snapshot:
				if (LoginUtils.isPrivileges ("MAP_CONFIG")) {
					// Camera and storage permissions are requested together; only when all are
					// granted does hasPermission run.
					performCodeWithPermission(getString(R.string.access_camrea_album), new BaseActivity.PermissionCallback() {
						@Override
						public void hasPermission() {
							// Type 1 sends the file to the temporary directory; the file is
							// created and its uri given as EXTRA_OUTPUT so the camera writes the
							// full image there.
							mCaptureImagePath = buildImagePath(1);
							Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
							intent.putExtra(MediaStore.EXTRA_OUTPUT, FileUtil.getFileUri(StoreHomeActivity.this, StorageUtils.createNewFile(mCaptureImagePath)));
							startActivityForResult(intent, REQUEST_CAPTURE_CODE);
						}
						
						@Override
						public void noPermission() {
							SnackbarUtils.showCommit(mToolbar, getString(R.string.no_camrea_album));
						}
					}, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
				} else {
					CommonUtils.showToast(this, getString(R.string.privileges_none));
				}
				break;
			// Also gated by MAP_CONFIG, and it hands over the whole FavorShop rather than an id.
			case R.id.store_home_dt_pos:
				if (LoginUtils.isPrivileges ("MAP_CONFIG")) {
					if (mCurrentShopId > INVALID_ID) {
						Bundle bundle = new Bundle();
						bundle.putParcelable("FAVOR_SHOP", mItemData);
						readyGo(PosEntryActivity.class, bundle);
					}
				} else {
					CommonUtils.showToast(this, getString(R.string.privileges_none));
				}
				break;
			case R.id.store_home_dt_pic_center:
				// Opens without a privilege check; with no shop the id string is "-1" and the name
				// is empty.
				Intent intent = new Intent(this, PictureCenterHomeActivity.class);
				PictureCenterHomeActivity.setIntentData(intent, mCurrentShopId + "", null != mItemData ? mItemData.getName() : "");
				startActivity(intent);
				break;
			case R.id.store_home_dt_member:
				// Waits for the first successful load, because the id and department name come
				// from mShopStatus, not from mItemData.
				if (null == mShopStatus) {
					break;
				}
				if (LoginUtils.isPrivileges ("FACE_CUSTOMER")) {
					Bundle bundle = new Bundle();
					//会员信息
					ShopListObj obj = new ShopListObj();
					obj.setId(mShopStatus.getId());
					obj.setName(mShopStatus.getDepName());
					bundle.putSerializable("MEMBER_SHIP_VIPBO_DEPT_ID", obj);
					
					ARouter.getInstance().build("/lib_member_reception_list/MemberShipReceptionActivity")
							.with(bundle)
							.navigation();
				} else {
					CommonUtils.showToast(this, getString(R.string.privileges_none));
				}
				break;
			case R.id.store_home_dt_project:
				if (LoginUtils.isPrivileges ("PROJECT_APP")) {
					if (mCurrentShopId != INVALID_ID){
						WebViewIntentUtils.startWebView(this,1,INVALID_ID,mCurrentShopId,mItemData.getName());
					}
				} else {
					CommonUtils.showToast(this, getString(R.string.privileges_none));
				}
				
				break;
			case R.id.store_home_dt_xcxd:
				if (LoginUtils.isPrivileges ("CHECK")) {
					// Type 2 and the shop go to the cruise presenter, and getShopManager continues
					// from there.
					if (mCurrentShopId > INVALID_ID) {
						mCruiseShopPresenter.setType(2);
						mCruiseShopPresenter.setShopListObj(mItemData);
						mCruiseShopPresenter.getShopManager(mCurrentShopId, mItemData.getName());
					}
				} else {
					CommonUtils.showToast(this, getString(R.string.privileges_none));
				}
				break;
			case R.id.store_home_mendian_call:
				// ACTION_DIAL only opens the dialer with the number filled in, so no call
				// permission is needed; the catch covers devices with no dialer.
				if(CommonUtils.isFastRepeatClick(CLICK_INTERVAL)){
					return ;
				}
				if (null == mShopStatus || TextUtils.isEmpty(mShopStatus.getPhone())) {
					CommonUtils.showToast(this, getString(R.string.no_shopowner_number));
					return;
				}
				
				try {
					Uri phoneuri = Uri.parse("tel:" + mShopStatus.getPhone());
					Intent it = new Intent(Intent.ACTION_DIAL, phoneuri);
					startActivity(it);
				} catch (ActivityNotFoundException e) {
					e.printStackTrace();
					CommonUtils.showToast(this, getString(R.string.device_not_support_call));
				}
				break;
			default:
				break;
		}
	}
	
	@Override
	protected void dealClickAction(View baseView) {
	
	}
	
	@Override
	protected void addEvents() {
	
	}
	
	@Override
	protected void handlerLocalMessage(Message msg) {
	
	}
	
	@Override
	public void onNetDisconnected() {
	
	}
	
	@Override
	public void onNetConnected(NetUtils.NetType type) {
	
	}
	
	@Override
	public StoreHomePresenter createPresenter() {
		return new StoreHomePresenter();
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The first item (settings) is always visible; only the second one's visibility depends on
		// the check below.
		getMenuInflater().inflate(R.menu.menu_right_two, menu);
		MenuItem action_commit = menu.findItem(R.id.action_commit);
		action_commit.setIcon(R.drawable.public_icon_set_o);
		action_commit.setVisible(true);
		MenuItem action_commit1 = menu.findItem(R.id.action_commit1);
		action_commit1.setIcon(R.drawable.sys);
		// The scan item is visible only for group "1700", or when the base URL is the test
		// server (DataManager.isTest).
		String groupId = null != LoginUtils.getCachedUser() ? LoginUtils.getCachedUser().groupId : null;
		boolean isDebug = DataManager.getInstance().isTest();
		if ("1700".equals(groupId) || isDebug) {
			action_commit1.setVisible(true);
		} else {
			action_commit1.setVisible(false);
		}
		
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.action_commit:
				// Without MAP_CONFIG it shows a toast and returns false; with it, nothing opens
				// until both the status and the intent shop exist.
				if (LoginUtils.isPrivileges ("MAP_CONFIG")) {
					if (mShopStatus != null && mItemData != null) {
						// Copies the intent shop's id onto the loaded status, so
						// ShopSettingActivity gets that id inside the parcel.
						mShopStatus.setId(mItemData.getId());
						Bundle bundle = new Bundle();
						bundle.putParcelable("INTENT_BUNDLE_TAG", mShopStatus);
						bundle.putInt("INTENT_SHOP_ID", mCurrentShopId);
						bundle.putString("INTENT_SHOP_NAME", mItemData != null ? mItemData.getName() : "");
						readyGo(ShopSettingActivity.class, bundle);
					}
				} else {
					CommonUtils.showToast(this, getString(R.string.privileges_none));
					return false;
				}
				break;
			case R.id.action_commit1:
				// The scan screen gets checkId 0 and the shop id as a string, which is "-1" when
				// no shop was given.
				Bundle bundle = new Bundle();
				bundle.putInt("checkId", 0);
				bundle.putString("shopId", mCurrentShopId + "");
				ARouter.getInstance()
						.build("/lib_scan/ScanCodeActivity")
						.with(bundle)
						.navigation();
				break;
			default:
				return super.onOptionsItemSelected(item);
		}
		return true;
	}
	
	@Override
	public void getStoreInfoSuccess(ShopStatus shopStatus) {
		closeDialog();
		mShopStatus = shopStatus;
		mStoreName.setText(shopStatus.getDepName());
		
		// The placeholder text appears only when both parts are empty; if just one is set, the
		// text is that part plus a space.
		if (TextUtils.isEmpty(shopStatus.getWeather()) && TextUtils.isEmpty(shopStatus.getTemp())) {
			mWeatherTv.setText(getString(R.string.problem_operate_content_nothing));
		} else {
			mWeatherTv.setText(shopStatus.getWeather() + " " + shopStatus.getTemp());
		}
		
		// The weather key picks the same-named drawable, ignoring case, and puts it left of the
		// text. An unknown or empty key leaves whatever drawable was already there.
		String weatheImg = shopStatus.getWeatherImg();
		if (!TextUtils.isEmpty(weatheImg)) {
			if (weatheImg.equalsIgnoreCase("cloud")) {
				mWeatherTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.cloud, 0, 0, 0);
			} else if (weatheImg.equalsIgnoreCase("cloud_frost")) {
				mWeatherTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.cloud_frost, 0, 0, 0);
			} else if (weatheImg.equalsIgnoreCase("cloud_heavyrain")) {
				mWeatherTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.cloud_heavyrain, 0, 0, 0);
			} else if (weatheImg.equalsIgnoreCase("cloud_heavysnow")) {
				mWeatherTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.cloud_heavysnow, 0, 0, 0);
			} else if (weatheImg.equalsIgnoreCase("cloud_moon")) {
				mWeatherTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.cloud_moon, 0, 0, 0);
			} else if (weatheImg.equalsIgnoreCase("cloud_moon_frost")) {
				mWeatherTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.cloud_moon_frost, 0, 0, 0);
			} else if (weatheImg.equalsIgnoreCase("cloud_moon_heavyrain")) {
				mWeatherTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.cloud_moon_heavyrain, 0, 0, 0);
			} else if (weatheImg.equalsIgnoreCase("cloud_moon_heavysnow")) {
				mWeatherTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.cloud_moon_heavysnow, 0, 0, 0);
			} else if (weatheImg.equalsIgnoreCase("cloud_moon_rain")) {
				mWeatherTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.cloud_moon_rain, 0, 0, 0);
			} else if (weatheImg.equalsIgnoreCase("cloud_moon_snow")) {
				mWeatherTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.cloud_moon_snow, 0, 0, 0);
			} else if (weatheImg.equalsIgnoreCase("cloud_moon_thunder")) {
				mWeatherTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.cloud_moon_thunder, 0, 0, 0);
			} else if (weatheImg.equalsIgnoreCase("cloud_rain")) {
				mWeatherTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.cloud_rain, 0, 0, 0);
			} else if (weatheImg.equalsIgnoreCase("cloud_snow")) {
				mWeatherTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.cloud_snow, 0, 0, 0);
			} else if (weatheImg.equalsIgnoreCase("cloud_sun")) {
				mWeatherTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.cloud_sun, 0, 0, 0);
			} else if (weatheImg.equalsIgnoreCase("cloud_sun_frost")) {
				mWeatherTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.cloud_sun_frost, 0, 0, 0);
			} else if (weatheImg.equalsIgnoreCase("cloud_sun_heavyrain")) {
				mWeatherTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.cloud_sun_heavyrain, 0, 0, 0);
			} else if (weatheImg.equalsIgnoreCase("cloud_sun_heavysnow")) {
				mWeatherTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.cloud_sun_heavysnow, 0, 0, 0);
			} else if (weatheImg.equalsIgnoreCase("cloud_sun_rain")) {
				mWeatherTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.cloud_sun_rain, 0, 0, 0);
			} else if (weatheImg.equalsIgnoreCase("cloud_sun_snow")) {
				mWeatherTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.cloud_sun_snow, 0, 0, 0);
			} else if (weatheImg.equalsIgnoreCase("cloud_sun_thunder")) {
				mWeatherTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.cloud_sun_thunder, 0, 0, 0);
			} else if (weatheImg.equalsIgnoreCase("cloud_thunder")) {
				mWeatherTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.cloud_thunder, 0, 0, 0);
			} else if (weatheImg.equalsIgnoreCase("fog")) {
				mWeatherTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.fog, 0, 0, 0);
			} else if (weatheImg.equalsIgnoreCase("moon")) {
				mWeatherTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.moon, 0, 0, 0);
			} else if (weatheImg.equalsIgnoreCase("sunny")) {
				mWeatherTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.sunny, 0, 0, 0);
			} 
		}
		
		if (shopStatus.getScore() == 0) {
			mScoreText.withNumber(0).setDuration(500).start();
		} else {
			// A non-zero score is trimmed and formatted to two decimals, then parsed back to a
			// float as the animation target, while the string is kept for display.
			String deleteRedundancyZero = StringUtils.deleteRedundancyZero(String.valueOf(shopStatus.getScore()));
			deleteRedundancyZero = StringUtils.formatENotationString(deleteRedundancyZero,2);
			float finalScore = Float.valueOf(deleteRedundancyZero);
			
			SpannableString finalShowScore = new SpannableString(deleteRedundancyZero);
			// The part before the last dot shows at full size, and the dot and decimals at 0.6.
			// For "87.5", index is 2, so "87" is full size and ".5" is smaller.
			int index = deleteRedundancyZero.lastIndexOf(".");
			if (index != -1) {
				finalShowScore.setSpan(new RelativeSizeSpan(1.0f), 0, index, 0);
				finalShowScore.setSpan(new RelativeSizeSpan(0.6f), index, finalShowScore.length(), 0);
			} else {
				finalShowScore.setSpan(new RelativeSizeSpan(1.0f), 0, finalShowScore.length(), 0);
			}
			mScoreText.withNumber(finalScore, deleteRedundancyZero).setDuration(500).setContent(finalShowScore).startC();
		}
		
		if (shopStatus.getContactor() != null) {
			mDtMendianCall.setText(String.format(getString(R.string.store_home_call_manager), shopStatus.getContactor()));
		}
		
		// Flow and sales are filled only when getIsShop is non-zero; otherwise those views keep
		// their layout defaults.
		if (shopStatus.getIsShop() != 0) {
			if (LoginUtils.isPrivileges ("CUSTOMERFLOW")) {
				// A zero month flow shows the "none" text and hides its unit label instead of
				// animating from zero.
				if (shopStatus.getMonthFlow() == 0) {
					mMonthFlowNum.setText(getString(R.string.flow_none));
					mFlowNumParent.setVisibility(View.VISIBLE);
					mRcText.setVisibility(View.GONE);
				} else {
					mFlowNumParent.setVisibility(View.VISIBLE);
					mRcText.setVisibility(View.VISIBLE);
					mMonthFlowNum.withNumber(shopStatus.getMonthFlow()).start();
				}
			} else {
				mNoRight1.setVisibility(View.VISIBLE);
				mFlowNumParent.setVisibility(View.GONE);
			}
			
			// Sales use the same CUSTOMERFLOW privilege as flow.
			if (LoginUtils.isPrivileges ("CUSTOMERFLOW")) {
				if (shopStatus.getMonthSales() == 0) {
					mMouthSaleNum.setText(getString(R.string.flow_none));
					mMouthSaleParent.setVisibility(View.VISIBLE);
					mYuanTv.setVisibility(View.GONE);
					mWanYuanTv.setVisibility(View.GONE);
				} else {
					mMouthSaleParent.setVisibility(View.VISIBLE);
					
					String sales = "";
					// At 10000 or more the amount is divided by 10000.0 and shown with one decimal
					// and the larger unit, so 25000 gives 2.5. Below that it keeps two decimals
					// with the plain unit.
					if (shopStatus.getMonthSales() >= 10000) {
						double temp = shopStatus.getMonthSales() / 10000.0;
						sales = StringUtils.formatENotationString(temp,1);
						mWanYuanTv.setVisibility(View.VISIBLE);
						mYuanTv.setVisibility(View.GONE);
					} else {
						sales = StringUtils.formatENotationString(shopStatus.getMonthSales(),2);
						mWanYuanTv.setVisibility(View.GONE);
						mYuanTv.setVisibility(View.VISIBLE);
					}
					
					// The raw amount is given as the number and the formatted string as the text
					// to show.
					mMouthSaleNum.withNumber((float) shopStatus.getMonthSales(), sales).start();
				}
			} else {
				mNoRight2.setVisibility(View.VISIBLE);
				mMouthSaleParent.setVisibility(View.GONE);
			}
		}
		
		// A null or empty device list shows the empty placeholder, and the adapter is not touched.
		if (shopStatus.getDevices() == null || shopStatus.getDevices().isEmpty()) {
			showNoneDevice(true);
		} else {
			showNoneDevice(false);
			initDevices(shopStatus.getDevices());
		}
	}
	
	@Override
	public void getStoreInfoError() {
		closeDialog();
		CommonUtils.showToast(this, getString(R.string.store_home_noinfo));
	}
	
	private void doAnim() {
		// scaleY goes 1.0 to 1.4 and back twice within 600 ms, then rests at 1.0.
		ObjectAnimator scaleAnimator = ObjectAnimator.ofFloat(mWeatherPic, "scaleY", new float[]{1.0f, 1.4f, 1.0f, 1.4f, 1.0f});
		scaleAnimator.setDuration(600);
		scaleAnimator.start();
	}
	
	private void initDevices(List<Device> mList) {
		// A new horizontal layout manager and adapter are built on each call, so each reload
		// replaces the previous list.
		LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
		mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		rcyDevices.setLayoutManager(mLayoutManager);
		storeHomeDeviceAdapter = new ShopVideoAdapter(this, R.layout.store_home_device_item, mList);
		rcyDevices.setAdapter(storeHomeDeviceAdapter);
		storeHomeDeviceAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
				readyGo2Play(position);
			}
			
			@Override
			public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
				return false;
			}
		});
	}
	
	private void readyGo2Play(int position) {
		// The position indexes the adapter's list, and the player also gets the intent shop's name
		// and id.
		CommonIntentUtils.goToPlayVideo(this, storeHomeDeviceAdapter.getDatas(), position, mItemData.getName(),mItemData.getId());
	}
	
	private void showNoneDevice(boolean flag) {
		// Only VISIBLE and GONE are tested, so a view left INVISIBLE by the layout is not changed.
		if (flag) {
			if (rcyDevices.getVisibility() == View.VISIBLE)
				rcyDevices.setVisibility(View.GONE);
			if (llNoDevice.getVisibility() == View.GONE)
				llNoDevice.setVisibility(View.VISIBLE);
		} else {
			if (rcyDevices.getVisibility() == View.GONE)
				rcyDevices.setVisibility(View.VISIBLE);
			if (llNoDevice.getVisibility() == View.VISIBLE)
				llNoDevice.setVisibility(View.GONE);
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed results are dropped here, and the saved paths stay as they were.
		if (resultCode != RESULT_OK) {
			return;
		}
		
		Bundle bundle = new Bundle();
		// The 4:3 aspect ratio is read by the crop screen; the upload cases receive the same
		// bundle with these keys.
		bundle.putInt("ASPECT_RATIO_X", 4);
		bundle.putInt("ASPECT_RATIO_Y", 3);
		switch (requestCode) {
            case REQUEST_IMAGE_PICK_CODE:
                // Type 0 saves the cropped image in the upload directory; the source path comes
                // from the picker's RESULT_PICKER_PATH extra.
                mCropImagePath = buildImagePath(0);
                bundle.putString("KEY_SAVED_IMAGE_PATH", mCropImagePath);
                bundle.putString("KEY_IMAGE_PATH", data.getStringExtra("RESULT_PICKER_PATH"));
                readyGoForResult(ImageClipActivity.class, REQUEST_CROP_CODE, bundle);
                break;
            case REQUEST_CAPTURE_CODE:
                // Capture and crop results both go to the same upload route with the file path and
                // shop id.
                bundle.putString("INTENT_TAG_FILE_PATH", mCaptureImagePath);
                bundle.putInt("INTENT_TAG_SHOP_ID", mCurrentShopId);
                ARouter.getInstance().build("/lib_checkcenter/PresetUploadActivity").with(bundle).navigation();
                break;
            case REQUEST_CROP_CODE:
                bundle.putString("INTENT_TAG_FILE_PATH", mCropImagePath);
                bundle.putInt("INTENT_TAG_SHOP_ID", mCurrentShopId);
                ARouter.getInstance().build("/lib_checkcenter/PresetUploadActivity").with(bundle).navigation();
                break;
            default:
		}
	}
	
	// 0: 上传目录，其他: 临时目录
	private String buildImagePath(int type) {
		// The name is "teldatro_image_" plus the 14-digit time down to the second, so two calls in
		// the same second return the same path.
		String fileName = "teldatro_image_" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".jpg";
		String dirPath = "";
		switch (type) {
			case 0:
				dirPath = Constants.Path.UPLOAD_DIR;
				break;
			default:
				dirPath = Constants.Path.TEMP_DIR;
				break;
		}
		// No separator is added, so the directory constants must already end with one.
		return dirPath + fileName;
	}
}
