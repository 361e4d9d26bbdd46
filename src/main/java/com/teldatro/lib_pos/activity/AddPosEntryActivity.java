/*
 * Creates or edits a POS ticket made of a date, a time, a shop name and one or more category rows
 * (GoodAndPriceView), each with a category, unit price and quantity. initViews picks add or edit
 * mode from the POS_DATA extra and fills the header, and getCategory then loads categories from
 * the server. Only after that does it add rows, either from the edited ticket's goods or a single
 * empty row. Rows live both in llGoodRoot and in tagMap, whose size drives the counter in tvInfo.
 * The submit menu item checks every row, serialises a PosModel to JSON and posts it to the save or
 * update action.
 */
package com.teldatro.lib_pos.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.IBinder;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.oblaria.okhttplib.okhttp.OkHttpRequest;
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback;
import com.teldatro.api.data.DataProvider;
import com.teldatro.api.data.ResponseData;
import com.teldatro.framework.network.NetUtils;
import com.teldatro.lib_pos.R;
import com.teldatro.lib_pos.R2;
import com.teldatro.lib_pos.fragment.TimePickerFragment;
import com.teldatro.lib_pos.widgets.GoodAndPriceView;
import com.teldatro.lib_pos.widgets.MyStickScrollView;
import com.teldatro.model.ungroup.GoodInfo;
import com.teldatro.model.ungroup.GoodType;
import com.teldatro.model.ungroup.PosModel;
import com.teldatro.result.ShopListObj;
import com.teldatro.ui.base.ToolbarActivity;
import com.teldatro.ui.fragment.DatePickerFragment;
import com.teldatro.utils.CommonUtils;
import com.teldatro.widget.CommonDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AddPosEntryActivity extends ToolbarActivity implements GoodAndPriceView.DeleteGoodListener, MyStickScrollView.ScrollListener {

    /**
     * onActivityResult applies a shop choice only for results that carry this request code.
     */
    private final int REQUEST_CODE = 1;
    /**
     * Minimum gap in milliseconds that noDoubleClick requires between accepted clicks.
     */
    public static final int MIN_CLICK_DELAY_TIME = 1000;
    private long lastClickTime = 0;

    @BindView(R2.id.ll_addType)
    LinearLayout llAddType;
    @BindView(R2.id.myScrollView)
    MyStickScrollView myStickScrollView;
    @BindView(R2.id.ll_goodRoot)
    LinearLayout llGoodRoot;
    @BindView(R2.id.tv_shopName)
    TextView tvShopName;
    @BindView(R2.id.tv_data)
    TextView tvData;
    @BindView(R2.id.tv_time)
    TextView tvTime;
    @BindView(R2.id.stickView)
    LinearLayout stickView;
    @BindView(R2.id.viewSpace)
    LinearLayout viewSpace;
    @BindView(R2.id.tv_info)
    TextView tvInfo;
    /*指定选择的门店*/
    private ShopListObj shopListObj;

    /**
     * Keys are the Integer tags set in addGood. onDeleteGood looks rows up with its boxed int
     * position, so it only matches when position equals a row's tag. Iterating follows the order
     * the rows were added.
     */
    private Map<Object, View> tagMap = new LinkedHashMap<>();
    /*pos门店名称*/
    private String shopName;
    /**
     * Read from the SHOP_ID extra and sent as depId only when a new ticket is saved.
     */
    private String shopId;
    /*true为新添加，false为编辑*/
    private boolean isAdd = true;
    /**
     * posModel is rebuilt on each submit, while mPosModel is the ticket passed in for editing, and
     * its id is reused by updatePos.
     */
    private PosModel posModel;
    private PosModel mPosModel;
    /**
     * Static, so the list is shared by all instances; getCategory replaces it and each new row
     * receives whatever list is current.
     */
    public static List<GoodType> goodTypeList = new ArrayList<>();
    private List<GoodInfo> goodInfoList = new ArrayList<>();


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_addpos;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void addEvents() {
        // Each tap appends one empty row and bumps the counter.
        llAddType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addGood(null);
            }
        });

        tvData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                DatePickerFragment datePickerFragment = new DatePickerFragment();
                datePickerFragment.show(getSupportFragmentManager(), "datepick");
                datePickerFragment.setListener(new DatePickerFragment.OnDateSelectListener() {
                    @Override
                    public void onDataSelect(int year, int month, int day) {
                        // The listener's month is treated as 1-based and converted to Date's
                        // 0-based month, with Date's year counted from 1900, so the formatted text
                        // shows the day that was picked.
                        Date date = new Date(year - 1900, month - 1, day);
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        String timeDate = sdf.format(date);
                        tvData.setText(timeDate);
                    }
                });
            }
        });

        tvTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimePickerFragment timePickerFragment = new TimePickerFragment();
                timePickerFragment.show(getSupportFragmentManager(), "timepick");
                timePickerFragment.setListener(new TimePickerFragment.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(int hour, int min) {
                        // Pads each part to two digits, so hour 9 and minute 5 give "09:05" and
                        // hour 14 and minute 30 give "14:30".
                        tvTime.setText((hour < 10 ? ("0" + hour) : hour) + ":" + (min < 10 ? ("0" + min) : min));
                    }
                });
            }
        });
    }

    @Override
    protected void initViews() {
        // Without extras all three values stay null, so the screen opens in add mode with an empty
        // shop name.
        if (getIntent().getExtras() != null) {
            mPosModel = (PosModel) getIntent().getExtras().getSerializable("POS_DATA");
            shopName = getIntent().getExtras().getString("SHOP_NAME");
            shopId = getIntent().getExtras().getString("SHOP_ID");
        }

        if (mPosModel != null) {
            isAdd = false;
            setTitle(getString(R.string.title_editposentry));
        } else {
            isAdd = true;
            setTitle(getString(R.string.title_addposentry));
        }
        if (isAdd) {
            Date date = new Date();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            String str = sdf.format(date);
            // Formatting once and splitting at the space takes the date and the time from the same
            // instant.
            String[] split = str.split(" ");
            tvData.setText(split[0]);
            tvTime.setText(split[1]);
            // The counter starts at zero; addGood refreshes it when getCategory adds the first
            // row.
            setSaleDetail(0);
            tvShopName.setText(shopName);
        } else {
            if (mPosModel != null) {
                // The original date and time are kept so updatePos can send them as past values
                // next to the edited ones.
                pastDate = mPosModel.getTicketDate();
                pastTime = mPosModel.getTicketTime();
                tvShopName.setText(mPosModel.getShopName());
                tvData.setText(mPosModel.getTicketDate());
                tvTime.setText(mPosModel.getTicketTime());
            }
        }
        myStickScrollView.registerListener(this);
        // Runs after layout, when viewSpace.getTop() is known. The isFrirstLoad flag makes
        // onScroll(0, 0) place stickView only once, although the listener stays registered for
        // later layouts.
        stickView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (isFrirstLoad) {
                    onScroll(0, 0);
                    isFrirstLoad = false;
                }
            }
        });
        // Rows are added only once categories arrive, so every row's picker gets a loaded list.
        getCategory();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_right, menu);
        menu.findItem(R.id.action_commit).setTitle(R.string.handover_comment_submit);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_commit) {
            // The mode chosen in initViews decides which server action handles the submit.
            if (isAdd) {
                addPos();
            } else {
                updatePos();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private String pastDate, pastTime;
    private boolean isFrirstLoad = true;

    /**
     * 销售笔数
     */
    private void setSaleDetail(int saleNumber) {
        // Builds the label, count and suffix into one string and colours only the count. For
        // example, a label of length 5 and count "12" gives a span from 5 to 7.
        String sale1 = getString(R.string.pos_add_spsl);
        String sale2 = String.valueOf(saleNumber);
        String sale3 = getString(R.string.pos_manage_ge);
        StringBuffer sb = new StringBuffer();
        sb.append(sale1);
        sb.append(sale2);
        sb.append(sale3);
        SpannableStringBuilder builder = new SpannableStringBuilder(sb);
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.main_text_yellow_color)), sale1.length(), sale1.length() + sale2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvInfo.setText(builder);
    }

    private void getCategory() {
        OkHttpRequestParams params = new OkHttpRequestParams(this);
        // With no cached user no request is sent, so the screen gets no rows at all.
        if (getCachedUser() == null) {
            return;
        }
        params.addBodyParameter("token", getCachedUser().getToken());
        OkHttpRequest.post(false, "service/queryAllIposCategory.action", params, new StringHttpRequestCallback() {
            @Override
            public void onSuccess(String result) {
                ResponseData<GoodType> data = DataProvider.getInstance().providerGetAllPosCategory(AddPosEntryActivity.this, result);
                // Only status code 24577 counts as success; any other code shows the server's
                // failure message.
                if (data.getStatusCode() == 24577) {
                    goodTypeList = data.getResponseEntity().getSuccessList();
                    if (mPosModel != null) {
                        List<GoodInfo> modelList = mPosModel.getGoodsList();
                        // An edited ticket with no goods adds no rows, so submitting fails the
                        // at-least-one-category check until the user adds a row.
                        if (modelList != null && modelList.size() > 0)
                            for (int j = 0; j < modelList.size(); j++) {
                                GoodInfo info = modelList.get(j);
                                addGood(info);
                            }
                    } else {
                        addGood(null);
                    }
                } else {
                    CommonUtils.showToast(AddPosEntryActivity.this, data.getResponseEntity().getFailureMsg());
                }

            }

            @Override
            public void onFailure(int errorCode, String failureMsg) {
                CommonUtils.showToast(AddPosEntryActivity.this, failureMsg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    private void addPos() {
        // Checks stop at the first failing row with a toast, and for price errors they also focus
        // that row, so nothing is sent while any row is incomplete.
        if (tagMap.size() == 0) {
            Toast.makeText(this, getString(R.string.pos_add_atleast_one_category), Toast.LENGTH_SHORT).show();
            return;
        }
        // Cleared first so that a retry after a failed check doesn't keep entries from the earlier
        // attempt.
        goodInfoList.clear();
        for (Object obj : tagMap.keySet()) {
            GoodAndPriceView goodAndPriceView = (GoodAndPriceView) tagMap.get(obj);
            GoodInfo info = goodAndPriceView.getGoodInfo();

            if (info.getIposCategoryId() == 0) {
                Toast.makeText(this, getString(R.string.pos_add_choosecategory), Toast.LENGTH_SHORT).show();
                return;
            }

            // The empty string is rejected before parsing because Double.valueOf throws on it. A
            // value such as "0.00" parses to 0 and is caught by the next check.
            if (info.getUnitPrice().equals("")) {
                ((GoodAndPriceView) tagMap.get(obj)).setFocus();
                Toast.makeText(this, getString(R.string.pos_add_input_goodprice), Toast.LENGTH_SHORT).show();
                return;
            }

            if (Double.valueOf(info.getUnitPrice()) == 0) {
                ((GoodAndPriceView) tagMap.get(obj)).setFocus();
                Toast.makeText(this, getString(R.string.pos_add_goodprice_not_zero), Toast.LENGTH_SHORT).show();
                return;
            }
            // getQuantity returns a reference, so the null test has to come before the zero
            // comparison, which unboxes it.
            if (info.getQuantity() == null) {
                Toast.makeText(this, getString(R.string.pos_add_quantity_not_null), Toast.LENGTH_SHORT).show();
                return;
            }
            if (info.getQuantity() == 0) {
                Toast.makeText(this, getString(R.string.pos_add_quantity_not_zero), Toast.LENGTH_SHORT).show();
                return;
            }
            goodInfoList.add(info);
        }

        posModel = new PosModel();
        posModel.setTicketDate(tvData.getText().toString().trim());
        posModel.setTicketTime(tvTime.getText().toString().trim());
        // A new ticket takes its shop name and id from the intent extras and not from the shop
        // picker.
        posModel.setShopName(shopName);
        posModel.setDepId(shopId);
        posModel.setGoodsList(goodInfoList);
        String json = JSON.toJSONString(posModel);

        OkHttpRequestParams params = new OkHttpRequestParams(this);
        // The JSON is built before this check, but with no cached user nothing is posted and no
        // dialog is shown.
        if (getCachedUser() == null) {
            return;
        }
        params.addBodyParameter("token", getCachedUser().getToken());
        params.addBodyParameter("jsonStr", json);

        // The progress dialog is shown before posting, and both onSuccess and onFailure close it.
        startDialog(getString(R.string.message_submit_ing));
        OkHttpRequest.post(false, "/service/saveIposTicket.action", params, new StringHttpRequestCallback() {
            @Override
            public void onSuccess(String result) {
                closeDialog();
                // The same savePosTicket parser reads the reply for both save and update.
                ResponseData data = DataProvider.getInstance().savePosTicket(result);
                if (data.getStatusCode() == 24577) {
                    // RESULT_OK tells the caller the ticket was stored before this screen closes.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    CommonUtils.showToast(AddPosEntryActivity.this, data.getResponseEntity().getFailureMsg());
                }
            }

            @Override
            public void onFailure(int errorCode, String failureMsg) {
                closeDialog();
                CommonUtils.showToast(AddPosEntryActivity.this, failureMsg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * Runs the same row checks as addPos, then sends the edited ticket with both its new and
     * original date and time.
     */
    private void updatePos() {

        if (tagMap.size() == 0) {
            Toast.makeText(this, getString(R.string.pos_add_atleast_one_category), Toast.LENGTH_SHORT).show();
            return;
        }
        goodInfoList.clear();
        for (Object obj : tagMap.keySet()) {
            GoodAndPriceView goodAndPriceView = (GoodAndPriceView) tagMap.get(obj);
            GoodInfo info = goodAndPriceView.getGoodInfo();

            if (info.getIposCategoryId() == 0) {
                Toast.makeText(this, getString(R.string.pos_add_choosecategory), Toast.LENGTH_SHORT).show();
                return;
            }

            if (info.getUnitPrice().equals("")) {
                ((GoodAndPriceView) tagMap.get(obj)).setFocus();
                Toast.makeText(this, getString(R.string.pos_add_input_goodprice), Toast.LENGTH_SHORT).show();
                return;
            }

            if (Double.valueOf(info.getUnitPrice()) == 0) {
                ((GoodAndPriceView) tagMap.get(obj)).setFocus();
                Toast.makeText(this, getString(R.string.pos_add_goodprice_not_zero), Toast.LENGTH_SHORT).show();
                return;
            }
            if (info.getQuantity() == null) {
                Toast.makeText(this, getString(R.string.pos_add_quantity_not_null), Toast.LENGTH_SHORT).show();
                return;
            }
            if (info.getQuantity() == 0) {
                Toast.makeText(this, getString(R.string.pos_add_quantity_not_zero), Toast.LENGTH_SHORT).show();
                return;
            }


            goodInfoList.add(info);
        }

        posModel = new PosModel();
        posModel.setTicketDate(tvData.getText().toString().trim());
        posModel.setTicketTime(tvTime.getText().toString().trim());
        posModel.setPastTicketTime(pastTime);
        posModel.setPastTicketDate(pastDate);

        // Shop fields are set only if a shop was picked through onActivityResult; otherwise the
        // model leaves them unset.
        if (shopListObj != null) {
            posModel.setShopName(shopListObj.getName());
            posModel.setDepId(String.valueOf(shopListObj.getId()));
        }
        posModel.setGoodsList(goodInfoList);
        // mPosModel is non-null here because edit mode is chosen only when it was supplied.
        posModel.setId(mPosModel.getId());
        String json = JSON.toJSONString(posModel);

        OkHttpRequestParams params = new OkHttpRequestParams(this);
        if (getCachedUser() == null) {
            return;
        }
        params.addBodyParameter("token", getCachedUser().getToken());
        params.addBodyParameter("jsonStr", json);

        startDialog(getString(R.string.message_submit_ing));
        OkHttpRequest.post(false, "service/updateIposTicket.action", params, new StringHttpRequestCallback() {
            @Override
            public void onSuccess(String result) {
                closeDialog();
                ResponseData data = DataProvider.getInstance().savePosTicket(result);
                if (data.getStatusCode() == 24577) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    CommonUtils.showToast(AddPosEntryActivity.this, data.getResponseEntity().getFailureMsg());
                }
            }

            @Override
            public void onFailure(int errorCode, String failureMsg) {
                closeDialog();
                CommonUtils.showToast(AddPosEntryActivity.this, failureMsg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    private void addGood(GoodInfo info) {
        final GoodAndPriceView view = new GoodAndPriceView(getCachedUser().getToken(), this, this, goodTypeList, info, false);
        // A fresh view id serves as both the id and the tag, and the boxed tag becomes the tagMap
        // key.
        int id = View.generateViewId();
        view.setId(id);
        view.setTag(id);
        llGoodRoot.addView(view);
        tagMap.put(view.getTag(), view);
        // The counter shows the number of rows, so each add raises it by one.
        setSaleDetail(tagMap.size());
    }

    @Override
    public void onDeleteGood(final int position, final View view) {
        new CommonDialog(this, CommonDialog.DlgStyle.TWO_BTN, getString(R.string.prompt), getString(R.string.tip_delete_category), new CommonDialog.OnDlgClkListener() {
            @Override
            public void onDlgPositiveBtnClk() {
                // Deletion happens only on the dialog's positive button and never removes the last
                // remaining row.
                if (tagMap.get(position) != null) {
                    if (tagMap.size() == 1) {
                        CommonUtils.showToast(AddPosEntryActivity.this, getString(R.string.pos_add_one_category));
                        return;
                    }
                    llGoodRoot.removeView(tagMap.get(position));
                    tagMap.remove(position);
                    // After a removal every remaining row drops focus.
                    for (Object obj : tagMap.keySet()) {
                        ((GoodAndPriceView) tagMap.get(obj)).loseFocus();
                    }
                    setSaleDetail(tagMap.size());
                }
            }

            @Override
            public void onDlgOneBtnClk() {

            }

            @Override
            public void onDlgNegativeBtnClk() {

            }

            @Override
            public void onCancel() {

            }
        }).show();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (REQUEST_CODE == requestCode && RESULT_OK == resultCode && data != null) {
            // The picker returns a ShopListObj under "list", which updatePos later uses for the
            // shop name and depId.
            shopListObj = (ShopListObj) data.getExtras().get("list");
            if (shopListObj != null) {
                tvShopName.setText(shopListObj.getName());
            }
        }
    }

    @Override
    public void onScroll(int x, int y) {
        // The translation is max(x, viewSpace top), so stickView never sits above viewSpace. With
        // a top of 300, x 100 gives 300 and a transparent bar, while x 450 gives 450 and a white
        // background.
        if (x >= viewSpace.getTop()) {
            stickView.setBackgroundColor(getResources().getColor(
                    R.color.white));
        } else {
            stickView.setBackgroundColor(Color.TRANSPARENT);
        }
        stickView.setTranslationY(Math.max(x, viewSpace.getTop()));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is inspected, and every event is still passed to super so the views
        // receive it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();

            if (isShouldHiddenKeyboard(v, ev)) {

                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean isShouldHiddenKeyboard(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            // The bounds use strict comparisons, so a touch exactly on the EditText's edge counts
            // as outside and hides the keyboard.
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击EditText的事件，忽略它。
                return false;
            } else {
                return true;
            }
        }
        // 如果焦点不是EditText则忽略
        return false;
    }

    private void hideKeyboard(IBinder token) {
        // A null token means no window is focused, so there is nothing to hide.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private boolean noDoubleClick() {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // Returns true only when more than 1000 ms have passed since the last accepted click. For
        // example, with the last click at 5000, a time of 5800 gives false and 6001 gives true and
        // becomes the new lastClickTime.
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            return true;
        }
        return false;
    }

    @Override
    protected void handlerMessage(Message msg) {

    }

    @Override
    public void onNetConnected(NetUtils.NetType type) {

    }

    @Override
    public void onNetDisconnected() {

    }
}
