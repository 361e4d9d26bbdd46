/*
 * Lets the user enter one POS sales record by hand (quantity, bill count, amount, date, time and
 * shop) and send it to a server, either as a new ticket or as an update to an existing one.
 * initViews picks the mode from the intent: a PosModel under "POS_DATA" means edit mode, and then
 * date, time and shop are locked. Text watchers on the three number fields switch the submit
 * button's background. The submit click, throttled by noDoubleClick, validates the fields and
 * posts a JSON body built from them; on success the activity returns RESULT_OK and finishes, and
 * on failure the button is restored.
 */
package com.teldatro.lib_pos.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.oblaria.okhttplib.okhttp.OkHttpRequest;
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback;
import com.teldatro.framework.network.NetUtils;
import com.teldatro.lib_pos.R;
import com.teldatro.lib_pos.R2;
import com.teldatro.lib_pos.fragment.TimePickerFragment;
import com.teldatro.lib_store_choose.event.AllDataPosStoreEvent;
import com.teldatro.model.ungroup.GoodInfo;
import com.teldatro.model.ungroup.PosModel;
import com.teldatro.result.ShopListObj;
import com.teldatro.ui.base.ToolbarActivity;
import com.teldatro.ui.fragment.DatePickerFragment;
import com.teldatro.utils.CommonIntentUtils;
import com.teldatro.utils.CommonUtils;
import com.teldatro.utils.NewAddressUtils;
import com.teldatro.utils.StringUtils;
import com.teldatro.widget.XEditText;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered with ARouter under this path, so other modules can open the screen by path.
 */
