/*
 * Builds one detection-result row that shows a result bean's keyword and an optional selection
 * icon. The selected flag and the icon are changed only through setChecked and setUnChecked, which
 * keep the two in step. The row never toggles itself, so the caller reads isSelect and getData to
 * find out which beans were chosen.
 */
package com.teldatro.aicheck.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldatro.aicheck.R;
import com.teldatro.model.aicheck.DetectImageResultBean;

public class AiDetectImageResultLayout extends RelativeLayout {

    View view;

    private DetectImageResultBean bean;

    /**
     * Always starts false, and initView resets it together with the unselected icon.
     */
    private boolean isSelect = false;

    private boolean needSelect = false;

    TextView nameTv;

    ImageView selectIv;

    public AiDetectImageResultLayout(Context context, DetectImageResultBean bean,boolean needSelect) {
        super(context);

        this.bean = bean;
        this.needSelect = needSelect;

        initView();
    }


    private void initView(){
        view = View.inflate(getContext(), R.layout.item_ai_detectimage_result,this);

        nameTv = view.findViewById(R.id.tv_ai_detect_name);

        selectIv = view.findViewById(R.id.iv_ai_detect_select);
        // INVISIBLE rather than GONE keeps the icon's space in the layout, so rows with and
        // without selection line up the same.
        if(needSelect){
            selectIv.setVisibility(VISIBLE);
        }else {
            selectIv.setVisibility(INVISIBLE);
        }
        nameTv.setText(bean.getKeyword());
        selectIv.setImageResource(R.drawable.ai_unselected_2);
        isSelect = false;
    }

    /**
     * Also swaps the icon when needSelect is false, but the change stays hidden because the icon
     * is invisible.
     */
    public void setChecked(){
        isSelect = true;
        selectIv.setImageResource(R.drawable.ai_selected_2);
    }

    public void setUnChecked(){
        isSelect = false;
        selectIv.setImageResource(R.drawable.ai_unselected_2);
    }

    public boolean isSelect(){
        return isSelect;
    }

    public DetectImageResultBean getData(){
        return bean;
    }


}
