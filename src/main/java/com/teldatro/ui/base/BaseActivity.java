/*
 * Provides a shared base for activities. onCreate registers the activity with EventBus and creates
 * a SafeHandler that routes messages to the subclass's handlerLocalMessage. It records the
 * activity in BaseAppManager, runs the subclass hooks in a fixed order, and adds four overlays to
 * the window: a draggable customer button, a cruise progress window, a notice banner and a hidden
 * cruise-record window. Whether each overlay shows depends on BaseAppManager's forward activity
 * name checked against hard-coded screen lists, and positions and state live in EasyDataStore keys
 * written by EventBus handlers and re-read in onResume. Helpers cover refresh wiring, loading
 * dialogs, navigation, fragments, countdowns, runtime permissions, locale and alias wrapping, and
 * receiver export flags.
 */
package com.teldatro.ui.base;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.oblaria.okhttplib.okhttp.HttpCycleContext;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.teldatro.api.OkHttpRequest;
import com.teldatro.api.data.AppDataAttach;
import com.teldatro.api.data.DataManager;
import com.teldatro.event.AppGotoBackgroundEvent;
import com.teldatro.event.CommonNoticeEvent;
import com.teldatro.event.CommonNoticeEventMove;
import com.teldatro.event.CustomerFloat.CustomerFloatPositionEvent;
import com.teldatro.event.CustomerFloat.DirectionEvent;
import com.teldatro.event.CustomerFloat.HideEvent;
import com.teldatro.event.ResetPwdEvent;
import com.teldatro.framework.network.NetUtils;
import com.teldatro.gallery.gallery.GalleryManager;
import com.teldatro.helper.LocaleHelper;
import com.teldatro.lib_common.R;
import com.teldatro.lib_screen_shot.screenshot.ScreenShotActionEvent;
import com.teldatro.lib_screen_shot.screenshot.ScreenShotEvent;
import com.teldatro.lib_utils.ListUtils;
import com.teldatro.lib_utils.NavigationBarHeightHelper;
import com.teldatro.lib_utils.common.OvoRouter;
import com.teldatro.manager.BaseAppManager;
import com.teldatro.model.cruise.CruiseFloatWindowBean;
import com.teldatro.model.cruise.CruiseLiveTaskResult;
import com.teldatro.model.cruise.CruiseUnderwayBean;
import com.teldatro.model.ungroup.BDMessage;
import com.teldatro.model.ungroup.Device;
import com.teldatro.model.ungroup.Privileges;
import com.teldatro.model.ungroup.User;
import com.teldatro.result.ShopListObj;
import com.teldatro.ui.base.helpers.SafeHandler;
import com.teldatro.utils.ActivityUtils;
import com.teldatro.utils.AliasContextWrapper;
import com.teldatro.utils.CommonUtils;
import com.teldatro.utils.CompanyConfigUtils;
import com.teldatro.utils.DensityUtils;
import com.teldatro.utils.EasyDataStore;
import com.teldatro.utils.GlobalNotices;
import com.teldatro.utils.JsonUtil;
import com.teldatro.utils.LanguageUtils;
import com.teldatro.utils.LoginUtils;
import com.teldatro.utils.ToastUtil;
import com.teldatro.utils.UIAdapterUtils;
import com.teldatro.utils.VersionUtil;
import com.teldatro.utils.glide.GalleryUtils;
import com.teldatro.webview.TrainWebIntentUtils;
import com.teldatro.widget.CommonNoticeView;
import com.teldatro.widget.DragCruiseView;
import com.teldatro.widget.DragFloatActionNew2Button;
import com.teldatro.widget.MaterialLoadingDialog;
import com.teldatro.widget.MultiSwipeRefreshLayout;
import com.teldatro.widget.cruises.DragCruiseRecordView;
import com.teldatro.widget.dialog.ScreenShotDialog;
import com.r0adkll.slidr.Slidr;
import com.r0adkll.slidr.model.SlidrConfig;
import com.r0adkll.slidr.model.SlidrListener;
import com.r0adkll.slidr.model.SlidrPosition;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.socks.library.KLog;
import com.lorletia.business.data.modle.ExitEvent;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Subclasses must implement handlerLocalMessage, addEvents, initViews and both network callbacks.
 * The View.OnClickListener contract is left to them because no onClick is defined here.
 * HttpCycleContext is met through getHttpTaskKey, and Handler.Callback through handleMessage.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener, HttpCycleContext, Handler.Callback {
	private static final String TAG = "BaseActivity";
	/**
	 * Both heights are in the design units that UIAdapterUtils.getHeight scales. DEFAULT_HEIGHT is
	 * the customer button's top margin when no position is stored, and MAX_HEIGHT is the cap a
	 * stored position is checked against.
	 */
	private static int DEFAULT_HEIGHT = 1100;
	private static int MAX_HEIGHT = 1808;

	private View chatGptFunView;
	private LinearLayout llChatView;
	/**
	 * True while a countdown started by startCountdown or startCustomCountdown is active; a second
	 * start is ignored until this is cleared.
	 */
	private boolean isRun = false;
	/**
	 * Built in onCreate with this activity as its Callback, so every message reaches
	 * handleMessage. onDestroy clears its queue.
	 */
	public Handler mHandler = null;
	/**
	 * Shared by startDialog and startDialogCantDismiss. mMaterialDialogFinish is a separate
	 * instance used only by startDialogFinish, and closeDialog hides both.
	 */
	private MaterialLoadingDialog mMaterialDialog = null;
	private MaterialLoadingDialog mMaterialDialogFinish = null;

	/**
	 * Holds whichever CountDownTimer is running, built-in or caller-supplied, so close and destroy
	 * can cancel it.
	 */
	private CountDownTimer timer;

	/**
	 * Activity中Http请求使用的key
	 */
	protected final String HTTP_TASK_KEY = "HttpTaskKey_" + hashCode();
	/**
	 * Delay in milliseconds that initRefresh passes to SmartRefreshLayout.autoRefresh.
	 */
	protected int REFRESH_DELAY = 400;
	/**
	 * First set in attachBaseContext to the locale-wrapped context, then replaced by the activity
	 * itself in onCreate.
	 */
	public Context mContext;

	public SmartRefreshLayout mSmartRefreshLayout;
	public MultiSwipeRefreshLayout mSwipeRefreshLayout;

	/**
	 * The delayed hide currently posted by setRefreshing, kept so a later call can cancel it.
	 */
	private Runnable mPendingHide;
	/**
	 * Created in initCustomerFloatButton and set to null in onDestroy, which is why the tip and
	 * lifecycle helpers check it for null.
	 */
	DragFloatActionNew2Button customerButton;//客研

	private FrameLayout.LayoutParams chatLayoutParams;//客研
	/**
	 * Layout params of customerButton: created in initCustomerFloatButton, filled by
	 * updateIconLocation, and then reused when the button is added to the window.
	 */
	private FrameLayout.LayoutParams layoutParams;//客研

	/**
	 * topMargin receives the last Y reported by CustomerFloatPositionEvent before it is stored.
	 */
	protected int leftMargin, topMargin;

	/**
	 * Set by either enableSlide overload; it stays null when sliding is never enabled.
	 */
	protected SlidrConfig mConfig;

	/**
	 * Built from this instance's hashCode when the object is constructed, so each activity
	 * normally has its own request key.
	 */
	@Override
	public String getHttpTaskKey() {
		return HTTP_TASK_KEY;
	}

	/**
	 * 是否从推送进入
	 */
	protected boolean jpushFrom;

	/**
	 * Order matters: the intent flag, cutout mode, router injection, EventBus registration and the
	 * handler all come before super.onCreate. The content and toolbar hooks then run before the
	 * overlays, so the overlays, added with addContentView, sit above the subclass layout.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Read before any hook runs so that jpushFrom(boolean) can receive it later in this
		// method.
		jpushFrom = getIntent().getBooleanExtra("from", false);
		// From API 28 on, the window may lay out into short-edge display cutouts; on older
		// versions the attribute is not touched.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			WindowManager.LayoutParams lp = getWindow().getAttributes();
			lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
			getWindow().setAttributes(lp);
		}

		OvoRouter.inject(this);//路由参数注入
		// 注册mEventBus
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
		mHandler = new SafeHandler<>(this);
		super.onCreate(savedInstanceState);

		mContext = this;
		BaseAppManager.getInstance().addActivity(this);
		jpushFrom(jpushFrom);
		// Subclasses usually set their layout here. Both setContentView overrides then call
		// trySetupSwipeRefresh, so refresh views must exist in that layout.
		addContentView();
		// 初始化ToolBar
		initToolBar();
		initImmersionBar();
		// Must come after the content is set, because it writes bottom padding onto the decor
		// view.
		handleNavigationBar();
		addEvents();
		//微巡店播放小窗
		initCruiseVideoRecordView();
		// 初始化要显示的数据
		initViews();
		// UIAdapterUtils is initialised with the application context here, before the overlays are
		// built, because initCustomerFloatButton and updateIconLocation call the no-argument
		// getInstance and read widths and heights from it.
		UIAdapterUtils.getInstance(mContext.getApplicationContext());
		// 初始化客研悬浮按钮
		initCustomerFloatButton();
		//添加悬浮巡店
		initCruiseView();
		//初始化公告信息
		initNoticeView();

		setBackDispatcher();

		VersionUtil.getInstance(this).isTeldaTro();
		// The gallery theme is applied only once per process, while GalleryManager still has no
		// core config.
		if (GalleryManager.getCoreConfig() == null) {
			GalleryUtils.setGalleryTheme(this);
		}

		// 华为机型适配动态替换门店等字段
		String manufacturer = Build.MANUFACTURER.toLowerCase();
		// On devices whose lower-cased manufacturer string contains either checked name,
		// attachBaseContext skips the alias wrapper. Placeholders are instead replaced by walking
		// the view tree on every global layout pass, not just once, so text set later is also
		// handled.
		if (manufacturer.contains("huawei") || manufacturer.contains("honor")) {
			final View decorView = getWindow().getDecorView();
			decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
				@Override
				public void onGlobalLayout() {
					// 在视图树构建完成后，替换所有TextView中的占位符
					replacePlaceholdersInViewTree(getWindow().getDecorView());
				}
			});
		}
	}

	/**
	 * Depth-first walk from the given root. Text or hint of any TextView, including EditText
	 * subclasses, is rewritten only when it still contains "{store_alias}", so repeated layout
	 * passes leave already translated views untouched.
	 */
	private void replacePlaceholdersInViewTree(View view) {
		if (view instanceof TextView) {
			TextView textView = (TextView) view;

			// 处理文本
			CharSequence text = textView.getText();
			if (text != null && text.toString().contains("{store_alias}")) {
				textView.setText(CompanyConfigUtils.translateAlias(this, text.toString()));
			}

			// 处理hint
			CharSequence hint = textView.getHint();
			if (hint != null && hint.toString().contains("{store_alias}")) {
				textView.setHint(CompanyConfigUtils.translateAlias(this, hint.toString()));
			}
		}

		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				replacePlaceholdersInViewTree(group.getChildAt(i));
			}
		}
	}

	/**
	 * 初始化巡店播放小窗
	 */
	private void initCruiseVideoRecordView() {
		// The record window starts on the right edge, vertically centred, and stays GONE until
		// setCruiseRecordHideState shows it; tapping it calls the showRecordView hook.
		dragCruiseRecordView = new DragCruiseRecordView(this, new DragCruiseRecordView.ViewClick() {
			@Override
			public void onClick() {
				showRecordView();
			}
		});
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// false keeps the view's side consistent with the RIGHT gravity set below.
		dragCruiseRecordView.setDirection(false);
		layoutParams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;

		// 将悬浮按钮添加到窗口布局
		getWindow().addContentView(dragCruiseRecordView, layoutParams);
		dragCruiseRecordView.setVisibility(View.GONE);
	}

	/**
	 * Empty hook for subclasses; it is called when the cruise record window is tapped.
	 */
	public void showRecordView() {

	}

	//客研，公告展示视图
	private CommonNoticeView commonNoticeView;
	//巡店悬浮按钮控制器
	private DragCruiseView dragCruiseView;
	/**
	 * JSON of the last CruiseUnderwayBean, loaded from the CRUISE_UNDERWAY key. An empty string
	 * means no cruise is in progress, and setCruiseHideState then hides the window without
	 * parsing.
	 */
	private String cruiseStr;
	//巡店播放记录按钮控制器
	protected DragCruiseRecordView dragCruiseRecordView;
	/**
	 * Whether the user allows the cruise float window. Defaults to true and is updated by the
	 * CruiseFloatWindowBean event; it is unboxed in setCruiseHideState.
	 */
	private Boolean floatWindowState = true;

	/**
	 * 初始化悬浮巡店
	 */
	public void initCruiseView() {
		// Both values are read from the store on every create, so each new activity starts from
		// what earlier activities saved.
		floatWindowState = EasyDataStore.INSTANCE.getData(this, "CRUISE_FLOAT_WINDOW_OPEN", true);
		cruiseStr = EasyDataStore.INSTANCE.getData(this, "CRUISE_UNDERWAY", "");
		// 创建悬浮按钮控制器
		dragCruiseView = new DragCruiseView(this, new DragCruiseView.ViewClick() {

			// Closing also clears the stored position and the in-progress JSON, so the window
			// stays hidden on later screens.
			@Override
			public void onCloseClick() {
				dragCruiseView.setVisibility(View.GONE);
				clearDragCruise();
			}

			// Tapping re-parses the cached JSON and reopens the cruise screen with the saved task
			// parameters; it does nothing when no cruise is stored.
			@Override
			public void onClick() {
				//跳转继续
				if (!TextUtils.isEmpty(cruiseStr)) {
					KLog.i(TAG, "继续巡店：$cruiseStr : " + cruiseStr);
					CruiseUnderwayBean cruiseUnderwayBean = (CruiseUnderwayBean) JsonUtil.jsonToBean(cruiseStr, CruiseUnderwayBean.class);
					startCruiseShopActivity(
							cruiseUnderwayBean.getType(), cruiseUnderwayBean.getDeptId(), cruiseUnderwayBean.getMTaskId(),
							cruiseUnderwayBean.getResult(), cruiseUnderwayBean.getMDeviceList(),
							cruiseUnderwayBean.getInspectionTemplateId(), cruiseUnderwayBean.getPlanDetailId(),
							cruiseUnderwayBean.getPlanTaskId(), cruiseUnderwayBean.getShopListObj());
				}
			}
		});
		// This call has to come after dragCruiseView is assigned, because setCruiseHideState
		// updates that view's progress and visibility.
		setCruiseHideState(cruiseStr);
		// 创建布局参数
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// The side defaults to right (false), which matches the RIGHT|TOP gravity when nothing is
		// stored.
		boolean isLeft =  EasyDataStore.INSTANCE.getData(mContext, "DRAG_CRUISE_LEFT", false).booleanValue();
		dragCruiseView.setDirection(isLeft);
		if (isLeft) {
			layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
		} else {
			layoutParams.gravity = Gravity.RIGHT | Gravity.TOP;
		}

		// 将悬浮按钮添加到窗口布局
		getWindow().addContentView(dragCruiseView, layoutParams);
	}


	/**
	 * 设置显示状态
	 * 悬浮巡店窗
	 */
	public void showCruiseView() {
		// Called from onResume. It re-reads the JSON and position because the EventBus handlers of
		// other activities write the same keys while this one is paused.
		cruiseStr = EasyDataStore.INSTANCE.getData(this, "CRUISE_UNDERWAY", "");

		// Stored Y in pixels, defaulting to 240 when nothing is saved; clearDragCruise resets it
		// to that same value.
		Float dropY = EasyDataStore.INSTANCE.getData(getApplicationContext(), "DRAG_CRUISE_TOP", 240.0F);
		dragCruiseView.setY(dropY);
		boolean isLeft =  EasyDataStore.INSTANCE.getData(mContext, "DRAG_CRUISE_LEFT", false).booleanValue();
		// Before the first layout the width is 0, so the horizontal snap is skipped and only Y is
		// applied.
		if (dragCruiseView.getWidth() != 0) {
			if (isLeft) {
				dragCruiseView.setX(0);
			} else {
				// Right alignment puts the view's right edge on the screen edge: with a 1080-pixel
				// display and a 150-pixel view, X is 930.
				dragCruiseView.setX(UIAdapterUtils.getInstance().displayMetricsWidth - dragCruiseView.getWidth());
			}
			dragCruiseView.setDirection(isLeft);
		}
		setCruiseHideState(cruiseStr);
	}

	/**
	 * 初始化通告视图
	 */
	public void initNoticeView() {
		// The banner always shows element 0 of the shared GlobalNotices list. Each callback below
		// removes the notice it finished, then either hides the banner when the list is empty or
		// shows the new first entry.
		commonNoticeView = new CommonNoticeView(this, new CommonNoticeView.ViewClick() {
			@Override
			public void onTimerComplete() {
				// When the timer ends on an auto-closing notice, a CommonNoticeEventMove is
				// broadcast so each registered activity runs the same advance logic.
				if (commonNoticeView.getNotice().getAutoClosed()) {
					EventBus.getDefault().post(new CommonNoticeEventMove());
				}

			}

			@Override
			public void onNoticeComplete() {
				// The banner acts only if its notice is still in the global list; another activity
				// may already have removed it. Notices that do not auto-close stay in the list and
				// are shown again.
				if (GlobalNotices.Companion.getInstance().getNoticeList().contains(commonNoticeView.getNotice())) {
					if (commonNoticeView.getNotice().getAutoClosed()) {
						GlobalNotices.Companion.getInstance().removeNotice(commonNoticeView.getNotice());
					}
					if (GlobalNotices.Companion.getInstance().getNoticeList().size() == 0) {
						commonNoticeView.setVisibility(View.GONE);
					} else {
						setNoticeHideState();
						commonNoticeView.setNoticeContent(GlobalNotices.Companion.getInstance().getNoticeList().get(0));
					}
				}
			}

			@Override
			public void onClick() {

			}

			@Override
			public void onCloseClick() {
				// An explicit close removes the notice whether or not it auto-closes.
				if (GlobalNotices.Companion.getInstance().getNoticeList().contains(commonNoticeView.getNotice())) {
					GlobalNotices.Companion.getInstance().removeNotice(commonNoticeView.getNotice());
					if (GlobalNotices.Companion.getInstance().getNoticeList().size() == 0) {
						commonNoticeView.setVisibility(View.GONE);
					} else {
						setNoticeHideState();
						commonNoticeView.setNoticeContent(GlobalNotices.Companion.getInstance().getNoticeList().get(0));
					}
				}
			}
		});
		// Sets the initial state from whatever notices are already queued when the activity is
		// created.
		if (GlobalNotices.Companion.getInstance().getNoticeList().size() == 0) {
			commonNoticeView.setVisibility(View.GONE);
		} else {
			setNoticeHideState();
			commonNoticeView.setNoticeContent(GlobalNotices.Companion.getInstance().getNoticeList().get(0));
		}
		// 创建布局参数
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// Full-width banner pinned to the top; its Y offset is set later by showNoticeView.
		layoutParams.gravity = Gravity.TOP;
		// 将悬浮按钮添加到窗口布局
		getWindow().addContentView(commonNoticeView, layoutParams);
	}

	/**
	 * 公告展示逻辑
	 */
	public void showNoticeView() {
		// Applies the stored Y, defaulting to 200 pixels, and then re-syncs the banner with the
		// global list.
		Float dropY = EasyDataStore.INSTANCE.getData(getApplicationContext(), "DRAG_NOTICE_TOP", 200.0F);
		commonNoticeView.setY(dropY);
		if (GlobalNotices.Companion.getInstance().getNoticeList().size() == 0) {
			commonNoticeView.setVisibility(View.GONE);
		} else {
			setNoticeHideState();
			KLog.d("noticeTag", "展示公告内容");
			commonNoticeView.setNoticeContent(GlobalNotices.Companion.getInstance().getNoticeList().get(0));
		}
	}


	/**
	 * Each setContentView variant shown here re-runs trySetupSwipeRefresh, so the refresh fields
	 * always reflect the latest layout.
	 */
	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		trySetupSwipeRefresh();
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		trySetupSwipeRefresh();
	}

	protected boolean shouldFitSystemWindows() {
		return true;
	}

	/**
	 * Subclasses may override this for a different bar style. This version keeps both bars
	 * visible, transparent, with dark icons.
	 */
	protected void initImmersionBar() {
		ImmersionBar.with(this)
				.fitsSystemWindows(true)  //使用该属性,必须指定状态栏颜色
				.hideBar(BarHide.FLAG_SHOW_BAR)//隐藏状态栏或导航栏或两者，不写默认不隐藏
				.statusBarDarkFont(true)//状态栏字体是深色，不写默认为亮色
				.navigationBarDarkIcon(true)//导航栏图标是深色 不写默认为亮色
				.transparentBar()
				.init();
	}

	/**
	 * 处理底部虚拟导航栏
	 */
	private int mBottomPadding = 0;
	/**
	 * Override and return false to keep the decor view's padding at zero; updateBottomPadding and
	 * onWindowFocusChanged both check it.
	 */
	protected boolean shouldApplyNavigationBarBottomPadding() {
		return true;
	}

	/**
	 * Without a navigation bar nothing is registered and the padding is never touched. Otherwise
	 * the listener stores each new height and applies it on the UI thread, because the callback
	 * thread is not guaranteed, and the current height is applied at once.
	 */
	protected void handleNavigationBar() {
		if (!NavigationBarHeightHelper.INSTANCE.hasNavigationBar(this)) {
			return;
		}
		NavigationBarHeightHelper.INSTANCE.setupNavigationBarListener(this, paddingDp -> {
			mBottomPadding = paddingDp;
			runOnUiThread(() -> updateBottomPadding(paddingDp));
		});
		updateNavigationBarInfo();
	}

	/**
	 * Landscape clears the padding; handleNavigationBarPortrait restores the last height saved in
	 * mBottomPadding.
	 */
	protected void handleNavigationBarLand() {
		getWindow().getDecorView().setPadding(0, 0, 0, 0);
	}

	protected void handleNavigationBarPortrait() {
		updateBottomPadding(mBottomPadding);
	}

	/**
	 * Receives every String posted on EventBus; it does nothing here and exists for subclasses to
	 * override.
	 */
	@Subscribe
	public void onEvent(String event) {

	}

	/**
	 * 子类重写以设置返回键拦截
	 */
	protected void setBackDispatcher() {

	}

	/**
	 * 开启Swipe Back侧滑功能
	 */
	protected void enableSlide(boolean mIsSlide) {
		if (mIsSlide) {
			mConfig = new SlidrConfig.Builder()
					.position(SlidrPosition.LEFT)
					.sensitivity(1f)    //侧滑的边缘阈值
					.scrimColor(Color.BLACK)    //遮罩颜色
					.scrimStartAlpha(0.8f)  //遮罩起始透明度
					.scrimEndAlpha(0f)  //遮罩结束透明度
					.velocityThreshold(2400)    //侧滑速率
					.distanceThreshold(0.25f)   //侧滑缩放阈值
					.edge(true) //是否启用屏幕边缘拖动
					.touchSize(40)  //边缘滑动检测区域大小（单位dp）
					.build();
			Slidr.attach(this, mConfig);    //本Activity打开屏幕边缘侧滑手势
		}
	}

	/**
	 * 开启带回调监听的Swipe Back侧滑功能
	 */

	protected void enableSlide(boolean mIsSlide, SlidrListener slidrListener) {
		if (mIsSlide) {
			mConfig = new SlidrConfig.Builder()
					.position(SlidrPosition.LEFT)
					.listener(slidrListener) //滑动监听
					.sensitivity(1f)    //侧滑的边缘阈值
					.scrimColor(Color.BLACK)    //遮罩颜色
					.scrimStartAlpha(0.8f)  //遮罩起始透明度
					.scrimEndAlpha(0f)  //遮罩结束透明度
					.velocityThreshold(2400)    //侧滑速率
					.distanceThreshold(0.25f)   //侧滑缩放阈值
					.edge(true) //是否启用屏幕边缘拖动
					.touchSize(40)  //边缘滑动检测区域大小（单位dp）
					.build();
			Slidr.attach(this, mConfig);    //本Activity打开屏幕边缘侧滑手势
		}

	}

	protected void addContentView() {
	}

	protected void jpushFrom(boolean jpushFrom) {

	}
	/**
	 * handle local handle messages
	 */
	protected abstract void handlerLocalMessage(Message msg);

	protected void initToolBar(){}

	protected abstract void addEvents();

	/**
	 * 加入上拉加载回调
	 */
	public void loadMoreData(){};

	/**
	 * 加入下拉刷新回调
	 */
	public void requestDataRefresh(){};

	/**
	 * Called after the toolbar, bars, events and cruise record view are set up, but before the
	 * customer button, cruise window and notice banner exist.
	 */
	protected abstract void initViews();

	public abstract void onNetConnected(NetUtils.NetType type);

	public abstract void onNetDisconnected();

	public Context getBaseApplicationContext() {
		return getApplicationContext();
	}

	public User getCachedUser() {
		return AppDataAttach.getUser();
	}

	/**
	 * Returning true tells the Handler the message is consumed, so its own handleMessage is not
	 * called.
	 */
	@Override
	public boolean handleMessage(Message msg) {
		KLog.i(TAG, "handleMessage(Message msg) & handlerLocalMessage what:" + msg.what);
		handlerLocalMessage(msg);
		return true;
	}

	/**
	 * Both lookups run on every setContentView. A layout without one of the ids sets that field to
	 * null, and the refresh helpers then quietly do nothing for that view type.
	 */
	private void trySetupSwipeRefresh() {
		mSwipeRefreshLayout = (MultiSwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
		if (mSwipeRefreshLayout != null) {
			// Both layouts send a pull-down to requestDataRefresh; only SmartRefreshLayout also
			// sends load-more to loadMoreData.
			mSwipeRefreshLayout.setColorSchemeResources(R.color.refresh_progress_3, R.color.refresh_progress_2,
					R.color.refresh_progress_1);
			mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
				@Override
				public void onRefresh() {
					requestDataRefresh();
				}
			});
		}

		mSmartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.smart_refresh_layout);
		if (mSmartRefreshLayout != null) {
			mSmartRefreshLayout.setEnableOverScrollBounce(true);
			mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
				@Override
				public void onRefresh(RefreshLayout refreshLayout) {
					requestDataRefresh();
				}
			});

			mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
				@Override
				public void onLoadMore(RefreshLayout refreshLayout) {
					loadMoreData();
				}
			});
		}
	}

	/**
	 * 添加悬浮按钮
	 */
	private void initCustomerFloatButton() {
		// 创建悬浮按钮控制器
		customerButton = new DragFloatActionNew2Button(this);
		customerButton.setMoveStyle(3);
		// The forward activity name from BaseAppManager is the key for every visibility rule in
		// this class; it is matched against fixed screen-name lists.
		String forwardActivityName = BaseAppManager.getInstance().getForwardActivityName();
		// The button can appear only when VersionUtil's check returns true; otherwise it stays
		// GONE for the life of the activity.
		if (VersionUtil.getInstance(mContext).isTeldaTro()) {
			if (forwardActivityName.equals("LoginActivity") ||
					forwardActivityName.equals("SessionActivity") ||
					forwardActivityName.equals("GuidanceLoginActivity") ||
					forwardActivityName.equals("GuidanceMainActivity") ||
					forwardActivityName.equals("VideoGuidanceActivity") ||
					forwardActivityName.equals("SplashActivity") ||
					forwardActivityName.equals("WaterCameraActivity") ||
					forwardActivityName.equals("ScanCodeActivity") ||
					forwardActivityName.equals("ImageDetailViewActivity") ||
					forwardActivityName.equals("CameraClickActivity") ||
					forwardActivityName.equals("ReplayActivity") ||
					forwardActivityName.equals("GuidePageActivity") ||
					forwardActivityName.equals("ChangeServerActivity") ||
					forwardActivityName.equals("ChangeServerHistoryActivity") ||
					forwardActivityName.equals("FindPwdActivity") ||
					forwardActivityName.equals("ReportActivity") ||
					forwardActivityName.equals("SignFaceInputCameraActivity") ||
					forwardActivityName.equals("EnterpriseListActivity") ||
					forwardActivityName.equals("OrderDetailsActivity") ||
					forwardActivityName.equals("OrderDictActivity") ||
					forwardActivityName.equals("OrderListActivity") ||
					forwardActivityName.equals("StoresListActivity") ||
					forwardActivityName.equals("WOrderSubmitActivity") ||
					forwardActivityName.equals("SelectWOrderActivity") ||
					forwardActivityName.equals("SelectWOrderListActivity") ||
					forwardActivityName.equals("WOrderQualityTestingActivity") ||
					forwardActivityName.equals("OrderQualityTestingDetailsActivity") ||
					forwardActivityName.equals("CustomerGptActivity") ||
					forwardActivityName.equals("TeldatroRemoteControlActivity") ||
					forwardActivityName.equals("UpLoadWebActivity") ||
					forwardActivityName.equals("AiChatActivity") ||
					forwardActivityName.equals("WebViewWithToolbarActivity")) {
				customerButton.setVisibility(View.GONE);
			} else {
				customerButton.setVisibility(View.VISIBLE);
				// Making it visible is not final: showCustomerFloatButton hides it again unless
				// the user has the AI_CHAT privilege and the screen is not in its own exclusion
				// list.
				showCustomerFloatButton();
			}
			// On HomeActivity, users in a fixed set of group ids get the button marked as not
			// hidden and its order view shown. The NullPointerException is caught so that a
			// missing cached user or group id only skips this step.
			if (forwardActivityName.equals("HomeActivity")) {
				try {
					String groupId = LoginUtils.getCachedUser().groupId;
					if (groupId.equals("1920029") || groupId.equals("1084") || groupId.equals("4699") || groupId.equals("9251") || groupId.equals("9251") || groupId.equals("211") || groupId.equals("4163")) {
						EasyDataStore.INSTANCE.putData(mContext, "CUSTOMER_LOCATION_HIDE", false);
						customerButton.showOrder();
					}
				} catch (NullPointerException e) {
					e.printStackTrace();
				}
			}
		} else {
			customerButton.setVisibility(View.GONE);
		}
		// The params must exist before updateIconLocation, which writes gravity and margins into
		// them.
		layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		updateIconLocation();
		// A tap while the button is tucked half off-screen only logs. Otherwise its pending
		// runnable is cancelled before the web view opens.
		customerButton.setOnClickListener(view -> {
			if (!customerButton.isHide) {
				customerButton.removeMyRunnable();
				TrainWebIntentUtils.startTrainNewWebView(2045, "", "");
			} else {
				KLog.d(TAG, "隐藏啦====");
			}
		});
		customerButton.setOnCameraOfflineTipClickListener(this::goToAiOfflineHelpCenter);
		// 将悬浮按钮添加到窗口布局
		this.getWindow().addContentView(customerButton, layoutParams);
		// Repeated after the button is attached to the window so the privilege rule gets the final
		// say on visibility.
		if (VersionUtil.getInstance(mContext).isTeldaTro()) {
			showCustomerFloatButton();
		}
	}

	/**
	 * 控制显示客研按钮
	 */
	public void showCustomerFloatButton() {

		// Visibility here requires the AI_CHAT privilege and a current screen outside this list.
		// The list differs from the one in initCustomerFloatButton.
		if (LoginUtils.isPrivileges("AI_CHAT")) {
			KLog.d(TAG, "有权限显示 AI_CHAT");
			String forwardActivityName = BaseAppManager.getInstance().getForwardActivityName();
			if (forwardActivityName.equals("CustomerGptActivity") ||
					forwardActivityName.equals("LoginActivity") || forwardActivityName.equals("GuidePageActivity")
					|| forwardActivityName.equals("ChangeServerActivity") || forwardActivityName.equals("ReportActivity")
					|| forwardActivityName.equals("FindPwdActivity") || forwardActivityName.equals("GuidanceLoginActivity")
					|| forwardActivityName.equals("GuidanceMainActivity") || forwardActivityName.equals("VideoGuidanceActivity")
					|| forwardActivityName.equals("SplashActivity") || forwardActivityName.equals("WaterCameraActivity")
					|| forwardActivityName.equals("ScanCodeActivity") || forwardActivityName.equals("ImageDetailViewActivity")
					|| forwardActivityName.equals("GenerateImagePreviewActivity")
					|| forwardActivityName.equals("TeldatroRemoteControlActivity")
					|| forwardActivityName.equals("UpLoadWebActivity")
					|| forwardActivityName.equals("AiChatActivity")
					|| forwardActivityName.equals("WebViewWithToolbarActivity")
			) {

				customerButton.setVisibility(View.GONE);
			} else {
				customerButton.setVisibility(View.VISIBLE);
			}
		} else {
			KLog.d(TAG, "无权限显示 AI_CHAT");
			customerButton.setVisibility(View.GONE);
		}

	}

	// 设置按钮位置
	private void updateIconLocation() {
		int currentTopMargin = EasyDataStore.INSTANCE.getData(mContext, "CUSTOMER_LOCATION_TOP", 0).intValue();
		boolean isLeft = EasyDataStore.INSTANCE.getData(mContext, "CUSTOMER_LOCATION_LEFT", false).booleanValue();
		boolean isHide = EasyDataStore.INSTANCE.getData(mContext, "CUSTOMER_LOCATION_HIDE", false).booleanValue();
		KLog.d(TAG, "currentTopMargin:"+currentTopMargin + "isLeft:"+isLeft + "isHide:"+isHide);
		if (isLeft) {
			layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
			if (isHide) {
				layoutParams.leftMargin = -DensityUtils.dip2px(mContext, 63)/2;
				customerButton.isHide = isHide;
				customerButton.setAlpha(0.5f);
			} else {
				int leftMargin = UIAdapterUtils.getInstance().getWidth(20);
				layoutParams.leftMargin = leftMargin;
				customerButton.setAlpha(1.0f);
			}
			customerButton.showLeft();
		} else {
			layoutParams.gravity = Gravity.END | Gravity.TOP;
			if (isHide) {
				layoutParams.rightMargin = -DensityUtils.dip2px(mContext, 65)/2;
				customerButton.isHide = isHide;
				customerButton.setAlpha(0.5f);
			} else {
				int rightMargin = UIAdapterUtils.getInstance().getWidth(20);
				layoutParams.rightMargin = rightMargin;
				customerButton.setAlpha(1.0f);
			}
			customerButton.showRight();
		}

		// A stored 0 means no position yet, so the default height is used. A value above the
		// scaled MAX_HEIGHT is clamped to it, and anything else is used as is.
		if (currentTopMargin == 0) {
			int height = UIAdapterUtils.getInstance().getHeight(DEFAULT_HEIGHT);
			layoutParams.topMargin = height;
		} else if (currentTopMargin > UIAdapterUtils.getInstance().getHeight(MAX_HEIGHT)) {
			layoutParams.topMargin = UIAdapterUtils.getInstance().getHeight(MAX_HEIGHT);
		} else {
			layoutParams.topMargin = currentTopMargin;
		}

		customerButton.setLayoutParams(layoutParams);
		// The 6000 ms runnable is scheduled only for a fully shown button; a hidden one has
		// nothing pending.
		if (!isHide) {
			customerButton.isLeft = isLeft;
			customerButton.myRunnable(6000);
		}
	}

	/**
	 * Position, side and hidden state are only persisted by these three handlers; the next
	 * onResume or create reads them back and moves the button.
	 */
	@org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(CustomerFloatPositionEvent customerFloatPositionEvent) {
		if (customerFloatPositionEvent != null) {
			topMargin = customerFloatPositionEvent.getY();
			UIAdapterUtils.getInstance().getSystemBarHeight(mContext);
			EasyDataStore.INSTANCE.putData(mContext, "CUSTOMER_LOCATION_TOP", topMargin);
		}
	}

	@org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(DirectionEvent directionEvent) {
		if (directionEvent != null) {
			EasyDataStore.INSTANCE.putData(mContext, "CUSTOMER_LOCATION_LEFT", directionEvent.isLeft());
		}
	}

	@org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(HideEvent hideEvent) {
		if (hideEvent != null) {
			EasyDataStore.INSTANCE.putData(mContext, "CUSTOMER_LOCATION_HIDE", hideEvent.isHide());
		}
	}

	/**
	 * 重置密码后的强制重复登录
	 */
	@org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(ResetPwdEvent resetPwdEvent) {
		if (resetPwdEvent != null) {
			String currentActivity = BaseAppManager.getInstance().getForwardActivityName();
			if (!currentActivity.equalsIgnoreCase("LoginActivity")) {
				BDMessage bdMessage = new BDMessage();
				bdMessage.setGoLogin(false);
				KLog.i(TAG, "send ExitEvent!");
				EventBus.getDefault().post(new ExitEvent(bdMessage));
				Bundle bundle = new Bundle();
				bundle.putString("PUSH_CONTENT_KEY", resetPwdEvent.getContent());
				bundle.putBoolean("INTENT_BOOLEAN", true);
				readyGo("/app/LoginActivity", bundle);
				this.finish();
			} else {
				LoginUtils.clearCacheUser();
			}
		}
	}

	/**
	 * 监听巡店悬浮进度
	 */
	@org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(CruiseUnderwayBean cruiseUnderwayBean) {
		if (cruiseUnderwayBean != null) {
			dragCruiseView.setProgress(cruiseUnderwayBean.getProgress());
			cruiseStr = JsonUtil.objectToJson(cruiseUnderwayBean);
			KLog.i(TAG, "巡店进度更新：$cruiseStr : " + cruiseStr);
			EasyDataStore.INSTANCE.putData(this, "CRUISE_UNDERWAY", JsonUtil.objectToJson(cruiseUnderwayBean));
		}

	}

	@org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(CruiseFloatWindowBean cruiseFloatWindowBean) {
		if (cruiseFloatWindowBean != null) {
			floatWindowState = cruiseFloatWindowBean.getState();
			EasyDataStore.INSTANCE.putData(this, "CRUISE_FLOAT_WINDOW_OPEN", floatWindowState);
		}

	}

	/**
	 * 加载完成
	 */
	public void loadFinish() {
		if (mSmartRefreshLayout != null) {
			mSmartRefreshLayout.finishLoadMore();
		}
	}

	/**
	 * 刷新完成
	 */
	public void refreshFinish() {
		if (mSmartRefreshLayout != null) {
			mSmartRefreshLayout.finishLoadMore();
			mSmartRefreshLayout.finishRefresh();
		}
	}

	/**
	 * true triggers an automatic refresh after refreshDelayed ms; false ends both the refresh and
	 * load-more indicators after that delay.
	 */
	public void setRefresh(boolean pullToRefresh, int refreshDelayed) {
		if (mSmartRefreshLayout == null) {
			return;
		}
		if (pullToRefresh) {
			mSmartRefreshLayout.autoRefresh(refreshDelayed);
		} else {
			mSmartRefreshLayout.finishLoadMore(refreshDelayed);
			mSmartRefreshLayout.finishRefresh(refreshDelayed);
		}
	}

	public void releaseRefreshStatus(){
		mSmartRefreshLayout.finishRefresh();
	}

	/**
	 * Like the two-argument version, with a fixed delay of 0 ms to start and 200 ms to finish.
	 */
	public void setRefresh(boolean pullToRefresh) {
		if (mSmartRefreshLayout == null) {
			return;
		}
		if (pullToRefresh) {
			mSmartRefreshLayout.autoRefresh(0);
		} else {
			mSmartRefreshLayout.finishLoadMore(200);
			mSmartRefreshLayout.finishRefresh(200);
		}
	}

	/**
	 * 使能刷新，设置是否能刷新，是否能加载更多
	 */
	public void enableRefresh(boolean pullToRefresh, boolean canLoadMore) {
		if (mSmartRefreshLayout != null) {
			mSmartRefreshLayout.setEnableRefresh(pullToRefresh);
			mSmartRefreshLayout.setEnableLoadMore(canLoadMore);
		}
	}

	/**
	 * The automatic refresh set off here is expected to reach requestDataRefresh through the
	 * OnRefreshListener set in trySetupSwipeRefresh.
	 */
	public void initRefresh() {
		setRefresh(true, REFRESH_DELAY);
	}

	public void setRefreshing(boolean pullToRefresh) {
		if (mSwipeRefreshLayout == null) {
			return;
		}
		// Hiding the spinner waits 500 ms; showing it is immediate. A pending hide is cancelled
		// when a new hide is posted or when the spinner is shown again.
		if (!pullToRefresh) {
			mSwipeRefreshLayout.removeCallbacks(mPendingHide);
			mPendingHide = new Runnable() {
				@Override
				public void run() {
					mSwipeRefreshLayout.setRefreshing(false);
				}
			};
			mSwipeRefreshLayout.postDelayed(mPendingHide, 500);
		} else {
			mSwipeRefreshLayout.removeCallbacks(mPendingHide);
			mSwipeRefreshLayout.setRefreshing(true);
		}
	}

	/**
	 * Starts cls with a shared-element transition on one view; a null bundle is skipped.
	 */
	protected void startActivityShareView(View view, String sharedElementName, Class<?> cls, Bundle bundle) {
		final Intent intent = new Intent(this, cls);
		if (null != bundle) {
			intent.putExtras(bundle);
		}
		AppCompatActivity host = BaseActivity.this;
		ActivityOptionsCompat transitionActivityOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(host, view, sharedElementName);
		ActivityCompat.startActivity(this, intent, transitionActivityOptions.toBundle());
	}

	/**
	 * Same as startActivityShareView, but with two shared elements given as view and name pairs.
	 */
	protected void startActivityShareViews(Pair<View, String> pair1, Pair<View, String> pair2, Class<?> cls, Bundle bundle) {
		final Intent intent = new Intent(this, cls);
		if (null != bundle) {
			intent.putExtras(bundle);
		}
		AppCompatActivity host = BaseActivity.this;
		ActivityOptionsCompat transitionActivityOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(host, pair1, pair2);
		ActivityCompat.startActivity(this, intent, transitionActivityOptions.toBundle());
	}

	protected void startActivityShareViewForResult(View view, String sharedElementName, Class<?> cls, int requestCode, Bundle bundle) {
		final Intent intent = new Intent(this, cls);
		if (null != bundle) {
			intent.putExtras(bundle);
		}
		AppCompatActivity host = BaseActivity.this;
		ActivityOptionsCompat transitionActivityOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(host, view, sharedElementName);
		ActivityCompat.startActivityForResult(this, intent, requestCode, transitionActivityOptions.toBundle());
	}

	/**
	 * The routePath versions go through OvoRouter, while the Class versions build an explicit
	 * Intent.
	 */
	protected void readyGo(String routePath) {
		OvoRouter.build(routePath).navigation();
	}

	protected void readyGo(String routePath, Bundle bundle) {
		OvoRouter.build(routePath).with(bundle).navigation();
	}

	public void readyGo(Class<?> cls) {
		Intent intent = new Intent(this, cls);
		startActivity(intent);
	}

	public void readyGo(Class<?> cls, Bundle bundle) {
		Intent intent = new Intent(this, cls);
		intent.putExtras(bundle);
		startActivity(intent);
	}

	/**
	 * The new activity starts before this one finishes; finish also removes this activity from
	 * BaseAppManager.
	 */
	protected void readyGoThenKill(Class<?> cls) {
		Intent intent = new Intent(this, cls);
		startActivity(intent);
		this.finish();
	}

	protected void readyGoThenKill(Class<?> cls, Bundle bundle) {
		Intent intent = new Intent(this, cls);
		intent.putExtras(bundle);
		startActivity(intent);
		this.finish();
	}

	protected void readyGoForResult(Class<?> cls, int requestCode) {
		Intent intent = new Intent(this, cls);
		startActivityForResult(intent, requestCode);
	}

	public void readyGoForResult(Class<?> cls, int requestCode, Bundle bundle) {
		Intent intent = new Intent(this, cls);
		intent.putExtras(bundle);
		startActivityForResult(intent, requestCode);
	}

	/**
	 * When VersionUtil's check passes, the customer button is moved to the stored position here
	 * instead of by re-creating its params. After that the cruise window and notice banner are
	 * refreshed on every resume.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if (VersionUtil.getInstance(mContext).isTeldaTro()) {
			int currentTopMargin = EasyDataStore.INSTANCE.getData(mContext, "CUSTOMER_LOCATION_TOP", 0).intValue();
			boolean isLeft = EasyDataStore.INSTANCE.getData(mContext, "CUSTOMER_LOCATION_LEFT", false).booleanValue();
			boolean isHide = EasyDataStore.INSTANCE.getData(mContext, "CUSTOMER_LOCATION_HIDE", false).booleanValue();
			// Y is adjusted only after the button has a real position and a stored margin exists.
			// Values above the scaled MAX_HEIGHT reset to the default height, not the cap, and
			// values below 55 are raised to 55.
			if (customerButton.getY() != 0f && currentTopMargin != 0) {
				if (currentTopMargin > UIAdapterUtils.getInstance().getHeight(MAX_HEIGHT)) {
					customerButton.setY(UIAdapterUtils.getInstance().getHeight(DEFAULT_HEIGHT));
				} else if (currentTopMargin < 55) {
					customerButton.setY(55f);
				} else {
					customerButton.setY(currentTopMargin);
				}
			}

			// Hidden buttons sit half off-screen: on the left at -dip2px(64)/2, on the right at
			// display width minus half the button width. A shown right-side button with width 150
			// on a 1080 display and getWidth(20) equal to 20 gets X 910.
			if (customerButton.getX() != 0f) {
				if (isLeft) {
					if (isHide) {
						customerButton.removeMyRunnable();
						customerButton.setX(-DensityUtils.dip2px(mContext, 64)/2);
						customerButton.isHide = isHide;
						customerButton.setAlpha(0.5f);
					} else {
						customerButton.setX(20f);
						customerButton.isLeft = true;
						customerButton.myRunnable(6000);
					}
				} else {
					if (isHide) {
						customerButton.removeMyRunnable();
						customerButton.setX(UIAdapterUtils.getInstance().displayMetricsWidth - customerButton.getWidth()/2);
						customerButton.isHide = isHide;
						customerButton.setAlpha(0.5f);
					} else {
						customerButton.setX((UIAdapterUtils.getInstance().displayMetricsWidth -
								UIAdapterUtils.getInstance().getWidth(20)) - customerButton.getWidth());
						customerButton.isLeft = false;
						customerButton.myRunnable(6000);
					}
				}
			} else {
				// Before the button has an X, only the side is recorded, so its own logic knows
				// which edge to use.
				customerButton.isLeft = isLeft;
			}
		}
		showCruiseView();
		showNoticeView();
	}

	/**
	 * Stops the notice timer and the button's pending runnable while the activity is not in front.
	 * The order view shown for some HomeActivity users is hidden again.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		commonNoticeView.cancleTimer();
		customerButton.removeMyRunnable();
		String forwardActivityName = BaseAppManager.getInstance().getForwardActivityName();
		if (forwardActivityName.equals("HomeActivity")) {
			if (!customerButton.isHideOrder()) {
				customerButton.hideOrder();
			}
		}
	}

	/**
	 * The button's APNG animations run only between onStart and onStop.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		if (customerButton != null) {
			customerButton.resumeApngAnimations();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		if (customerButton != null) {
			customerButton.pauseApngAnimations();
		}
		// When ActivityUtils.isForeground(this) returns true at stop, an AppGotoBackgroundEvent is
		// posted for other subscribers.
		if (ActivityUtils.isForeground(this)) {
			KLog.e("lifecycleTag","应用进入后台");
			EventBus.getDefault().post(new AppGotoBackgroundEvent());
		}
	}

	@Override
	protected void onDestroy() {
		// Unregistering first stops further events from reaching views that are released below.
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
		closeDialog();
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		isRun = false;
		// Release customerButton resources safely
		if (customerButton != null) {
			try {
				customerButton.releaseApngResources();
				// The field is cleared so later calls to showCameraOfflineTip or
				// hideCameraOfflineTip become no-ops.
				customerButton = null;
			} catch (Exception e) {
				KLog.e(TAG, "release customerButton error: " + e.getMessage());
			}
		}
		// When BaseAppManager reports no activities left, the stored top margin is reset so the
		// next launch uses DEFAULT_HEIGHT.
		if (BaseAppManager.getInstance().size() <= 0) {
			EasyDataStore.INSTANCE.putData(getApplicationContext(), "CUSTOMER_LOCATION_TOP", 0);
		}
		if (mHandler != null) {
			// Also drops the pending 5-second dismissal posted by floatScreenDialog.
			mHandler.removeCallbacksAndMessages(null);
		}
		super.onDestroy();
	}

	/**
	 * The activity leaves BaseAppManager's list only here, after super.finish.
	 */
	@Override
	public void finish() {
		super.finish();
		BaseAppManager.getInstance().removeActivity(this);
	}

	public void startDialog(String title) {
		try {
			// The dialog is shared with startDialogCantDismiss, so each method sets its own
			// cancelable flag on every call.
			if (mMaterialDialog == null) {
				mMaterialDialog = new MaterialLoadingDialog(this);
			}
			mMaterialDialog.setCancelable(true);

			// With this dialog, cancelling by back press or an outside tap finishes the whole
			// activity.
			mMaterialDialog.setMessage(title).setOnCancelListener(new DialogInterface.OnCancelListener() {

				@Override
				public void onCancel(DialogInterface arg0) {
					finish();
				}
			});
			MaterialLoadingDialog.controlDialogShow(mMaterialDialog, this, true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void changeDialogTitle(String title) {
		if (mMaterialDialog != null && mMaterialDialog.isShowing()) {
			mMaterialDialog.setMessage(title);
		}
	}

	/**
	 * Uses the same dialog instance as startDialog but turns off cancelling, so only closeDialog
	 * hides it.
	 */
	public void startDialogCantDismiss(String title) {
		try {
			if (mMaterialDialog == null) {
				mMaterialDialog = new MaterialLoadingDialog(this);
			}
			mMaterialDialog.setCancelable(false);

			mMaterialDialog.setMessage(title).setOnCancelListener(new DialogInterface.OnCancelListener() {

				@Override
				public void onCancel(DialogInterface arg0) {
					finish();
				}

			});
			MaterialLoadingDialog.controlDialogShow(mMaterialDialog, this, true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void startDialogFinish(String title) {
		startDialogFinish(title, null, null, false);
	}

	public void startDialogFinish(String title, String requestUrl) {
		startDialogFinish(title, requestUrl, null, false);
	}

	/**
	 * The cancelable flag is set only when the dialog is first created. On cancel, the request at
	 * the base URL followed directly by requestUrl is cancelled when requestUrl is non-null, and
	 * the activity finishes only when finishActivity is true.
	 */
	public void startDialogFinish(String title, final String requestUrl, final Object tag,
	                              final boolean finishActivity) {
		try {
			if (mMaterialDialogFinish == null) {
				mMaterialDialogFinish = new MaterialLoadingDialog(this);
				mMaterialDialogFinish.setCancelable(true);
			}

			mMaterialDialogFinish.setMessage(title).setOnCancelListener(new DialogInterface.OnCancelListener() {

				@Override
				public void onCancel(DialogInterface arg0) {
					// if a requestUrl is given, it cancel this request
					if (requestUrl != null) {
						OkHttpRequest.cancelUrl(DataManager.Companion.getInstance().getBaseUrl() + requestUrl);
					}
					if (finishActivity) {
						finish();
					}
				}
			});
			MaterialLoadingDialog.controlDialogShow(mMaterialDialogFinish, this, true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * A dialog is hidden only if it was created and MaterialLoadingDialog's isNull check fails.
	 */
	public void closeDialog() {
		if (mMaterialDialog != null && !mMaterialDialog.isNull()) {
			MaterialLoadingDialog.controlDialogShow(mMaterialDialog, this, false);
		}
		if (mMaterialDialogFinish != null && !mMaterialDialogFinish.isNull()) {
			MaterialLoadingDialog.controlDialogShow(mMaterialDialogFinish, this, false);
		}
	}


	/**
	 * 添加fragment
	 */
	protected void addFragment(int id, Fragment fragment, boolean addToBackStack) {
		if (fragment.isAdded()) {
			return;
		}
		// 开启一个事务
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		Fragment currentFragment = getSupportFragmentManager().findFragmentById(id);
		if (currentFragment != null) {
			removeFragment(currentFragment);
		}
		// 向容器内添加或替换 Fragment
		transaction.add(id, fragment);

		if (addToBackStack) {
			transaction.addToBackStack(null);
		}
		transaction.commitAllowingStateLoss();
	}

	/**
	 * Swaps the container's contents in one transaction, optionally adding it to the back stack.
	 */
	protected void replaceFragment(int id, Fragment fragment, boolean addToBackStack) {
		// 开启一个事务
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		// 向容器内添加或替换 Fragment
		transaction.replace(id, fragment);

		if (addToBackStack) {
			transaction.addToBackStack(null);
		}
		transaction.commitAllowingStateLoss();
	}

	public void removeFragment(Fragment fragment) {
		// 开启一个事务
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		// 移除Fragment
		transaction.remove(fragment);
		transaction.commitAllowingStateLoss();
	}

	/**
	 * Show and hide helpers only toggle visibility of a fragment that is already added; the slide
	 * animations come from lib_common resources.
	 */
	public void showFragmentFromBottom(Fragment fragment) {
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.setCustomAnimations(R.anim.slide_in_from_bottom, R.anim.slide_out_to_bottom);
		transaction.show(fragment);
		transaction.commitAllowingStateLoss();
	}

	public void hideFragmentFromBottom(Fragment fragment) {
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.setCustomAnimations(R.anim.slide_in_from_bottom, R.anim.slide_out_to_bottom);
		transaction.hide(fragment);
		transaction.commitAllowingStateLoss();
	}

	public void showFragmentFromTop(Fragment fragment) {
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.setCustomAnimations(R.anim.slide_in_from_top, R.anim.slide_out_to_top);
		transaction.show(fragment);
		transaction.commitAllowingStateLoss();
	}

	public void hideFragmentFromTop(Fragment fragment) {
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.setCustomAnimations(R.anim.slide_in_from_top, R.anim.slide_out_to_top);
		transaction.hide(fragment);
		transaction.commitAllowingStateLoss();
	}

	public void showFragment(Fragment fragment) {
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.show(fragment);
		transaction.commitAllowingStateLoss();
	}

	/**
	 * Caller-supplied enter and exit animation resources are used for the show.
	 */
	public void showFragmentAnimation(Fragment fragment, int enterAnim, int outAnim) {
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.setCustomAnimations(enterAnim, outAnim);
		transaction.show(fragment);
		transaction.commitAllowingStateLoss();
	}

	public void hideFragment(Fragment fragment) {
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.hide(fragment);
		transaction.commitAllowingStateLoss();
	}

	/**
	 * Runs a 60-second countdown ticking every second. The button is disabled and shows whole
	 * seconds left plus the "second" string (42,500 ms left shows 42), and it is restored to the
	 * text of resource id when the countdown finishes.
	 */
	public void startCountdown(final Button button, final int id) {
		final int second = R.string.second;
		if (!isRun) {
			isRun = true;
			timer = new CountDownTimer(60000, 1000) {

				@Override
				public void onTick(long millisUntilFinished) {
					button.setText(((millisUntilFinished / 1000) + getString(second)));
					button.setEnabled(false);
				}

				@Override
				public void onFinish() {
					button.setEnabled(true);
					button.setText(BaseActivity.this.getResources().getString(id));
					isRun = false;
				}
			}.start();
		}
	}

	/**
	 * For a caller-supplied timer, isRun is cleared only by closeCountdown, closeCustomCountdown
	 * or onDestroy, because the timer's onFinish belongs to the caller.
	 */
	public void startCustomCountdown(CountDownTimer countDownTimer) {
		if (!isRun) {
			isRun = true;
			timer = countDownTimer;
			timer.start();
		}
	}

	public boolean isCountdownRunning() {
		return isRun;
	}

	/**
	 * The button is restored only when a timer was actually running; isRun is cleared in either
	 * case.
	 */
	public void closeCountdown(final Button button, final int id) {
		isRun = false;
		if (timer != null) {
			timer.cancel();
			timer = null;
			button.setEnabled(true);
			button.setText(this.getResources().getString(id));
		}
	}

	public void closeCustomCountdown() {
		isRun = false;
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}

	////////////// android 6.0 runtime permission ////////////////////////

	public interface PermissionCallback {
		void hasPermission();

		void noPermission();
	}

	/**
	 * Only one callback is pending at a time; a new request replaces an unanswered one.
	 */
	private PermissionCallback permissionRunnable;
	/**
	 * Results with any other request code go to super.onRequestPermissionsResult.
	 */
	private int permissionRequestCode = 88;

	/**
	 * 权限判断
	 *
	 * @return 是否开启了权限
	 */
	protected boolean isPrivileges(String str) {
		List<Privileges> list = AppDataAttach.getPrivileges();
		if (!ListUtils.isEmpty(list)) {
			for (Privileges privileges : list
			) {
				if (str.equals(privileges.getPrivilegeName())) {
					return true;
				}
			}
		} else {
			readyGo("/app/LoginActivity");
			this.finish();
		}
		return false;
	}

	/**
	 * With no permissions requested, nothing happens and the callback is never called. If all are
	 * already granted, hasPermission runs at once and the slot is cleared.
	 */
	public void performCodeWithPermission(String rationale, PermissionCallback callback, String... permission) {
		if (permission.length == 0) {
			return;
		}
		this.permissionRunnable = callback;
		if (!checkPermissionGranted(permission)) {
			requestPermission(rationale, permissionRequestCode, permission);
		} else { // 已经拥有该权限
			if (this.permissionRunnable != null) {
				this.permissionRunnable.hasPermission();
				this.permissionRunnable = null;
				return;
			}
		}
	}

	/**
	 * True only if every listed permission is granted; the loop stops at the first one that is
	 * not.
	 */
	private boolean checkPermissionGranted(String[] permission) {
		boolean flag = true;
		for (String per : permission) {
			if (ActivityCompat.checkSelfPermission(BaseActivity.this, per) !=
					PackageManager.PERMISSION_GRANTED) {
				flag = false;
				break;
			}
		}
		return flag;
	}

	/**
	 * If any permission needs a rationale, a dialog with only an allow button shows it first;
	 * dismissing that dialog without tapping allow leaves the callback pending.
	 */
	private void requestPermission(String rationale, final int requestCode, final String[] permission) {
		if (shouldShowRequestPermissionRationale(permission)) {
			new AlertDialog.Builder(this)
					.setTitle(getString(R.string.prompt))
					.setMessage(rationale)
					.setPositiveButton(getString(R.string.allow), new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							ActivityCompat.requestPermissions(BaseActivity.this, permission, requestCode);
						}
					})
					.show();
		} else {
			ActivityCompat.requestPermissions(this, permission, requestCode);
		}
	}

	private boolean shouldShowRequestPermissionRationale(String[] permissions) {
		for (String permission : permissions) {
			if (ActivityCompat.shouldShowRequestPermissionRationale(BaseActivity.this, permission)) {
				return true;
			}
		}
		return false;
	}


	/**
	 * On denial a toast is shown before noPermission. In both branches the slot is cleared, so the
	 * callback runs once.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
		if (requestCode == permissionRequestCode) {
			if (verifyPermissions(grantResults)) {
				if (permissionRunnable != null) {
					permissionRunnable.hasPermission();
					permissionRunnable = null;
				}
			} else {
				ToastUtil.showToast(this, getString(R.string.no_permission_operations));
				if (permissionRunnable != null) {
					permissionRunnable.noPermission();
					permissionRunnable = null;
				}
			}
		} else {
			super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}

	/**
	 * An empty result array, as returned when the request is interrupted, counts as denied.
	 */
	public boolean verifyPermissions(int[] grantResults) {

		if (grantResults.length < 1) {
			return false;
		}

		for (int result : grantResults) {
			if (result != PackageManager.PERMISSION_GRANTED) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Wraps the new base context in the language from LanguageUtils. The theme wrapper copies that
	 * configuration into any override AppCompat applies, so the chosen locale is not reset. On
	 * devices matching the two checked manufacturer names the alias wrapper is skipped, and
	 * onCreate's layout listener handles placeholders instead.
	 */
	@Override
	protected void attachBaseContext(Context newBase) {
		mContext = LocaleHelper.setLocale(newBase, LanguageUtils.getSysLanguage(newBase));
		Configuration configuration = mContext.getResources().getConfiguration();

		// 装饰现有的 ContextThemeWrapper
		ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(mContext, R.style.Theme_AppCompat_Empty) {
			@Override
			public void applyOverrideConfiguration(Configuration overrideConfiguration) {
				if (overrideConfiguration != null) {
					overrideConfiguration.setTo(configuration);
				}
				super.applyOverrideConfiguration(overrideConfiguration);
			}
		};

		// 华为、荣耀机型不使用别名Context包装
		String manufacturer = Build.MANUFACTURER.toLowerCase();
		if (manufacturer.contains("huawei") || manufacturer.contains("honor")) {
			super.attachBaseContext(contextThemeWrapper);
		} else {
			super.attachBaseContext(new AliasContextWrapper(contextThemeWrapper));
		}
	}

	private void clearLanguageCache() {
		EasyDataStore.INSTANCE.putData(this, "SCENE_REQUEST_RETURN_DATA", "");
	}

	/**
	 * Returns the decoded pixel width of drawable bg_sy_kf_select at this context's density.
	 */
	public int getWidth() {
		BitmapFactory.Options options = new BitmapFactory.Options();
		BitmapFactory.decodeResource(getResources(), R.drawable.bg_sy_kf_select, options);
		int height = options.outHeight;//获取图片高度
		int width = options.outWidth;// 获取图片宽度
		return width;
	}

	/**
	 * Empty hook; the customer button calls it with a help-center URL when its camera offline tip
	 * is tapped.
	 */
	protected void goToAiOfflineHelpCenter(String helpCenterUrl) {
	}

	private Resources mOriginalResources;
	private Resources mAliasResources;

	/**
	 * Wraps super's resources through AliasContextWrapper once and returns the cached wrapper
	 * while super keeps returning the same instance. A new base instance causes it to wrap again.
	 */
	@Override
	public Resources getResources() {
		Resources base = super.getResources();
		if (mAliasResources != null && mOriginalResources == base) {
			return mAliasResources;
		}
		mOriginalResources = base;
		mAliasResources = AliasContextWrapper.Companion.wrapResources(this, base);
		return mAliasResources;
	}

	/**
	 * The window is visible only when cruise JSON exists, the float window setting is on, and the
	 * current screen is not in the list. The progress is updated from the parsed JSON before the
	 * screen check.
	 */
	public void setCruiseHideState(String cruiseStr) {
		String forwardActivityName = BaseAppManager.getInstance().getForwardActivityName();
		boolean isCruiseOpen = true;
		if (!TextUtils.isEmpty(cruiseStr) && floatWindowState) {
			CruiseUnderwayBean cruiseUnderwayBean = (CruiseUnderwayBean) JsonUtil.jsonToBean(cruiseStr, CruiseUnderwayBean.class);
			dragCruiseView.setProgress(cruiseUnderwayBean.getProgress());
			if (forwardActivityName.equals("LoginActivity") ||
					forwardActivityName.equals("GuidanceLoginActivity") ||
					forwardActivityName.equals("GuidanceMainActivity") ||
					forwardActivityName.equals("VideoGuidanceActivity") ||
					forwardActivityName.equals("SessionActivity") ||
					forwardActivityName.equals("SplashActivity") ||
					forwardActivityName.equals("WaterCameraActivity") ||
					forwardActivityName.equals("ScanCodeActivity") ||
					forwardActivityName.equals("ImageDetailViewActivity") ||
					forwardActivityName.equals("CameraClickActivity") ||
					forwardActivityName.equals("ReplayActivity") ||
					forwardActivityName.equals("GuidePageActivity") ||
					forwardActivityName.equals("ChangeServerActivity") ||
					forwardActivityName.equals("ChangeServerHistoryActivity") ||
					forwardActivityName.equals("FindPwdActivity") ||
					forwardActivityName.equals("ReportActivity") ||
					forwardActivityName.equals("SignFaceInputCameraActivity") ||
					forwardActivityName.equals("EnterpriseListActivity") ||
					forwardActivityName.equals("OrderDetailsActivity") ||
					forwardActivityName.equals("OrderDictActivity") ||
					forwardActivityName.equals("OrderListActivity") ||
					forwardActivityName.equals("StoresListActivity") ||
					forwardActivityName.equals("WOrderSubmitActivity") ||
					forwardActivityName.equals("CruiseShopChangeActivity") ||
					forwardActivityName.equals("CruiseVideoChangeActivity") ||
					forwardActivityName.equals("CruiseTempdbChooseActivity") ||
					forwardActivityName.equals("CruiseShopPhotoActivity") ||
					forwardActivityName.equals("CruiseShopSubscribeChangeActivity") ||
					forwardActivityName.equals("CruiseCommitActivity") ||
					forwardActivityName.equals("FloatWindowSettingActivity") ||
					forwardActivityName.equals("VideoActivity") ||
					forwardActivityName.equals("CruiseCheckItemActivity") ||
					forwardActivityName.equals("CruiseAppendixActivity") ||
					forwardActivityName.equals("SignNameActivity") ||
					forwardActivityName.equals("MemberShipImageViewActivity") ||
					forwardActivityName.equals("InspectionPhotoActivity") ||
					forwardActivityName.equals("CruiseShopUnionActivity") ||
					forwardActivityName.equals("AppendixHistoryActivity") ||
					forwardActivityName.equals("CruiseSelectTemplateActivity") ||
					forwardActivityName.equals("CruiseCommitNewActivity") ||
					forwardActivityName.equals("CruiseRemoteChangeActivity")) {
				isCruiseOpen = false;
			}
		} else {
			isCruiseOpen = false;
		}
		if (isCruiseOpen) {
			dragCruiseView.setVisibility(View.VISIBLE);
		} else {
			dragCruiseView.setVisibility(View.GONE);
		}
	}

	/**
	 * Only the five listed entry screens hide the banner; callers check the notice list for
	 * emptiness before calling.
	 */
	public void setNoticeHideState() {
		KLog.d("noticeTag", "公告判断");
		String forwardActivityName = BaseAppManager.getInstance().getForwardActivityName();
		boolean isNoticeOpen = true;

		if (forwardActivityName.equals("LoginActivity") ||
				forwardActivityName.equals("GuidanceLoginActivity") ||
				forwardActivityName.equals("GuidanceMainActivity") ||
				forwardActivityName.equals("VideoGuidanceActivity") ||
				forwardActivityName.equals("SplashActivity")) {
			isNoticeOpen = false;
		}

		if (isNoticeOpen) {
			commonNoticeView.setVisibility(View.VISIBLE);
		} else {
			commonNoticeView.setVisibility(View.GONE);
		}
	}

	/**
	 * Shown only while progress is non-empty and the current screen is one of the four listed
	 * cruise screens.
	 */
	public void setCruiseRecordHideState(String progress) {
		KLog.i(TAG, "setCruiseRecordHideState~" + progress);
		String forwardActivityName = BaseAppManager.getInstance().getForwardActivityName();
		if (!TextUtils.isEmpty(progress)) {
			dragCruiseRecordView.setProgress(progress);
			if (forwardActivityName.equals("CruiseVideoChangeActivity")
					|| forwardActivityName.equals("CruiseCommitActivity")
					|| forwardActivityName.equals("CruiseRemoteChangeActivity")
					|| forwardActivityName.equals("CruiseCommitNewActivity")
			) {
				dragCruiseRecordView.setVisibility(View.VISIBLE);
				dragCruiseRecordView.setProgress(progress);
			} else {
				dragCruiseRecordView.setVisibility(View.GONE);
			}
		} else {
			dragCruiseRecordView.setVisibility(View.GONE);
		}
	}

	/**
	 * Rebuilds the extras of an in-progress cruise and routes by type and UI setting. Type 1
	 * requires a non-empty device list, otherwise a toast is shown and nothing opens. For example,
	 * type 1 with the new UI opens CruiseRemoteChangeActivity, and type 2 with the old UI opens
	 * CruiseShopUnionActivity.
	 */
	private void startCruiseShopActivity(int type, String
			mShopId, String id, CruiseLiveTaskResult data, List < Device > mDeviceList,
	                                     int command_template_id, int planDetailId,
	                                     int planTaskId, ShopListObj shopListObj){
		Bundle bundle = new Bundle();
		bundle.putInt("type", type);
		bundle.putString("INTENT_SHOP_ID", mShopId);
		bundle.putString("id", id);
		bundle.putSerializable("data", data);
		bundle.putInt("planDetailId", planDetailId);
		bundle.putInt("template_id", command_template_id);
		bundle.putInt("planTaskId", planTaskId);
		bundle.putBoolean("boolean", true);
		bundle.putSerializable("shop_list",shopListObj);
		if(type == 1){
			if(ListUtils.isEmpty(mDeviceList)){
				CommonUtils.showToast(mContext,mContext.getResources().getString(R.string.no_device_info));
				return;
			}
			bundle.putSerializable("list",  (Serializable) mDeviceList);
		}
		String routerPath;
		if (type != 1) {
			if (CompanyConfigUtils.INSTANCE.isNewCruiseUI(this)) {
				routerPath = "/lib_patrol_shop/CruiseShopChangeActivity";
			} else {
				routerPath = "/lib_patrol_shop/CruiseShopUnionActivity";
			}
		} else {
			if (CompanyConfigUtils.INSTANCE.isNewCruiseUI(this)) {
				routerPath = "/lib_patrol_shop/CruiseRemoteChangeActivity";
			} else {
				routerPath = "/lib_patrol_shop/CruiseVideoChangeActivity";
			}
		}
		OvoRouter.build(routerPath).with(bundle).navigation();
	}

	/**
	 * Resets the stored position to the defaults (Y 240, right side) and empties CRUISE_UNDERWAY,
	 * so setCruiseHideState keeps the window hidden until a new progress event arrives.
	 */
	public void clearDragCruise() {
		dragCruiseView.setVisibility(View.GONE);
		EasyDataStore.INSTANCE.putData(this, "DRAG_CRUISE_TOP", 240.0F);
		EasyDataStore.INSTANCE.putData(this, "DRAG_CRUISE_LEFT", false);
		EasyDataStore.INSTANCE.putData(this, "CRUISE_UNDERWAY", "");
	}

	//    客研：接收屏幕截屏后的广播 显示图片
	@org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(ScreenShotEvent screenShotEvent) {
		if (screenShotEvent != null) {
			if (!BaseAppManager.getInstance().getForwardActivityName().equals("LoginActivity")) {
				Boolean isNeedDismiss = EasyDataStore.INSTANCE.getData(this, "screenshot_prompt_switch", true).booleanValue();
				if (isNeedDismiss) {
					floatScreenDialog(screenShotEvent.getImgPath());
				}
			}
		}
	}

	/**
	 * 隐藏巡店悬浮窗
	 */
	public void hideDragCruise() {
		if (dragCruiseView != null) {
			dragCruiseView.setVisibility(View.GONE);
		}
	}

	//客研，通知公告监听
	@org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(CommonNoticeEvent commonNoticeEvent) {
		if (commonNoticeEvent != null) {
			if (GlobalNotices.Companion.getInstance().getNoticeList().size() == 0) {
				commonNoticeView.setVisibility(View.GONE);
			} else {
				setNoticeHideState();
				if (GlobalNotices.Companion.getInstance().getNoticeList().size() == 1) {
					commonNoticeView.setNoticeContent(GlobalNotices.Companion.getInstance().getNoticeList().get(0));
				}
			}
		}
	}

	//通知公告移除当前并展示下一条
	@org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(CommonNoticeEventMove commonNoticeEventMove) {
		KLog.d("noticeTag11", getClass().getSimpleName(),
				"通知数量" + GlobalNotices.Companion.getInstance().getNoticeList().size());
		if (commonNoticeEventMove != null) {
			if (commonNoticeView.getNotice().getAutoClosed()) {
				GlobalNotices.Companion.getInstance().removeNotice(commonNoticeView.getNotice());
			}
			KLog.d("noticeTag", getClass().getSimpleName(),
					"通知数量" + GlobalNotices.Companion.getInstance().getNoticeList().size());
			if (GlobalNotices.Companion.getInstance().getNoticeList().size() == 0) {
				commonNoticeView.setVisibility(View.GONE);
			} else {
				setNoticeHideState();
				commonNoticeView.setNoticeContent(GlobalNotices.Companion.getInstance().getNoticeList().get(0));
			}
		}
	}

	//截屏提示弹窗
	private void floatScreenDialog(String imgPath) {
		final ScreenShotDialog[] screenShotDialog = {null};
		screenShotDialog[0] = new ScreenShotDialog(this, imgPath, new ScreenShotDialog.OnItemClickListener() {
			@Override
			public void onShare(String imgUrl) {
				EventBus.getDefault().post(new ScreenShotActionEvent(imgUrl, 0));
			}

			@Override
			public void onFeedback(String imgUrl) {
				EventBus.getDefault().post(new ScreenShotActionEvent(imgUrl, 1));
			}

			@Override
			public void onNoPrompt(String imgUrl) {
				OvoRouter.build("/app/AcountAndSecurityActivity").navigation();
			}
		});
		screenShotDialog[0].show();
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (screenShotDialog[0] != null) {
					screenShotDialog[0].dismiss();
				}
			}
		}, 5000);
	}


	/**
	 * Reads the current navigation-bar height and applies it at once.
	 */
	private void updateNavigationBarInfo() {
		mBottomPadding = NavigationBarHeightHelper.INSTANCE.getNavigationBarHeight(this);
		updateBottomPadding(mBottomPadding);
	}

	/**
	 * Bottom padding goes on the decor view so content and overlays stay above the navigation bar;
	 * when a subclass opts out, the padding is zero.
	 */
	private void updateBottomPadding(int paddingDp) {
		if (!shouldApplyNavigationBarBottomPadding()) {
			getWindow().getDecorView().setPadding(0, 0, 0, 0);
			return;
		}
		getWindow().getDecorView().setPadding(0, 0, 0, paddingDp);
	}

	/**
	 * Each time the window regains focus the padding is reapplied, zero for opted-out subclasses,
	 * otherwise recalculated when a navigation bar exists.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus && !shouldApplyNavigationBarBottomPadding()) {
			getWindow().getDecorView().setPadding(0, 0, 0, 0);
			return;
		}
		boolean hasNavBar = NavigationBarHeightHelper.INSTANCE.hasNavigationBar(this);
		if (hasFocus && hasNavBar) {
			updateNavigationBarInfo();
		}
	}
	/**
	 * Passed on to the customer button, and ignored after onDestroy has released it.
	 */
	public void showCameraOfflineTip(String textTips) {
		KLog.i(TAG, "showCameraOfflineTip()~textTips: " + textTips+ customerButton);
		if (customerButton != null) {
			customerButton.showCameraOfflineTip(textTips);
		}
	}
	public void hideCameraOfflineTip() {
		if (customerButton != null) {
			customerButton.hideCameraOfflineTip();
		}
	}

	/**
	 * 根据广播动作计算接收器标记（API 33+）
	 * @param filter 广播意图过滤器
	 * @return 接收器标记（按优先级）：
	 *         - RECEIVER_EXPORTED：包含 wwauth 开头的广播
	 *         - RECEIVER_NOT_EXPORTED：包含非 Android 系统广播
	 *         - 0：不需要特殊标记
	 */
	private int getReceiverFlags(IntentFilter filter) {
		// API 33+ 才需要添加 flags
		if (Build.VERSION.SDK_INT < 33) {
			return 0;
		}

		if (filter == null) {
			return 0;
		}

		// 检查广播动作，判断应该使用哪个 flag
		boolean hasWechatAction = false;
		// Stays true while every non-null action starts with "android."; null actions are skipped.
		boolean hasOnlyInternalActions = true;
		
		for (int i = 0; i < filter.countActions(); i++) {
			String action = filter.getAction(i);
			if (action == null) continue;
			
			// The scan stops at the first action with this prefix, since the exported flag takes
			// priority over all other actions.
			if (action.startsWith("wwauth")) {
				hasWechatAction = true;
				break;
			}
			
			// An example: a filter with one "android." action and one app-defined action returns
			// RECEIVER_NOT_EXPORTED, while a filter of only "android." actions returns 0.
			if (!action.startsWith("android.")) {
				// 非系统广播
				hasOnlyInternalActions = false;
			}
		}
		
		// 优先检查 wwauth 广播（需要导出）
		if (hasWechatAction) {
			return Context.RECEIVER_EXPORTED;
		}
		
		// 检查是否包含非系统广播
		if (!hasOnlyInternalActions) {
			return Context.RECEIVER_NOT_EXPORTED;
		}
		
		return 0;
	}

	/**
	 * 为调用者提供的接收器标记添加必要的标记
	 * @param filter 广播意图过滤器
	 * @param flags 调用者提供的标记
	 * @return 添加必要标记后的最终标记值
	 */
	private int updateFlags(IntentFilter filter, int flags) {
		// API 33+ 才需要添加 flags
		if (Build.VERSION.SDK_INT < 33) {
			return flags;
		}

		// 如果调用者已经指定了标记，不覆盖
		if ((flags & Context.RECEIVER_EXPORTED) != 0 ||
		    (flags & Context.RECEIVER_NOT_EXPORTED) != 0) {
			return flags;
		}

		// 添加必要的标记
		int requiredFlags = getReceiverFlags(filter);
		return flags | requiredFlags;
	}

	/**
	 * 重写 registerReceiver，自动处理 API 34 兼容性
	 */
	@Override
	public Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
		if (Build.VERSION.SDK_INT >= 34) {
			int receiverFlags = getReceiverFlags(filter);
			if (receiverFlags != 0) {
				return super.registerReceiver(receiver, filter, receiverFlags);
			}
		}
		return super.registerReceiver(receiver, filter);
	}

	/**
	 * 重写 registerReceiver，自动处理 API 34 兼容性
	 */
	@Override
	public Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter, int flags) {
		if (Build.VERSION.SDK_INT >= 34) {
			return super.registerReceiver(receiver, filter, updateFlags(filter, flags));
		}
		return super.registerReceiver(receiver, filter, flags);
	}

	/**
	 * 重写 registerReceiver，自动处理 API 34 兼容性
	 */
	@Override
	public Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter,
	                               String broadcastPermission, Handler scheduler) {
		if (Build.VERSION.SDK_INT >= 34) {
			int receiverFlags = getReceiverFlags(filter);
			if (receiverFlags != 0) {
				return super.registerReceiver(receiver, filter, broadcastPermission, scheduler, receiverFlags);
			}
		}
		return super.registerReceiver(receiver, filter, broadcastPermission, scheduler);
	}

	/**
	 * 重写 registerReceiver（兼容带 Handler 的场景），自动处理 API 34 兼容性
	 */
	@Override
	public Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter,
	                              String broadcastPermission, Handler scheduler, int flags) {
		if (Build.VERSION.SDK_INT >= 34) {
			return super.registerReceiver(receiver, filter, broadcastPermission, scheduler,
					updateFlags(filter, flags));
		}
		return super.registerReceiver(receiver, filter, broadcastPermission, scheduler, flags);
	}

	/**
	 * After any content change, the content view's tree is passed to
	 * CompanyConfigUtils.translateViewTree. This runs on every device, unlike the
	 * manufacturer-only layout listener in onCreate.
	 */
	@Override
	public void onContentChanged() {
		super.onContentChanged();
		View decoView = findViewById(android.R.id.content);
		if (decoView != null) {
			CompanyConfigUtils.translateViewTree(decoView);
		}
	}
}
