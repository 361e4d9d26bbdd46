/*
 * Shows one uploaded attachment as a row with a file icon, its name and a delete button, inflated
 * from item_attachment_view into this LinearLayout. The constructor stores every argument before
 * initView runs, because initView reads them to fill the row, and addEvent runs last because it
 * needs the views initView found. Clicks are routed to the given OnAttachmentClickedListener: the
 * delete button reports this view itself, and the row reports the attachment data.
 */
package com.teldatro.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldatro.lib_common.R;
import com.teldatro.listener.OnAttachmentClickedListener;
import com.teldatro.model.handover.HandoverBookAttachmentBo;

/**
 * 描述:上传附件显示
 */
public class AttachmentDisplayView extends LinearLayout
{
    private Context context;

    private ImageView mIcon;

    private ImageView mDelete;

    private TextView mFileName;

    private HandoverBookAttachmentBo attachmentBo;

    private RelativeLayout mRoot;

    private int iconResource;

    private OnAttachmentClickedListener clickedListener;

    private boolean isCreate;

    private int index;

    private boolean onlyRead;

    public AttachmentDisplayView(Context context, HandoverBookAttachmentBo attachmentBo, int iconResource, OnAttachmentClickedListener clickedListener, boolean isCreate, int index, boolean onlyRead)
    {
        super(context);
        this.context = context;
        this.attachmentBo = attachmentBo;
        this.iconResource = iconResource;
        this.clickedListener = clickedListener;
        this.isCreate = isCreate;
        this.index = index;
        this.onlyRead = onlyRead;
        initView();
        addEvent();
    }

    private void initView()
    {
        View.inflate(context, R.layout.item_attachment_view, this);
        // The view is not yet added to a parent here, so getRootView() is this view and the
        // lookups search the layout just inflated.
        mDelete = getRootView().findViewById(R.id.iv_attachment_delete);
        mIcon = getRootView().findViewById(R.id.iv_attachment_icon);
        mFileName = getRootView().findViewById(R.id.tv_attachment_name);
        mRoot = getRootView().findViewById(R.id.rl_root);
        mFileName.setText(attachmentBo.getName());
        // Rows that are not being created show the name in handover_blue; new ones keep the
        // layout's text color.
        if (!isCreate)
        {
            mFileName.setTextColor(context.getResources().getColor(R.color.handover_blue));
        }
        mIcon.setBackgroundResource(iconResource);
        // Read-only rows hide the delete button; setCanDelete can show or hide it again later.
        if (onlyRead)
        {
            mDelete.setVisibility(GONE);
        }
    }


    private void addEvent()
    {
        mDelete.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The view itself is passed so the listener can remove this exact row and read its
                // attachment through getAttachmentBo.
                clickedListener.OnDeletedClicked(AttachmentDisplayView.this);
            }
        });

        mRoot.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                clickedListener.OnAttachmentClicked(attachmentBo);
            }
        });
    }

    public void setCanDelete(boolean canDelete)
    {
        mDelete.setVisibility(canDelete ? VISIBLE : GONE);
    }

    public HandoverBookAttachmentBo getAttachmentBo()
    {
        return attachmentBo;
    }
}
