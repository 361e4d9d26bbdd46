package com.teldatro.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.teldatro.lib_common.databinding.ItemHandoverAttachmentNewBinding;
import com.teldatro.listener.OnWorkCircleAttachmentNewClickedListener;
import com.teldatro.model.handover.HandoverBookAttachmentBo;

/**
 * One attachment row of a task or form being written: type icon, file name and (isCreate) a delete
 * button that reports this view. A tap opens the attachment (path, type, name); shown read-only
 * (not isCreate) a long press asks to download it (path, index).
 */
public class TaskCreateSingleDisplayView extends LinearLayout {

    private final ItemHandoverAttachmentNewBinding binding;
    private final HandoverBookAttachmentBo attachmentBo;
    private boolean canDelete;

    public TaskCreateSingleDisplayView(Context context, HandoverBookAttachmentBo attachmentBo, int iconResource,
                                       OnWorkCircleAttachmentNewClickedListener clickedListener, boolean isCreate, int index) {
        super(context);
        this.attachmentBo = attachmentBo;
        binding = ItemHandoverAttachmentNewBinding.inflate(LayoutInflater.from(context), this, true);
        binding.handoverAttachmentName.setText(attachmentBo.getName());
        binding.handoverAttachmentIcon.setBackgroundResource(iconResource);
        setCanDelete(isCreate);
        binding.handoverAttachmentDelete.setOnClickListener(v -> clickedListener.OnDeletedClicked(this));
        setOnClickListener(v -> clickedListener.OnAttachmentClicked(attachmentBo.getPath(), attachmentBo.getType(),
                attachmentBo.getName()));
        if (!isCreate) {
            setOnLongClickListener(v -> {
                clickedListener.OnDownloadClicked(attachmentBo.getPath(), index);
                return true;
            });
        }
    }

    public void setCanDelete(boolean canDelete) {
        this.canDelete = canDelete;
        binding.handoverAttachmentDelete.setVisibility(canDelete ? VISIBLE : GONE);
    }

    public boolean getCanDelete() {
        return canDelete;
    }

    public HandoverBookAttachmentBo getAttachmentBo() {
        return attachmentBo;
    }
}
