/*
 * Shows a full-screen popup for searching places by keyword. Each non-empty text change either
 * hands the text to the ISearchBDListener, when constructed with isSearch true, or runs a city POI
 * search whose results come back through onGetPoiResult and setList into the list adapter.
 * Clearing the text empties the list. Tapping a row passes it to the listener as a one-element
 * list and closes the popup. show resets the text and results and opens the keyboard, while
 * dismiss closes the popup and destroys the PoiSearch, which the next search recreates.
 */
package com.dallalix.teldatro.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.dallalix.teldatro.R;
import com.dallalix.teldatro.ui.adapter.AddressListBDViewAdapter;
import com.dallalix.teldatro.ui.callback.ISearchBDListener;
import com.teldatro.utils.CommonUtils;
import com.teldatro.lib_utils.ListUtils;
import com.teldatro.widget.XEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * 百度POI搜索，popupwindow
 *
 */
public class SearchBDPopWindow implements OnGetPoiSearchResultListener {

    private Activity activity;

    private PopupWindow popupWindow;

    private AddressListBDViewAdapter mListAdapter;

    private ListView mListView;

    private XEditText searchEdit;

    private TextView cancel;

    /**
     * noneLayout is shown while a listener search is pending and hidden when results arrive or the
     * text is cleared; loadingLayout is only ever hidden here.
     */
    private RelativeLayout loadingLayout,noneLayout;

    /**
     * Passed to each city search; it stays null until setLocalCity is called.
     */
    private String city;

    //为true时交由listener搜索，否则直接做百度城市POI搜索
    private boolean mLimitrange = false;

    /**
     * Listener searches and row clicks call this without a null check, so it must be supplied.
     */
    private ISearchBDListener listener = null;

    private PoiSearch poiSearch;

    public SearchBDPopWindow(final Activity activity, boolean isSearch, ISearchBDListener callback) {

        this.activity = activity;
        this.mLimitrange = isSearch;
        this.listener = callback;

        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.info_shop_search, null);
        // The popup fills the parent in both directions and is focusable, so the search box can
        // take keyboard input.
        popupWindow = new PopupWindow(view, LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        initViews(view);

        addEvent();
    }

    public void setList(List<PoiInfo> result) {
        // A null or empty result changes nothing and leaves the previous rows shown; results that
        // arrive after the box was emptied are dropped, so a late reply cannot refill a cleared
        // list.
        if (!ListUtils.isEmpty(result)){
            if (searchEdit.getXEditText().getText().length()==0){
                return;
            }
            mListAdapter.getList().clear();
            mListAdapter.setList(result);
            mListAdapter.notifyDataSetChanged();
            noneLayout.setVisibility(View.GONE);
        }
    }

    private void initViews(View view) {
        mListView = (ListView) view.findViewById(R.id.shop_search_list);
        searchEdit = (XEditText) view.findViewById(R.id.shop_search_edit);
        cancel = (TextView) view.findViewById(R.id.shop_search_cancel);
        loadingLayout = (RelativeLayout) view.findViewById(R.id.search_loading_layout);
        noneLayout = (RelativeLayout) view.findViewById(R.id.search_none_layout);

        mListAdapter = new AddressListBDViewAdapter(activity);
        mListView.setAdapter(mListAdapter);
    }

    public void setLocalCity(String city) {
        this.city = city;
    }

    /**
     * 添加监听类，包括返回按钮和列表监听
     */
    private void addEvent() {

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });

        searchEdit.getXEditText().requestFocus();

        searchEdit.setOnXEditTextChangedListener(new XEditText.onXEditTextChangedListener() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s.toString())) {

                    if (mLimitrange){
                        // In listener mode noneLayout stays visible until a caller feeds results
                        // back in through setList.
                        noneLayout.setVisibility(View.VISIBLE);
                        listener.onSearch(s.toString());
                    }else {
                        // The search object is created on the first city search and reports to
                        // this popup; dismiss destroys it, so reopening and typing creates a new
                        // one.
                        if (poiSearch == null) {
                            poiSearch = PoiSearch.newInstance();
                            poiSearch.setOnGetPoiSearchResultListener(SearchBDPopWindow.this);
                        }
                        // Each keystroke starts a new search for page 0 of the results, and
                        // replies arrive in onGetPoiResult.
                        poiSearch.searchInCity(new PoiCitySearchOption()
                                .keyword(s.toString())
                                .cityLimit(false)
                                .city(city)
                                .pageNum(0)
                                .scope(2));

                    }
                }else {
                    noneLayout.setVisibility(View.GONE);
                    mListAdapter.clearList();
                    mListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Any touch on the list hides the keyboard; returning false lets the list still scroll and
        // handle clicks.
        mListView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (searchEdit != null) {
                    CommonUtils.hideInputMethod(activity, searchEdit.getXEditText());
                }
                return false;
            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // position indexes the adapter's current list, and the chosen entry is wrapped in
                // a new one-element list for the listener.
                List<PoiInfo> items = new ArrayList<>();

                items.add(0, mListAdapter.getList().get(position));
                listener.onSelectItem(items);
                onBack();
            }
        });

    }

    /**
     * 弹框消失
     */
    public void dismiss() {
        // Both steps are guarded, so a second dismiss does nothing.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        if (poiSearch != null) {
            poiSearch.destroy();
            poiSearch = null;
        }
    }

    /**
     * 弹框显示
     */
    public void show(View view) {
        //清除上一次的搜索内容和结果
        loadingLayout.setVisibility(View.GONE);
        noneLayout.setVisibility(View.GONE);
        if (searchEdit != null){
            searchEdit.setXEditTextContent("");
            // Posting the keyboard request makes it run 200 ms later, after showAsDropDown below
            // has been called.
            searchEdit.postDelayed(new Runnable() {
                @Override
                public void run() {
                    CommonUtils.showInputMethod(activity,searchEdit.getXEditText());
                }
            },200);

        }
        if (mListAdapter != null){
            mListAdapter.clearList();
            mListAdapter.notifyDataSetChanged();
        }

        popupWindow.setAnimationStyle(R.style.shop_popup_Animation);
        popupWindow.update();
        popupWindow.showAsDropDown(view);
    }

    private void onBack() {
        if (searchEdit != null) {
            CommonUtils.hideInputMethod(activity, searchEdit.getXEditText());
        }
        mListAdapter.clearList();
        mListAdapter.notifyDataSetChanged();
        dismiss();
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        // Null and not-found results return early and leave the list as it is; other errors
        // besides NO_ERROR fall through and are ignored too.
        if (poiResult == null || poiResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
            return;
        }
        if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {

            setList(poiResult.getAllPoi());

        }

    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

    }

    @Override
    public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

    }
}
