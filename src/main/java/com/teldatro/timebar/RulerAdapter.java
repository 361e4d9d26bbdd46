/*
 * Feeds a RecyclerView a fixed run of 1464 ruler cells, each a RulerItemView given its offset
 * index, the current scale mode and the adapter's list of time slots. Callers change the slot
 * list, zoom, scale mode or height and orientation through setters. Each setter stores the value
 * and calls notifyDataSetChanged so that visible cells rebind with it. Orientation is read from
 * resources at construction and may later be replaced by setViewHeight. It picks the cell width
 * through RulerConstant and chooses which pair of tip icons is shown.
 */
package com.teldatro.timebar;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teldatro.timebar.bean.ScaleMode;
import com.teldatro.timebar.bean.TimeSlot;
import com.teldatro.timebar.utils.CUtils;
import com.teldatro.timebar.utils.RulerConstant;

import java.util.ArrayList;
import java.util.List;

public class RulerAdapter extends RecyclerView.Adapter<RulerAdapter.RulerViewHolder> {

    private static final String TAG = "RulerAdapter";

    /**
     * Used both to inflate cells and to pass to RulerConstant when it works out the cell width.
     */
    private Context context;

    /**
     * Owned by the adapter: the setter copies into it rather than keeping the caller's list, and
     * the same instance is handed to every bound cell.
     */
    private List<TimeSlot> vedioTimeSlot = new ArrayList<>();

    private float zoom = -150f;

    private ScaleMode scaleMode = ScaleMode.KEY_DAY;

    /**
     * Only the default height is converted from dp here, and setViewHeight later overwrites it
     * with a pixel value.
     */
    private int width, viewHeight = CUtils.dip2px(54);

    private int orientation = Configuration.ORIENTATION_PORTRAIT;

    // 两组透明度与水平平移组合的往复动画
    private final AnimationSet animationSetRight, animationSetLeft;

    //构造
    public RulerAdapter(Context context) {
        // Orientation is taken once here, so a later rotation reaches the cells only through
        // setViewHeight.
        this.context = context;
        orientation = context.getResources().getConfiguration().orientation;

        //获取屏幕尺寸
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display d = wm.getDefaultDisplay();
        Point p = new Point();
        d.getSize(p);
        width = p.x;
        int height = p.y;

        //构造动画
        AlphaAnimation alp = new AlphaAnimation(0.0f, 1.0f);
        // Shifts horizontally from 0 to -3dp while the Y offset stays at 0. With REVERSE mode each
        // 1000 ms pass swings back, and this repeats 30 times.
        TranslateAnimation tran = new TranslateAnimation(Animation.ABSOLUTE, 0.0f,
                Animation.ABSOLUTE, -CUtils.dip2px(3), Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE,
                0f);
        alp.setDuration(1000);
        alp.setRepeatCount(30);
        alp.setRepeatMode(Animation.REVERSE);

        tran.setDuration(1000);
        tran.setRepeatCount(30);
        tran.setRepeatMode(Animation.REVERSE);
        animationSetRight = new AnimationSet(false);
        animationSetRight.addAnimation(alp);
        animationSetRight.addAnimation(tran);
        animationSetRight.setDuration(1000);
        animationSetRight.setRepeatCount(30);

        AlphaAnimation alp_a = new AlphaAnimation(1.0f, 0.0f);
        TranslateAnimation tran_a = new TranslateAnimation(Animation.ABSOLUTE, 0.0f,
                Animation.ABSOLUTE, CUtils.dip2px(3), Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE,
                0.0f);
        alp_a.setDuration(1000);
        alp_a.setRepeatCount(30);
        alp_a.setRepeatMode(Animation.REVERSE);

        tran_a.setDuration(1000);
        tran_a.setRepeatCount(30);
        tran_a.setRepeatMode(Animation.REVERSE);
        animationSetLeft = new AnimationSet(false);
        animationSetLeft.addAnimation(alp);
        animationSetLeft.addAnimation(tran_a);
        animationSetLeft.setDuration(1000);
        animationSetLeft.setRepeatCount(30);
    }

