/*
 * A text row built from view_ai_select_name that can be created in code or from XML; each of its
 * three constructors inflates the layout, and setText updates the label afterwards.
 */
package com.teldatro.aicheck.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.teldatro.aicheck.R;

public class AiSelectNameView extends RelativeLayout {

    private View view;

    private TextView selectNameTv;

    public AiSelectNameView(Context context) {
        super(context);
        initView();
    }

    public AiSelectNameView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public AiSelectNameView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView(){
        view = View.inflate(getContext(), R.layout.view_ai_select_name,this);

        selectNameTv = view.findViewById(R.id.tv_ai_selected_name);
    }

    /**
     * The null check matters only if the inflated layout has no tv_ai_selected_name view.
     */
    public void setText(String data){
        if(selectNameTv != null)
        selectNameTv.setText(data);
    }
}
