/*
 * Builds a centered dialog that lists goods categories, filters them as the user types in a search
 * box, and reports a tapped category's id and name to an OnSelectTypeListener before closing. The
 * add button opens an AddTypeDialog, which calls back onAddGoodType with a name. That name is
 * posted to the server, and if the save succeeds the whole category list is fetched again. The
 * fetched list replaces categoryList and the adapter data, so later searches filter it. When
 * isCaculateByAll is false it is also stored in AddPosEntryActivity.goodTypeList.
 */
package com.teldatro.lib_pos.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.oblaria.okhttplib.okhttp.OkHttpRequest;
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback;
import com.teldatro.api.data.DataProvider;
import com.teldatro.api.data.ResponseData;
import com.teldatro.lib_pos.R;
import com.teldatro.lib_pos.activity.AddPosEntryActivity;
import com.teldatro.lib_pos.adapter.GoodTypeSpinnerAdapter;
import com.teldatro.model.ungroup.GoodType;
import com.teldatro.utils.CommonUtils;
import com.teldatro.utils.DensityUtils;
import com.teldatro.widget.StateView;
import com.teldatro.widget.XEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements AddTypeDialog's listener so that a name entered in the add dialog comes back here
 * through onAddGoodType.
 */
public class SelectPosGoodTypeDialog implements AddTypeDialog.OnAddGoodTypeListener {

    protected Dialog mDialog;

    private String token;

    private Context context;

    private GoodTypeSpinnerAdapter adapter;

    /**
     * Unfiltered category list; the search box filters from it and getCategory reassigns it after
     * a successful fetch.
     */
    private List<GoodType> categoryList;

    protected LayoutInflater mInflater;

    private ListView mListview;

    private StateView stateView;

    private XEditText etSearch;

    private TextView tvAdd;

    /**
     * Buffer for search results, cleared and refilled on each non-empty keystroke; the adapter is
     * handed this same list instance.
     */
    List<GoodType> searchedList = new ArrayList<>();

    /**
     * Only decides whether a refreshed list is also written to AddPosEntryActivity.goodTypeList.
     */
    private boolean isCaculateByAll = false;

    private OnSelectTypeListener onSelectTypeListener;


