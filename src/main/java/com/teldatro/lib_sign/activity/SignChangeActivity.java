/*
 * Sign-in screen that shows a live clock, the user's position on a map, nearby shops from the
 * server, and a camera snapshot to attach to a sign-in. After the permission check in activate,
 * the location client feeds fixes to onLocationChanged, which calls postLocationShop on the first
 * fix or once the user leaves the current area. A shop reply replaces mShopList, draws markers,
 * and chains getDeviceList then snapshot, which fill deviceId, picId and picPath. commitToServer
 * reads that shared state, and its reply starts a three-second countdown. Two RxJava timers post
 * messages to mHandler, so handlerMessage updates the views on the handler's thread.
 */
package com.teldatro.lib_sign.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CircleOptions;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.bumptech.glide.Glide;
import com.teldatro.api.OkHttpRequest;
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback;
import com.teldatro.widget.wave.WaveViewButton;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.teldatro.api.data.DataProvider;
import com.teldatro.api.data.ResponseData;
import com.teldatro.api.gson.BaseNetData;
import com.teldatro.api.gson.BaseNetListData;
import com.teldatro.api.gson.BaseOperateEntity;
import com.teldatro.framework.network.NetUtils;
import com.teldatro.framework.rise.RiseNumberTextView;
import com.teldatro.framework.widgets.InputMethodLayout;
import com.teldatro.lib_sign.R;
import com.teldatro.lib_sign.data.DataProviderOld;
import com.teldatro.manager.BaseAppManager;
import com.teldatro.model.sign.SignTimes;
import com.teldatro.model.ungroup.ShakeCheckEntity;
import com.teldatro.result.ShopListObj;
import com.teldatro.result.SignDeviceSence;
import com.teldatro.ui.base.BaseActivity;
import com.teldatro.ui.base.ToolbarActivity;
import com.teldatro.utils.BitmapUtils;
import com.teldatro.utils.CommonUtils;
import com.teldatro.utils.CompanyConfigUtils;
import com.teldatro.utils.DateChangeUtils;
import com.teldatro.utils.EmojiFilter;
import com.teldatro.lib_utils.ListUtils;
import com.teldatro.utils.TLog;
import com.teldatro.utils.ToastUtil;
import com.teldatro.utils.glide.GlideUtils;
import com.teldatro.widget.ScrollEditText;

import io.reactivex.Flowable;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Implements the map's LocationSource so the map can call activate and deactivate, and
 * AMapLocationListener so fixes arrive in onLocationChanged.
 */
public class SignChangeActivity extends ToolbarActivity implements LocationSource, AMapLocationListener, View.OnClickListener {
    MapView mMapView;
    TextView mTimeTv;
    TextView mDateTv;
    AppCompatTextView mShopName;
    ImageView mAlready;
    WaveViewButton mWaveViewButton;
    InputMethodLayout mInputLayout;
    CircularImageView mIconIv;
    TextView mUserTv;
    ImageView mSanpshotPhoto;
    ImageView mSanpshot;
    ScrollEditText mEdit;
    RiseNumberTextView mSigntime;
    RelativeLayout mMapLayout;
    LinearLayout mSigntimeLayout;
    AppCompatTextView mShopNameChange;
    private final String TAG = SignChangeActivity.class.getSimpleName();
    /**
     * Replaced in setUpMap by the company sign scope. The same value is the search radius sent to
     * the server, the radius of each shop circle, and the distance limit in onLocationChanged.
     */
    private int RADIUS = 500; //设置定位半径为500米
    private String mPoiName;
    private String mAddress;
    /**
     * Last accepted fix. Both start at 0.0, so the first real fix always counts as a change.
     * commitToServer sends them as the sign-in position.
     */
    private double mLatitude;
    private double mLongitude;
    private AMap mAmap = null;
    private float mZoom = 15;
    private Marker locationMarker;
    private AlertDialog alertDialog;
    private OnLocationChangedListener mListener;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * position indexes mShopList. It is reset to 0 whenever the list is replaced. Shop markers
     * carry period position+1, which lets an info-window click map back to an index.
     */
    private List<ShopListObj> mShopList = new ArrayList<>();
    private int position = 0;
    private String deviceId;
    /**
     * commitToServer adds depId only when it is greater than -1, so the initial -1001 means no
     * shop is chosen.
     */
    private int depId = -1001;
    /**
     * -1 means no snapshot picture. commitToServer then falls back to uploading the file at the
     * upload path, if one is given.
     */
    private int picId = -1;
    private Disposable timeSub;
    private String picPath;
    /**
     * Countdown counter, set to 3 after each commit and decremented by message 4096 until it
     * reaches -1.
     */
    private int time = 3;
    /**
     * Label restored on the button when the countdown ends. setWaveViewColor keeps it in step with
     * the shop or field-work mode.
     */
    private String oldText;
    private boolean isSignCapture = true;
    /**
     * True while the post-commit countdown runs. setWaveViewColor and postLocationShop check it so
     * they neither overwrite the digits nor re-enable the button early.
     */
    private boolean pauseSign = false;
    /**
     * Stays true until the first nearby-shop reply arrives. It forces a shop query on the first
     * fix, and only while it is true does a request failure disable the button.
     */
    private boolean isFirst = true;
    /**
     * Set by setWaveViewColor: false when a shop is nearby, true for field-work mode.
     * postLocationShop reads it before resetting the snapshot state.
     */
    private boolean isOutSign = true;
    private Disposable pauseSub;


