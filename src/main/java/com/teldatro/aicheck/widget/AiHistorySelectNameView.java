/*
 * Builds one row of a history result list: it shows newResultStr and highlights it, with black
 * text and a visible mark, only when it matches one of the comma-separated names in selectName.
 * Otherwise the text stays gray and the mark stays invisible.
 */
package com.teldatro.aicheck.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.teldatro.aicheck.R;

/**
 * AiHistorySelectNameView   历史记录 ai检测到有结果的 图片
 *
 */
public class AiHistorySelectNameView extends RelativeLayout {

    private View view;

    private TextView textView;

    private ImageView imageView;

    private String selectName;

    private String newReusltStr;

    /**
     * selectName must be non-null because initView splits it; newResultStr is stored in the field
     * newReusltStr.
     */
    public AiHistorySelectNameView(Context context,String selectName,String newResultStr) {
        super(context);

        this.selectName = selectName;
        this.newReusltStr = newResultStr;

        initView();
    }

    private void initView(){
        view = View.inflate(getContext(), R.layout.item_ai_history_select_name,this);

        textView = view.findViewById(R.id.tv_ai_result);
        imageView = view.findViewById(R.id.iv_ai_result);
        textView.setText(newReusltStr);
        imageView.setVisibility(INVISIBLE);

        // Matching is exact per token: with selectName "fire,smoke", the value "smoke" is
        // highlighted, but "smoke " or "Smoke" is not, because no trimming or case folding is
        // done.
        String[] selectArray  = selectName.split(",");
        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.main_text_gray_color_low));

        if(selectArray != null && selectArray.length > 0){
            // Stops at the first match; with no match the gray text and invisible mark set above
            // remain.
            for(int i = 0;i < selectArray.length;i ++){
                if(selectArray[i].equals(newReusltStr)){
                    textView.setTextColor(ContextCompat.getColor(getContext(), R.color.main_text_black_color));
                    imageView.setVisibility(VISIBLE);
                    break;
                }
            }
        }
    }
}
