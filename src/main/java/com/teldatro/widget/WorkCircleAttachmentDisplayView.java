package com.teldatro.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldatro.lib_common.R;
import com.teldatro.listener.OnWorkCircleAttachmentClickedListener;
import com.teldatro.model.handover.HandoverBookAttachmentBo;

/**
 * One attachment row of a work circle post: type icon and file name, with a delete button while
 * the post is being written (isCreate). A tap opens the attachment (path, type, name); on a shown
 * post (not isCreate) a long press asks to download it (path, index).
 */
public class WorkCircleAttachmentDisplayView extends LinearLayout {

    ImageView mDelete;
    ImageView mIcon;
    TextView mFileName;

    private final HandoverBookAttachmentBo attachmentBo;
    private final OnWorkCircleAttachmentClickedListener clickedListener;
    private final int index;
    private boolean canDelete;

    public WorkCircleAttachmentDisplayView(Context context, HandoverBookAttachmentBo attachmentBo, int iconResource,
                                           OnWorkCircleAttachmentClickedListener clickedListener, boolean isCreate, int index) {
        super(context);
        this.attachmentBo = attachmentBo;
        this.clickedListener = clickedListener;
        this.index = index;
        View.inflate(context, R.layout.item_handover_attachment, this);
        new WorkCircleAttachmentDisplayView_ViewBinding(this);
        mFileName.setText(attachmentBo.getName());
        mIcon.setBackgroundResource(iconResource);
        setCanDelete(isCreate);
        mDelete.setOnClickListener(v -> clickedListener.OnDeletedClicked(this));
        setOnClickListener(v -> clickedListener.OnAttachmentClicked(attachmentBo.getPath(), attachmentBo.getType(),
                attachmentBo.getName()));
        if (!isCreate) {
            setOnLongClickListener(v -> {
                clickedListener.OnDownloadClicked(attachmentBo.getPath(), this.index);
                return true;
            });
        }
    }

    public void setCanDelete(boolean canDelete) {
        this.canDelete = canDelete;
        mDelete.setVisibility(canDelete ? VISIBLE : GONE);
    }

    public boolean getCanDelete() {
        return canDelete;
    }

    public HandoverBookAttachmentBo getAttachmentBo() {
        return attachmentBo;
    }
}