    @NonNull
    @Override
    public RulerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with a null parent, so the XML root gets no layout params; onBindViewHolder
        // sets them explicitly.
        return new RulerViewHolder(View.inflate(context, R.layout.item_ruler, null));

    }

    @Override
    public void onBindViewHolder(@NonNull RulerViewHolder viewHolder, int i) {

        //根据屏幕方向得到每个item的宽度
        float itemWidth = RulerConstant.INSTANCE.getItemWidth(orientation, context);
        Log.i(TAG, "onBindViewHolder:" + i + " ,orientation:" + orientation + " , itemWidth:" + itemWidth + " , zoom:" + zoom);

        //存储RecyclerView子项布局的参数信息
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                viewHeight);

        viewHolder.parentView.setLayoutParams(layoutParams);

        // Any orientation other than landscape, including undefined, gets the portrait icons.
        if (orientation != Configuration.ORIENTATION_LANDSCAPE) {
            viewHolder.iv_tip_left.setImageResource(R.mipmap.ic_last_day);
            viewHolder.iv_tip_right.setImageResource(R.mipmap.ic_next_day);
        } else {
            viewHolder.iv_tip_left.setImageResource(R.mipmap.ic_last_day_landscape);
            viewHolder.iv_tip_right.setImageResource(R.mipmap.ic_next_day_landscape);
        }

        //设置刻度数据
        viewHolder.view.setCurTimeIndex(i - 72);
        viewHolder.view.setScaleMode(scaleMode);
        viewHolder.view.setVedioTimeSlot(vedioTimeSlot);

        //设置布局大小
        viewHolder.parentView.setLayoutParams(new RecyclerView.LayoutParams((int) itemWidth,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        //强制重绘RecyclerView子view
        viewHolder.view.postInvalidate();
        viewHolder.view.setViewHeight(viewHeight);
    }

    /**
     * Returns the live internal list. Edits made through it reach the cells only after some setter
     * triggers a rebind.
     */
    public List<TimeSlot> getVedioTimeSlot() {
        return vedioTimeSlot;
    }

    public void setVedioTimeSlot(List<TimeSlot> list) {
        // Clearing first makes a null argument empty the ruler instead of leaving the old slots.
        vedioTimeSlot.clear();
        if (list != null) {
            vedioTimeSlot.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setZoom(float zoom) {
        this.zoom = zoom;
        notifyDataSetChanged();
    }

    /**
     * KEY_DAY, KEY_HOURS and KEY_MINUTE all reset zoom to -150; any other mode keeps the current
     * zoom.
     */
    public void setScaleMode(ScaleMode scaleMode) {
        this.scaleMode = scaleMode;
        if (scaleMode == ScaleMode.KEY_DAY) {
            this.zoom = -150f;
        } else if (scaleMode == ScaleMode.KEY_HOURS) {
            this.zoom = -150f;
        } else if (scaleMode == ScaleMode.KEY_MINUTE) {
            this.zoom = -150f;
        }
        notifyDataSetChanged();
    }

    /**
     * Expects pixels, not dp. The orientation given here also switches the item width and tip
     * icons on the next bind.
     */
    public void setViewHeight(int viewHeightInPX, int orientationParams) {
        Log.i(TAG, "setViewHeight:" + viewHeightInPX + " , orientation:" + orientationParams);
        this.viewHeight = viewHeightInPX;
        this.orientation = orientationParams;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Fixed count regardless of the slot list, so the index range bound in onBindViewHolder is
        // always -72 through 1391.
        return 1464;
    }

    /**
     * Looks up the child views once, so binding does not repeat findViewById. parentView is the
     * inflated root whose layout params are replaced on each bind.
     */
    class RulerViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout ll_next_day_tip, ll_last_day_tip;
        private ImageView ivLeft, ivRight, iv_tip_left, iv_tip_right;

        private RulerItemView view;
        private View parentView;

        public RulerViewHolder(@NonNull View itemView) {
            super(itemView);
            parentView = itemView;
            view = itemView.findViewById(R.id.riv_ruler_item);

            ll_next_day_tip = itemView.findViewById(R.id.ll_next_day_tip);
            ll_last_day_tip = itemView.findViewById(R.id.ll_last_day_tip);
            ivLeft = itemView.findViewById(R.id.iv_left);
            ivRight = itemView.findViewById(R.id.iv_right);

            iv_tip_left = itemView.findViewById(R.id.iv_tip_left);
            iv_tip_right = itemView.findViewById(R.id.iv_tip_right);
        }
    }

}
