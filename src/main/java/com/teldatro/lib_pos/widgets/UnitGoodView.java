/*
 * List item view for a counted good that shows its category, quantity, unit price and subtotal.
 * The layout is inflated once in the constructor. setData fills all four fields from a GoodInfo.
 * setPrice and setCategory each overwrite one field, and setDividerGone hides the bottom divider.
 */
package com.teldatro.lib_pos.widgets;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldatro.lib_pos.R;
import com.teldatro.model.ungroup.GoodInfo;
import com.teldatro.utils.StringUtils;

/**
 * 件数商品列表的item
 */
public class UnitGoodView extends LinearLayout{

    private Context context;
    TextView tvNum;
    TextView tvType;
    TextView tvPrice;
    View viewBottomDivider;
    TextView tvUnitPrice;

    private void initView(){
        View.inflate(context, R.layout.view_unitgood,this);
        tvNum=(TextView)findViewById(R.id.tv_goodnum);
        tvType=(TextView)findViewById(R.id.tv_goodtype);
        tvPrice=(TextView)findViewById(R.id.tv_goodprice);
        viewBottomDivider=findViewById(R.id.divider_good);
        tvUnitPrice=(TextView)findViewById(R.id.tv_unitprice);
    }

    public UnitGoodView(Context context) {
        super(context);
        this.context=context;
        initView();
    }

    /**
     * Shows the price as formatted by StringUtils.formatPrice, without the subtotal template that
     * setData uses.
     */
    public void setPrice(String price){
        tvPrice.setText(StringUtils.formatPrice(price,context));
    }

    public void setCategory(String category){
        tvType.setText(category);
    }

    public void setData(GoodInfo item) {
        // A null item leaves every field as it was.
        if(item!=null){
            tvType.setText(item.getCategoryName());
            // The quantity goes through StringUtils.formatENotationString with 2 as its second
            // argument and is then inserted into the pos_entry_xnum template. The unit price and
            // subtotal below are formatted the same way: the unit price gets the yuan string
            // appended, and the subtotal fills the pos_entry_xiaoji template.
            String temp=String.format(context.getResources().getString(R.string.pos_entry_xnum), StringUtils.formatENotationString(item.getQuantity(),2));
            tvNum.setText(temp);
            tvUnitPrice.setText(StringUtils.formatENotationString(item.getUnitPrice(),2)+context.getResources().getString(R.string.yuan));

            String  str=String.format(context.getResources().getString(R.string.pos_entry_xiaoji),StringUtils.formatENotationString(item.getPrice(),2));
            tvPrice.setText(str);
        }
    }

    public void setDividerGone(){
        viewBottomDivider.setVisibility(GONE);
    }
}
