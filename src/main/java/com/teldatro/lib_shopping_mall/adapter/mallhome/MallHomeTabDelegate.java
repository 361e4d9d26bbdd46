/*
 * Builds a tabbed goods section for components whose type is "tab-nav". On bind, tab names parsed
 * from the component's JSON data feed a scrolling tab strip tied to a ViewPager through
 * IndicatorViewPager. The goods below come from the component's goodsDetails and fill a two-column
 * staggered grid through TabGoodsAdapter. Selecting a tab does not refill that grid here: it
 * passes the selected tab's goods id list to MallHomeTabChangedListener, which decides what
 * happens next. Taps on a goods card or its cart icon build a HomeModelDataBean in mode "detail"
 * or "chart" carrying the goods id, and pass it to MallHomeActionListener.
 */
package com.teldatro.lib_shopping_mall.adapter.mallhome;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.teldatro.lib_shopping_mall.R;
import com.teldatro.lib_shopping_mall.beans.GoodsBean;
import com.teldatro.lib_shopping_mall.beans.HomeModelBean;
import com.teldatro.lib_shopping_mall.beans.HomeModelDataBean;
import com.teldatro.lib_shopping_mall.callback.MallHomeActionListener;
import com.teldatro.lib_shopping_mall.callback.MallHomeTabChangedListener;
import com.teldatro.lib_shopping_mall.utils.HelpUtil;
import com.teldatro.lib_utils.image.ImageDrawableCallback;
import com.teldatro.lib_utils.image.ImageLoader;
import com.teldatro.lib_utils.image.ImageOptions;
import com.teldatro.ui.adapter.recyclerview.adapter.KingRecyclerViewAdapter;
import com.teldatro.ui.adapter.recyclerview.delegate.ItemViewDelegate;
import com.teldatro.ui.adapter.recyclerview.viewholder.BaseRecyclerViewHolder;
import com.teldatro.utils.StringUtils;
import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MallHomeTabDelegate extends MallHomeBaseDelegate {
    
    private TabGoodsAdapter goodsAdapter;
    private TabTitleAdapter titleAdapter;
    private List<HomeModelDataBean> tabList = new ArrayList<>();
    private List<GoodsBean> goodList = new ArrayList<>();
    private Context                 context;
    private MallHomeActionListener   homeActionListener;
    private MallHomeTabChangedListener tabChangedListener;
    
    private ScrollIndicatorView titleIndicatorView;
    private RecyclerView        mGoodsRecyclerView;
    private IndicatorViewPager  indicatorViewPager;
    private ViewPager           titleVP;
    private String[]            titleStings;
    
    
    public MallHomeTabDelegate(Context context, MallHomeActionListener homeActionListener, MallHomeTabChangedListener tabChangedListener) {
        super(context);
        this.context = context;
        this.homeActionListener = homeActionListener;
        this.tabChangedListener = tabChangedListener;
    }
    
    @Override
    public boolean isForViewType(HomeModelBean.Components item, int position) {
        return item.getType().equals("tab-nav");
    }
    
    @Override
    protected int getContentView() {
        return R.layout.mall_home_tab_goods;
    }
    
    @Override
    protected void bindCustomView(ViewHolder holder, HomeModelBean.Components item, int position) {
        try {
            titleIndicatorView = holder.getView(R.id.mall_tab_sv);
            mGoodsRecyclerView = holder.getView(R.id.mall_home_tab_goods_recycler);
            titleVP = holder.getView(R.id.mall_tab_page_vp);
            // Only the tab strip and the goods list are checked; the pager found above is used as
            // it is.
            if (titleIndicatorView != null && mGoodsRecyclerView != null) {
                tabList = JSON.parseArray(item.getData(), HomeModelDataBean.class);
                // This local copy pins the tab list of this bind, so the selection listener reads
                // the tabs it was built for even after a later bind reassigns the tabList field.
                final List<HomeModelDataBean> boundTabs = tabList;
                // The titles array has one slot per tab, in tab order. If parsing yields null,
                // size() throws and the catch below ends the bind before any view is set up.
                titleStings = new String[tabList.size()];
                for (int i = 0; i < tabList.size(); i++) {
                    titleStings[i] = tabList.get(i).getName();
                }
                // The first value of each pair applies to the selected tab: black text at size 18,
                // against color_7F7F7F at size 14 for the other tabs.
                titleIndicatorView.setOnTransitionListener(new OnTransitionTextListener().setColor(mContext.getResources().getColor(R.color.black), mContext.getResources().getColor(R.color.color_7F7F7F)).setSize(18, 14));
                // Underline bar in main_text_yellow_color with a thickness of 4, narrowed to a
                // width of 28 on the next line.
                ColorBar colorBar = new ColorBar(mContext, mContext.getResources().getColor(R.color.main_text_yellow_color), 4);
                colorBar.setWidth(28);
                titleIndicatorView.setScrollBar(colorBar);
                // Ties the tab strip to the pager, so tapping a tab and swiping a page move the
                // same selection.
                indicatorViewPager = new IndicatorViewPager(titleIndicatorView, titleVP);
                titleAdapter = new TabTitleAdapter(mContext, titleStings);
                indicatorViewPager.setAdapter(titleAdapter);
                titleIndicatorView.setOnItemSelectListener(new Indicator.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(View selectItemView, int select, int preSelect) {
                        // The select index matches the position in titleStings and therefore in
                        // boundTabs, since both were filled from the same list in the same order.
                        List<Integer> goodsList = boundTabs.get(select).getGoodsList();
                        tabChangedListener.onTabChanged("tab-nav", goodsList);
                    }
                });
                
                // The grid's goods come from the component's goodsDetails, not from any tab, so
                // the grid starts with the same goods whichever tab is selected.
                goodList = item.getGoodsDetails();
                
                // Two columns scrolling vertically; the staggered manager lets each card take its
                // own height once its image has loaded.
                StaggeredGridLayoutManager mStaggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                // With no item animator, adding and changing items takes effect without animation.
                mGoodsRecyclerView.setItemAnimator(null);
                mGoodsRecyclerView.setLayoutManager(mStaggeredGridLayoutManager);
                // A new adapter per bind, so goods from a component bound earlier to this holder
                // are not kept.
                goodsAdapter = new TabGoodsAdapter(context);
                mGoodsRecyclerView.setAdapter(goodsAdapter);
                goodsAdapter.addAll(goodList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * One item delegate accepts every goods entry, so all cards use the same layout.
     */
    class TabGoodsAdapter extends KingRecyclerViewAdapter<GoodsBean> {
        
        private TextView originalText;
        
        protected TabGoodsAdapter(Context context) {
            super(context);
            addItemViewDelegate(new ItemViewDelegate<GoodsBean>() {
                @Override
                public boolean isForViewType(GoodsBean item, int position) {
                    return true;
                }
                
                @Override
                public int getItemViewLayoutId() {
                    return R.layout.mall_home_tab_goods_item;
                }
                
                @Override
                public void convert(BaseRecyclerViewHolder holder, GoodsBean goodsBean, int position) {
                    ImageView imageView = holder.getView(R.id.iv_tab_goods_icon);
                    // Placeholder and error both show nopicture, and only the top corners are
                    // rounded. On success the view's height is set to keep the image's aspect
                    // ratio at the current layout width: a layout width of 300 with a 600 by 800
                    // image gives a scale of 0.5 and a height of 400.
                    ImageLoader.load(context, goodsBean.getImg(), imageView, new ImageOptions.Builder().placeholder(R.drawable.nopicture).error(R.drawable.nopicture).round(45, ImageOptions.CornerType.TOP).drawableCallback(new ImageDrawableCallback() {
                        @Override
                        public void onStart() {
                        }
                        
                        @Override
                        public void onSuccess(Drawable drawable) {
                            if (imageView == null || drawable == null) {
                                return;
                            }
                            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                            float cale = (float) layoutParams.width / drawable.getIntrinsicWidth();
                            layoutParams.height = Math.round(drawable.getIntrinsicHeight() * cale);
                            imageView.setLayoutParams(layoutParams);
                        }
                        
                        @Override
                        public void onError() {
                        }
                    }).build());
                    holder.setText(R.id.tv_tab_goods_name, goodsBean.getGoodsName());
                    holder.setText(R.id.tv_tab_goods_des, goodsBean.getDescription());
                    // Prices are formatted by HelpUtil and prefixed with the yuan sign.
                    holder.setText(R.id.tv_tab_goods_minPrice, "¥" + HelpUtil.INSTANCE.changeNumerToString(mContext, goodsBean.getMinPrice()));
                    originalText = holder.getView(R.id.tv_tab_goods_originalPrice);
                    // An original price of 0 hides the struck-through price instead of showing
                    // zero.
                    if (goodsBean.getOriginalPrice() != 0) {
                        originalText.setVisibility(View.VISIBLE);
                        holder.setText(R.id.tv_tab_goods_originalPrice, "¥" + HelpUtil.INSTANCE.changeNumerToString(mContext, goodsBean.getOriginalPrice()));
                    } else {
                        originalText.setVisibility(View.GONE);
                    }
                    // Zero stock swaps the cart icon for the out-of-stock image; any other stock
                    // value shows the cart icon.
                    if (goodsBean.getStock() == 0) {
                        holder.getView(R.id.iv_tab_goods_chart).setVisibility(View.GONE);
                        holder.getView(R.id.iv_tab_goods_null).setVisibility(View.VISIBLE);
                    } else {
                        holder.getView(R.id.iv_tab_goods_chart).setVisibility(View.VISIBLE);
                        holder.getView(R.id.iv_tab_goods_null).setVisibility(View.GONE);
                    }
                    // The strike-through flag is ORed in, so repeated binds keep the text's other
                    // paint flags unchanged.
                    originalText.getPaint().setFlags(originalText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    // Tapping the card sends a "detail" request whose query id is the goods id,
                    // along with the card position.
                    holder.getView(R.id.ll_good_item).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            HomeModelDataBean homeModelDataBean = new HomeModelDataBean();
                            homeModelDataBean.setMode("detail");
                            HomeModelDataBean.Query query = new HomeModelDataBean.Query();
                            query.setId(goodsBean.getGoodsId());
                            homeModelDataBean.setQuery(query);
                            homeActionListener.onItemClick(position, homeModelDataBean);
                        }
                    });
                    // The cart icon sends a "chart" request that also carries the goods name; the
                    // out-of-stock case hides this icon, so no such request can start there.
                    holder.getView(R.id.iv_tab_goods_chart).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            HomeModelDataBean homeModelDataBean = new HomeModelDataBean();
                            homeModelDataBean.setMode("chart");
                            homeModelDataBean.setName(goodsBean.getGoodsName());
                            HomeModelDataBean.Query query = new HomeModelDataBean.Query();
                            query.setId(goodsBean.getGoodsId());
                            homeModelDataBean.setQuery(query);
                            homeActionListener.onItemClick(position, homeModelDataBean);
                        }
                    });
                }
            });
            
        }
        
        /**
         * Ids are positions, like the icon grid's adapter.
         */
        @Override
        public long getItemId(int position) {
            return position;
        }
    }
    
    /**
     * Supplies tab-title views from the titles array; its pages are empty placeholders.
     */
    class TabTitleAdapter extends IndicatorViewPager.IndicatorViewPagerAdapter {
        private String[] tabs;
        private Context context;
        
        public TabTitleAdapter(Context context, String[] tabs) {
            this.context = context;
            this.tabs = tabs;
        }
        
        @Override
        public int getCount() {
            return tabs.length;
        }
        
        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.mall_home_tab_title_item, container, false);
                // The drawables the title view was inflated with are stored once in its tag, so
                // they can be put back if this view was last used for the final tab.
                convertView.setTag(((TextView) convertView).getCompoundDrawables());
            }
            TextView textView = (TextView) convertView;
            textView.setText(StringUtils.handleText3(tabs[position], 8));
            // The last tab has its compound drawables removed. Other tabs get back the drawables
            // they were inflated with.
            if (position == tabs.length - 1) {
                textView.setCompoundDrawables(null, null, null, null);
            } else if (textView.getTag() instanceof Drawable[]) {
                Drawable[] drawables = (Drawable[]) textView.getTag();
                textView.setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
            }
            return convertView;
        }
        
        @Override
        public View getViewForPage(int position, View convertView, ViewGroup container) {
            // Each page is an empty view; the pager only drives which tab is selected.
            return new View(mContext);
        }
    }
}
