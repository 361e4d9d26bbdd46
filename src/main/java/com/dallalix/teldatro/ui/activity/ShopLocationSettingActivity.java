/*
 * Walks the user down a province, city and district tree loaded from a bundled JSON asset and
 * returns the chosen area to the caller. initViews parses the asset off the main thread and fills
 * one shared list adapter with province names. Each tap in addEvents reads mCurrentMode, records
 * the chosen index and name, then swaps the adapter's contents for the next level down. When a
 * level has no children, or a district is tapped, goForResult returns the name and id as
 * "location" and "locationCode". Back and the toolbar arrow climb one level, and only leave from
 * the province level.
 */
package com.dallalix.teldatro.ui.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dallalix.teldatro.R;
import com.teldatro.framework.abslist.ListViewDataAdapter;
import com.teldatro.framework.abslist.ViewHolderBase;
import com.teldatro.framework.abslist.ViewHolderCreator;
import com.teldatro.framework.network.NetUtils;
import com.teldatro.model.ungroup.City;
import com.teldatro.model.ungroup.District;
import com.teldatro.model.ungroup.Province;
import com.teldatro.ui.base.ToolbarActivity;
import com.teldatro.utils.AssetsUtils;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * @description: 门店地址设置.
 * 
 */
public class ShopLocationSettingActivity extends ToolbarActivity {

    public static final String INTENT_ID_TAG = "INTENT_ID_TAG";

    @BindView(R.id.shop_location_setting_tips)
    TextView mShopLocationSettingTips;

    @BindView(R.id.shop_location_setting_list)
    ListView mShopLocationSettingList;

    /**
     * One adapter serves all three levels; its data list is cleared and refilled from the name
     * list of the level being shown.
     */
    private ListViewDataAdapter<String> mListAdapter = null;

    /**
     * Display names for each level, in the same order as the children in mRawListData, so a tapped
     * row position is also the index into the tree. Provinces are filled once after loading;
     * cities and districts are rebuilt on each choice.
     */
    private List<String> mProvinceListData = new ArrayList<String>();
    private List<String> mCityListData = new ArrayList<String>();
    private List<String> mDistrictListData = new ArrayList<String>();

    /**
     * Parsed tree from the asset; it stays empty until the background load finishes, so there are
     * no rows to tap before then.
     */
    private List<Province> mRawListData = new ArrayList<Province>();

    /**
     * mCurrentMode holds one of these levels and decides both what a tap means and what back does.
     */
    private static final int MODE_AREA_PROVINCE = 100;
    private static final int MODE_AREA_CITY = 200;
    private static final int MODE_AREA_DISTRICT = 300;
    /**
     * Request code matched in onActivityResult.
     */
    private static final int REQUEST_CODE = 1000;
    private int mCurrentMode = MODE_AREA_PROVINCE;

    /**
     * Indexes of the chosen province and city in mRawListData; each is -1 until a choice is made
     * at that level.
     */
    private int mCurrentProvincePos = -1;
    private int mCurrentCityPos = -1;

    /**
     * Names chosen at each level, [0] province, [1] city and [2] district, joined with "-" in the
     * header text.
     */
    private String[] mCurrentTips = new String[3];
    
    /**
     * Name and id of the final choice, sent back by goForResult.
     */
    private String location;
    
    private String locationCode;