    /**
     * All views and listeners are set up here; nothing is shown until show() is called.
     */
    public SelectPosGoodTypeDialog(final boolean isCaculateByAll, String token, final Context context, final List<GoodType> categoryList, OnSelectTypeListener onSelectTypeListener) {
        this.onSelectTypeListener = onSelectTypeListener;
        this.categoryList = categoryList;
        this.context = context;
        this.token = token;
        this.isCaculateByAll = isCaculateByAll;
        mDialog = new Dialog(context, R.style.CommonDialog);
        mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = mInflater.inflate(R.layout.pop_postype, null);
        Window window = mDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Content is sized to 85% of the display in each direction, e.g. a display 1080 px wide
        // gives a 918 px wide dialog.
        window.setContentView(view, new ViewGroup.LayoutParams((int) (DensityUtils.getDisplayWidth(context) * 0.85), (int) (DensityUtils.getDisplayHeight(context) * .85)));
        window.setGravity(Gravity.CENTER);
        // cancel when tapping outside of the dialog
        mDialog.setCanceledOnTouchOutside(true);
        mListview = (ListView) view.findViewById(R.id.recy_pos_type);
        adapter = new GoodTypeSpinnerAdapter(this.context, categoryList);
        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (onSelectTypeListener != null) {
                    // The position indexes adapter.getData(), which after a search is the filtered
                    // list, so the reported id belongs to the visible row. The dialog only closes
                    // when a listener is set.
                    onSelectTypeListener.OnSelectType(adapter.getData().get(position).getId(), adapter.getData().get(position).getCategoryName());
                    dismiss();
                }

            }
        });
        mListview.setAdapter(adapter);
        stateView = (StateView) view.findViewById(R.id.pos_category_stateview);
        // The empty state is chosen only here; it changes again when the search text changes or
        // the list is refetched.
        if (categoryList == null || categoryList.size() == 0)
            stateView.showEmpty();
        etSearch = (XEditText) view.findViewById(R.id.et_search_category);
        etSearch.setOnXEditTextChangedListener(new XEditText.onXEditTextChangedListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the search restores the full list in the adapter.
                if (TextUtils.isEmpty(s.toString()) || s.toString().equals("")) {
                    adapter.setData(SelectPosGoodTypeDialog.this.categoryList);
                    stateView.showContent();
                } else {
                    searchedList.clear();
                    // The null check sits in the loop condition, so a null list yields no matches.
                    // Matching is a case-sensitive substring test on the trimmed query, e.g. " tea
                    // " matches "Green tea" but not "Tea".
                    for (int i = 0; SelectPosGoodTypeDialog.this.categoryList != null && i < SelectPosGoodTypeDialog.this.categoryList.size(); i++) {
                        if (SelectPosGoodTypeDialog.this.categoryList.get(i).getCategoryName().contains(s.toString().trim())) {
                            searchedList.add(SelectPosGoodTypeDialog.this.categoryList.get(i));
                        }
                    }
                    if (searchedList.size() == 0) {
                        stateView.showEmpty();
                    } else {
                        stateView.showContent();
                    }
                    adapter.setData(searchedList);
                }
            }
        });
        tvAdd = (TextView) view.findViewById(R.id.tv_add_category);
        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing this dialog as listener routes the new name into addGoddType.
                new AddTypeDialog(context, SelectPosGoodTypeDialog.this).show();
            }
        });
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    public void show() {
        if (mDialog != null)
            mDialog.show();
    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }

    public interface OnSelectTypeListener {
        void OnSelectType(int typeid, String name);
    }

    @Override
    public void onAddGoodType(String name) {
        addGoddType(name);
    }

    /**
     * Posts the token and categoryName to the save endpoint. On the matching status code the full
     * list is reloaded instead of appending the name locally; any other status shows the server's
     * failure message, and a transport failure shows the returned content.
     */
    private void addGoddType(String name) {
        OkHttpRequestParams params = new OkHttpRequestParams();
        params.addBodyParameter("token", token);
        params.addBodyParameter("categoryName", name);
        OkHttpRequest.post(false, "service/saveIposCategory.action", params, new StringHttpRequestCallback() {
            @Override
            public void onSuccess(String responseInfo) {
                ResponseData responseData = DataProvider.getInstance().savePosCategory(context, responseInfo);
                // 24577: success status code
                if (responseData.getStatusCode() == 24577) {
                    getCategory();
                } else {
                    CommonUtils.showToast(context, responseData.getResponseEntity().getFailureMsg());
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();

            }

            @Override
            public void onFailure(int statusCode, String content) {
                CommonUtils.showToast(context, content);
            }
        });
    }

    /**
     * Posts only the token and, on the matching status code, replaces the list, refreshes the
     * adapter and shows the content view.
     */
    private void getCategory() {
        OkHttpRequestParams params = new OkHttpRequestParams();
        params.addBodyParameter("token", token);
        OkHttpRequest.post(false, "service/queryAllIposCategory.action", params, new StringHttpRequestCallback() {
            @Override
            public void onSuccess(String responseInfo) {
                ResponseData<GoodType> responseData = DataProvider.getInstance().providerGetAllPosCategory(context, responseInfo);
                if (responseData.getStatusCode() == 24577) {
                    // Reassigning the field means later searches filter the fetched list, not the
                    // one passed to the constructor.
                    categoryList = responseData.getResponseEntity().getSuccessList();
                    adapter.setData(categoryList);
                    stateView.showContent();
                    if (!isCaculateByAll) {
                        // Static field on the activity, so the fetched list is seen outside this
                        // dialog.
                        AddPosEntryActivity.goodTypeList = categoryList;
                    }

                } else {
                    CommonUtils.showToast(context, responseData.getResponseEntity().getFailureMsg());
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();


            }

            @Override
            public void onFailure(int statusCode, String content) {

            }
        });
    }
}
