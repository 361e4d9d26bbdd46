/*
 * Fills swipeable ticket rows from TicketModel entries and forwards row taps to an
 * ITicketPosCallback along with the holder's current adapter position. Each bind picks the image,
 * time, price or department layout from the ticket type. It shows download, downloaded or share
 * controls from a cached video path found through VideoCacheManager. When swipeEnable is on, rows
 * can slide open to show a delete button, and ItemList records the open rows so that the next tap
 * or the next opened row closes them first. selectedIndex and swipeEnable are plain setters, so
 * the caller must rebind rows to show a change.
 */
package com.dallalix.teldatro.ui.adapter;

import android.app.Activity;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.dallalix.lib_video.utils.VideoCacheManager;
import com.dallalix.teldatro.R;
import com.dallalix.teldatro.listener.ITicketPosCallback;
import com.teldatro.lib_share.ShareKeyModel;
import com.teldatro.lib_share.ShareModeBar;
import com.teldatro.lib_share.ShareUtils;
import com.teldatro.model.ticket.TicketModel;
import com.teldatro.ui.adapter.BaseRecyclerViewHolderAdapter;
import com.teldatro.utils.CommonUtils;
import com.teldatro.utils.DateChangeUtils;
import com.teldatro.utils.FileUtils;
import com.teldatro.lib_utils.ListUtils;
import com.teldatro.utils.StringUtils;
import com.teldatro.utils.ToastUtil;
import com.teldatro.utils.VersionUtil;
import com.teldatro.widget.RoundStokeTextView;
import com.teldatro.widget.SwipeItemLayout;

import java.util.ArrayList;
import java.util.List;

public class TicketListAdapter extends BaseRecyclerViewHolderAdapter<TicketModel, TicketListAdapter.TickListHolder> {

    /**
     * A value of -1 matches no position, so no ticket number is drawn in the highlight colour.
     */
    private int selectedIndex = -1;
    /**
     * This flag is read in only one place: whether the download button appears for a ticket that
     * has a device id but no cached video.
     */
    private boolean hasVideo = false;
    /**
     * Swipe ability, the share button, the delete listener and the touch listener are applied only
     * when a row is bound, but the container click handler reads this field on every click.
     */
    private boolean swipeEnable = false;
    /**
     * Holds the row layouts that are currently open. The swipe delegate adds to it and removes
     * from it, and closeSwipeItemLayoutWithAnim empties it.
     */
    private List<SwipeItemLayout> ItemList = new ArrayList<>();
    private ITicketPosCallback iTicketPosCallback;

    public TicketListAdapter(Activity act, ITicketPosCallback iTicketPosCallback, boolean hasVideo) {
        super(act);
        this.iTicketPosCallback = iTicketPosCallback;
        this.hasVideo = hasVideo;
    }

    public boolean isSwipeEnable() {
        return swipeEnable;
    }

    public void setSwipeEnable(boolean swipeEnable) {
        this.swipeEnable = swipeEnable;
    }

    @Override
    public TickListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot leaves attaching the row view to the RecyclerView, which
        // adds it to the parent itself.
        View inflate = LayoutInflater.from(mActivity).inflate(R.layout.item_ticket, parent, false);
        return new TickListHolder(inflate);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @Override
    public void onBindViewHolder(TickListHolder holder, int position, List<Object> payloads) {
        // A bind with a non-empty payload list does nothing, so a partial change notification
        // leaves the row exactly as it was drawn before.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        }
    }

    @Override
    public void onBindViewHolder(TickListHolder holder, int position) {
        // Any exception thrown during binding is caught and printed, and the row keeps whatever
        // state its recycled views already held.
        try {
            final TicketModel ticketModel = mList.get(position);
            String time;
            // A null model skips all content and listener setup; only the swipe configuration
            // further down still runs.
            if (ticketModel != null) {
                if (position == selectedIndex) {
                    holder.mNum.setTextColor(mActivity.getResources().getColor(R.color.main_text_yellow_color));
                } else {
                    holder.mNum.setTextColor(mActivity.getResources().getColor(R.color.main_text_black_color));
                }
                holder.mNum.setText(ticketModel.getTicketNumber());
                // The image is chosen from isTicketNormal: a normal ticket gets the plain barcode,
                // any other gets the second barcode variant.
                if (ticketModel.getType() == 0) {    //pos
                    // Recycled rows may still carry the ascend background set in the other branch,
                    // so it is cleared here, just as the other branch clears the drawable.
                    holder.mImage.setBackgroundResource(0);
                    holder.mImage.setImageResource(ticketModel.isTicketNormal()?R.drawable.xpdj_img_barcode:R.drawable.xpdj_img_barcode_yc);
                    time = DateChangeUtils.StringToString(ticketModel.getTicketTime(), DateChangeUtils.DateStyle.MM_DD_HH_MM_SS_EN);
                    holder.mTime.setText(ticketModel.getShopName(mActivity) + " | " + time);
                    holder.mDept.setVisibility(View.GONE);
                    holder.mCount.setVisibility(View.VISIBLE);
                    String priceText = "";
                    // If price formatting throws, priceText stays empty and mCount is cleared.
                    try {
                        String price = StringUtils.saveTwoRound(ticketModel.getPrice());
                        priceText = String.format(mActivity.getString(R.string.ticket_pos_count), price, ticketModel.getQuantity());
                    } catch (Exception e) {
                    }
                    // The price is shown only when it formatted to a non-blank string and isTaiJi
                    // is false. For example, if priceText were "12.50", an isOpretail build would
                    // show "12.50" and any other build would show "¥12.50".
                    if (!StringUtils.isBlank(priceText) && !VersionUtil.getInstance(mActivity).isTaiJi()) {
                        if(VersionUtil.getInstance(mActivity).isOpretail()){
                            holder.mCount.setText(priceText);
                        }else{
                            holder.mCount.setText("¥" + priceText);
                        }
                    } else {
                        holder.mCount.setText("");
                    }

                } else {   //上下扶梯
                    // These rows show getTicketTime unformatted and put the shop name in mDept
                    // instead of the time line.
                    holder.mImage.setImageDrawable(null);
                    holder.mImage.setBackgroundResource(R.drawable.xpdj_img_ascend);
                    holder.mTime.setText(ticketModel.getTicketTime());
                    holder.mDept.setVisibility(View.VISIBLE);
                    holder.mCount.setVisibility(View.GONE);
                    holder.mDept.setText(ticketModel.getShopName(mActivity));
                }

                // Listeners are replaced on every bind, and getAdapterPosition is read only at
                // click time, so the reported position reflects any moves made after binding.
                holder.mImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        iTicketPosCallback.onImageClicked(holder.getAdapterPosition());
                    }
                });


