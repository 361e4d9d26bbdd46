/*
 * Fills the horizontal sightings strip inside the detail header from a BlacklistGetMoreBean that
 * the parent sets before binding. The item count is fixed at seven whatever the list size.
 * Positions 0 to 4 map to list entries 0 to 4, and positions 5 and 6 stay empty. Position 0 uses
 * the detailed layout with image, time and device name only when entry 0 was created today; every
 * other filled row shows just the face image.
 */
package com.teldatro.blacklist.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teldatro.blacklist.R;
import com.teldatro.model.membership.BlacklistGetMoreBean;
import com.teldatro.lib_utils.ListUtils;
import com.teldatro.utils.StringUtils;
import com.teldatro.utils.glide.GlideUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class BlacklistDetailRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int ITEM_TYPE_HEADER = 0;
    public static final int ITEM_TYPE_COUNTENT = 1;
    public static final int ITEM_TYPE_FOOTER = 2; //添加一个底部View
    /**
     * Caps how many sightings get images and sets the number of content slots.
     */
    private int MAX_PHOTO_NUMBER = 5;

    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * Formats today as yyyy-MM-dd to match against the first ten characters of a sighting's
     * createTime.
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private int headerCount = 1;
    private int footerCount = 1;
    private int contentCount = MAX_PHOTO_NUMBER;
    private BlacklistGetMoreBean getMoreBean;
    public BlacklistGetMoreBean getGetMoreBean() {
        return getMoreBean;
    }

    /**
     * Stores the bean without notifying, so a change after the strip has laid out is not drawn
     * until something else triggers a redraw.
     */
    public void setGetMoreBean(BlacklistGetMoreBean getMoreBean) {
        this.getMoreBean = getMoreBean;
    }

    public BlacklistDetailRecordAdapter(Context context) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Position 0 is a header only if entry 0 exists and its createTime begins with today's date.
     * An entry from today gets the detailed layout, while one from an earlier day falls back to an
     * image-only row. A createTime that is null or too short throws; the exception is printed and
     * the result is false.
     */
    public boolean isHeaderView(int position) {
        boolean flag = false;
        try {
            if(getMoreBean != null && !ListUtils.isEmpty(getMoreBean.getList()) && getMoreBean.getList().size() > position){
                flag = StringUtils.Companion.isEquals(((BlacklistGetMoreBean.ListBean) getMoreBean.getList().get(position)).getCreateTime().substring(0,10),simpleDateFormat.format(new Date())) &&headerCount != 0 && position < headerCount;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    public boolean isFooterView(int position) {
        return false;
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderView(position)) {
            return ITEM_TYPE_HEADER;
        }
        if (isFooterView(position)) {
            return ITEM_TYPE_FOOTER;
        }
        return ITEM_TYPE_COUNTENT;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_HEADER) {
            return new HeaderViewHolder(layoutInflater.inflate(R.layout.item_blacklist_detail_record, parent, false));
        } else if (viewType == ITEM_TYPE_FOOTER) {
            return new FooterViewHolder(layoutInflater.inflate(R.layout.item_blacklist_detail_record_footer, parent, false));
        } else if (viewType == ITEM_TYPE_COUNTENT) {
            return new ContentViewHolder(layoutInflater.inflate(R.layout.item_blacklist_detail_record_content, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only the first MAX_PHOTO_NUMBER positions (0-4) are bound. Content slots are cleared first,
        // so the remaining rows show no image.
        if (holder instanceof ContentViewHolder) {
            ((ContentViewHolder) holder).imageView.setImageDrawable(null);
        }
        if(position<MAX_PHOTO_NUMBER){
            if (holder instanceof HeaderViewHolder) {
                HeaderViewHolder ViewHolder1 = (HeaderViewHolder) holder;
                // The header type is only chosen after isHeaderView found this entry, so it is
                // read without a size check; substring(11) shows everything after the date and its
                // separator.
                GlideUtils.create(context,((BlacklistGetMoreBean.ListBean) getMoreBean.getList().get(position)).getFaceUrl(),ViewHolder1.imageView);
                ViewHolder1.timeTv.setText(((BlacklistGetMoreBean.ListBean) getMoreBean.getList().get(position)).getCreateTime().substring(11)) ;
                ViewHolder1.locateTv.setText(((BlacklistGetMoreBean.ListBean) getMoreBean.getList().get(position)).getDeviceName());
            } else if (holder instanceof ContentViewHolder) {
                // Content rows past the list's end, e.g. position 3 with two sightings, keep the
                // cleared image.
                ContentViewHolder ViewHolder2 = (ContentViewHolder) holder;
                if(getMoreBean != null && !ListUtils.isEmpty(getMoreBean.getList()) && getMoreBean.getList().size() > position){
                    GlideUtils.create(context,((BlacklistGetMoreBean.ListBean) getMoreBean.getList().get(position)).getFaceUrl(),ViewHolder2.imageView);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // 1 + 1 + 5 = 7 rows for any list, including an empty or null one.
        return headerCount + footerCount + contentCount;
    }

    /**
     * Detailed row for today's first sighting: face, time and device name.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView timeTv,locateTv;

        public HeaderViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.blacklist_detail_record_item_img);
            timeTv = view.findViewById(R.id.blacklist_detail_record_item_time_tv);
            locateTv = view.findViewById(R.id.blacklist_detail_record_item_locate_tv);
        }
    }

    /**
     * Image-only row used for every position that is not the header.
     */
    public static class ContentViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public ContentViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.blacklist_detail_record_item_content_img);
        }
    }

    public static class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(View view) {
            super(view);
        }
    }
}
