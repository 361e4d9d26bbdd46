/*
 * List row view that shows a good's category name, or a no-data message when it is given no item.
 * The views are looked up once after inflating. The category label's original colors are saved so
 * that setData can undo the no-data color.
 */
package com.teldatro.lib_pos.widgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldatro.lib_pos.R;
import com.teldatro.model.ungroup.GoodInfo;

/**
 * 商品列表页的商品
 */
public class PosListAdapterGoodView extends LinearLayout{
    private Context context;
    TextView tvType;
    TextView tvPrice;
    private ColorStateList typeDefaultColors;
    public PosListAdapterGoodView(Context context) {
        super(context);
        this.context=context;
        initView();
    }

    private void initView(){
        View.inflate(context, R.layout.view_goodlist,this);
        tvType=(TextView)findViewById(R.id.tv_goodtype);
        tvPrice = (TextView) findViewById(R.id.tv_goodprice);
        typeDefaultColors = tvType.getTextColors();
    }

    public void setData(GoodInfo item) {
        if(item!=null){
            // Puts the saved colors back first, because a row that showed the no-data color may be
            // reused for a real item.
            tvType.setTextColor(typeDefaultColors);
            // A null category hides the label rather than showing empty text.
            if(item.getCategoryName()==null){
                tvType.setVisibility(GONE);
            }else{
                tvType.setVisibility(VISIBLE);
                tvType.setText(item.getCategoryName());
            }

        }else{
            // With no item, the label is made visible again even if an earlier item had hidden it.
            tvType.setVisibility(VISIBLE);
            tvType.setText(context.getResources().getString(R.string.pos_entry_nodata));
            tvType.setTextColor(context.getResources().getColor(R.color.pos_entry_nodata));
        }
    }
}
