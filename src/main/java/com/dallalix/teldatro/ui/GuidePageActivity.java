/*
 * Runs a five-page onboarding pager whose row of progress pills advances the pages on its own,
 * then sends the user to the home, legacy home or login screen. Each page is inflated once in
 * initViews and kept in mPageViews, and each pill is backed by one SeekBarItemEntity in mSeekBars
 * at the same index. Two paths move between pages: a pill's fill animation ending calls
 * changeFinish, and a manual swipe reaches onPageSelected. Both paths update mSeekBars and
 * currentSeekPosition, so each one has to leave them consistent with the other. On the last page
 * the progress row is swapped for the start button, which together with the skip view leads to
 * onClick.
 */
package com.dallalix.teldatro.ui;

import android.animation.Animator;
import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.gyf.immersionbar.ImmersionBar;
import com.dallalix.teldatro.R;
import com.dallalix.teldatro.databinding.ActivityGuideBinding;
import com.teldatro.framework.network.NetUtils;
import com.teldatro.helper.AnimatorHelper;
import com.teldatro.helper.SpacesItemDecoration;
import com.teldatro.helper.ViewPageScroller;
import com.teldatro.model.SeekBarItemEntity;
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter;
import com.teldatro.ui.base.BaseActivity;
import com.teldatro.utils.DensityUtils;
import com.teldatro.utils.EasyDataStore;
import com.teldatro.utils.ReportErrorUtils;
import com.socks.library.KLog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class GuidePageActivity extends BaseActivity {
	public static final String TAG = "GuidePageActivity";
    /**
     * Launch source read from the INTENT_TAG_FROM extra; onClick compares it without regard to
     * case.
     */
    private String mWhichFrom = null;
    /**
     * A non-empty token makes onClick skip login and go to a home screen.
     */
    private String token = null;
    private ActivityGuideBinding mBinding;
    
    private ArrayList<View> mPageViews;// 引导页面列表界面

    /**
     * One image per page; its length sets the number of pages and pills, and the last index (4) is
     * the page that shows the start button.
     */
    private Integer[] mDrawableId = {
            R.drawable.andriod_1,
            R.drawable.andriod_2,
            R.drawable.andriod_3,
            R.drawable.andriod_4,
            R.drawable.andriod_5
    };
    private MySeekBarAdapter mySeekBarAdapter;
    private ArrayList<SeekBarItemEntity> mSeekBars;

    /**
     * Index of the pill the pager is known to be on; changeFinish sets it before moving the pager
     * so that the onPageSelected that follows sees no change and skips its own update.
     */
    private int currentSeekPosition;

    /**
     * Serves the views prebuilt in mPageViews rather than inflating on demand, so a page's view is
     * the same object every time it is instantiated.
     */
    private class MyPageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // Reports 0 until initViews has filled the list.
            if (mPageViews != null) {
                return mPageViews.size();
            }
            return 0;

        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // The key returned by instantiateItem is the page view itself, so identity comparison
            // is enough.
            return arg0 == arg1;
        }

        @Override
        public Object instantiateItem(View arg0, int arg1) {
            View view = mPageViews.get(arg1);
            ((ViewPager) arg0).addView(view);
            return view;
        }

        @Override
        public void destroyItem(View arg0, int arg1, Object arg2) {
            //instantiateItem 方法里返回了一个View 我们就把它移除掉。
            ((ViewPager) arg0).removeView(mPageViews.get(arg1));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both extras are optional; with no extras both fields stay null, and onClick then treats
        // the user as not logged in.
        final Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mWhichFrom = bundle.getString("INTENT_TAG_FROM");
            token = bundle.getString("token");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).fullScreen(true).transparentBar().init();
    }

    @Override
    protected void handlerLocalMessage(Message msg) {

    }

    @Override
    public void onNetConnected(NetUtils.NetType netType) {

    }

    @Override
    public void onNetDisconnected() {

    }

    @Override
    public void onClick(View v) {
        // Skip and the start button share one path. With a token, a stored KEY_IS_NEW_HOME flag
        // (false when unset) picks the new or old home screen, and any exception from the store
        // falls back to login.
        if (v.getId() == R.id.guide_page_vertical_ready_go || v.getId() == R.id.tv_skip) {
                if (!TextUtils.isEmpty(token)) {

                    try {
                        if(EasyDataStore.INSTANCE.getData(this, "KEY_IS_NEW_HOME", false)){
                            readyGoThenKill(HomeActivity.class);
                        }else {
                            readyGoThenKill(HomeOldActivity.class);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ReportErrorUtils.postCatchedException(e);
                        readyGoThenKill(LoginActivity.class);
                    }
                } else {
                	// Without a token: an empty or null source goes to login, the about source
                	// only closes this screen, and the init source goes to login. Any other value
                	// leaves the screen open.
                	if(mWhichFrom == null || TextUtils.isEmpty(mWhichFrom)){
                        readyGoThenKill(LoginActivity.class);
                	}
                    else if(mWhichFrom.equalsIgnoreCase("INTENT_TAG_FROM_ABOUT")){
                        finish();
                    }else if (mWhichFrom.equalsIgnoreCase("INTENT_TAG_FROM_INIT")) {
                        readyGoThenKill(LoginActivity.class);
                    }
                }
        }

    }

    
    
    @Override
	protected void initToolBar() {
        super.initToolBar();
    	// mBinding is created here, and addEvents, initViews and onClick all read it, so they
    	// depend on this having run first.
    	mBinding = ActivityGuideBinding.inflate(getLayoutInflater());
    	setContentView(mBinding.getRoot());

	}

	@Override
	protected void addEvents() {
		mBinding.guidePageVerticalReadyGo.setOnClickListener(this);
		mBinding.tvSkip.setOnClickListener(this);

	}

	@Override
	protected void initViews() {
		LayoutInflater inflater = LayoutInflater.from(this);
		mPageViews = new ArrayList<View>();
		mSeekBars = new ArrayList<SeekBarItemEntity>();
		// Builds page views and pill entries in step, so index i of both lists refers to the same
		// page.
		for (int i = 0; i < mDrawableId.length; i++) {
            View layout = inflater.inflate(R.layout.guide_list_item_layout, null);
            ImageView imageView = layout.findViewById(R.id.guide_image);
            imageView.setImageResource(mDrawableId[i]);
            mPageViews.add(layout);
            // Only the first pill starts as current; none start as finished.
            SeekBarItemEntity entity =  i == 0 ? new SeekBarItemEntity(false, true) : new SeekBarItemEntity(false, false);
            mSeekBars.add(entity);
        }
	    MyPageAdapter mPageAdapter = new MyPageAdapter();
	    // A limit of 5 with five pages keeps every page attached, so destroyItem is not called
	    // during normal paging.
	    mBinding.guideViewpager.setOffscreenPageLimit(5);
        mBinding.guideViewpager.setPageTransformer(false, new AlphaScaleTransformer());
        mBinding.guideViewpager.setAdapter(mPageAdapter);
        mBinding.guideViewpager.setCurrentItem(0);
        final ViewPageScroller scroller = new ViewPageScroller(mContext);
        // The scroll duration is set before the scroller is attached to the pager.
        scroller.setScrollDuration(1000);
        scroller.initViewPageScroll(mBinding.guideViewpager);
        mBinding.rvProgress.clearDisappearingChildren();
        mySeekBarAdapter = new MySeekBarAdapter(this, new SeekBarChangeCallBack() {
            @Override
            public void changeFinish(int position) {
                // -1 is the RecyclerView value for a holder that is no longer bound to a position,
                // so a finished animation on a detached pill is ignored.
                if (position != -1) {
                    // Moves to the next page. For example, the pill at 1 finishing selects page 2,
                    // marks pill 1 finished, makes pill 2 current and rebinds items 1 and 2, which
                    // starts pill 2's animation. position + 1 always exists because the last pill
                    // never starts an animation.
                    currentSeekPosition = position + 1;
                    mBinding.guideViewpager.setCurrentItem(currentSeekPosition);
                    mSeekBars.get(position).setFinish(true);
                    mSeekBars.get(position).setCurrent(false);
                    mSeekBars.get(position + 1).setCurrent(true);
                    mySeekBarAdapter.notifyItemRangeChanged(position, 2);
                }
            }
        });
        mBinding.rvProgress.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        mBinding.rvProgress.addItemDecoration(new SpacesItemDecoration(DensityUtils.dp2px(8), 0));
        mBinding.rvProgress.setAdapter(mySeekBarAdapter);
        mySeekBarAdapter.refreshList(mSeekBars);
        mBinding.guideViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override public void onPageSelected(int position) {
                // Landing on the last page fades the start button in and hides the pill row. The
                // return leaves mSeekBars as it was, since the row is not visible.
                if (position == mDrawableId.length - 1) {
                    YoYo.with(Techniques.FadeInUp).duration(100).onStart(new YoYo.AnimatorCallback() {
                        @Override public void call(Animator animator) {
                            mBinding.guidePageVerticalReadyGo.setVisibility(View.VISIBLE);
                            mBinding.rvProgress.setVisibility(View.GONE);
                        }
                    }).playOn(mBinding.guidePageVerticalReadyGo);
                    return;
                } else {
                    // Any other page fades the button out and, once the fade ends, makes it
                    // invisible and shows the pill row again.
                    YoYo.with(Techniques.FadeOutDown).duration(100).onEnd(new YoYo.AnimatorCallback() {
                        @Override public void call(Animator animator) {
                            mBinding.guidePageVerticalReadyGo.setVisibility(View.INVISIBLE);
                            mBinding.rvProgress.setVisibility(View.VISIBLE);
                        }
                    }).playOn(mBinding.guidePageVerticalReadyGo);
                }
                // Reached only when the pager moved without changeFinish, which is the swipe case.
                // The selected pill becomes current and unfinished, the previous one becomes
                // finished and the next one is reset, with the first and last pages guarded so no
                // index runs out of range.
                if (position != currentSeekPosition) {
                    currentSeekPosition = position;
                    mSeekBars.get(position).setCurrent(true);
                    mSeekBars.get(position).setFinish(false);
                    if (position != 0) {
                        mSeekBars.get(position - 1).setCurrent(false);
                        mSeekBars.get(position - 1).setFinish(true);
                    }
                    if (position != mDrawableId.length - 1) {
                        mSeekBars.get(position + 1).setCurrent(false);
                        mSeekBars.get(position + 1).setFinish(false);
                    }
                    // A full rebind is used because a swipe can change up to three pills at once.
                    mySeekBarAdapter.notifyDataSetChanged();
                    AnimatorHelper.getInstance().onForceFinish();
                }
            }

            @Override public void onPageScrollStateChanged(int state) {

            }
        });
	}
	
    /**
     * Draws each pill from its entity and, through callBack, reports when the current pill's
     * animation has finished.
     */
    private class MySeekBarAdapter extends BaseRecyclerViewAdapter<SeekBarItemEntity>{
        private SeekBarChangeCallBack callBack;
       public MySeekBarAdapter(Activity activity, SeekBarChangeCallBack callBack){
            super(activity);
            this.callBack = callBack;
        }
        @Override public int getItemCount() {
            return mList.size();
        }

        @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The item view is inflated without a parent.
            View view = LayoutInflater.from(mActivity).inflate(R.layout.guide_list_progress_item, null);
            return new SeekBarHolder(view);
        }

        @Override public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            super.onBindViewHolder(holder, position);
            final SeekBarHolder vHolder = (SeekBarHolder)holder;
            final SeekBarItemEntity entity = mList.get(position);
            ViewGroup.LayoutParams layoutParams = vHolder.seekBar.getLayoutParams();
            // The current pill is drawn wide at 90dp and the others narrow at 24dp, in place of a
            // separate indicator.
            if (entity.isCurrent()) {
                layoutParams.width = DensityUtils.dp2px(90);
            } else {
                layoutParams.width = DensityUtils.dp2px(24);
            }
            vHolder.seekBar.setLayoutParams(layoutParams);
            vHolder.seekBar.setMax(100);
            // A finished pill shows finishView in place of the seek bar.
            if (entity.isFinish()) {
                vHolder.seekBar.setVisibility(View.GONE);
                vHolder.finishView.setVisibility(View.VISIBLE);
            } else {
                vHolder.seekBar.setVisibility(View.VISIBLE);
                vHolder.finishView.setVisibility(View.GONE);
            }
            // Progress is reset on every bind, so a rebound current pill animates again from 0 on
            // the scale of 100.
            vHolder.seekBar.setProgress(0);
            // Only the current pill that is not the last one animates. The last pill therefore
            // never calls changeFinish, and the pager does not advance past the final page on its
            // own.
            if (position != mList.size() -1 && entity.isCurrent()) {
                AnimatorHelper.getInstance().startObIntAnimator(vHolder.seekBar, new AnimatorHelper.IAnimateCallback() {
                    @Override
                    public void onAnimationStart() {

                    }

                    @Override
                    public void onAnimationEnd() {
                        // The position is read when the animation ends, not when it was bound, so
                        // it reflects where the holder is at that moment.
                        int absoluteAdapterPosition = vHolder.getAbsoluteAdapterPosition();
                        callBack.changeFinish(absoluteAdapterPosition);
                    }
                });
            }

        }

        private class SeekBarHolder extends RecyclerView.ViewHolder{
            private SeekBar seekBar;
            private View finishView;

            public SeekBarHolder(View view){
                super(view);
                seekBar = view.findViewById(R.id.guide_seek);
                finishView = view.findViewById(R.id.view_finish);
            }
        }
    }

    /**
     * Receives the adapter position of the pill whose animation has ended.
     */
    public interface SeekBarChangeCallBack{
        void changeFinish(int position);
    }

	
	
	@Override
	public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
		KLog.d("guide_dev", "onSaveInstanceState");
		super.onSaveInstanceState(outState, outPersistentState);
	}



	@Override
    protected void handleNavigationBar() {
		

    }

	@Override
	protected void onDestroy() {
        // The adapter's list is cleared and the field dropped before AnimatorHelper is torn down;
        // handlers that still run afterwards cannot use mySeekBarAdapter.
        mySeekBarAdapter.clearList();
        mySeekBarAdapter = null;
        AnimatorHelper.getInstance().onDestroy();
        super.onDestroy();
	}
	
	
    @Override
    protected void onResume() {
        super.onResume();
        // The page is reported to analytics under TAG while it is visible; onPause ends the same
        // page name.
        MobclickAgent.onPageStart(TAG); //统计页面
    	
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }

    /**
     * Fades and shrinks pages as they move off centre: alpha runs from 1 down to 0.5 and scale
     * from 1 down to 0.85 as |position| goes from 0 to 1.
     */
    private class AlphaScaleTransformer  implements ViewPager.PageTransformer{

        private static final float DEFAULT_MIN_ALPHA = 0.5f;
        private static final float DEFAULT_CENTER = 0.5f;
        private static final float DEFAULT_MIN_SCALE = 0.85f;


        private float mMinAlpha = DEFAULT_MIN_ALPHA;
        private float mMinScale = DEFAULT_MIN_SCALE;
        @Override
        public void transformPage(View page, float position) {
            int pageWidth = page.getWidth();
            int pageHeight = page.getHeight();
            page.setScaleX(0.999f);//hack
            // The vertical pivot stays at mid-height; only the horizontal pivot moves with
            // position.
            page.setPivotY(pageHeight/2);
            page.setPivotX(pageWidth/2);
            // A page more than one width to the left is held at the minimum alpha and scale,
            // pivoted on its right edge, which matches the value the left branch reaches at -1.
            if (position < -1) { //a页滑动至a页左侧
                // This page is way off-screen to the left.
                page.setAlpha(mMinAlpha);
                page.setScaleX(mMinScale);
                page.setScaleY(mMinScale);
                page.setPivotX(pageWidth);
            } else if (position <= 1) { // [-1,1]
                if (position < 0) {    //a页滑动至b页 ； 从 0.0 -1 ；a页缩小,alpha 0.5-1 pivotY=0.5*tabWidth
                    //position 0.0->-1
                    float factor = mMinAlpha + (1 - mMinAlpha) * (1 + position);
                    float scaleFactor = (1 - mMinScale) * (1 + position) + mMinScale;
                    page.setAlpha(factor);
                    page.setScaleX(scaleFactor);
                    page.setScaleY(scaleFactor);
                    page.setPivotX(pageWidth *(DEFAULT_CENTER - position * (DEFAULT_CENTER / 1))); //右移
                } else {
                    // 这页向右滑动至下一页
                    float factor = mMinAlpha + (1 - mMinAlpha) * (1 - position);
                    float scaleFactor = (1 - mMinScale) * (1 - position) + mMinScale;
                    page.setAlpha(factor);
                    page.setScaleX(scaleFactor);
                    page.setScaleY(scaleFactor);
                    page.setPivotX(pageWidth * ((1 - position) * (DEFAULT_CENTER / 1)));
                }
            } else { //(1,+Infinity]
                // This page is way off-screen to the right.
                page.setAlpha(mMinAlpha);
                // A page more than one width to the right keeps the minimum values, with the pivot
                // at the left edge where the right branch ends at position 1.
                page.setPivotX(0);//左移
                page.setScaleX(mMinScale);
                page.setScaleY(mMinScale);
            }
        }

    }
}