                holder.mContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A click that the helper reports as a repeat within 600 ms is dropped.
                        if (CommonUtils.isFastRepeatClick(600l)) {
                            return;
                        }
                        // In swipe mode, while a row is open, a tap only closes the open rows and
                        // does not report an item click.
                        if (swipeEnable &&!ListUtils.isEmpty(ItemList)) {
                            closeSwipeItemLayoutWithAnim();
                        } else {

                            iTicketPosCallback.onItemClicked(holder.getAdapterPosition(),ticketModel);
                        }

                    }
                });

                // The text size is given in raw pixels because getDimensionPixelSize has already
                // converted the dimension.
                holder.mDownloaded.setTextSize(TypedValue.COMPLEX_UNIT_PX, mActivity.getResources().getDimensionPixelSize(R.dimen.micro_text));
                holder.mDownload.setTextSize(TypedValue.COMPLEX_UNIT_PX, mActivity.getResources().getDimensionPixelSize(R.dimen.micro_text));
                // With no device id, neither download control is shown. With a cached path, only
                // the downloaded badge is shown. Otherwise the download button is shown only if
                // hasVideo is set.
                if (ticketModel.getDeviceId() == null) {
                    holder.mDownloaded.setVisibility(View.GONE);
                    holder.mDownload.setVisibility(View.GONE);
                } else {
                    String localPathByTime = VideoCacheManager.getInstance().getTicketModelVideoPath(ticketModel);
                    if (!StringUtils.isBlank(localPathByTime)) {
                        // The share handler later reads this stored path to decide whether a video
                        // can be shared.
                        ticketModel.setVideoPath(localPathByTime);
                        holder.mDownloaded.setVisibility(View.VISIBLE);

                        holder.mDownload.setVisibility(View.GONE);
                    } else {
                        holder.mDownloaded.setVisibility(View.GONE);
                        holder.mDownload.setVisibility(hasVideo?View.VISIBLE:View.GONE);

                    }
                }
                if(swipeEnable){
                    holder.mShareBtn.setVisibility(View.VISIBLE);
                    // In swipe mode the downloaded badge is hidden even when a cached video was
                    // found above.
                    holder.mDownloaded.setVisibility(View.GONE);
                    holder.mType.setVisibility(View.GONE);
                }else{
                    holder.mType.setVisibility(View.VISIBLE);
                    holder.mShareBtn.setVisibility(View.GONE);
                }
                // Only type 0 tickets show the video type label, in either mode.
                holder.mType.setVisibility(ticketModel.getType() == 0 ? View.VISIBLE : View.GONE);

                // The label reads as cloud only when the ticket has a record and a non-blank
                // record URL; every other case gets the device label and colour.
                if (ticketModel.hasRecord() && !StringUtils.isBlank(ticketModel.getRecordUrl())) {
                    holder.mType.setText(mActivity.getString(R.string.ticket_video_cloud));
                    holder.mType.setTextColor(mActivity.getResources().getColor(R.color.ticket_video_cloud));
                } else {
                    holder.mType.setText(mActivity.getString(R.string.ticket_video_device));
                    holder.mType.setTextColor(mActivity.getResources().getColor(R.color.ticket_video_device));
                }

                holder.mDownload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (iTicketPosCallback != null) {
                            iTicketPosCallback.onDownloadClicked(holder.getAdapterPosition(), ticketModel);
                        }
                    }
                });
                holder.mDownloaded.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (iTicketPosCallback != null) {
                            iTicketPosCallback.onDownloadListClicked(holder.getAdapterPosition(), ticketModel);
                        }
                    }
                });

            }
            if(!swipeEnable){
                holder.swipeLayout.setSwipeAble(false);
            }else{
                holder.swipeLayout.setSwipeAble(true);
                holder.swipeLayout.setDelegate(new SwipeItemLayout.SwipeItemLayoutDelegate() {
                    @Override
                    public void onSwipeItemLayoutOpened(SwipeItemLayout swipeItemLayout) {
                        YoYo.with(Techniques.Tada)
                                .duration(500)
                                .delay(100)
                                .playOn(swipeItemLayout.findViewById(R.id.item_ticket_delete));
                        // All tracked rows are closed before this one is added, so after an open
                        // the list holds just this row.
                        closeSwipeItemLayoutWithAnim();
                        ItemList.add(swipeItemLayout);
                    }

                    @Override
                    public void onSwipeItemLayoutClosed(SwipeItemLayout swipeItemLayout) {
                        ItemList.remove(swipeItemLayout);
                    }

                    @Override
                    public void onSwipeItemLayoutStartOpen(SwipeItemLayout swipeItemLayout) {
                    }
                });
                //按下时先收起已展开的侧滑项
                holder.mContainer.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent event) {
                        // On ACTION_DOWN, if any row is open, it is closed and the touch is
                        // consumed, so the container's click does not fire. Every other event
                        // returns false and passes through.
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            if (!ListUtils.isEmpty(ItemList)) {
                                closeSwipeItemLayoutWithAnim();
                                return true;
                            }
                        }
                        return false;
                    }
                });
                holder.delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (CommonUtils.isFastRepeatClick(600l)) {
                            return;
                        }
                        if (iTicketPosCallback != null) {
                            iTicketPosCallback.onDelete(holder.getAdapterPosition(), ticketModel);
                        }
                    }
                });
                holder.mShareBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        if(CommonUtils.isFastRepeatClick(600)){
                            return;
                        }
                        // Sharing needs the path stored during binding and an existing file at
                        // that path; otherwise a toast reports that the video does not exist.
                        if(ticketModel != null && ticketModel.getVideoPath() != null && FileUtils.isExists(ticketModel.getVideoPath())){
                            // Starting from the full set of share targets, WeChat friend and Ding
                            // are switched off before the bar is shown.
                            ShareKeyModel modeKeys =  ShareUtils.getTotalShowMap(true);
                            modeKeys.setWECHAT_FRIEND(false);
                            modeKeys.setDING(false);

                            ShareModeBar.showShareMode(mActivity, modeKeys, new ShareModeBar.OnShareModeBarClickListener() {
                                @Override
                                public void onItemClick(String mode) {

                                    // Only the "WeChat" and "QQ" modes send the video; any other
                                    // mode string does nothing.
                                    switch (mode) {
                                        case "WeChat":
                                            ShareUtils.sendVideoToWECHAT(mActivity, ticketModel.getVideoPath());
                                            break;
                                        case "QQ":
                                            ShareUtils.sendVideoToQQ(mActivity, ticketModel.getVideoPath());
                                            break;
                                    }
                                }
    
                                @Override
                                public void onCancelClick() {
    
                                }
                            }, null);
                        }else{
                            ToastUtil.showToast(mActivity, R.string.video_not_exist);
                        }
                    }
                });
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Closes every tracked row with its animation and then empties the list. The list is cleared
     * only after the loop finishes, so it is not changed while it is being iterated.
     */
    public void closeSwipeItemLayoutWithAnim() {
        if (ItemList.size() != 0) {
            for (SwipeItemLayout s : ItemList) {
                s.closeWithAnim();
            }
            ItemList.clear();
        }
    }


    /**
     * The fields are package-visible so that the binding class can assign them and clear them on
     * unbind.
     */
    class TickListHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_ticket_swipe_layout)
        SwipeItemLayout swipeLayout;
        @BindView(R.id.item_ticket_delete)
        TextView delete;
        @BindView(R.id.item_ticket_image_layout)
        LinearLayout mImageLayout;
        @BindView(R.id.item_ticket_image)
        ImageView mImage;
        @BindView(R.id.item_ticket_number)
        TextView mNum;
        @BindView(R.id.item_ticket_time)
        TextView mTime;
        @BindView(R.id.item_ticket_department)
        TextView mDept;
        @BindView(R.id.item_ticket_count)
        TextView mCount;
        @BindView(R.id.item_ticket_container)
        LinearLayout mContainer;
        @BindView(R.id.item_ticket_playing)
        TextView mPlaying;
        @BindView(R.id.item_ticket_downloaded_finished)
        RoundStokeTextView mDownloaded;
        @BindView(R.id.item_ticket_downloaded)
        RoundStokeTextView mDownload;
        @BindView(R.id.item_video_download_share)
        ImageView mShareBtn;
        @BindView(R.id.video_type)
        TextView mType;

        public TickListHolder(View inflate) {
            super(inflate);
            // Binding must happen here in the constructor, because onBindViewHolder reads these
            // fields without null checks.
            ButterKnife.bind(this, inflate);
        }
    }


}
