/*
 * Binds each ItemSevenAllData row to two TextViews: a styled value and its description. getContent
 * turns the raw value string into a SpannableStringBuilder whose colour and relative sizes depend
 * on the item type. Sale, advice and flow values are parsed as numbers, may be reformatted, and
 * get a type colour from getColor. Problem, device and dept values are kept as text and may be
 * split at "/" into a highlighted part and a smaller remainder. Values of any other type are shown
 * without spans.
 */
package com.dallalix.teldatro.ui.adapter.homeadapterv2;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import com.dallalix.teldatro.R;
import com.teldatro.model.ungroup.ItemSevenAllData;
import com.teldatro.utils.StringUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ItemSevenDataAdapter extends CommonAdapter<ItemSevenAllData> {

    /**
     * Type keys matched against getType(); TYPE_STORE_NUM matches "dept" and TYPE_CUSTOM matches
     * "advice".
     */
    private final String  TYPE_FLOW = "flow";
    private final String TYPE_PROBLEM = "problem";
    private final String TYPE_STORE_NUM = "dept";
    private final String TYPE_SALE = "sale";
    private final String TYPE_DEVICE = "device";
    private final String TYPE_CUSTOM = "advice";

    private final String SPLIT_VALUE = "/";
    public ItemSevenDataAdapter(Context context , int layoutId , List<ItemSevenAllData> data){
        super(context,layoutId,data);

    }

    @Override
    protected void convert(ViewHolder holder, ItemSevenAllData itemSevenAllData, int position) {
        TextView data = holder.getView(R.id.item_sevenalldata_data);
        TextView des = holder.getView(R.id.item_sevenalldata_des);
        // A null item leaves the recycled views with the text they last held.
        if (itemSevenAllData != null ){
            SpannableStringBuilder sb = getContent(itemSevenAllData.getType() , itemSevenAllData.getValue());
            data.setText(sb);
            des.setText(itemSevenAllData.getDesc());
        }
    }

    private SpannableStringBuilder getContent(String type , String value){
        // A missing value gives empty text with no spans.
        if (value == null){
            return  new SpannableStringBuilder();
        }
        StringBuilder sb;
        // Only sale, advice and flow parse a value into this number; below, it decides whether the
        // last character is shrunk.
        double number = 0;
        if(TYPE_SALE.equals(type) || TYPE_CUSTOM.equals(type) || TYPE_FLOW.equals(type)){
            try {
                number = Double.parseDouble(value);
                // Zero in any form, such as "0.00", is shown as "0". Values of five or more
                // characters go through StringUtils.formatCNNumber and deleteRedundancyZero, with
                // the flag set for advice and flow. Shorter values are shown as given. A parse or
                // formatting failure shows "0".
                if(number==0){
                    sb = new StringBuilder("0");
                }else if (value.length()>=5){
                    String newValue = StringUtils.formatCNNumber(value , mContext,TYPE_CUSTOM.equals(type) || TYPE_FLOW.equals(type));
                    newValue = StringUtils.deleteRedundancyZero(newValue);
                    sb = new StringBuilder(newValue);
                }else {
                    sb = new StringBuilder(value);
                }
            }catch (Exception e){
                sb = new StringBuilder("0");
            }

        }else{
            sb = new StringBuilder(value);
        }
        SpannableStringBuilder ssb = new SpannableStringBuilder(sb);
        switch (type){
            case TYPE_FLOW:
            case TYPE_CUSTOM:
            case TYPE_SALE:
                ssb.setSpan(new ForegroundColorSpan(getColor(type)), 0, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // At 10000 or more, the last character is drawn at 0.8 and the rest at 1.3;
                // smaller values are enlarged to 1.3 throughout. Example: "950" stays "950" at
                // 1.3, while "25000" has five characters, is reformatted, and its final character
                // is shrunk.
                if (number >=  10000){
                    ssb.setSpan(new RelativeSizeSpan(0.8f),sb.length() -1,sb.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ssb.setSpan(new RelativeSizeSpan(1.3f),0,sb.length() -1 , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }else{
                    ssb.setSpan(new RelativeSizeSpan(1.3f),0,sb.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                ssb.setSpan(new StyleSpan(Typeface.NORMAL),0,(sb.length()),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            case TYPE_PROBLEM:
            case TYPE_DEVICE:
            case TYPE_STORE_NUM:
                if (value.contains(SPLIT_VALUE)){//此时应该对数据进行处理，然后显示
                    // Only exactly two parts are styled: "3/10" colours "3" with message_red_light
                    // at 1.3, and "/10" with store_home_col_black_80 at 0.8. "1/2/3", or "5/"
                    // (whose trailing empty part is dropped), gets no spans.
                    String[] values = value.split(SPLIT_VALUE);
                    if (values.length == 2){
                        ssb.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.message_red_light)), 0, sb.indexOf(SPLIT_VALUE), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ssb.setSpan(new RelativeSizeSpan(1.3f),0,sb.indexOf(SPLIT_VALUE),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ssb.setSpan(new StyleSpan(Typeface.NORMAL),0,(sb.indexOf(SPLIT_VALUE)),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ssb.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.store_home_col_black_80)), sb.indexOf(SPLIT_VALUE), sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ssb.setSpan(new RelativeSizeSpan(0.8f),sb.indexOf(SPLIT_VALUE),sb.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ssb.setSpan(new StyleSpan(Typeface.NORMAL),(sb.indexOf(SPLIT_VALUE)),(sb.length()),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }else{
                    // Without a slash, the whole value is store_home_col_black_80 at 1.3.
                    ssb.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.store_home_col_black_80)), 0, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ssb.setSpan(new RelativeSizeSpan(1.3f),0,sb.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ssb.setSpan(new StyleSpan(Typeface.NORMAL),0,(sb.length()),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                break;



        }
        return ssb;
    }

    /**
     * Resolves the type's colour resource to a colour int; unknown types fall back to
     * message_blue_press, but getContent only calls this for flow, advice and sale.
     */
    private int getColor(String type){
        int color  = R.color.message_blue_press;
        switch (type){
            case TYPE_FLOW:
                color = R.color.color_3560DB;
                break;
            case TYPE_CUSTOM:
                color = R.color.color_8dd149;
                break;
            case TYPE_SALE:
                color = R.color.main_text_yellow_color;
                break;
            default:
                color = R.color.message_blue_press;
                break;
        }
        return mContext.getResources().getColor(color);
    }
}
