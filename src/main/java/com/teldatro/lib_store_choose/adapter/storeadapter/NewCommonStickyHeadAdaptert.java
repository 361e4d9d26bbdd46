/*
 * Adapts a list of FavorShop entries for a RecyclerView with sticky letter headers: getHeaderId
 * groups consecutive rows by the first character of each sort letter, and onBindHeaderViewHolder
 * shows that letter. Rows are bound as selectable shop entries whose clicks go to an
 * IStoreActionCallback. refreshAdapter toggles the checked state in multi-select mode and records
 * selections by store id. Shop-card helpers build tag chips, device-grid actions and "today"/"last
 * visit" summary text. Adapter positions and list indices differ by COUNT_PRE_MY_HEADER
 * throughout, so every lookup subtracts it and every notify adds it back.
 */
package com.teldatro.lib_store_choose.adapter.storeadapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.oblaria.stickyrecyclerview.StickyRecyclerHeadersAdapter;
import com.teldatro.lib_store_choose.R;
import com.teldatro.lib_store_choose.databinding.ItemNewStoreListBinding;
import com.teldatro.lib_store_choose.databinding.ItemStorechooseListBinding;
import com.teldatro.lib_store_choose.manager.StoreIntentManager;
import com.teldatro.lib_utils.ListUtils;
import com.teldatro.model.ungroup.Device;
import com.teldatro.model.ungroup.FavorShop;
import com.teldatro.model.ungroup.StoreDataModel;
import com.teldatro.result.ShopListObj;
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter;
import com.teldatro.utils.CommonUtils;
import com.teldatro.utils.LoginUtils;
import com.teldatro.utils.StringUtils;
import com.teldatro.utils.VideoIntentUtils;
import com.teldatro.widget.ExpiredDialog;
import com.socks.library.KLog;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class NewCommonStickyHeadAdaptert<T> extends BaseRecyclerViewAdapter<T> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {
    
    private static final String TAG = "NewCommonStickyHeadAdaptert";
    /**
     * Receiver for item, favor, video and multi-select events; the item and favor clicks check it
     * for null before use.
     */
    protected        IStoreActionCallback callback;
    protected boolean                                            showType;
    /**
     * Number of rows placed before the first list item; the adapter position minus this gives the
     * index into mList.
     */
    protected      int                                              COUNT_PRE_MY_HEADER = 0;
    /**
     * Selected shops keyed by store id, filled and emptied by refreshAdapter when multi-select
     * mode is on.
     */
    protected SparseArray<FavorShop>   selectUserMap         = new SparseArray<>();
    /**
     * One tag list shared by every shop card that initFlowLayout builds, so all cards show the
     * same tags.
     */
    private           List<StoreDataModel.StoreTagBean> storeTagList         = new ArrayList<>();
    private static final  int                                              STATUS_RIGHT        = 0;
    private static final  int                                              STATUS_ERROR        = 1;
    private static final  int                                              STATUS_NORMAL       = 2;

    public NewCommonStickyHeadAdaptert(Activity activity) {
        super(activity);
        showType = false;
    }

    /**
     * Rebinds every row, because changing showType can affect any visible item.
     */
    public void showDepType(boolean showType) {
        this.showType = showType;
        notifyDataSetChanged();
    }
    
    @Override
    public long getHeaderId(int position) {
        // Items with the same first character get the same id, so the sticky-header library puts
        // them under one header; for example, the sort letters "B" and "Bx" both give the char
        // 'B', widened to the long 66.
        String label = ((FavorShop) getItem(position - COUNT_PRE_MY_HEADER)).getSortLetter();
        if (StringUtils.isEmpty(label)) {
            // An empty or missing sort letter falls back to '#', so those items share a single
            // header.
            return Long.valueOf("#".toCharArray()[0]);
        } else {
            return Long.valueOf(label.toCharArray()[0]);
        }
        
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every viewType gets the same store-choose row layout.
        ItemStorechooseListBinding binding = ItemStorechooseListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ShopChooseViewHolder(binding.getRoot());
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recyleview_header_v2,parent,false);
        // The header needs no extra fields, so an empty anonymous holder is enough; views are
        // looked up again on each bind.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView textView = holder.itemView.findViewById(R.id.tv_header_letter);
        // Falls back to the root view when the header layout is a bare TextView with no child of
        // that id.
        if (null == textView && holder.itemView instanceof TextView) {
            textView = (TextView) holder.itemView;
        }

        FavorShop item = (FavorShop) getItem(position-COUNT_PRE_MY_HEADER);
        String label = item.getSortLetter();
        if (textView != null) {
            // Shows the whole sort letter, although the header id uses only its first character.
            textView.setText(label);
        }
    }

    /**
     * Returns the index in mList, not the adapter position, of the first item whose upper-cased
     * sort letter equals section exactly, or -1 if none does; items with an empty sort letter are
     * skipped. For example, with sort letters ["a", "", "B"], the section "B" gives 2.
     */
    public int getPositionForSection(String section) {
        for (int i = 0; i < getItemCount() - COUNT_PRE_MY_HEADER; i++) {
            String sortStr = ((FavorShop) mList.get(i)).getSortLetter();
            if (StringUtils.isEmpty(sortStr))
                continue;
            // Only the stored letter is upper-cased, so the caller must pass section in upper case
            // for it to match.
            if (sortStr.toUpperCase().equals(section)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Binds a selectable row: the name, a checkbox image that follows isChecked, and a click
     * listener that sends the list index and the item to the callback.
     */
    protected void bindContent(NewCommonStickyHeadAdaptert<T>.ShopChooseViewHolder holder, int position) {
        /**选择**/
        FavorShop data = (FavorShop) mList.get(position-COUNT_PRE_MY_HEADER);
        if (data != null) {
            holder.binding.itemStoreChooseListItem.setText(data.getName());
            boolean checked = data.isChecked();
            // The checked flag is read once, at bind time; the row shows a new state only after it
            // is rebound, for example through refreshAdapter's notifyItemChanged.
            holder.binding.itemStoreCheck.setImageResource(checked ? R.drawable.checkbox_selected : R.drawable.checkbox);
            holder.binding.itemStoreChooseListLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (callback != null) {
                        if (checked) {
                            callback.onItemClick(position-COUNT_PRE_MY_HEADER, data);
                        } else {
                            callback.onItemClick(position-COUNT_PRE_MY_HEADER, data);
                        }
                    }
                }
            });
        }
        
    }

    /**
     * 刷新列表，选择状态
     *
     * @param position
     */
    public void refreshAdapter(FavorShop favorShop , int position) {
        KLog.i(TAG , "refreshAdapter:" + position);
        int storeid = favorShop.getId();
        if (StoreIntentManager.getInstance().getmCurrentConfig().getSelectMode() == 1) {
            boolean selected = favorShop.isChecked();
            if (selected) {
                ((FavorShop) mList.get(position)).setChecked(false);
                selectUserMap.remove(storeid);
            } else {
                ((FavorShop) mList.get(position)).setChecked(true);
                selectUserMap.put(storeid, (FavorShop) mList.get(position));
            }
            // 刷新之前的选中状态
            int shopIndex = mList.indexOf(favorShop);
            if (storeid != -1 && shopIndex != -1) {
                notifyItemChanged(shopIndex + COUNT_PRE_MY_HEADER);
            }
           
            // 设置现在选中状态
            notifyItemChanged(position + COUNT_PRE_MY_HEADER);
            // The callback is told the list index, not the adapter position.
            callback.onItemMultiClick(position, favorShop);
        }
    }

    /**
     * Shows the tag FlowLayout and fills it from storeTagList, building one chip per tag bean; the
     * itemData argument is not read.
     */
    private void initFlowLayout(ShopViewHolder shopViewHolder , FavorShop itemData) {
        shopViewHolder.binding.tlShopStatus.setVisibility(View.VISIBLE);

        KLog.i(TAG , "initFlowLayout#storeTagList size:" +storeTagList.size());
        TagAdapter<StoreDataModel.StoreTagBean> tagAdapter = new TagAdapter<StoreDataModel.StoreTagBean>(storeTagList) {
            @Override
            public View getView(FlowLayout parent, int position, StoreDataModel.StoreTagBean s) {
                StoreDataModel.StoreTagBean bean = s;
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_remark,parent,false);

                TextView tv_tag = view.findViewById(R.id.tv_tag);

                // A chip is hidden when its bean is not marked right or its content is blank, so
                // the layout can show fewer chips than there are beans.
                if(!bean.isRight()){
                    tv_tag.setVisibility(View.GONE);
                } else {
                    if(StringUtils.isBlank(bean.getContent())){
                        tv_tag.setVisibility(View.GONE);
                    } else {
                        tv_tag.setVisibility(View.VISIBLE);

                        // Rule nature 0 gets the green chip style, 1 gets the red style, and any
                        // other value gets the neutral style.
                        if(bean.getRuleNature() == 0){
                            tv_tag.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.color_5CB583));
                            tv_tag.setBackground(ContextCompat.getDrawable(parent.getContext(), R.drawable.bg_store_green_tag));
                        }else if(bean.getRuleNature() == 1){
                            tv_tag.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.color_CF6A6A));
                            tv_tag.setBackground(ContextCompat.getDrawable(parent.getContext(), R.drawable.bg_store_red_tag));
                        } else {
                            tv_tag.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.color_6A6A6A));
                            tv_tag.setBackground(ContextCompat.getDrawable(parent.getContext(), R.drawable.bg_store_nor_tag));
                        }

                        if (bean.getRate() != null) {
                            // The sign of the rate picks the arrow: above zero shows the up arrow,
                            // below zero the down arrow, and exactly zero adds no arrow.
                            int veryLate = bean.getRate().compareTo(BigDecimal.valueOf(0));
                            if (veryLate > 0) {

                                tv_tag.setCompoundDrawablesWithIntrinsicBounds(0,
                                        0, R.drawable.store_arrow_up, 0);

                            } else if (veryLate < 0) {

                                tv_tag.setCompoundDrawablesWithIntrinsicBounds(0,
                                        0, R.drawable.store_arrow_down, 0);
                            }
                        }

                        tv_tag.setText(bean.getContent());

                    }
                }

                return view;
            }
            
            
        };
        shopViewHolder.binding.tlShopStatus.setAdapter(tagAdapter);
        // The adapter is new for every bind, so this call draws the chips for the current list.
        tagAdapter.notifyDataChanged();
        
    }
    
    /**
     * Colors and bolds the text from startIndex to its end; for example, ("Rate 12%", 5, color)
     * styles only "12%". startIndex must be within 0..str.length().
     */
    private SpannableString setColor(String str, int startIndex, int dstColor){
        // 创建一个 SpannableString对象
        SpannableString sp = new SpannableString(str);
        // 设置高亮样式一 初始索引结束索引
        sp.setSpan(new ForegroundColorSpan(dstColor),startIndex,sp.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        sp.setSpan(new StyleSpan(Typeface.BOLD),startIndex,sp.length(),Spannable.SPAN_INCLUSIVE_EXCLUSIVE);// 加粗
        return sp;
    }

    private void initDeviceInfo(NewCommonStickyHeadAdaptert<T>.ShopViewHolder shopViewHolder, FavorShop itemData , final int positon) {
        KLog.i(TAG, "initDeviceInfo ~invoked! positon: " + positon);
        //设备列表
        List<Device> videoList = itemData.getDevices();
        // Users without the VIDEO privilege lose the split-video button and the device grid.
        if (!LoginUtils.isPrivileges("VIDEO")) {
             // 没权限,隐藏 视频相关的 View
            shopViewHolder.binding.itemShopListSplit.setVisibility(View.GONE);
            shopViewHolder.binding.gvStore.setVisibility(View.GONE);
        } else {
            // The split button is shown only when there is at least one device and the first
            // device's isNeedVideoViewCount is false.
            boolean isNeedVideo = !ListUtils.isEmpty(videoList) && !videoList.get(0).isNeedVideoViewCount();
            shopViewHolder.binding.itemShopListSplit.setVisibility(isNeedVideo ? View.VISIBLE : View.GONE);

        }

        int deviceSize = 0;
        if (!ListUtils.isEmpty(videoList)) {
            deviceSize = videoList.size();
        }
        shopViewHolder.binding.itemShopListFavor.setColorFilter(ContextCompat.getColor(mActivity, R.color.main_text_yellow_color));
        shopViewHolder.binding.itemShopListFavor.setImageResource(itemData.isFavored() ? R.drawable.ico_collect : R.drawable.ico_uncollect);
        shopViewHolder.binding.itemShopListSplit.setColorFilter(ContextCompat.getColor(mActivity, R.color.main_text_yellow_color));
        
        shopViewHolder.binding.itemShopListSplit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps that come within 600 ms of the previous tap are dropped, so a double tap
                // cannot open two screens.
                if (CommonUtils.isFastRepeatClick(600)) {
                    return;
                }
                // A validate status of 1 shows the expired-shop dialog in place of the split-video
                // screen.
                if (itemData.getValidateStatus() == 1) {
                    //实例化dialog
                    ExpiredDialog expiredDialog = new ExpiredDialog(mActivity);
                    expiredDialog.shopExpiredStyle();
                    expiredDialog.show();
                    return;
                }
                
                // An open status of 2 blocks non-admin users with the closed-department dialog;
                // the favor and grid listeners repeat this check.
                if (itemData.getOpenStatus() == 2 && !LoginUtils.isAdmin(mActivity)) {
                    //实例化dialog
                    ExpiredDialog expiredDialog = new ExpiredDialog(mActivity);
                    SpannableString msg = new SpannableString(mActivity.getString(R.string.tips_dept_close));
                    expiredDialog.setTheMessage(msg);
                    expiredDialog.show();
                    return;
                }
                
                VideoIntentUtils.toSplitVideo(mActivity , itemData , false);
                
            }
        });
        
        shopViewHolder.binding.itemShopListFavor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CommonUtils.isFastRepeatClick(600)) {
                    return;
                }
                

                if (itemData.getOpenStatus() == 2 && !LoginUtils.isAdmin(mActivity)) {
                    //实例化dialog
                    ExpiredDialog expiredDialog = new ExpiredDialog(mActivity);
                    SpannableString msg = new SpannableString(mActivity.getString(R.string.tips_dept_close));
                    expiredDialog.setTheMessage(msg);
                    expiredDialog.show();
                    return;
                }

                if (callback != null) {
                    // Sends the current favored state, so the receiver knows which way to toggle,
                    // along with the button so it can update the icon.
                    callback.onFavor(itemData.getId(), shopViewHolder.binding.itemShopListFavor, shopViewHolder.getAdapterPosition(), itemData.isFavored());
                }
            }
        });
        
        
        shopViewHolder.binding.gvStore.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                KLog.i(TAG , "storeGv onItemClick position:" + position + "," + itemData.getId() , itemData.getName());


                if (itemData.getOpenStatus() == 2 && !LoginUtils .isAdmin(mActivity)) {
                    //实例化dialog
                    ExpiredDialog expiredDialog = new ExpiredDialog(mActivity);
                    SpannableString msg = new SpannableString(mActivity.getString(R.string.tips_dept_close));
                    expiredDialog.setTheMessage(msg);
                    expiredDialog.show();
                    return;
                }
                // The grid holds at most nine cells, so cells 0 to 7 open a single device's video,
                // and cell 8, the ninth, opens the full device list.
                if(position < 8){
                    callback.onVideo(itemData,position);
                }

                if (position == 8) {

                    // Only the full-list cell checks for an expired shop; the single-video cells
                    // do not.
                    if (itemData.getValidateStatus() == 1) {
                        //实例化dialog
                        ExpiredDialog expiredDialog = new ExpiredDialog(mActivity);
                        expiredDialog.shopExpiredStyle();
                        expiredDialog.show();
                        return;
                    }
                    
                    if (itemData.getId() != -1) {
                        VideoIntentUtils.toDeviceListV2(mActivity , ""+itemData.getId() , itemData.getName());
                    }
                }

            }
        });
        
        // This runs after the privilege check, so the grid and its divider line are shown or
        // hidden only by whether the device list is empty.
        if (!ListUtils.isEmpty(videoList)) {
            shopViewHolder.binding.gvStore.setVisibility(View.VISIBLE);
            shopViewHolder.binding.viewLine.setVisibility(View.VISIBLE);

            if (deviceSize <= 9) {
                shopViewHolder.setAdapter(mActivity,videoList);
            } 

            // 最多显示前 9 个设备
            if (deviceSize > 9) {
                // Shows only the first nine devices; subList is a view of videoList, not a copy.
                List<Device> subVideoList = videoList.subList(0, 9);
                shopViewHolder.setAdapter(mActivity,subVideoList);
            } 
            
        } else {
            shopViewHolder.binding.gvStore.setVisibility(View.GONE);
            shopViewHolder.binding.viewLine.setVisibility(View.GONE);
        }
        
    }

    
    /**
     * Holder for the selectable store row; the binding is created from the inflated root view.
     */
    public class ShopChooseViewHolder extends RecyclerView.ViewHolder {

        ItemStorechooseListBinding binding;
        ShopChooseViewHolder(View view) {
            super(view);
            binding = ItemStorechooseListBinding.bind(view);
        }
    }

    /**
     * Events the adapter sends to its host; the shown code calls onItemClick, onFavor, onVideo and
     * onItemMultiClick.
     */
    public interface IStoreActionCallback {
        void onItemClick(int position , FavorShop favorShop);
        void storeRentClick(int position);
        void onOrgClick();
        void onLabelClick();
        void onDelete(int position, ShopListObj shopListObj);
        void onAtAll();
        void onFavor(int position, ImageButton likeButton, int itemPosition, boolean isFavor);
        /**视频**/
        void onVideo(FavorShop favorShop , int videoIndex);
        void onItemMultiClick(int position , FavorShop favorShop );
    }
    
    /**
     * Builds a "today" summary by joining each enabled metric with " | " after a title. A metric
     * is added only when its flag is set and, except for passenger flow, its value is not null;
     * rate arrows come from appendRateArrow.
     */
    public SpannableStringBuilder buildTodayMetricsText(FavorShop shop) {
    SpannableStringBuilder builder = new SpannableStringBuilder();
    if (mActivity == null || shop == null) return builder;

    List<CharSequence> items = new ArrayList<>();

    if (shop.isShowPassenger()) {
        // A missing passenger flow shows "--" instead of dropping the entry.
        String flow = shop.getPassengerFlow()!=null?StringUtils.formatCNNumber(mActivity , shop.getPassengerFlow().intValue(),2):"--";
        String str = mActivity.getString(R.string.store_flow, flow);
        SpannableStringBuilder item = new SpannableStringBuilder(str);
        if (shop.getPassengerFlowRingIncreaseRate()!=null) {
            // The rate is cut to an int before the sign test, so a rate of 0.4 becomes 0 and adds
            // no arrow; the outside-flow and in-shop rates keep their fractional part.
            appendRateArrow(item, shop.getPassengerFlowRingIncreaseRate().intValue());
        }
        items.add(item);
    }

    if (shop.isNeedTodayOutsideFlow() && shop.getOutsidePassengerFlow() != null) {
        String flow = StringUtils.formatCNNumber(mActivity , shop.getOutsidePassengerFlow().intValue(),2);
        String str = mActivity.getString(R.string.store_flow_outside, flow);
        SpannableStringBuilder item = new SpannableStringBuilder(str);
        if (shop.getOutsidePassengerFlowRingIncreaseRate() != null) {
            appendRateArrow(item, shop.getOutsidePassengerFlowRingIncreaseRate().doubleValue());
        }
        items.add(item);
    }

    if (shop.isNeedTodayInShopRate() && shop.getInShopRate() != null) {
        String rateStr = StringUtils.formatCNNumber(mActivity , shop.getInShopRate().intValue(),2)+"%";
        String str = mActivity.getString(R.string.store_in_rate, rateStr);
        SpannableStringBuilder item = new SpannableStringBuilder(str);
        if (shop.getInShopRateRingIncreaseRate() != null) {
            appendRateArrow(item, shop.getInShopRateRingIncreaseRate().doubleValue());
        }
        items.add(item);
    }

        if (shop.getStoreTotalSale() != null && shop.isShowTotalSale()) {
            String saleStr = StringUtils.formatCNNumber(shop.getStoreTotalSale().doubleValue(), mActivity, false);
            String str = mActivity.getString(R.string.store_sale, saleStr);
            SpannableStringBuilder item = new SpannableStringBuilder(str);
            if (shop.getTotalSaleRingIncreaseRate() != null) {
                appendRateArrow(item, shop.getTotalSaleRingIncreaseRate().intValue());
            }
            items.add(item);
        }

    if (shop.isShowSaleReachRate() && shop.getSaleReachRate() != null) {
        String str = mActivity.getString(R.string.monthly_rate,shop.getSaleReachRate().toString());
        // The sale-reach rate is added as plain text with no arrow.
        items.add(str+"%");
    }

    // When showSaleReachRate is set but its rate is null and no other metric was added, the result
    // is the title and a space alone.
    if (items.isEmpty() && !shop.isShowSaleReachRate()) return builder;

    builder.append(mActivity.getString(R.string.store_list_tag_title_today));
    builder.append(" ");
    for (int i = 0; i < items.size(); i++) {
        builder.append(items.get(i));
        if (i < items.size() - 1) builder.append(" | ");
    }
    return builder;
}

    /**
     * Builds a "last visit" summary: the visit-day text, then the score if present, then the score
     * rate, joined with " | " after a title.
     */
    public SpannableStringBuilder buildLastCruiseText(FavorShop shop) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (mActivity == null || shop == null) return builder;

        List<CharSequence> items = new ArrayList<>();
        if (shop.getLastTaskDays() != null ) {
            // 0 days means visited today, a positive count shows the days since the visit, and a
            // negative or missing count shows the no-visit text, so this block always adds one
            // entry.
            if (shop.getLastTaskDays() == 0) {
                items.add(mActivity.getString(R.string.today_cruise_over));
            } else if (shop.getLastTaskDays() > 0) {
                items.add(mActivity.getString(R.string.days_since_our_visit,shop.getLastTaskDays()));
            } else {
                items.add(mActivity.getString(R.string.no_cruise_over));
            }
        } else {
            items.add(mActivity.getString(R.string.no_cruise_over));
        }

        if (shop.getLastscore() != null) {
            String score = mActivity.getString(R.string.visit_score, shop.getLastscore().toString());
            items.add( score);
        }

        // The score rate is shown only when its flag is TRUE, a rate exists, and the day count is
        // present and not -1.
        if (shop.isShowScoreRate() == Boolean.TRUE && shop.getScoreRate() != null 
                && shop.getLastTaskDays() != null
                && shop.getLastTaskDays() != -1
        ) {
            DecimalFormat df = new DecimalFormat("0.00");
            String rateStr;
            if (shop.getScoreRate() == 0.0){
                rateStr = "0%";
            }else {
                // The stored fraction is scaled to a percent with two decimals; for example,
                // 0.1234 becomes "12.34%".
                rateStr = df.format(shop.getScoreRate() * 100) + "%";
            }
            items.add(mActivity.getString(R.string.score_rate) + rateStr);
        }

        if (items.isEmpty()) return builder;

        builder.append(mActivity.getString(R.string.store_list_tag_title_last));
        builder.append(" ");
        for (int i = 0; i < items.size(); i++) {
            builder.append(items.get(i));
            if (i < items.size() - 1) builder.append(" | ");
        }
        return builder;
    }

    /**
     * Adds " ↑" for a positive rate and " ↓" for a negative one, each in its own fixed color; the
     * span covers the space and the arrow. A zero rate adds nothing.
     */
    private void appendRateArrow(SpannableStringBuilder builder, double rate) {
        if (rate > 0) {
            int start = builder.length();
            builder.append(" ↑");
            builder.setSpan(new ForegroundColorSpan(0xFFF53F3F), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (rate < 0) {
            int start = builder.length();
            builder.append(" ↓");
            builder.setSpan(new ForegroundColorSpan(0xFF00B42A), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    public class ShopViewHolder extends RecyclerView.ViewHolder {

        ItemNewStoreListBinding binding;

        public ShopViewHolder(View itemView) {
            super(itemView);
            binding = ItemNewStoreListBinding.bind(itemView);
        }

        /**
         * The grid adapter last made by setAdapter for this holder.
         */
        private StoreGridAdapter mStoreGridAdapter;
        /**
         * [设置adpter]
         */
        private void setAdapter(Context context , List<Device> devices) {
            // Clearing the field first means each call builds a new StoreGridAdapter and sets it
            // on the grid, so the setData branch below does not run.
            mStoreGridAdapter = null;

            KLog.i(TAG , "setAdapter(Context context , List<Device> list) !~");
            if (binding.gvStore == null) {
                return;
            }

            if (mStoreGridAdapter == null) {
                KLog.i(TAG , "device set adapter!~");
                mStoreGridAdapter = new StoreGridAdapter(context,devices);
                binding.gvStore.setAdapter(mStoreGridAdapter);
            } else {
                KLog.i(TAG , "refresh device list adapter list!~");
                mStoreGridAdapter.setData(devices);
            }

        }


    }

    /**
     * ImageSpan that centers its image on the text line instead of sitting it on the baseline.
     */
    public class VerticalImageSpan extends ImageSpan {
        public VerticalImageSpan(Drawable d) {
            super(d);
        }

        public VerticalImageSpan(Bitmap b) {
            super(b);
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            Drawable d = getDrawable();
            // 让图片与文字在垂直方向居中
            Paint.FontMetricsInt fm = paint.getFontMetricsInt();
            // Puts the image's middle halfway between the ascent and descent lines. For example,
            // with y=100, ascent=-40 and descent=10, the midpoint is (110+60)/2=85; a drawable
            // whose bounds end at 20 is moved to 75, so it covers 75..95.
            int transY = (y + fm.descent + y + fm.ascent) / 2 - d.getBounds().bottom / 2;
            // Saving and restoring the canvas undoes the translate, so the text drawn after the
            // image is not shifted.
            canvas.save();
            canvas.translate(x, transY);
            d.draw(canvas);
            canvas.restore();
        }
    }
}
