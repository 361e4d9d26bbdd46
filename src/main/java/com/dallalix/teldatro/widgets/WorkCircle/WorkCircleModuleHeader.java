/*
 * A header row that shows one bold title in either the edit-mode container or the read-mode
 * container of a shared layout, chosen by the isRead flag passed to the three-argument
 * constructor.
 */
package com.dallalix.teldatro.widgets.WorkCircle;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallalix.teldatro.R;

public class WorkCircleModuleHeader extends LinearLayout {

    /**
     * These fields are filled by ButterKnife.bind through WorkCircleModuleHeader_ViewBinding, so
     * they stay non-private and their IDs must exist in handover_module_header.
     */
    @BindView(R.id.handover_subitem_title)
    TextView mTitle;
    @BindView(R.id.handover_create_subitem_header)
    LinearLayout mHeader;
    @BindView(R.id.handover_detail_subitem_header)
    LinearLayout mHeaderRead;
    @BindView(R.id.handover_detail_subitem_title)
    TextView mTitleRead;

    private Context context;
    private boolean isRead = false;
    private String title;

    /**
     * The XML constructors only call super: context and title stay unset, and initView never runs,
     * so no layout is inflated.
     */
    public WorkCircleModuleHeader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public WorkCircleModuleHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public WorkCircleModuleHeader(Context context, String title, boolean isRead) {
        super(context);
        this.context = context;
        this.title = title;
        this.isRead = isRead;
        initView();
    }

    private void initView() {
        // Inflation must come before ButterKnife.bind, because binding looks up all four IDs among
        // the inflated children.
        View.inflate(context, R.layout.handover_module_header, this);
        ButterKnife.bind(this);
        // Only the chosen container is made visible; the other keeps the visibility given in the
        // layout.
        if (!isRead) {
            mHeader.setVisibility(VISIBLE);
            // Keeps the existing typeface and adds bold to it.
            mTitle.setTypeface(mTitle.getTypeface(), Typeface.BOLD);
            mTitle.setText(title);
        } else {
            mHeaderRead.setVisibility(VISIBLE);
            mTitleRead.setTypeface(mTitleRead.getTypeface(), Typeface.BOLD);
            mTitleRead.setText(title);
        }
    }
}