@Route(path = "/lib_pos/AddPosEntryByAllActivity")
public class AddPosEntryByAllActivity
    extends ToolbarActivity {
    /**
     * onActivityResult accepts only this request code.
     */
    private final int REQUEST_CODE = 1;
    @BindView(R2.id.submit_loading)
    ImageView submitLoading;
    @BindView(R2.id.pos_add_et_quantity)
    XEditText posAddEtQuantity;
    @BindView(R2.id.et_sum)
    XEditText etSum;
    @BindView(R2.id.sale_submit)
    TextView saleSubmit;
    @BindView(R2.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R2.id.pos_add_et_bills)
    XEditText posAddEtBills;
    @BindView(R2.id.pos_add_tv_data)
    TextView tvData;
    @BindView(R2.id.pos_add_tv_time)
    TextView tvTime;
    /**
     * Holds the last shop returned through onActivityResult; it only feeds the shown name.
     */
    private ShopListObj shopListObj;
    private String mShopName;
    /**
     * Sent as depId when adding; set from the intent or from a store-choice event.
     */
    private String mShopId;
    private static final int DECIMAL_DIGITS = 2;   //小数的位数
    private long lastClickTime = 0;   //上次点击的时间
    private PosModel mPosModel;
    /**
     * One instance is reused across submits: getGoodInfo overwrites its fields, and addPos places
     * it as the sole element of mGoodInfoList.
     */
    private GoodInfo mGoodInfo = new GoodInfo();
    /**
     * True for a new entry, false while an existing PosModel is edited; it also gates the date,
     * time and shop pickers.
     */
    private boolean isAdd = true;
    private List<GoodInfo> mGoodInfoList = new ArrayList<>();
    public static final int MIN_CLICK_DELAY_TIME = 1000; //最小点击间隔时间，防止重复点击

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_add_hand_data;
    }

    @Override
    protected void addEvents() {
        tvData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In edit mode the date is fixed, so the click does nothing.
                if (isAdd) {
                    final DatePickerFragment dt = new DatePickerFragment();
                    dt.show(getSupportFragmentManager(), "datepick");
                    dt.setListener(new DatePickerFragment.OnDateSelectListener() {
                        @Override
                        public void onDataSelect(int year, int month, int day) {
                            // Date's year counts from 1900 and its month from zero, so the
                            // listener's month is treated as 1 to 12 and shifted down by one
                            // before formatting as yyyy-MM-dd.
                            tvData.setText(new SimpleDateFormat("yyyy-MM-dd").format(new Date(year - 1900, month - 1, day)));
                        }
                    });
                }
            }
        });

        tvTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isAdd) {
                    TimePickerFragment pickerFragment = new TimePickerFragment();
                    pickerFragment.show(getSupportFragmentManager(), "timepick");
                    pickerFragment.setListener(new TimePickerFragment.OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(int hourOfDay, int minute) {
                            // Pads single digits with a zero, for example hour 9 and minute 5 give
                            // "09:05".
                            tvTime.setText(((hourOfDay < 10) ? "0" + hourOfDay : hourOfDay) + ":" + ((minute < 10) ? "0" + minute : minute));
                        }
                    });
                }
            }
        });

        saleSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submits only when noDoubleClick accepts the tap, so a second tap within a second
                // sends nothing.
                if (noDoubleClick()) {
                    if (isAdd) {
                        addPos();
                    } else {
                        updatePos();
                    }
                }
            }
        });
        // An empty amount always gives the light button style; otherwise checkData decides from
        // the other two fields.
        etSum.getXEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //限制输入长度
                etSum.getXEditText().setFilters(new InputFilter[]{new MaxSumFilter(10)});
                // Each watcher checks its own field and passes the two other fields, so the button
                // state depends on all three.
                if (StringUtils.isEmpty(s.toString())) {
                    saleSubmit.setBackground(mContext.getDrawable(R.drawable.common_yellow_btn_selector_light));
                } else {
                    checkData(posAddEtQuantity, posAddEtBills);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        /**
         * 设置数值输入框限制
         */
        posAddEtQuantity.getXEditText().setFilters(new InputFilter[]{new MaxSumFilter(10)});
        // Clearing through the widget's delete action resets the button to the light style at
        // once, whatever the other fields hold.
        posAddEtQuantity.setOnXEditTextDeleteListener(new XEditText.onXEditTextDeleteListener() {
            @Override
            public void onTextDelete() {
                saleSubmit.setBackground(mContext.getDrawable(R.drawable.common_yellow_btn_selector_light));
            }
        });
        posAddEtQuantity.getXEditText().addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (StringUtils.isEmpty(s.toString())) {
                    saleSubmit.setBackground(mContext.getDrawable(R.drawable.common_yellow_btn_selector_light));
                } else {
                    checkData(posAddEtBills, etSum);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etSum.setOnXEditTextDeleteListener(new XEditText.onXEditTextDeleteListener() {
            @Override
            public void onTextDelete() {
                saleSubmit.setBackground(mContext.getDrawable(R.drawable.common_yellow_btn_selector_light));
            }
        });
        posAddEtBills.setOnXEditTextDeleteListener(new XEditText.onXEditTextDeleteListener() {
            @Override
            public void onTextDelete() {
                saleSubmit.setBackground(mContext.getDrawable(R.drawable.common_yellow_btn_selector_light));
            }
        });
        posAddEtBills.getXEditText().setFilters(new InputFilter[]{new MaxSumFilter(10)});
        posAddEtBills.getXEditText().addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (StringUtils.isEmpty(s.toString())) {
                    saleSubmit.setBackground(mContext.getDrawable(R.drawable.common_yellow_btn_selector_light));
                } else {
                    checkData(posAddEtQuantity, etSum);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        tvShopName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isAdd) {
                    goSelectStore();
                }
            }
        });
    }

    /**
     * 检测数据去除空情况，改变提交按钮背景
     * @param num
     * @param bill
     */
    private void checkData(XEditText num, XEditText bill) {

        // The caller has already found its own field non-empty, so the highlighted style appears
        // only when all three fields hold text.
        if (StringUtils.isEmpty(num.getXEditTextContent()) || StringUtils.isEmpty(bill.getXEditTextContent())) {
            saleSubmit.setBackground(mContext.getDrawable(R.drawable.common_yellow_btn_selector_light));
        } else {
            saleSubmit.setBackground(mContext.getDrawable(R.drawable.common_yellow_btn_change));
        }
    }

    /**
     * Caps a field's length and warns with a toast when input has to be cut.
     */
    class MaxSumFilter implements InputFilter {
        /**
         * 允许输入的最大长度
         **/
        private int mMaxLength;
        /**
         * Created once per filter and shown again on each overflow.
         */
        Toast toast;

        /**
         * Stores one less than the given size, so new MaxSumFilter(10) allows 9 characters, and
         * that number is also put into the toast text.
         */
        public MaxSumFilter(int maxLength) {
            this.mMaxLength = maxLength - 1;
            toast = Toast.makeText(mContext,
                    String.format(mContext.getResources().getString(R.string.pos_add_most9num)
                            , mMaxLength),
                    Toast.LENGTH_SHORT);
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            /**
             *  长度限制
             */
            if (mMaxLength - (dest.length() - (dend - dstart)) < end - start) {
                // Room is the limit minus the characters that stay outside the replaced range; the
                // toast shows whenever the insert is longer than that room.
                toast.show();
            }
            // With 7 characters kept and a limit of 9, pasting "123" leaves room 2, so only "12"
            // is inserted; with no room the input is dropped, and with enough room null keeps it
            // unchanged.
            if (mMaxLength - (dest.length() - (dend - dstart)) <= 0) {
                return "";
            }
            if (mMaxLength - (dest.length() - (dend - dstart)) >= end - start) {
                return null;
            } else {
                return source.subSequence(start, mMaxLength + start - (dest.length() - (dend - dstart)));
            }
        }
    }


    @Override
    protected void initViews() {
        setTitle(getString(R.string.pos_title_hand));
        // A serializable PosModel under "POS_DATA" selects edit mode; SHOP_NAME and SHOP_ID give
        // the shop for a new entry.
        if (getIntent().getExtras() != null) {
            mPosModel = (PosModel) getIntent().getExtras().getSerializable("POS_DATA");
            mShopName = getIntent().getExtras().getString("SHOP_NAME");
            mShopId = getIntent().getExtras().getString("SHOP_ID");
        }
        if (mPosModel != null) {
            isAdd = false;
        } else {
            isAdd = true;
        }
        if (isAdd) {
            Date currentDate = new Date();
            // Formats the current moment as "yyyy-MM-dd HH:mm" and splits at the space, so the two
            // halves prefill the date and time fields.
            SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            String[] dateStr = fmt.format(currentDate).split(" ");
            tvData.setText(dateStr[0]);
            tvTime.setText(dateStr[1]);
            tvShopName.setText(mShopName);
        } else {
            // The create time must split into at least four space-separated parts: the first fills
            // the date and the next three are joined without spaces into the time text.
            String[] data = mPosModel.getCreateTime().split(" ");
            tvShopName.setText(mPosModel.getShopName());
            tvData.setText(data[0]);
            tvTime.setText(data[1] + data[2] + data[3]);
            posAddEtQuantity.setXEditTextContent(mPosModel.getDealNum());
            // The bill count is an int and is turned into text; the total is shown through
            // setFormatString.
            posAddEtBills.setXEditTextContent(String.valueOf(mPosModel.getDealPersonNum()));
            etSum.setXEditTextContent(setFormatString(mPosModel.getTotal()));
        }
    }

    /**
     * Required by the base class; this screen does nothing with messages, general clicks or
     * network changes.
     */
    @Override
    protected void handlerMessage(Message message) {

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

    /**
     * On the main thread, a chosen store updates both the shown name and the id and name that
     * addPos sends; an event without a shop changes nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStoreChoose(AllDataPosStoreEvent event) {
        if (event.getFavorShop() != null) {
            tvShopName.setText(event.getFavorShop().getName());
            mShopId = String.valueOf(event.getFavorShop().getId());
            mShopName = event.getFavorShop().getName();
        }
    }

    /**
     * 选择门店
     */
    private void goSelectStore() {

        CommonIntentUtils.goToStoreChoose(this, 101, AddPosEntryByAllActivity.class.getSimpleName());
    }

    /**
     * 新增pos机数据
     */
    private void addPos() {

        // The list is emptied first so that it holds exactly one GoodInfo when sent; getGoodInfo
        // reads the fields even before validation runs.
        mGoodInfoList.clear();
        getGoodInfo();
        // Checks run in a fixed order, empty first and then exact "0", and stop at the first
        // failure with a toast; a value such as "0.0" does not match the zero checks.
        if (StringUtils.isEmpty(posAddEtQuantity.getXEditTextContent())) {
            Toast.makeText(this, this.getString(R.string.pos_add_number), Toast.LENGTH_SHORT).show();
            return;
        }
        if (StringUtils.isEmpty(posAddEtBills.getXEditTextContent())) {
            Toast.makeText(this, this.getString(R.string.pos_add_single), Toast.LENGTH_SHORT).show();
            return;
        }
        if (StringUtils.isEmpty(etSum.getXEditTextContent())) {
            Toast.makeText(this, this.getString(R.string.pos_add_sale_money), Toast.LENGTH_SHORT).show();
            return;
        }
        if (posAddEtQuantity.getXEditTextContent().equals("0")) {
            Toast.makeText(this, this.getString(R.string.pos_add_number_zero), Toast.LENGTH_SHORT).show();
            return;
        }
        if (posAddEtBills.getXEditTextContent().equals("0")) {
            Toast.makeText(this, this.getString(R.string.pos_add_single_zero), Toast.LENGTH_SHORT).show();
            return;
        }
        if (etSum.getXEditTextContent().equals("0")) {
            Toast.makeText(this, this.getString(R.string.pos_add_sale_money_zero), Toast.LENGTH_SHORT).show();
            return;
        }
        // The button text and loading image visibility are saved so onFailure can put them back.
        final CharSequence submitText = saleSubmit.getText();
        final int loadingVisibility = submitLoading.getVisibility();
        saleSubmit.setText("");
        submitLoading.setVisibility(View.VISIBLE);
        mGoodInfoList.add(mGoodInfo);
        PosModel model = new PosModel();
        model.setTicketDate(tvData.getText().toString().trim());
        model.setTicketTime(tvTime.getText().toString().trim());
        model.setShopName(mShopName);
        model.setDepId(mShopId);
        model.setGoodsList(mGoodInfoList);
        // The body is built as text with unquoted keys and quoted values, then parsed with
        // fastjson's JSONObject; price passes through Double.valueOf, so "12" is sent as "12.0".
        String s = "{depId:\"" + model.getDepId() +
                "\",ticketDate:\"" + model.getTicketDate() +
                "\", quantity:\"" + mGoodInfoList.get(0).getQuantity() +
                "\", ticketTime:\"" + model.getTicketTime() +
                "\", saleNum:\"" + mGoodInfoList.get(0).getSaleNum() +
                "\", price:\"" + Double.valueOf(mGoodInfoList.get(0).getPrice()) +
                "\"}";
        OkHttpRequestParams params = new OkHttpRequestParams(this);
        // No request is sent without a cached user; that user's token goes in the "authenticator"
        // header.
        if (getCachedUser() == null) {
            return;
        }
        params.addHeader("authenticator", getCachedUser().getToken());
        params.applicationJson(JSONObject.parseObject(s));
        // Posts to the base URL returned for 9 plus the save path; success closes the dialog,
        // returns RESULT_OK and finishes, while failure shows the server message and restores the
        // button.
        OkHttpRequest.post(
                false,
                NewAddressUtils.getNewServerUrl(9) + "/api/business/pos/shopweb/ipos/v1/saveIposTicket",
                params,
                new StringHttpRequestCallback() {
                    @Override
                    protected void onSuccess(String s) {
                        super.onSuccess(s);
                        closeDialog();
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg) {
                        closeDialog();
                        CommonUtils.showToast(AddPosEntryByAllActivity.this, strMsg);
                        saleSubmit.setText(submitText);
                        submitLoading.setVisibility(loadingVisibility);
                    }
                }
        );
    }

    /**
     * Price is always copied as text; the sale count is parsed as an Integer only when the bill
     * field is neither empty nor "0", and the quantity as a Double only when non-empty, so a
     * skipped field keeps the value from an earlier call.
     */
    private GoodInfo getGoodInfo() {
        mGoodInfo.setPrice(etSum.getXEditTextContent());
        if (!"".equals(posAddEtBills.getXEditTextContent()) && !"0".equals(posAddEtBills.getXEditTextContent())) {
            mGoodInfo.setSaleNum(Integer.valueOf(posAddEtBills.getXEditTextContent()));
        }
        if (!"".equals(posAddEtQuantity.getXEditTextContent())) {
            mGoodInfo.setQuantity(Double.valueOf(posAddEtQuantity.getXEditTextContent()));
        }
        return mGoodInfo;
    }

    /**
     * 修改pos机数据
     */
    private void updatePos() {
        // Same checks in the same order as addPos, but the values are written into the edited
        // mPosModel instead of a GoodInfo.
        if (StringUtils.isEmpty(posAddEtQuantity.getXEditTextContent())) {
            Toast.makeText(this, this.getString(R.string.pos_add_number), Toast.LENGTH_SHORT).show();
            return;
        }
        if (StringUtils.isEmpty(posAddEtBills.getXEditTextContent())) {
            Toast.makeText(this, this.getString(R.string.pos_add_single), Toast.LENGTH_SHORT).show();
            return;
        }

        if (StringUtils.isEmpty(etSum.getXEditTextContent())) {
            Toast.makeText(this, this.getString(R.string.pos_add_sale_money), Toast.LENGTH_SHORT).show();
            return;
        }
        if (posAddEtQuantity.getXEditTextContent().equals("0")) {
            Toast.makeText(this, this.getString(R.string.pos_add_number_zero), Toast.LENGTH_SHORT).show();
            return;
        }
        if (posAddEtBills.getXEditTextContent().equals("0")) {
            Toast.makeText(this, this.getString(R.string.pos_add_single_zero), Toast.LENGTH_SHORT).show();
            return;
        }
        if (etSum.getXEditTextContent().equals("0")) {
            Toast.makeText(this, this.getString(R.string.pos_add_sale_money_zero), Toast.LENGTH_SHORT).show();
            return;
        }

        final CharSequence submitText = saleSubmit.getText();
        final int loadingVisibility = submitLoading.getVisibility();
        saleSubmit.setText("");
        submitLoading.setVisibility(View.VISIBLE);
        // Quantity stays as text, while bill count and total are parsed here.
        mPosModel.setDealNum(posAddEtQuantity.getXEditTextContent());
        mPosModel.setDealPersonNum(Integer.parseInt(posAddEtBills.getXEditTextContent()));
        mPosModel.setTotal(Double.valueOf(etSum.getXEditTextContent()));
        // Identifies the record by the model's depId and hourId from the intent; total prints as a
        // double, for example "12.0".
        String s = "{depId:\"" + mPosModel.getDepId() +
                "\",hourId:\"" + mPosModel.getHourId() +
                "\", dealNum:\"" + mPosModel.getDealNum() +
                "\", dealPersonNum:\"" + mPosModel.getDealPersonNum() +
                "\",total:\"" + mPosModel.getTotal() +
                "\"}";
        OkHttpRequestParams params = new OkHttpRequestParams(this);
        if (getCachedUser() == null) {
            return;
        }
        params.addHeader("authenticator", getCachedUser().getToken());
        params.applicationJson(JSONObject.parseObject(s));
        // Same callback handling as addPos, against the update path.
        OkHttpRequest.post(
                false,
                NewAddressUtils.getNewServerUrl(9) + "/api/business/pos/shopweb/ipos/v1/updateIposTicket",
                params,
                new StringHttpRequestCallback() {
                    @Override
                    protected void onSuccess(String s) {
                        super.onSuccess(s);
                        closeDialog();
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg) {
                        closeDialog();
                        CommonUtils.showToast(AddPosEntryByAllActivity.this, strMsg);
                        saleSubmit.setText(submitText);
                        submitLoading.setVisibility(loadingVisibility);
                    }
                }
        );

    }

    /**
     * 金额的小数位限制
     *
     * @param num
     * @return
     */
    private String setFormatString(double num) {

        // For example 12.5 gives "12.50". The decimal separator is always a dot.
        return String.format(Locale.US, "%.2f", num);
    }

    /**
     * 店铺选择结果回调
     * @param requestCode
     * @param resultCode
     * @param data
     */

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Acts only for request code 1 with RESULT_OK and data; the shop from the "list" extra
        // changes the shown name but not mShopId or mShopName, which addPos sends.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK && data != null) {

            shopListObj = (ShopListObj) data.getExtras().get("list");
            if (shopListObj != null) {
                tvShopName.setText(shopListObj.getName());
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each finger-down the keyboard is hidden if the touch lands outside the focused text
        // field; super is still called, so the touch reaches its target as usual.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHiddenKeyboard(v, ev)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns false unless focus is on an EditText; bounds are in window coordinates and
     * exclusive, so for a field spanning 0 to 100 a touch at 50 keeps the keyboard while one at
     * 100 or 150 hides it.
     */
    private boolean isShouldHiddenKeyboard(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    private void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS leaves the keyboard open if it was shown with SHOW_FORCED.
            imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Returns true, and records the time, only when more than MIN_CLICK_DELAY_TIME ms have passed
     * since the last accepted click; with lastClickTime at 0 the first click passes. After a click
     * accepted at t, a tap at t+800 is refused and one at t+1200 is accepted, and refused taps do
     * not move lastClickTime.
     */
    private boolean noDoubleClick() {

        long currentClickTime = Calendar.getInstance().getTimeInMillis();
        long diffTime = currentClickTime - lastClickTime;
        boolean isDoubleClick;
        if (diffTime > MIN_CLICK_DELAY_TIME) {
            isDoubleClick = true;
            lastClickTime = currentClickTime;
        } else {
            isDoubleClick = false;
        }
        return isDoubleClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the layout once super.onCreate has returned.
        ButterKnife.bind(this);

    }
}