    @Override
    protected int provideContentViewId() {
        return R.layout.activity_shop_location_setting;
    }

    
    @Override
    protected void initViews() {
        setTitle(R.string.title_setting);
        // Each row shows one area name; showData only sets the text for a non-empty name.
        mListAdapter = new ListViewDataAdapter<String>(new ViewHolderCreator<String>() {

            @Override
            public ViewHolderBase<String> createViewHolder() {
                return new ViewHolderBase<String>() {

                    private TextView mLocationText;

                    @Override
                    public View createView(LayoutInflater layoutInflater) {
                        View root = layoutInflater.inflate(R.layout.list_item_shop_location_setting, null);
                        mLocationText = (TextView) root.findViewById(R.id.list_item_shop_location_setting_text);
                        return root;
                    }

                    @Override
                    public void showData(int position, String itemData) {
                        if (itemData != null && !TextUtils.isEmpty(itemData)) {
                            mLocationText.setText(itemData);
                        }
                    }
                };
            }
        }, this);

        mShopLocationSettingList.setAdapter(mListAdapter);

        // Parsing runs in doInBackground while a wait dialog shows. onPostExecute runs on the main
        // thread, closes the dialog and copies each province's name into the list. A null or empty
        // parse leaves the list empty.
        new AsyncTask<Void, Integer, Void>() {

            @Override
            protected Void doInBackground(Void... params) {
                String json = AssetsUtils.loadText(ShopLocationSettingActivity.this, "city_list_server.json");
                Gson gson = new Gson();
                mRawListData = gson.fromJson(json, new TypeToken<List<Province>>() {}.getType());
                return null;
            }

            @Override
            protected void onPreExecute() {
                startDialog(getString(R.string.dialog_wait_message));
            }

            @Override
            protected void onPostExecute(Void result) {
                closeDialog();
                if (mRawListData != null && !mRawListData.isEmpty()) {
                    int size = mRawListData.size();
                    for (int i = 0; i < size; i++) {
                        mProvinceListData.add(mRawListData.get(i).getText());
                    }
                    mListAdapter.getDataList().clear();
                    mListAdapter.getDataList().addAll(mProvinceListData);
                    mListAdapter.notifyDataSetChanged();
                }
            }
        }.execute();
    }

    
    @Override
    protected void addEvents() {
        // The layout is set by now; its views are bound onto the @BindView fields before use.
        ButterKnife.bind(this);
        mShopLocationSettingList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Example: tapping "P" shows the cities of P with header "P". Tapping city "C"
                // shows its districts with header "P-C". Tapping district "D" sets "P-C-D" and
                // returns D's name and id.
                switch (mCurrentMode) {
                    case MODE_AREA_PROVINCE:
                        
                        mCurrentProvincePos = position;
                        
                        if (mRawListData.get(mCurrentProvincePos).getText() != null && !TextUtils.isEmpty(mRawListData.get(mCurrentProvincePos).getText())) {
                            mCurrentTips[0] = mRawListData.get(mCurrentProvincePos).getText();
                            mShopLocationSettingTips.setText(mCurrentTips[0]);
                        }
                        
                        // A province with cities moves to city mode; a province without cities is
                        // itself the result, returning its own id and name.
                        if (mRawListData.get(mCurrentProvincePos).getChildren() != null && !mRawListData.get(mCurrentProvincePos).getChildren().isEmpty()) {
                            int size = mRawListData.get(mCurrentProvincePos).getChildren().size();
                            // Cities of a previously opened province are cleared so the new names
                            // are not appended to them.
                            if (mCityListData != null && !mCityListData.isEmpty()) {
                                mCityListData.clear();
                            }
                            for (int i = 0; i < size; i++) {
                                mCityListData.add(mRawListData.get(mCurrentProvincePos).getChildren().get(i).getText());
                            }
                            
                            mListAdapter.getDataList().clear();
                            mListAdapter.getDataList().addAll(mCityListData);
                            mListAdapter.notifyDataSetChanged();
                            // Scroll back to the top, since the list view may still be scrolled
                            // from the previous level.
                            mShopLocationSettingList.setSelection(0);

                            mCurrentMode = MODE_AREA_CITY;
                        }else{
                            //选中了省，没有城市
                            locationCode = String.valueOf(mRawListData.get(mCurrentProvincePos).getId());
                            location = mRawListData.get(mCurrentProvincePos).getText();
                            goForResult();
                        }
                        break;
                    case MODE_AREA_CITY:
                        mCurrentCityPos = position;
                        // The header is updated only when the province has cities, which holds
                        // here because city mode is reached only through the branch above.
                        if (mRawListData.get(mCurrentProvincePos).getChildren() != null && !mRawListData.get(mCurrentProvincePos).getChildren().isEmpty()) {
                            mCurrentTips[1] = mRawListData.get(mCurrentProvincePos).getChildren().get(mCurrentCityPos).getText();
                            mShopLocationSettingTips.setText(mCurrentTips[0] + "-" + mCurrentTips[1]);
                        }
                        
                        // Same pattern one level down: a city with districts moves to district
                        // mode, and a city without districts returns its own id and name.
                        if (mRawListData.get(mCurrentProvincePos).getChildren().get(mCurrentCityPos).getChildren() != null && !mRawListData.get(mCurrentProvincePos).getChildren().get(mCurrentCityPos).getChildren().isEmpty()) {
                            int size = mRawListData.get(mCurrentProvincePos).getChildren().get(mCurrentCityPos).getChildren().size();
                            if (mDistrictListData != null && !mDistrictListData.isEmpty()) {
                                mDistrictListData.clear();
                            }
                            for (int i = 0; i < size; i++) {
                                mDistrictListData.add(mRawListData.get(mCurrentProvincePos).getChildren().get(mCurrentCityPos).getChildren().get(i).getText());
                            }
                            
                            mListAdapter.getDataList().clear();
                            mListAdapter.getDataList().addAll(mDistrictListData);
                            mListAdapter.notifyDataSetChanged();
                            mShopLocationSettingList.setSelection(0);
                            mCurrentMode = MODE_AREA_DISTRICT;
                        }else{
                            //选中了城市，没有乡区
                            locationCode = String.valueOf(mRawListData.get(mCurrentProvincePos).getChildren().get(mCurrentCityPos).getId());
                            location = mRawListData.get(mCurrentProvincePos).getChildren().get(mCurrentCityPos).getText();
                            goForResult();
                        }
                        break;
                    case MODE_AREA_DISTRICT:
                        // In district mode a tap always ends the choice; the row position indexes
                        // the chosen city's districts directly.
                        District district = mRawListData.get(mCurrentProvincePos).getChildren().get(mCurrentCityPos).getChildren().get(position);
                        mCurrentTips[2] = district.getText();
                        locationCode = String.valueOf(district.getId());
                        // String.valueOf turns a null name into the text "null" rather than null.
                        location = String.valueOf(district.getText());
                        mShopLocationSettingTips.setText(mCurrentTips[0] + "-" + mCurrentTips[1] + "-" + mCurrentTips[2]);
                        goForResult();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    
    @Override
    protected void handlerLocalMessage(Message msg) {
        // unused.
    }


    
    /**
     * The hardware back key and the toolbar arrow both go to onBack, so each climbs one level
     * instead of closing.
     */
    @Override
    public void onBackPressed() {
        onBack();
    }

    
    @Override
    public boolean onNavigationClick() {
        onBack();
        return false;
    }

    
    /**
     * From provinces the screen closes without calling setResult, so the caller gets
     * RESULT_CANCELED. From cities, the province list and the default header come back. From
     * districts, the cities of the current province are still in mCityListData and are shown again
     * with the province name as header.
     */
    private void onBack() {
        switch (mCurrentMode) {
            case MODE_AREA_PROVINCE:
                finish();
                break;
            case MODE_AREA_CITY:
                mCurrentMode = MODE_AREA_PROVINCE;
                mShopLocationSettingTips.setText(getString(R.string.shop_location_setting_tips));
                mListAdapter.getDataList().clear();
                mListAdapter.getDataList().addAll(mProvinceListData);
                mListAdapter.notifyDataSetChanged();
                break;
            case MODE_AREA_DISTRICT:
                mCurrentMode = MODE_AREA_CITY;
                mShopLocationSettingTips.setText(mCurrentTips[0]);
                mListAdapter.getDataList().clear();
                mListAdapter.getDataList().addAll(mCityListData);
                mListAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }
    
    /**
     * Packs location and locationCode into the result intent with RESULT_OK and closes; each
     * district, and each childless province or city, ends here.
     */
    private void goForResult(){
        Bundle bundle = new Bundle();
        Intent intent = new Intent();
        bundle.putString("location", location);
        bundle.putString("locationCode", locationCode);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }


    
    @Override
    public void onNetConnected(NetUtils.NetType type) {
        // unused.
    }

    
    @Override
    public void onNetDisconnected() {
        // unused.
    }

    
    @Override
    public void onClick(View v) {
        // unused.
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than OK is ignored, and this screen stays open.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // When a REQUEST_CODE screen returns, its "result" text is passed on together with the
            // current location, and this screen closes too. data must carry extras here, or
            // getString is called on null.
            case REQUEST_CODE:
                Intent intent = new Intent();
                String result = data.getExtras().getString("result"); 
                Bundle bundle = new Bundle();
                bundle.putString("result", result);
                bundle.putString("location", location);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
                break;
            default:
                break;
        }
    }
}
