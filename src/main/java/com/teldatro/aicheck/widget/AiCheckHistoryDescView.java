/*
 * Builds a fixed text row for a history record: it inflates view_ai_history_desc into itself and
 * shows the given content in the given color resource, both fixed at construction since there are
 * no setters.
 */
package com.teldatro.aicheck.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.teldatro.aicheck.R;

/**
 * AiCheckHistoryDescView  历史记录 ai的每一条项目
 *
 */
public class AiCheckHistoryDescView extends FrameLayout {

    private String content;

    private View view;

    private int colorId;

    public AiCheckHistoryDescView(Context context,String content,@ColorRes int colorId) {
        super(context);

        this.content = content;
        this.colorId = colorId;

        initView();
    }

    private void initView(){
        view = View.inflate(getContext(), R.layout.view_ai_history_desc,this);

        TextView textView = view.findViewById(R.id.tv_ai_history_desc);

        textView.setText(content);
        // colorId is a color resource id, not a color value; ContextCompat resolves it against the
        // current context's theme and resources.
        textView.setTextColor(ContextCompat.getColor(getContext(),colorId));
    }
}
