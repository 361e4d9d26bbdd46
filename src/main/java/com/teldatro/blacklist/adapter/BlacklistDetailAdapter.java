/*
 * Shows one blacklisted person's detail screen as a RecyclerView list whose position 0 is a header
 * and whose other positions are event descriptions from mData. Callers push the person
 * (setInfoBean), recent sightings (setGetMoreBean), the source screen (setFrom) and the person id
 * (setPersonInfoId). The two data setters redraw the list, while from and personInfoId are only
 * read at bind or click time, so they should be set before the header is bound. The header binds a
 * nested BlacklistDetailRecordAdapter with the sightings, a tag flow of event types, an
 * arrival-count badge, and click routes to the add-event screen and the face baseline screen.
 * Event rows are replaced or appended through updateData and addAll.
 */
package com.teldatro.blacklist.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.teldatro.blacklist.R;
import com.teldatro.blacklist.activity.BlacklistBaselineActivity;
import com.teldatro.blacklist.widget.CollapsibleTextView;
import com.teldatro.gallery.gallery.model.PhotoInfo;
import com.teldatro.model.membership.BlackListDescribeModel;
import com.teldatro.model.membership.BlackListModel;
import com.teldatro.model.membership.BlacklistGetMoreBean;
import com.teldatro.model.membership.BlacklistPrivilegeBean;
import com.teldatro.utils.GsonUtils;
import com.teldatro.lib_utils.ListUtils;
import com.teldatro.utils.LoginUtils;
import com.teldatro.utils.SharedPreferencesUtils;
import com.teldatro.utils.StringUtils;
import com.teldatro.utils.glide.GlideUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BlacklistDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View types returned by getItemViewType: 0 for the header at position 0, 1 for every event
     * row.
     */
    public static final int ITEM_TYPE_HEADER = 0;
    public static final int ITEM_TYPE_COUNTENT = 1;
    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * Number of leading header rows; with 1, adapter position p maps to mData index p - 1.
     */
    private int headerCount = 1;
    private BlackListModel infoBean;
    /**
     * Values compared with from to choose where the header face image is loaded from.
     */
    private String FROM_ARRIVE_REMIND = "ArriveRemind";
    private String FROM_BLACKLIST_STORAGE = "BlacklistStorage";
    private String DATE_FORMAT_24 = "yyyy-MM-dd";
    /**
     * Formats the current date as yyyy-MM-dd so it can be compared with the first ten characters
     * of a createTime string.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DATE_FORMAT_24);
    private String from;
    private int personInfoId;
    /**
     * Today's date string, recomputed on every header bind.
     */
    private String time;
    /**
     * Event rows shown after the header; it is never null, so getContentItemCount always returns
     * its size.
     */
    private List<BlackListDescribeModel> mData = new ArrayList<>();
    private BlacklistGetMoreBean getMoreBean;
    public BlackListModel getInfoBean() {
        return infoBean;
    }

    /**
     * Replaces the person shown in the header and redraws the whole list; it must be set before
     * the first bind because the header reads it without a null check.
     */
    public void setInfoBean(BlackListModel infoBean) {
        this.infoBean = infoBean;
        notifyDataSetChanged();
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public int getPersonInfoId() {
        return personInfoId;
    }

    public void setPersonInfoId(int personInfoId) {
        this.personInfoId = personInfoId;
    }

    public BlacklistGetMoreBean getGetMoreBean() {
        return getMoreBean;
    }

    /**
     * Supplies the sightings for the nested record strip and the shop name, then redraws.
     */
    public void setGetMoreBean(BlacklistGetMoreBean getMoreBean) {
        this.getMoreBean = getMoreBean;
        notifyDataSetChanged();
    }
    private Activity activity;
    public BlacklistDetailAdapter(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
        this.layoutInflater = LayoutInflater.from(context);
    }
    /**
     * Replaces all event rows; a null or empty list is ignored, so this cannot clear the rows
     * already shown.
     */
    public void updateData(List<BlackListDescribeModel> list){
        if(!ListUtils.isEmpty(list)){
            mData.clear();
            mData.addAll(list);
            notifyDataSetChanged();
        }
    }
    /**
     * Appends a page of event rows; null or empty input changes nothing.
     */
    public void addAll(List<BlackListDescribeModel> list){
        if(!ListUtils.isEmpty(list)){
            mData.addAll(list);
            notifyDataSetChanged();
        }
    }
    public int getContentItemCount() {
        if (mData != null) {
            return mData.size();
        }
        return 0;
    }

    /**
     * True only for positions below headerCount, so with headerCount 1 only position 0.
     */
    public boolean isHeaderView(int position) {
        return headerCount != 0 && position < headerCount;
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderView(position)) {
            return ITEM_TYPE_HEADER;
        }
        return ITEM_TYPE_COUNTENT;
    }

    private List<PhotoInfo> photos = new ArrayList<>();

    public List getPhotos() {
        return photos;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_HEADER) {
            return new HeaderViewHolder(layoutInflater.inflate(R.layout.head_view_blacklist_detail, parent, false));
        } else if (viewType == ITEM_TYPE_COUNTENT) {
            return new ContentViewHolder(layoutInflater.inflate(R.layout.item_blacklist_detail_event, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) {
            final HeaderViewHolder holder1 = (HeaderViewHolder) holder;
            // A new record adapter and layout manager are created on each header bind; the cast
            // requires the Context given to the constructor to be an Activity.
            holder1.adapter = new BlacklistDetailRecordAdapter((Activity) context);
            holder1.layoutManager = new LinearLayoutManager(context);
            holder1.layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            holder1.recyclerView.setLayoutManager(holder1.layoutManager);
            holder1.recyclerView.setAdapter(holder1.adapter);
            holder1.nameTv.setText(getInfoBean().getPersonName());
            // When createTime starts with today's yyyy-MM-dd, the label is the today prefix
            // followed by characters 11 to 18, the time part of a yyyy-MM-dd HH:mm:ss string;
            // otherwise the full createTime is shown. A non-blank createTime shorter than 10
            // characters, or a value from today shorter than 19, throws.
            time = simpleDateFormat.format(new Date());
            if(!StringUtils.isBlank(getInfoBean().getCreateTime()) && StringUtils.Companion.isEquals(time,getInfoBean().getCreateTime().substring(0,10))){
                holder1.timeTv.setText("今天"+getInfoBean().getCreateTime().substring(11,19));
            }else {
                holder1.timeTv.setText(getInfoBean().getCreateTime());
            }
            // With at least one sighting the strip is shown and fed the bean; otherwise the
            // no-record text takes its place.
            if(getGetMoreBean()!=null && !ListUtils.isEmpty(getGetMoreBean().getList())){
                holder1.warningTv.setVisibility(View.GONE);
                holder1.recyclerView.setVisibility(View.VISIBLE);
                holder1.adapter.setGetMoreBean(getGetMoreBean());
            }else {
                holder1.warningTv.setVisibility(View.VISIBLE);
                holder1.recyclerView.setVisibility(View.GONE);
            }
           // The shop label shows the department name of the first sighting, under the same
           // non-empty condition.
           if(getGetMoreBean()!=null && !ListUtils.isEmpty(getGetMoreBean().getList())){
                holder1.shopName.setVisibility(View.VISIBLE);

                holder1.shopName.setText(((BlacklistGetMoreBean.ListBean) getGetMoreBean().getList().get(0)).getDepName());
            }else {
               holder1.shopName.setVisibility(View.GONE);
           }

            // Resets every view the count branches change, because a recycled header keeps the
            // visibility, color and bold state of its previous bind.
            holder1.timeTv.setVisibility(View.VISIBLE);
            holder1.arriveTimeFirstTv.setVisibility(View.GONE);
            holder1.arriveTimeLl.setVisibility(View.GONE);
            holder1.line.setVisibility(View.GONE);
            holder1.arriveTimeTv.setTextColor(ContextCompat.getColor(activity,R.color.sweet_dialog_bg_color));
            TextPaint textPaint =  holder1.arriveTimeTv.getPaint();
            textPaint.setFakeBoldText(false);
            // Count 1 shows the first-arrival text; 0 hides the time and shows "0" in the count
            // layout; above 2, e.g. 3, shows "3" in yellow fake-bold; anything else, such as 2,
            // shows the number in the default color.
            if(infoBean.getCount()==1){
                holder1.arriveTimeFirstTv.setVisibility(View.VISIBLE);
                holder1.line.setVisibility(View.VISIBLE);
            }else if(infoBean.getCount()==0){
                holder1.timeTv.setVisibility(View.GONE);
                holder1.line.setVisibility(View.GONE);
                holder1.arriveTimeLl.setVisibility(View.VISIBLE);
                holder1.arriveTimeTv.setText(String.valueOf(infoBean.getCount()));
            } else if(infoBean.getCount()>2){
                holder1.line.setVisibility(View.VISIBLE);
                holder1.arriveTimeLl.setVisibility(View.VISIBLE);
                holder1.arriveTimeTv.setTextColor(ContextCompat.getColor(activity,R.color.main_text_yellow_color));
                holder1.arriveTimeTv.setText(String.valueOf(infoBean.getCount()));
                textPaint.setFakeBoldText(true);
            }else {
                holder1.line.setVisibility(View.VISIBLE);
                holder1.arriveTimeLl.setVisibility(View.VISIBLE);
                holder1.arriveTimeTv.setText(String.valueOf(infoBean.getCount()));
            }
            // 增加安保权限
            try {
                // The add-event icon is toggled by the BLACKLIST_ADD privilege only when the
                // per-user MEMBERSHIP_HISTORY preference is non-empty; otherwise, or if any step
                // throws, the icon keeps its previous visibility.
                String string = SharedPreferencesUtils.getString(activity, "MEMBERSHIP_HISTORY", "MEMBERSHIP_HISTORY" + LoginUtils.getCachedUser().id, "");
                if (!StringUtils.isEmpty(string)) {
                    BlacklistPrivilegeBean blacklistPrivilegeBean = GsonUtils.fromJson(string, BlacklistPrivilegeBean.class);
                    if (LoginUtils.isPrivileges("BLACKLIST_ADD")) {
                        holder1.addEventIv.setVisibility(View.VISIBLE);
                    }else {
                        holder1.addEventIv.setVisibility(View.GONE);
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Opens the add-bad-event screen by ARouter path, passing the id from setPersonInfoId
            // rather than the one in infoBean.
            holder1.addEventIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final Bundle bundle = new Bundle();
                    bundle.putInt("personInfoId", getPersonInfoId());
                    ARouter.getInstance().build("/lib_member_blacklist/BlacklistAddBadEventActivity")
                            .with(bundle)
                            .navigation();

                }
            });
            // ArriveRemind loads faceUrl; BlacklistStorage loads the first faceset entry if there
            // is one; any other from value leaves the image view untouched.
            if (FROM_ARRIVE_REMIND.equals(getFrom())) {
                GlideUtils.create(context, getInfoBean().getFaceUrl(), holder1.faceImg);
            } else if (FROM_BLACKLIST_STORAGE.equals(getFrom())) {
                if(!ListUtils.isEmpty(getInfoBean().getFacesetDetailList())){
                    GlideUtils.create(context, getInfoBean().getFacesetDetailList().get(0), holder1.faceImg);
                }
            }
            holder1.faceImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // toBundle can return null when shared-element transitions are unavailable, so
                    // a plain bundle is used instead. The same bundle carries both the extras and
                    // the transition options, with the face view shared under the name
                    // BLACK_LIST_HEAD.
                    Intent intent = new Intent(activity, BlacklistBaselineActivity.class);
                    Bundle bundle = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, holder1.faceImg,"BLACK_LIST_HEAD").toBundle();
                    if (bundle == null) {
                        bundle = new Bundle();
                    }
                    bundle.putInt("personInfoId", infoBean.getPersonInfoId());
                    bundle.putString("BLACK_LIST_DETAIL_INFO", getInfoBean().getFaceUrl());
                    intent.putExtras(bundle);
                    activity.startActivity(intent,bundle);
                }
            });
            // Each event type becomes one tag view; list elements are cast to CharSequence, so
            // they must be text.
            final List eventTypeList = getInfoBean().getEventTypeList();
            TagAdapter<String> adapter = new TagAdapter<String>(eventTypeList){
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView textView = (TextView) activity.getLayoutInflater().inflate(R.layout.blacklis_text_bg,
                            parent, false);
                    textView.setText((CharSequence) eventTypeList.get(position));
                    return textView;
                }
            };
            holder1.flowLayout.setAdapter(adapter);
            adapter.notifyDataChanged();
        } else if (holder instanceof ContentViewHolder) {
            ContentViewHolder contentViewHolder = (ContentViewHolder) holder;
            // Shifts past the header, so position 1 shows mData index 0; the size check leaves the
            // row unbound when no entry exists at that index.
            int pos = position - 1;
            if (mData.size() > pos) {
                contentViewHolder.contentTv.setDesc(mData.get(pos).getText(),TextView.BufferType.NORMAL);
                contentViewHolder.nameTv.setText(mData.get(pos).getCreateUserName());
                contentViewHolder.timeTv.setText(mData.get(pos).getCreateTime());
                GlideUtils.createCircle(context,mData.get(pos).getUserImage(),contentViewHolder.imageView);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Always at least 1, so the header is shown even when there are no events.
        return headerCount + getContentItemCount();
    }

    /**
     * Views of one event row: author name, time, collapsible text and circular author image.
     */
    public static class ContentViewHolder extends RecyclerView.ViewHolder {
        TextView nameTv,timeTv;
        CollapsibleTextView contentTv;
        ImageView imageView;

        public ContentViewHolder(View view) {
            super(view);
            nameTv = view.findViewById(R.id.blacklist_detail_event_name_tv);
            contentTv = view.findViewById(R.id.blacklist_detail_event_tv);
            timeTv = view.findViewById(R.id.blacklist_detail_event_time_tv);
            imageView = view.findViewById(R.id.blacklist_detail_event_img);
        }
    }

    /**
     * Views of the header, including the nested sightings strip and the adapter and layout manager
     * rebuilt for it on each bind.
     */
    public static class HeaderViewHolder
            extends RecyclerView.ViewHolder {
        RecyclerView recyclerView;
        ImageView addEventIv,faceImg;
        TextView nameTv;
        TagFlowLayout flowLayout;
        TextView timeTv, arriveTimeTv,arriveTimeFirstTv,warningTv,shopName;
        BlacklistDetailRecordAdapter adapter;
        LinearLayoutManager layoutManager;
         LinearLayout arriveTimeLl;
         View line;
        public HeaderViewHolder(View view) {
            super(view);
            recyclerView = view.findViewById(R.id.blacklist_detail_record_rv);
            addEventIv = view.findViewById(R.id.blacklist_detail_event_add_bad_event_img);
            faceImg = view.findViewById(R.id.blacklist_detail_img);
            nameTv = view.findViewById(R.id.blacklist_detail_name);
            flowLayout = view.findViewById(R.id.blacklist_detail_flow_layout);
            timeTv = view.findViewById(R.id.blacklist_detail_arrive_time);
            arriveTimeTv = view.findViewById(R.id.blacklist_detail_arrive_times);
            arriveTimeLl = view.findViewById(R.id.blacklist_detail_arrive_times_ll);
            arriveTimeFirstTv = view.findViewById(R.id.blacklist_detail_arrive_times_first_tv);
            line = view.findViewById(R.id.blacklist_detail_line);
            warningTv = view.findViewById(R.id.blacklist_detail_no_record_tv);
            shopName = view.findViewById(R.id.item_blacklist_head_tv);
        }
    }
}
