/*
 * Shows a full-screen drop-down popup with two linked lists: provinces on the left and the cities
 * of the selected province on the right. getFullCity reads JSON text from EasyDataStore under the
 * key "XZQH_TREE", parses it into provinces, fills both adapters and selects the first province.
 * If no provinces come back, the StateView shows an empty message, and its retry button reloads
 * from the same store. Tapping a province moves the highlight and swaps in that province's cities.
 * Tapping a city sends a new City holding its code and short name to the listener, then dismisses
 * the popup, whose dismiss callback also reaches the listener.
 */
package com.dallalix.teldatro.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.reflect.TypeToken;
import com.dallalix.teldatro.R;
import com.teldatro.lib_utils.ListUtils;
import com.teldatro.model.ungroup.City;
import com.teldatro.model.ungroup.Province;
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter;
import com.teldatro.utils.EasyDataStore;
import com.teldatro.utils.GsonUtils;
import com.teldatro.utils.PopwindowUtils;
import com.teldatro.widget.DividerItemDecoration;
import com.teldatro.widget.StateView;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class CityInfoPopWindow {

    private ProvinceAdapter provinceAdapter;
    private CityAdapter cityAdapter;
    private RecyclerView province;
    private RecyclerView city;
    /**
     * Replaced as a whole on each load, and the province adapter shares this same list, so a
     * province row position indexes straight into it.
     */
    private List<Province> cityList = new ArrayList<>();
    /**
     * Each city's code is compared against this to pick the highlighted row; it changes only
     * through the three-argument refreshShow.
     */
    private String zipCode = "-1";
    /**
     * Read only by refreshShow, to decide whether to reload; getFullCity does not pass it
     * anywhere.
     */
    private String token;
    private PopupWindow popupWindow;
    private Activity activity;
    private StateView mStateview;
    private IPopWindowActionListener listener;


    public CityInfoPopWindow(Activity activity, String token, IPopWindowActionListener listener) {
        this.activity = activity;
        this.token = token;
        this.listener = listener;

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.popup_city_list, null);

        // The final true makes the popup focusable, so it takes touch and key input while it is
        // showing.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        // A background drawable is set so that outside touches can dismiss the popup together with
        // setOutsideTouchable below.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        // init must run after popupWindow exists, because it attaches the dismiss listener to it.
        init(view);
    }

    private void init(View view) {

        mStateview=(StateView)view.findViewById(R.id.city_list_layout_stateView);
        province = (RecyclerView) view.findViewById(R.id.city_list_province);
        city = (RecyclerView) view.findViewById(R.id.city_list_city);

        // One divider instance is shared by both lists.
        DividerItemDecoration divider = new DividerItemDecoration(activity, LinearLayoutManager.VERTICAL);
        province.setLayoutManager(new LinearLayoutManager(activity));
        province.addItemDecoration(divider);
        province.setHasFixedSize(true);

        city.setLayoutManager(new LinearLayoutManager(activity));
        city.addItemDecoration(divider);
        city.setHasFixedSize(true);

        provinceAdapter = new ProvinceAdapter(activity, new IParentTouchCallBack() {
            @Override
            public void onClickItem(int position) {
                // Tapping the province that is already selected does nothing, so the city list is
                // not rebuilt needlessly.
                if (position != provinceAdapter.getSelection()) {
                    int lastPosition = provinceAdapter.getSelection();
                    //刷新选中后的事件
                    provinceAdapter.setSelection(position);
                    // Both the new and the old row are rebound so the highlight moves; for
                    // example, tapping row 3 while row 0 is selected redraws rows 3 and 0.
                    provinceAdapter.notifyItemChanged(position);
                    provinceAdapter.notifyItemChanged(lastPosition);
                    if (cityAdapter !=null){
                        cityAdapter.clearList();
                        // position is valid here because the province rows were built from this
                        // same cityList.
                        cityAdapter.setList(cityList.get(position).getChildren());
                        cityAdapter.notifyDataSetChanged();
                    }
                }
            }
        });

        province.setAdapter(provinceAdapter);

        cityAdapter = new CityAdapter(activity);
        city.setAdapter(cityAdapter);

        //重试
        mStateview.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                //重新读取城市列表
                getFullCity();
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (listener !=null){
                    listener.onDismiss();
                }
            }
        });
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        // The first load runs at construction, after both adapters and mStateview are assigned,
        // since getFullCity writes to all three.
        getFullCity();
    }

    /**
     * Reloads if the token differs, ignoring case, or if no provinces are loaded yet. Otherwise it
     * keeps the current province selection, unlike the two-argument overload.
     */
    public void refreshShow(View view, String token, String zipCode) {
        try {
            if (!this.token.equalsIgnoreCase(token)) {
                this.token = token;
                getFullCity();
            } else {
                if (ListUtils.isEmpty(cityList)) {
                    getFullCity();
                }
            }
            // zipCode is stored after any reload, and the city list is then rebound so the
            // highlight follows the new code.
            this.zipCode = zipCode;
            cityAdapter.notifyDataSetChanged();
            show(view);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * When the token is unchanged and data is present, this resets the selection to the first
     * province and its cities before showing.
     */
    public void refreshShow(View view, String token) {
        if (!this.token.equalsIgnoreCase(token)) {
            this.token = token;
            getFullCity();
        } else {
            if (!ListUtils.isEmpty(cityList)) {
                provinceAdapter.setSelection(0);
                provinceAdapter.notifyDataSetChanged();
                cityAdapter.clearList();
                cityAdapter.setList(cityList.get(0).getChildren());
                cityAdapter.notifyDataSetChanged();
            } else {
                if (ListUtils.isEmpty(cityList)) {
                    getFullCity();
                }
            }

        }
        // The popup is shown even when nothing was loaded, in which case the StateView displays
        // the empty message.
        show(view);
    }

    public void dismiss() {
        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }
    }


    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void setMargin(View view) {
        // Anchors the popup directly below the view with no offset, unlike show.
        popupWindow.showAsDropDown(view);
    }

    public void show(View view) {
        // Shows the popup below the anchor through PopwindowUtils with offsets of 0 horizontally
        // and 5 vertically.
        PopwindowUtils.showAsDropDown(popupWindow, view, 0, 5);
    }

    private void getFullCity() {
        String data = EasyDataStore.INSTANCE.getData(activity,"XZQH_TREE","");
        // Whatever GsonUtils returns replaces cityList directly, so the check below decides
        // between the content view and the empty view.
        cityList = GsonUtils.fromJson(data, new TypeToken<List<Province>>() {
        }.getType());

        if (!ListUtils.isEmpty(cityList)) {
            mStateview.showContent();
            provinceAdapter.clearList();
            provinceAdapter.setList(cityList);
            // The selection is reset to 0 so the highlighted province matches the first province's
            // cities loaded just below.
            provinceAdapter.setSelection(0);
            provinceAdapter.notifyDataSetChanged();

            cityAdapter.clearList();
            cityAdapter.setList(cityList.get(0).getChildren());
            cityAdapter.notifyDataSetChanged();
        } else {
            mStateview.showEmptyWithMsg(activity.getString(R.string.no_query_city_information));
        }

    }


    /**
     * Carries row clicks from ProvinceAdapter back to the popup, which owns the selection logic
     * and the city adapter.
     */
    interface IParentTouchCallBack {
        void onClickItem(int position);
    }

    public interface IPopWindowActionListener {
        void onGetInfoItem(City city);
        void onDismiss();
    }

    private class ProvinceAdapter extends BaseRecyclerViewAdapter<Province> {

        private IParentTouchCallBack callBack;
        /**
         * Starts at 0 to match the first province that getFullCity selects.
         */
        private int mSelectedPos = 0;
        public ProvinceAdapter(Activity activity, IParentTouchCallBack callBack) {
            super(activity);
            this.callBack = callBack;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_info_window_list, parent, false);
            return new ParentViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final ParentViewHolder holder1 = (ParentViewHolder) holder;
            final Province data = mList.get(position);
            if (data != null) {
                holder1.mName.setText(data.getShortName());
                // The selected row gets a white background and yellow text; all other rows get the
                // main background and black text.
                if (position == mSelectedPos) {
                    //选中一级
                    holder1.mName.setBackgroundResource(R.color.white);
                    holder1.mName.setTextColor(mActivity.getResources().getColor(R.color.main_text_yellow_color));
                } else {

                    holder1.mName.setBackgroundResource(R.color.main_bg_color);
                    holder1.mName.setTextColor(mActivity.getResources().getColor(R.color.main_text_black_color));
                }
                holder1.mName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (callBack != null) {
                            // The position is read at click time, not taken from the bind call, so
                            // the callback gets the row's current index.
                            callBack.onClickItem(holder1.getAdapterPosition());

                        }
                    }
                });
            }
        }

        /**
         * Only stores the index; callers must notify the adapter themselves so that the rows are
         * redrawn.
         */
        public void setSelection(int pos) {
            this.mSelectedPos = pos;
        }

        public int getSelection() {
            return this.mSelectedPos;
        }

        class ParentViewHolder extends RecyclerView.ViewHolder {
            TextView mName;


            public ParentViewHolder(View itemView) {
                super(itemView);
                mName = itemView.findViewById(R.id.item_info_list_item);
            }
        }
    }

    private  class CityAdapter extends BaseRecyclerViewAdapter<City> {

        public CityAdapter(Activity activity) {
            super(activity);

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_info_window_list, parent, false);
            return new ParentViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ParentViewHolder holder1 = (ParentViewHolder) holder;
            final City data = mList.get(position);
            if (data != null) {
                holder1.mName.setText(data.getShortName());
                // The city whose code equals zipCode is drawn in yellow text; its background is
                // not changed.
                if (data.getCode().equals(String.valueOf(zipCode))) {
                    holder1.mName.setTextColor(mActivity.getResources().getColor(R.color.main_text_yellow_color));
                } else {
                    holder1.mName.setTextColor(mActivity.getResources().getColor(R.color.main_text_black_color));
                }
                holder1.mName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The listener gets a new City carrying only the code and short name, not
                        // the list's own object.
                        City info = new City();
                        info.setCode(data.getCode());
                        info.setShortName(data.getShortName());

                        if (listener !=null){
                            listener.onGetInfoItem(info);
                        }

                        // Dismissing after the listener call means onGetInfoItem always comes
                        // before the listener's onDismiss.
                        dismiss();
                    }
                });
            }
        }

         /**
          * Each adapter has its own holder class for the same item layout, so the casts in its
          * onBindViewHolder match its onCreateViewHolder.
          */
         class ParentViewHolder extends RecyclerView.ViewHolder {
            TextView mName;


            public ParentViewHolder(View itemView) {
                super(itemView);
                mName =  itemView.findViewById(R.id.item_info_list_item);
            }
        }
    }

}