    @Override
    protected void addEvents() {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_sign_change;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map view must get its onCreate call with the saved state before init calls getMap on
        // it.
        mMapView.onCreate(savedInstanceState);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
        // Each resume refreshes the sign count and starts a fresh one-second clock subscription.
        // onPause disposes that subscription, so resumes do not stack timers.
        mWaveViewButton.start();
        getSignTimes();
        sendMsgForTime();
        // The client exists only after activate got permission. Without it, resuming does not
        // start locating.
        if (mlocationClient != null) {
            mlocationClient.startLocation();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
        mWaveViewButton.stopImmediately();
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
        }
        // Pairs with sendMsgForTime in onResume; without it every pause and resume cycle would add
        // another ticking subscription.
        if (timeSub != null) {
            timeSub.dispose();
        }

        if (mlocationClient != null) {
            mlocationClient.stopLocation();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        mMapView.onDestroy();
        // deactivate stops and destroys the location client and clears the listener, so no more
        // fixes are processed.
        deactivate();
        super.onDestroy();
        if (timeSub != null) {
            timeSub.dispose();
        }
        if (pauseSub != null) {
            pauseSub.dispose();
        }
        // Drops clock and countdown messages still queued, so handlerMessage does not run against
        // a destroyed screen.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 初始化.
     */
    private void init() {
        // The null check makes the map setup run only once per activity instance.
        if (mAmap == null) {
            mAmap = mMapView.getMap();
            setUpMap();
        }
        initDate();
    }

    /**
     * 更新时间.
     */
    private void initDate() {
        // The date line joins today's yyyy-mm-dd string with the weekday name from the "EEEE"
        // pattern in the default locale. onLocationChanged calls this again, so the date and time
        // also refresh on each fix.
        SimpleDateFormat dateFormat = new SimpleDateFormat("EEEE", Locale.getDefault());
        String date = DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD);
        mDateTv.setText(DateChangeUtils.changeDateType(this, date, " " + dateFormat.format(new Date())));
        mTimeTv.setText(DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.HH_MM_SS));
        // Underlines the text of the change-shop view.
        mShopNameChange.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mShopNameChange.getPaint().setAntiAlias(true);
    }

