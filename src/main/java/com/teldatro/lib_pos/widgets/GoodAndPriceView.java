/*
 * One goods row for a POS entry form, built as a LinearLayout in one of two modes chosen by
 * isCaculateByAll. In totals mode it shows quantity, a sum and a bill count; in per-item mode it
 * shows a category picker, unit price, quantity and a computed subtotal. The constructor runs
 * initView, showView and setListener in that order, because the later steps use the views that
 * initView binds. Text watchers on unit price and quantity recompute the subtotal as their
 * product, and checkEdittext limits decimals and leading zeros as the user types. getGoodInfo
 * reads the fields back into a new GoodInfo, taking the category id from the dialog selection or
 * from the goods being edited.
 */
package com.teldatro.lib_pos.widgets;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.teldatro.lib_pos.R;
import com.teldatro.lib_pos.R2;
import com.teldatro.lib_pos.dialog.SelectPosGoodTypeDialog;
import com.teldatro.model.ungroup.GoodInfo;
import com.teldatro.model.ungroup.GoodType;
import com.teldatro.utils.StringUtils;
import com.teldatro.widget.XEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the dialog's listener so a chosen category lands in OnSelectType.
 */
public class GoodAndPriceView extends LinearLayout implements SelectPosGoodTypeDialog.OnSelectTypeListener {
    @BindView(R2.id.ll_choose_good)
    LinearLayout llChooseGood;
    @BindView(R2.id.sp_type)
    TextView spType;
    @BindView(R2.id.ll_noware_price)
    LinearLayout llUnitPrice;
    @BindView(R2.id.ll_small_sum)
    LinearLayout llSmallSum;
    @BindView(R2.id.ll_sum)
    LinearLayout llSum;
    @BindView(R2.id.ll_bills)
    LinearLayout llBills;
    @BindView(R2.id.ll_goods_num)
    LinearLayout llGoodsNum;
    /**
     * Despite the view id, this field is the unit price input that the watchers and getGoodInfo
     * read.
     */
    @BindView(R2.id.et_name)
    XEditText etPrice;
    @BindView(R2.id.et_sum)
    XEditText etSum;
    @BindView(R2.id.et_quantity)
    XEditText etQuantity;
    @BindView(R2.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R2.id.et_bills)
    XEditText etBills;
    @BindView(R2.id.ib_delete_good)
    ImageButton ibDelete;
    @BindView(R2.id.tv_sum)
    TextView tvSum;

    private String token;
    private Context context;
    private SelectPosGoodTypeDialog selectPosGoodTypeDialog;
    private List<GoodType> categoryList = new ArrayList<>();
    /**
     * A value of 0 means no category was picked in this row; getGoodInfo then falls back to the
     * edited goods' category.
     */
    private int typeId = 0;
    private DeleteGoodListener deleteGoodListener;
    private GoodInfo goodInfo;
    private boolean isCaculateByAll = false;
    /**
     * Used both for the number of decimals shown in totals and for the number of fractional digits
     * checkEdittext allows.
     */
    private static final int DECIMAL_DIGITS = 2;

    public interface DeleteGoodListener {
        void onDeleteGood(int id, View v);
    }

    /**
     * goodInfo may be null for a new row; when set, its values prefill the fields and its id is
     * reused by getGoodInfo.
     */
    public GoodAndPriceView(String token, Context context, DeleteGoodListener deleteGoodListener, List<GoodType> categoryList, GoodInfo goodInfo, boolean isCaculateByAll) {
        super(context);
        this.token = token;
        this.context = context;
        this.deleteGoodListener = deleteGoodListener;
        this.categoryList = categoryList;
        this.goodInfo = goodInfo;
        this.isCaculateByAll = isCaculateByAll;
        initView();
        showView();
        setListener();
    }

    private void initView() {
        View.inflate(context, R.layout.view_goodandprice, this);
        ButterKnife.bind(this);
        SpannableStringBuilder ssb = StringUtils.justifyString(context.getResources().getString(R.string.pos_sum), 4);
        tvSum.setText(ssb);
        etPrice.getXEditText().clearFocus();
        if (goodInfo != null) {
            // A null unit price or quantity is shown as "0". The sum field and the subtotal are
            // both filled from getPrice, formatted to DECIMAL_DIGITS.
            etPrice.setXEditTextContent(goodInfo.getUnitPrice() == null ? "0" : goodInfo.getUnitPrice());
            spType.setText(goodInfo.getCategoryName());
            etQuantity.setXEditTextContent((goodInfo.getQuantity() == null ? 0 : goodInfo.getQuantity()) + "");
            tvTotalPrice.setText(StringUtils.formatENotationString(goodInfo.getPrice(), DECIMAL_DIGITS));
            etBills.setXEditTextContent(goodInfo.getSaleNum() == null ? "" : goodInfo.getSaleNum() + "");
            etSum.setXEditTextContent(StringUtils.formatENotationString(goodInfo.getPrice(), DECIMAL_DIGITS));
        }
        // The dialog is created once per row and shares this row's categoryList reference.
        selectPosGoodTypeDialog = new SelectPosGoodTypeDialog(isCaculateByAll, token, context, categoryList, this);
    }

