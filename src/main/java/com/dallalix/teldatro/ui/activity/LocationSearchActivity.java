/*
 * Lets the user pick a nearby place on a map and returns it to the calling screen. When the map
 * turns on its location layer it calls activate, which takes one high-accuracy fix.
 * onLocationChanged stores that fix and runs a POI search within 500 metres of it. onPoiSearched
 * keeps only the newest query's results and hands them to initListView, which fills the list and
 * moves the marker. Typing in the search pop-up also runs a search, but only after a fix has
 * arrived. Tapping a row or the commit action changes which item is returned.
 */
package com.dallalix.teldatro.ui.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.dallalix.teldatro.R;
import com.dallalix.teldatro.ui.adapter.AddressListViewAdapter;
import com.dallalix.teldatro.widgets.SearchPopWindow;
import com.teldatro.framework.network.NetUtils;
import com.teldatro.ui.base.ToolbarActivity;
import com.teldatro.lib_utils.ListUtils;
import com.teldatro.utils.TLog;
import com.teldatro.widget.StateView;

import java.util.List;

public class LocationSearchActivity extends ToolbarActivity
		implements LocationSource, AMapLocationListener, PoiSearch.OnPoiSearchListener {

	@BindView(R.id.state)
	StateView mState;
	@BindView(R.id.adr_lv)
	ListView mAdrLv;
	@BindView(R.id.loc_ib)
	ImageButton mLocIb;

	/**
	 * Found by hand in onCreate rather than bound, because MapView.onCreate must receive the saved
	 * state before getMap is called.
	 */
	public MapView mMapView;

	@BindView(R.id.popmin_view)
	View mPopView;
	private SearchPopWindow mSearchPopWindow;

	private AddressListViewAdapter mListAdapter;

	/**
	 * The currently chosen place, returned on commit; null until a search returns results or a row
	 * is tapped.
	 */
	private PoiItem mPoiItem;
	private AMap mAmap = null;
	private LocationSource.OnLocationChangedListener mListener;
	private AMapLocationClient mlocationClient;
	private AMapLocationClientOption mLocationOption;
	private PoiResult poiResult; // poi返回的结果
	private PoiSearch.Query query;// Poi查询条件类
	private PoiSearch poiSearch;
	/**
	 * Centre of every search bound; it stays at 0,0 until the first successful fix overwrites it.
	 */
	private LatLonPoint lp = new LatLonPoint(0, 0);
	private ISearchListener mSerchListener;
	private List<PoiItem> poiItems;// poi数据
	private String TAG = LocationSearchActivity.class.getSimpleName();
	/**
	 * Last successful fix; onSearch ignores input while it is null, and initListView reads its POI
	 * name.
	 */
	private AMapLocation aMapLocationData;
	public static final String INTENT_POIITEM = "INTENT_POIITEM";

	@Override
	public boolean canBack() {
		return true;
	}

	@Override
	public boolean titleMiddle() {
		return true;
	}

	@Override
	protected int provideContentViewId() {
		return R.layout.activity_locsearch;
	}

	public interface ISearchListener {
		void onSearch(String poikey);

		void onSelectItem(List<PoiItem> list);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mMapView = (MapView) findViewById(R.id.map);
		mMapView.onCreate(savedInstanceState);
		init();
	}

	private void init() {
		if (mAmap == null) {
			mAmap = mMapView.getMap();
			setUpMap();
		}
		// Bridges the search pop-up to this screen: typed keys become searches and picked lists
		// replace the shown results.
		mSerchListener = new ISearchListener() {

			@Override
			public void onSearch(String poikey) {
				if(aMapLocationData != null){
					// An empty city string leaves the search limited only by the 500 metre bound
					// around lp.
					doSearchQuery(poikey, "");
				}
		
			}

			@Override
			public void onSelectItem(List<PoiItem> list) {
				// An empty or null pick is ignored, so the current list and marker stay as they
				// are.
				if (ListUtils.isEmpty(list)) {
					return;
				}
				poiItems = list;
				initListView();
			}

		};
		mSearchPopWindow = new SearchPopWindow(LocationSearchActivity.this, true, mSerchListener);
	}

	private void setUpMap() {
		mAmap.setLocationSource(this);// 设置定位监听
		mAmap.getUiSettings().setMyLocationButtonEnabled(false);// 设置默认定位按钮是否显示
		mAmap.getUiSettings().setZoomControlsEnabled(false);// 设置缩放按钮是否显示。
		// Enabling the location layer makes the map call activate, which starts the first fix.
		mAmap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
		mAmap.moveCamera(CameraUpdateFactory.zoomTo(18f));// 设置缩放级别
		mAmap.getUiSettings().setLogoPosition(2);
	}

	@Override
	protected void handlerLocalMessage(Message msg) {

	}

	@Override
	protected void addEvents() {
		// Tapping a row makes that item the one returned, highlights it, and replaces any marker
		// with one at its coordinates.
		mAdrLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				mPoiItem = poiItems.get(position);
				mListAdapter.setPosition(position);
				mListAdapter.notifyDataSetChanged();
				mAmap.clear();
				mAmap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f)
						.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory
								.decodeResource(getResources(), R.drawable.locationc_current)))
						.position(new LatLng(mPoiItem.getLatLonPoint().getLatitude(),
								mPoiItem.getLatLonPoint().getLongitude())));
				// Zooms to level 18 over 2000 ms, matching the camera move in initListView.
				mAmap.animateCamera(CameraUpdateFactory
						.newLatLngZoom(new LatLng(mPoiItem.getLatLonPoint().getLatitude(),
								mPoiItem.getLatLonPoint().getLongitude()), 18f),
						2000, null);
			}
		});
		mLocIb.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The client is created once in activate and is set up for one fix per start, so
				// each press asks for one fresh fix; after deactivate it is null and the press
				// does nothing.
				if (mlocationClient != null) {
					mlocationClient.startLocation();
				}
			}
		});
	}

	@Override
	protected void initViews() {

		setTitle(R.string.sign_select_address);
		// The loading view stays until a fix fails or a search returns, whether or not that search
		// succeeded.
		mState.showLoading();
		if (mListAdapter == null) {
			mListAdapter = new AddressListViewAdapter(this);
		}
		mAdrLv.setAdapter(mListAdapter);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		getMenuInflater().inflate(R.menu.menu_search, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		int id = item.getItemId();
		if (id == R.id.action_search) {
			mSearchPopWindow.show(mPopView);
			return true;
		}else if(id == R.id.action_commit){
			Intent i = new Intent();
			// mPoiItem may still be null if no search has returned yet; the result code sent is 0.
			i.putExtra(INTENT_POIITEM, mPoiItem);
			setResult(0, i);
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onResume() {
		super.onResume();
		mMapView.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mMapView.onPause();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mMapView.onSaveInstanceState(outState);
	}

	@Override
	protected void onDestroy() {
		// Map and location client are torn down before super.onDestroy so neither outlives the
		// activity.
		mMapView.onDestroy();
		deactivate();
		super.onDestroy();
	}

	@Override
	public void onLocationChanged(AMapLocation aMapLocation) {
		if (mListener != null && aMapLocation != null) {
			// Only error code 0 updates lp and starts a search. Failures are logged and clear the
			// loading view.
			if (aMapLocation.getErrorCode() == 0) {
				lp.setLatitude(aMapLocation.getLatitude());
				lp.setLongitude(aMapLocation.getLongitude());
				TLog.d(TAG, aMapLocation.toString());
				aMapLocationData = aMapLocation;
				// The street is the keyword and the district fills the city slot of the query.
				doSearchQuery(aMapLocation.getStreet(), aMapLocation.getDistrict());
			} else {
				String errText = "location failed," + aMapLocation.getErrorCode() + ": "
						+ aMapLocation.getErrorInfo();
				TLog.e(TAG, errText);
				mState.showContent();
			}
		}

	}

	@Override
	public void activate(LocationSource.OnLocationChangedListener listener) {
		// The map keeps this listener; onLocationChanged does nothing while it is null, as it is
		// again after deactivate.
		mListener = listener;
		if (mlocationClient == null) {
			mlocationClient = new AMapLocationClient(this);
			mLocationOption = new AMapLocationClientOption();
			// The address is needed because the search uses the street, district and POI name of
			// the fix; caching is off so each fix is fresh.
			mLocationOption.setNeedAddress(true);
			mLocationOption.setOnceLocation(true);
			mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);// 高精度
			mLocationOption.setLocationCacheEnable(false);
			mlocationClient.setLocationListener(this);
			mlocationClient.setLocationOption(mLocationOption);
			mlocationClient.startLocation();
		}
	}

	@Override
	public void deactivate() {
		mListener = null;
		if (mlocationClient != null) {
			mlocationClient.stopLocation();
			mlocationClient.onDestroy();
		}
		mlocationClient = null;
	}

	protected void doSearchQuery(String searchKey, String curentCityCode) {
		// A new Query object is stored on every call, so onPoiSearched can tell a stale reply from
		// the latest one.
		query = new PoiSearch.Query(searchKey, "", curentCityCode);// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
		query.setPageSize(20);// 设置每页最多返回多少条poiitem
		query.setPageNum(0);// 设置查第一页

		if (lp != null) {
			poiSearch = new PoiSearch(this, query);
			poiSearch.setOnPoiSearchListener(this);
			// Results are limited to a 500 metre circle around lp, with 20 items on page 0.
			poiSearch.setBound(new PoiSearch.SearchBound(lp, 500, true));// 设置搜索区域为以lp点为圆心，其周围500米范围
			poiSearch.searchPOIAsyn();// 异步搜索
		}
	}

	@Override
	public void onPoiSearched(PoiResult result, int rCode) {
		if (rCode == 1000) {
			if (result != null && result.getQuery() != null) {// 搜索poi的结果
				// Replies to older queries fail this equals check and are dropped, so only the
				// latest search fills the list.
				if (result.getQuery().equals(query)) {// 是否是同一条
					poiResult = result;
					List<PoiItem> pois = poiResult.getPois();// 取得第一页的poiitem数据，页数从数字0开始
					if (pois != null && pois.size() > 0) {
						poiItems = pois;
						if (mSearchPopWindow.isShowing()) {
							mSearchPopWindow.setList(poiItems);
						}
						// The first result is the default choice; initListView may still promote a
						// better match to the front.
						mPoiItem = poiItems.get(0);
						initListView();
					}
				}
			}
		}
		// Runs on every reply, including failures and empty results, so the loading view never
		// stays up.
		mState.showContent();
	}

	@Override
	public void onPoiItemSearched(PoiItem result, int rCode) {
	}

	/**
	 * If an item's title equals the located POI name, it moves to the front. For example, [A, B,
	 * C] with name "C" becomes [C, A, B]. Index 0 is then selected, the map shows it, and the
	 * adapter gets the reordered list. At most one item moves, because the loop stops at the first
	 * match.
	 */
	public void initListView() {
		for (int i = 0; i < poiItems.size(); i++) {
			if (poiItems.get(i).getTitle().equals(aMapLocationData.getPoiName())) {
				mPoiItem = poiItems.get(i);
				poiItems.remove(i);
				poiItems.add(0, mPoiItem);
				break;
			}
		}
		//移动地图到第一个位置
		mPoiItem = poiItems.get(0);
		mListAdapter.setPosition(0);
		mAmap.clear();
		mAmap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f)
				.icon(BitmapDescriptorFactory
						.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.locationc_current)))
				.position(new LatLng(mPoiItem.getLatLonPoint().getLatitude(), mPoiItem.getLatLonPoint().getLongitude())));
		mAmap.animateCamera(
				CameraUpdateFactory
						.newLatLngZoom(new LatLng(mPoiItem.getLatLonPoint().getLatitude(),
								mPoiItem.getLatLonPoint().getLongitude()), 18f),
				2000, null);
		
		mListAdapter.clearList();
		mListAdapter.setList(poiItems);
		mListAdapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public void onNetConnected(NetUtils.NetType type) {

	}

	@Override
	public void onNetDisconnected() {

	}

}