    private void setUpMap() {
        // The zoom follows the sign scope: a scope of 300 or less gives 18, anything larger gives
        // 15. For example, 200 gives 18 and 500 gives 15.
        RADIUS = CompanyConfigUtils.getSignScope(getApplicationContext());
        if (RADIUS <= 300) {
            mZoom = 18;
        } else {
            mZoom = 15;
        }
        mAmap.invalidate();
        // The location source is registered before my-location is enabled, so the map has this
        // activity to call activate on. The built-in button and zoom controls are hidden.
        mAmap.setLocationSource(this);
        mAmap.getUiSettings().setAllGesturesEnabled(true);
        mAmap.getUiSettings().setMyLocationButtonEnabled(false);
        mAmap.getUiSettings().setZoomControlsEnabled(false);

        mAmap.setMyLocationEnabled(true);
        mAmap.moveCamera(CameraUpdateFactory.zoomTo(mZoom));
        mAmap.getUiSettings().setLogoPosition(2);
        mAmap.setOnInfoWindowClickListener(new AMap.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick(Marker marker) {
                // Period 0 is the user's own marker, which is ignored. A shop marker's period
                // minus one is its list index: the third shop has period 3 and gives position 2.
                if (marker.getPeriod() > 0) {
                    position = marker.getPeriod() - 1;
                    mShopName.setText(mShopList.get(position).getName());
                }
            }
        });
    }

    @Override
    protected void handlerMessage(Message msg) {

        // Runs on mHandler's thread, which makes it safe for view updates posted by the
        // computation-thread timers.
        switch (msg.what) {
            case 65540:
                if (mTimeTv != null) {
                    mTimeTv.setText(DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.HH_MM_SS));
                }
                break;
            // Countdown trace: time starts at 3 and each tick shows it and then decrements. Four
            // ticks show 3, 2, 1, 0. After the fourth tick time is -1, so the button gets its
            // label back, is re-enabled, and the signed mark is hidden.
            case 4096:
                if (pauseSign && mWaveViewButton != null) {
                    mWaveViewButton.setText("" + time);
                    time--;
                    if (time == -1) {
                        pauseSign = false;
                        mWaveViewButton.setText(oldText);
                        mWaveViewButton.setEnabled(true);
                        if (mAlready != null) {
                            mAlready.setVisibility(View.GONE);
                        }
                    }
                }
                break;
        }
    }

    @Override
    protected void initViews() {
        // findView must come first, because every later line touches the views it assigns.
        findView();
        setTitle(R.string.sign_title);
        mUserTv.setText(this.getCachedUser().getShowName());
        String headPath = this.getCachedUser().getThumbUrl();
        mSanpshotPhoto.setImageResource(R.drawable.sign_zhuapai);
        if (!TextUtils.isEmpty(headPath)) {
            Glide.with(this).load(headPath).into(mIconIv);
        }
        // The sign count starts at 0. getSignTimes later animates it to the server value.
        mSigntime.withNumber(0).start();
        mWaveViewButton.setDuration(2000);
        mWaveViewButton.setSpeed(1000);
        mWaveViewButton.setInterpolator(new AccelerateInterpolator());
        mWaveViewButton.start();
        oldText = getString(R.string.sign_title);
        // While the soft keyboard is shown, the map, the count and the button are hidden to leave
        // room for the description field, and they return when it closes.
        mInputLayout.setOnSizeChangedListenner(new InputMethodLayout.OnSizeChangedListenner() {
            @Override
            public void onSizeChange(boolean shown, int w, int h) {
                if (shown) {
                    mMapLayout.setVisibility(View.GONE);
                    mSigntimeLayout.setVisibility(View.GONE);
                    mWaveViewButton.setVisibility(View.GONE);
                } else {
                    mMapLayout.setVisibility(View.VISIBLE);
                    mSigntimeLayout.setVisibility(View.VISIBLE);
                    mWaveViewButton.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void findView() {
        mMapView = this.findViewById(R.id.activity_sign_change_mapView);
        mTimeTv = this.findViewById(R.id.activity_sign_change_time);
        mDateTv = this.findViewById(R.id.activity_sign_change_date);
        mShopName = this.findViewById(R.id.sign_change_name_nearby);
        mAlready =  this.findViewById(R.id.activity_sign_change_already);
        mWaveViewButton =  this.findViewById(R.id.activity_sign_change_wave);
        mInputLayout =  this.findViewById(R.id.sign_change_layout);
        mIconIv =  this.findViewById(R.id.activity_sign_change_icon);
        mUserTv =  this.findViewById(R.id.activity_sign_change_name);
        mSanpshotPhoto =  this.findViewById(R.id.activity_sign_change_sanpshot_photo);
        mSanpshot=  this.findViewById(R.id.activity_sign_change_sanpshot);
        mEdit=  this.findViewById(R.id.activity_sign_change_edit);
        mSigntime =  this.findViewById(R.id.activity_sign_change_signtime);
        mMapLayout =  this.findViewById(R.id.activity_sign_change_map_layout);
        mSigntimeLayout =  this.findViewById(R.id.activity_sign_change_signtime_layout);
        mShopNameChange = this.findViewById(R.id.sign_change_name_nearby_change);
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        initDate();
        // Fixes are ignored when mListener is null, which holds before activate and after
        // deactivate, or when the error code is non-zero.
        if (mListener != null && aMapLocation != null) {
            try {
                if (aMapLocation.getErrorCode() == 0) {
                    mPoiName = aMapLocation.getPoiName();
                    mAddress = aMapLocation.getProvince() + aMapLocation.getCity() + aMapLocation.getDistrict() + aMapLocation.getStreet() + aMapLocation.getStreetNum();
                    // A fix with exactly the same coordinates does nothing, so the map is not
                    // redrawn every five seconds while standing still.
                    if (mLatitude != aMapLocation.getLatitude() || mLongitude != aMapLocation.getLongitude()) {
                        LatLng newlocation = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                        // A new shop query runs in three cases: on the first fix; with no shops,
                        // after moving at least 100 m from the last fix; or with shops, once the
                        // fix is at least RADIUS from the selected shop. For example, with RADIUS
                        // 500 a shop 620 m away triggers a query, and one 480 m away does not.
                        if (isFirst || (ListUtils.isEmpty(mShopList) && !isInArea(new LatLng(mLatitude, mLongitude), newlocation, 100))
                                || (!ListUtils.isEmpty(mShopList) && !isInArea(new LatLng(Double.parseDouble(mShopList.get(position).getLatitude()),
                                Double.parseDouble(mShopList.get(position).getLongitude())), newlocation, RADIUS))) {
                            postLocationShop(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                            // clear() removes every marker and circle. addShopMark redraws the
                            // shops once the reply is handled, and the own marker is re-added
                            // below.
                            mAmap.clear();
                        } else {
                            // The shops stay on the map in this case, so only the old position
                            // marker is replaced.
                            if (locationMarker != null) {
                                locationMarker.remove();
                            }
                        }
                        mLatitude = aMapLocation.getLatitude();
                        mLongitude = aMapLocation.getLongitude();
                        locationMarker = mAmap.addMarker(new MarkerOptions()
                                .anchor(0.5f, 0.5f)
                                .title(getString(R.string.shop_choose_location))
                                .snippet(mAddress)
                                .period(0)
                                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.sign_location)))
                                .position(new LatLng(mLatitude, mLongitude)));

                        locationMarker.showInfoWindow();
                        // Recentres on the fix over 200 ms and keeps whatever zoom the user has
                        // set.
                        mAmap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(mLatitude, mLongitude), mAmap.getCameraPosition().zoom), 200, null);
                    }
                } else {
                    String errText = "location fail," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo();
                    TLog.e(TAG, errText);
                    //定位失败
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 添加门店标记
     */
    public void addShopMark() {
        // Each shop gets a marker whose period is its index plus one, plus a translucent circle of
        // RADIUS metres. Double.valueOf throws if a coordinate string is not numeric.
        for (int i = 0; i < mShopList.size(); i++) {
            ShopListObj shopListResult = mShopList.get(i);
            mAmap.addMarker(new MarkerOptions()
                    .anchor(0.5f, 0.5f)
                    .title(shopListResult.getName())
                    .snippet(shopListResult.getAddress())
                    .period(i + 1)
                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.annotation)))
                    .position(new LatLng(Double.valueOf(shopListResult.getLatitude()), Double.valueOf(shopListResult.getLongitude())))
            );
            mAmap.addCircle(new CircleOptions().center(new LatLng(Double.valueOf(shopListResult.getLatitude()), Double.valueOf(shopListResult.getLongitude()))).
                    radius(RADIUS).
                    fillColor(Color.argb(20, 53, 168, 206)).
                    strokeColor(Color.argb(20, 53, 168, 206)).strokeWidth(0));
        }
    }

    private boolean isInArea(LatLng center, LatLng other, float radius) {
        // Straight-line distance in metres. The test is strict, so a point exactly 500 m away from
        // a 500 m radius counts as outside.
        float distance = AMapUtils.calculateLineDistance(center, other);
        return distance < radius;
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        mListener = onLocationChangedListener;

        // Locating starts only after the three location permissions are granted. If they are
        // denied, only a toast is shown and mlocationClient stays null.
        performCodeWithPermission(this.getString(R.string.request_access_location), new BaseActivity.PermissionCallback() {//申请权限和设置请求失败后的监听器
            @Override
            public void hasPermission() {
                // The null check builds the client once. After deactivate has nulled it, the next
                // activate builds a new one: a five-second, battery-saving client that asks for
                // address text.
                if (mlocationClient == null) {
                    //初始化定位
                    mlocationClient = new AMapLocationClient(SignChangeActivity.this);
                    //初始化定位参数
                    mLocationOption = new AMapLocationClientOption();
                    //返回地址描述信息
                    mLocationOption.setNeedAddress(true);
                    //设置定位监听
                    mlocationClient.setLocationListener(SignChangeActivity.this);
                    //设置定位时间间隔为5秒
                    mLocationOption.setInterval(5000);
                    //低功耗定位模式,节省电量
                    mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
                    //设置定位参数
                    mlocationClient.setLocationOption(mLocationOption);
                    // 每隔固定时间发起一次定位请求
                    mlocationClient.startLocation();
                }
            }

            @Override
            public void noPermission() {
                ToastUtil.showToast(SignChangeActivity.this, getString(R.string.you_prohibit_open_positioning));
            }
        }, "android.permission.ACCESS_LOCATION_EXTRA_COMMANDS"
                , "android.permission.ACCESS_FINE_LOCATION"
                , "android.permission.ACCESS_COARSE_LOCATION");
    }

    @Override
    public void deactivate() {
        // Clearing mListener makes onLocationChanged drop any fix that still arrives.
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        // Nulling the client makes onResume skip startLocation and lets activate build a new one.
        mlocationClient = null;
    }

    /**
     * 选择门店列表
     */
    private void changeShop() {
        // With no shops nothing is shown. Otherwise the dialog lists shop names with the current
        // position pre-checked.
        if (ListUtils.isEmpty(mShopList)) return;
        final int size = mShopList.size();
        String[] shopNames = new String[size];
        for (int i = 0; i < size; i++) {
            shopNames[i] = mShopList.get(i).getName();
        }

        alertDialog = new AlertDialog.Builder(this).setSingleChoiceItems(shopNames, position, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Picking a different shop updates position, depId and the name, then fetches that
                // shop's device. Picking the same shop only closes the dialog.
                if (position != which) {
                    position = which;
                    //根据所选门店获取设备列表
                    depId = mShopList.get(position).getId();
                    mShopName.setText(mShopList.get(position).getName());
                    getDeviceList(depId);
                }
                dialog.dismiss();
            }
        }).create();
        alertDialog.show();
        // Long lists are capped at half the screen height; for example, a 1920-pixel-high screen
        // gives a 960-pixel dialog. getWindow is read only after show.
        if (size > 6) {
            if (alertDialog.getWindow() == null) {
                return;
            }
            WindowManager.LayoutParams params = alertDialog.getWindow().getAttributes();
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);//获取屏幕的高和宽
            params.height = dm.heightPixels / 2;//设置Dialog高度为手机屏幕的二分之一
            params.gravity = Gravity.CENTER;
            alertDialog.getWindow().setAttributes(params);
        }

    }

    /**
     * 时间 1s 接收一次消息.
     */
    private void sendMsgForTime() {
        // Ticks once a second on the computation scheduler, and a message is posted only while
        // this activity is the one BaseAppManager reports as foremost.
        timeSub = Flowable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(@NonNull Long t) throws Exception {
                        // The foremost activity's simple class name is compared with TAG, ignoring
                        // case.
                        if (BaseAppManager.getInstance().getForwardActivity().getClass().getSimpleName().equalsIgnoreCase(TAG)) {
                            mHandler.sendEmptyMessage(65540);
                        }
                    }
                });
    }

    /**
     * 签到后倒计时,每秒发送一次消息;
     */
    private void sendPauseTime() {
        // intervalRange(0, 4, 0, 1) emits 0 to 3: the first tick at once, then one a second, so
        // four ticks over three seconds. Ticks that cannot be taken are dropped.
        pauseSub = Flowable.intervalRange(0, 4, 0, 1, TimeUnit.SECONDS)
                .onBackpressureDrop()
                .subscribeOn(Schedulers.computation())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(@NonNull Long aLong) throws Exception {
                        if (BaseAppManager.getInstance().getForwardActivity().getClass().getSimpleName().equalsIgnoreCase(TAG)) {
                            mHandler.sendEmptyMessage(4096);
                        }
                    }
                });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Reuses the shared right-hand menu, retitles its commit item to the sign detail label,
        // and opens SignDetailActivity when that item is picked.
        getMenuInflater().inflate(R.menu.menu_right, menu);
        menu.findItem(R.id.action_commit).setTitle(R.string.sign_detail);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.action_commit) {
            readyGo(SignDetailActivity.class);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }



    /**
     * 设置签到圆圈颜色及文字
     */
    private void setWaveViewColor(boolean shopSign) {
        // Returns during the countdown so the digits, isOutSign and oldText stay untouched until
        // handlerMessage restores the label.
        if (pauseSign) return;
        if (shopSign) {
            isOutSign = false;
            mWaveViewButton.setButtonColor(R.color.main_text_yellow_color);
            mWaveViewButton.setCircleColor(R.color.main_yellow_light);
            oldText = getString(R.string.sign_title);
        } else {
            isOutSign = true;
            mWaveViewButton.setButtonColor(R.color.main_purple);
            mWaveViewButton.setCircleColor(R.color.main_purple_light);
            oldText = getString(R.string.sign_field_work);
        }
        mWaveViewButton.setText(oldText);
    }

    /**
     * 重置抓拍状态
     *
     * @param shopSign 为true时不做处理
     */
    private void setSnapBtn(boolean shopSign) {
        // true leaves everything as is. false clears the device id, picture id and path, marks no
        // capture, and restores the default camera and photo images.
        if (shopSign) return;
        deviceId = "";
        picId = -1;
        isSignCapture = false;
        mSanpshot.setImageResource(R.drawable.qd_camera);
        picPath = "";
        mSanpshotPhoto.setImageResource(R.drawable.sign_zhuapai);
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * 获取签到次数
     */
    private void getSignTimes() {
        // Sends the token and userId only when a user is cached. The 24577 branch animates the
        // count over 800 ms, and Integer.valueOf throws on a non-numeric count.
        OkHttpRequestParams mParams = new OkHttpRequestParams(this);
        if (this.getCachedUser() != null) {
            mParams.addBodyParameter("token", this.getCachedUser().getToken());
            mParams.addBodyParameter("userId", this.getCachedUser().getId());
        }
        OkHttpRequest.post("service/getSignNum.action", mParams, new StringHttpRequestCallback() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String result) {
                TLog.d(TAG, result);
                ResponseData<SignTimes> responseData = DataProviderOld.providerSignTimesData(SignChangeActivity.this, result);
                if (responseData.getStatusCode() == 24577) {
                    SignTimes signTimes = responseData.getResponseEntity().getSuccessEntity();
                    if (signTimes != null && mSigntime != null) {
                        mSigntime.withNumber(Integer.valueOf(signTimes.getSignNum())).setDuration(800).start();
                    }

                } else {
                    CommonUtils.showToast(SignChangeActivity.this, responseData.getResponseEntity().getFailureMsg());
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                TLog.d(TAG, "code --> " + errorNo + " msg --> " + strMsg);
            }

        });

    }

    @Override
    public void onNetConnected(NetUtils.NetType type) {

    }

    @Override
    public void onNetDisconnected() {

    }

    /**
     * 根据区域获取所有的门店
     *
     * @param x 纬度
     * @param y 经度
     */
    private void postLocationShop(double x, double y) {
        // x is the latitude and y the longitude; the current RADIUS goes with them as the search
        // radius.
        OkHttpRequestParams mParams = new OkHttpRequestParams(this);
        if (this.getCachedUser() != null) {
            mParams.addBodyParameter("token", this.getCachedUser().getToken());
        }
        mParams.addBodyParameter("latitude", x);
        mParams.addBodyParameter("longitude", y);
        mParams.addBodyParameter("radius", RADIUS);
        OkHttpRequest.post("service/getNearbyShops.action", mParams, new StringHttpRequestCallback() {

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void onSuccess(String result) {
                super.onSuccess(result);
                // isFirst is cleared on any reply, even one that is not "ok", so later request
                // failures no longer disable the button.
                isFirst = false;
                BaseNetData<BaseNetListData<ShopListObj>> json = JSON.parseObject(result, new TypeReference<BaseNetData<BaseNetListData<ShopListObj>>>() {
                });
                if (json != null && json.getResult().equals("ok")) {
                    // A non-empty list selects its first shop, draws the markers, fetches that
                    // shop's device, enables the button unless a countdown runs, and switches to
                    // the shop look. The early return skips the fallback below.
                    mShopList = json.getData().getData();
                    position = 0;
                    if (!ListUtils.isEmpty(mShopList)) {
                        mShopName.setEnabled(true);
                        mShopName.setText(mShopList.get(0).getName());
                        depId = mShopList.get(0).getId();
                        addShopMark();
                        //门店不为null 获取签到设备
                        getDeviceList(depId);
                        //启用签到按钮
                        if (!pauseSign) {
                            mWaveViewButton.setEnabled(true);
                        }
                        setWaveViewColor(true);
                        return;
                    } else {//门店列表为null
                        // With an empty list the snapshot state is reset only when field-work mode
                        // was already on.
                        if (isOutSign) {//为外勤签到
                            setSnapBtn(false);
                        }
                    }
                }
                // Reached for a non-"ok" reply or an empty list: the shop name is disabled, a
                // failure text is shown, and the button switches to field-work mode.
                mShopName.setEnabled(false);
                mShopName.setText(R.string.sign_shop_nearby_failed);
                setWaveViewColor(false);
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                // Only a failure before any reply disables the button. Later failures keep the
                // shops already loaded.
                if (isFirst) {
                    mShopName.setEnabled(false);
                    mShopName.setText(R.string.shop_search_message_error);
                    mWaveViewButton.setEnabled(false);
                    setWaveViewColor(false);
                }
            }
        });
    }

    /**
     * 获取门店的签到设备配置
     *
     * @param depId 门店Id
     */
    private void getDeviceList(int depId) {
        // The id is left out only for -1. On an "ok" reply that has a device, its id is stored and
        // a snapshot starts at once.
        OkHttpRequestParams mParams = new OkHttpRequestParams(this);
        mParams.addBodyParameter("token", this.getCachedUser().getToken());
        if (depId != -1) {
            mParams.addBodyParameter("id", depId);
        }
        OkHttpRequest.post("service/getCheckinConfig.action", mParams, new StringHttpRequestCallback() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                BaseNetData<SignDeviceSence> json = JSON.parseObject(result, new TypeReference<BaseNetData<SignDeviceSence>>() {
                });
                if (json != null && json.getResult().equals("ok") && json.getData().getDevice() != null) {
                    deviceId = json.getData().getDevice().getId();
                    snapshot(deviceId);
                } else {
                    setSnapBtn(false);
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                TLog.d(TAG, "code --> " + errorNo + " msg --> " + strMsg);
                ToastUtil.showToast(SignChangeActivity.this, strMsg);
                // A failure clears deviceId but keeps any picId from an earlier snapshot.
                deviceId = "";
            }


        });
    }

    /**
     * 拍照
     *
     * @param deviceId 设备Id
     */
    private void snapshot(String deviceId) {
        OkHttpRequestParams mParams = new OkHttpRequestParams(this);
        if (this.getCachedUser() != null) {
            mParams.addBodyParameter("token", this.getCachedUser().getToken());
        }
        mParams.addBodyParameter("id", deviceId);

        OkHttpRequest.post("service/snapshot.action", mParams, new StringHttpRequestCallback() {
            @Override
            public void onStart() {
                // The snapshot button stays disabled, showing the in-progress image, until one of
                // the callbacks below re-enables it.
                mSanpshot.setEnabled(false);
                mSanpshot.setImageResource(R.drawable.qd_zzzp);
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                mSanpshot.setEnabled(true);
                mSanpshot.setImageResource(R.drawable.qd_cczp);
                isSignCapture = true;
            }

            @Override
            public void onSuccess(String result) {
                ResponseData<ShakeCheckEntity> dataResponse = DataProvider.getInstance().providerSnapshotData(SignChangeActivity.this, result);
                // The 24578 branch toasts a capture failure and leaves picId and picPath
                // unchanged.
                if (dataResponse.getStatusCode() == 24578) {
                    ToastUtil.showToast(SignChangeActivity.this, R.string.sign_capture_failed);
                    mSanpshot.setEnabled(true);
                    mSanpshot.setImageResource(R.drawable.qd_cczp);
                } else if (dataResponse.getStatusCode() == 24577) {
                    ShakeCheckEntity shakeCheckEntity = dataResponse.getResponseEntity().getSuccessEntity();
                    picId = shakeCheckEntity.getId();
                    picPath = shakeCheckEntity.getUrl();
                    GlideUtils.createRoundo(SignChangeActivity.this, picPath, R.drawable.sign_zhuapai, mSanpshotPhoto);
                    mSanpshot.setEnabled(true);
                    mSanpshot.setImageResource(R.drawable.qd_cczp);
                    mSanpshotPhoto.setClickable(true);
                }
                // Every reply, whatever its status, ends with capture marked done and the button
                // re-enabled.
                isSignCapture = true;
                mSanpshot.setEnabled(true);
                mSanpshot.setImageResource(R.drawable.qd_cczp);
            }
        });
    }

    /**
     * 提交签到数据到服务器.
     *
     * @param describe 文字描述
     * @param picsId   图片id
     * @param depId    门店id
     */
    private void commitToServer(String describe, int picsId, int depId, String uploadPath) {
        // The button is disabled until a reply arrives. It is re-enabled on failure or when the
        // countdown ends.
        mWaveViewButton.setEnabled(false);
        OkHttpRequestParams mParams = new OkHttpRequestParams(this);
        mParams.addBodyParameter("token", this.getCachedUser().getToken());
        // The address is the POI name and the address, comma-joined, with missing parts sent as
        // empty. For example, a null POI and an address "A" give ",A".
        mParams.addBodyParameter("address", (TextUtils.isEmpty(mPoiName) ? "" : mPoiName) + "," + (!TextUtils.isEmpty(mAddress) ? mAddress : ""));
        mParams.addBodyParameter("longitude", mLongitude);
        mParams.addBodyParameter("latitude", mLatitude);
        if (depId > -1) {
            mParams.addBodyParameter("depId", depId);
        }
        if (!TextUtils.isEmpty(describe)) {
            mParams.addBodyParameter("describe", EmojiFilter.convertToMsg(describe).trim());
        }
        // A snapshot id is sent in place of a file. The compressed upload goes only when there is
        // no id and the path is non-empty.
        if (picsId != -1) {
            mParams.addBodyParameter("picsIds", picsId);
        } else {
            if (!TextUtils.isEmpty(uploadPath)) {
                mParams.addBodyParameter("uploads", BitmapUtils.getCompressionFile(uploadPath));
            }
        }
        OkHttpRequest.post("service/signIn.action", mParams, new StringHttpRequestCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String result) {
                closeDialog();
                ResponseData<BaseOperateEntity> dataResponse = DataProvider.getInstance().providerOperateData(SignChangeActivity.this, result);
                // A null parse result returns before the countdown begins.
                if (dataResponse == null) {
                    return;
                }
                if (dataResponse.getStatusCode() == 24577) {
                    mEdit.setText("");
                    mAlready.setVisibility(View.VISIBLE);
                    YoYo.with(Techniques.Landing)
                            .duration(200)
                            .playOn(mAlready);
                    getSignTimes();

                } else {
                    CommonUtils.showToast(SignChangeActivity.this, getString(R.string.server_exception_try_again));
                }
                // Any parsed reply starts the three-second countdown. A status other than 24577
                // only shows the server-error toast first.
                pauseSign = true;
                time = 3;
                sendPauseTime();
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                closeDialog();
                CommonUtils.showToast(getApplicationContext(), String.format(getString(R.string.server_response_error), errorNo));
                // The failure toast includes the error number, and the button is re-enabled at
                // once with no countdown.
                mWaveViewButton.setEnabled(true);
            }


        });
    }

}