    private void showView() {
        if (isCaculateByAll) {    //计算表头控件显示
            llUnitPrice.setVisibility(GONE);
            llGoodsNum.setVisibility(VISIBLE);
            llSmallSum.setVisibility(GONE);
            llChooseGood.setVisibility(GONE);
            llSum.setVisibility(VISIBLE);
            llBills.setVisibility(VISIBLE);
        } else {    //具体商品控件显示
            llUnitPrice.setVisibility(VISIBLE);
            llGoodsNum.setVisibility(VISIBLE);
            llChooseGood.setVisibility(VISIBLE);
            llSmallSum.setVisibility(VISIBLE);
            llSum.setVisibility(GONE);
            llBills.setVisibility(GONE);
        }
    }

    public void hideDelete() {
        ibDelete.setVisibility(GONE);
    }

    private void setListener() {
        ibDelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteGoodListener != null) {
                    // Reports this row's view id along with the delete button, so the listener can
                    // tell which row to remove.
                    deleteGoodListener.onDeleteGood(getId(), ibDelete);
                }
            }
        });
        spType.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPosGoodTypeDialog.show();
            }
        });
        // setFilters replaces any existing filters. MaxSumFilter(10) allows at most 9 characters
        // in the bill count and sum fields.
        etBills.getXEditText().setFilters(new InputFilter[]{new MaxSumFilter(10)});
        etSum.getXEditText().setFilters(new InputFilter[]{new MaxSumFilter(10)});
        etSum.getXEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence sequence, int i, int i1, int i2) {
                // checkEdittext may call setText, which fires this watcher again with the
                // corrected text.
                checkEdittext(sequence, etSum.getXEditText());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        etPrice.getXEditText().addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkEdittext(s, etPrice.getXEditText());
            }

            @Override
            public void afterTextChanged(Editable mEdit) {
                mEdit = etPrice.getXEditText().getText();
                // The subtotal is computed only when quantity is non-empty and the price is
                // neither empty nor a lone ".", e.g. price "2.5" and quantity "4" give 10.0,
                // formatted to two decimals. Otherwise the subtotal is cleared.
                if (!"".equals(etQuantity.getXEditTextContent()) && !TextUtils.isEmpty(mEdit) && !".".equals(mEdit.toString())) {
                    Double unitPrice = Double.valueOf(mEdit.toString());
                    Double quantity = Double.valueOf(etQuantity.getXEditTextContent());
                    Double price = unitPrice * quantity;
                    tvTotalPrice.setText(StringUtils.formatENotationString(price, DECIMAL_DIGITS));
                } else {
                    tvTotalPrice.setText("");
                }

            }
        });
        // MaxUnitpriceFilter(9) allows at most 8 characters of unit price.
        etPrice.getXEditText().setFilters(new InputFilter[]{
                new MaxUnitpriceFilter(9)
        });
        etQuantity.getXEditText().addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkEdittext(s, etQuantity.getXEditText());
            }

            @Override
            public void afterTextChanged(Editable mEdit) {
                mEdit = etQuantity.getXEditText().getText();
                // Mirrors the unit price watcher with the roles swapped, so editing either field
                // refreshes the subtotal.
                if (!"".equals(etPrice.getXEditTextContent()) && !TextUtils.isEmpty(mEdit) && !".".equals(mEdit.toString())) {
                    Double quantity = Double.valueOf(mEdit.toString());
                    Double unitPrice = Double.valueOf(etPrice.getXEditTextContent());
                    Double price = unitPrice * quantity;
                    tvTotalPrice.setText(StringUtils.formatENotationString(price, DECIMAL_DIGITS));
                } else {
                    tvTotalPrice.setText("");
                }
            }

        });
        // MaxQuityFilter(5) allows at most 4 characters of quantity.
        etQuantity.getXEditText().setFilters(new InputFilter[]{
                new MaxQuityFilter(5)
        });
    }

    /**
     * A new GoodInfo is built on every call. In totals mode the price is the raw sum text, and
     * saleNum is set only when the bill count is neither empty nor "0". In per-item mode the price
     * is the formatted subtotal text.
     */
    public GoodInfo getGoodInfo() {
        GoodInfo info = new GoodInfo();
        if (isCaculateByAll) {
            info.setPrice(etSum.getXEditTextContent());
            if (!"".equals(etBills.getXEditTextContent()) && !"0".equals(etBills.getXEditTextContent())) {
                info.setSaleNum(Integer.valueOf(etBills.getXEditTextContent()));
            }
            if (!"".equals(etQuantity.getXEditTextContent())) {
                info.setQuantity(Double.valueOf(etQuantity.getXEditTextContent()));
            }
        } else {
            info.setPrice(tvTotalPrice.getText().toString());
            info.setUnitPrice(etPrice.getXEditTextContent().toString());
            if (!"".equals(etQuantity.getXEditTextContent())) {
                info.setQuantity(Double.valueOf(etQuantity.getXEditTextContent()));
            }
        }
        // When editing an existing goods entry, its id is carried over so the result refers to the
        // same record.
        if (goodInfo != null) {
            info.setId(goodInfo.getId());
            if (typeId == 0) {   //如果商品编辑时，类型id为默认值0时，就使用编辑商品的类型id
                info.setIposCategoryId(goodInfo.getIposCategoryId() == null ? 0 : goodInfo.getIposCategoryId());
            } else {
                info.setIposCategoryId(typeId);
            }
        } else {
            info.setIposCategoryId(typeId);
        }
        return info;
    }

    public void loseFocus() {
        etPrice.getXEditText().clearFocus();
    }

    public void setFocus() {
    }

    /**
     * Stores the chosen id for getGoodInfo and shows the name on the picker.
     */
    @Override
    public void OnSelectType(int typeid, String name) {
        typeId = typeid;
        spType.setText(name);
    }


    /**
     * 限制数量输入有效性
     *
     * @param s
     */
    private void checkEdittext(CharSequence s, EditText editText) {
        if (s.toString().contains(".")) {
            if (s.length() - 1 - s.toString().indexOf(".") > DECIMAL_DIGITS) {
                s = s.toString().subSequence(0,
                        s.toString().indexOf(".") + DECIMAL_DIGITS + 1);
                editText.setText(s);
                editText.setSelection(s.length());
            }
        }

        if (s.toString().trim().substring(0).equals(".")) {
            s = "0" + s;
            editText.setText(s);
            editText.setSelection(2);
        }

        if (s.toString().startsWith("0")
                && s.toString().trim().length() > 1) {
            if (!s.toString().substring(1, 2).equals(".")) {
                editText.setText(s.subSequence(0, 1));
                editText.setSelection(1);
                return;
            }
        }
    }

    /**
     * Length limit for the sum and bill count fields. The toast is built once, with mMaxLength in
     * its message, and shown whenever input is cut.
     */
    class MaxSumFilter implements InputFilter {
        private int mMaxLength;

        Toast toast;

        public MaxSumFilter(int max) {
            // The stored limit is one less than the argument, e.g. 10 gives 9 characters.
            mMaxLength = max - 1;

            toast = Toast.makeText(context, String.format(context.getResources().getString(R.string.pos_add_most9num), mMaxLength), Toast.LENGTH_SHORT);
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // keep is the room left after removing the replaced range. E.g. with a limit of 9,
            // existing text of 8 characters and "56" typed with no selection, keep = 9 - 8 = 1, so
            // the toast shows and only "5" is inserted.
            int keep = mMaxLength - (dest.length() - (dend - dstart));
            int selectionCount = end - start;
            if (keep < selectionCount) {
                toast.show();
            }

            if (keep <= 0) {
                return "";
            } else if (keep >= selectionCount) {
                // Returning null lets the framework insert the source unchanged.
                return null;
            } else {
                return source.subSequence(start, start + keep);
            }
        }
    }

    /**
     * Same arithmetic as MaxSumFilter, applied to the unit price field.
     */
    class MaxUnitpriceFilter implements InputFilter {
        private int mMaxLength;

        Toast toast;

        public MaxUnitpriceFilter(int max) {
            mMaxLength = max - 1;

            toast = Toast.makeText(context, String.format(context.getResources().getString(R.string.pos_add_most9num), mMaxLength), Toast.LENGTH_SHORT);
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            int keep = mMaxLength - (dest.length() - (dend - dstart));
            int selectionCount = end - start;
            if (keep < selectionCount) {
                toast.show();
            }

            if (keep <= 0) {
                return "";
            } else if (keep >= selectionCount) {
                return null;
            } else {
                return source.subSequence(start, start + keep);
            }
        }
    }

    /**
     * Same arithmetic as MaxSumFilter, applied to the quantity field.
     */
    class MaxQuityFilter implements InputFilter {
        private int mMaxLength;

        Toast toast;

        public MaxQuityFilter(int max) {
            mMaxLength = max - 1;

            toast = Toast.makeText(context, String.format(context.getResources().getString(R.string.pos_add_most9num), mMaxLength), Toast.LENGTH_SHORT);
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            int keep = mMaxLength - (dest.length() - (dend - dstart));
            int selectionCount = end - start;
            if (keep < selectionCount) {
                toast.show();
            }

            if (keep <= 0) {
                return "";
            } else if (keep >= selectionCount) {
                return null;
            } else {
                return source.subSequence(start, start + keep);
            }
        }
    }
}
