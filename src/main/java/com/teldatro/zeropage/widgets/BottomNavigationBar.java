/*
 * Renders a two-tab bottom bar with a centre button, painting a white shape behind its children
 * whose top edge bulges upward in the middle. The constructors inflate the child views and route
 * their clicks to onClick, which swaps icons and text colors between the tabs and reports changes
 * to an optional listener. currentPosition holds the selected tab (0 or 1), and it must change
 * only after setUnSelect has restored the old tab, because that call reads the previous index.
 */
package com.teldatro.zeropage.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.teldatro.lib_zero_page.R;
import com.teldatro.utils.DensityUtils;

public class BottomNavigationBar extends LinearLayout implements View.OnClickListener {

    private Paint paint;
    private Path path;
    /**
     * Starts at 0, so the content tab counts as selected and a first tap on it does nothing.
     */
    private int currentPosition = 0;
    /**
     * Both icon arrays are indexed by tab position: 0 for the content tab and 1 for the me tab.
     */
    private int[] normalIcon = {R.drawable.home_normal, R.drawable.me_normal};
    private int[] selectIcon = {R.drawable.home_select, R.drawable.me_select};
    private TextView contentTv, meTv;
    private ImageButton imgCenter;
    private float width;
    private onBottomNavClickListener listener;

    public void setOnListener(onBottomNavClickListener listener) {
        this.listener = listener;
    }

    public BottomNavigationBar(Context context) {
        super(context);
        init(context);
    }

    public BottomNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        //设置画笔为填充模式
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(Color.WHITE);

        View view = LayoutInflater.from(context).inflate(R.layout.zero_bottom_navigator, this);
        contentTv = view.findViewById(R.id.tv_content);
        meTv = view.findViewById(R.id.tv_me);
        imgCenter = view.findViewById(R.id.ib_add);
        // LinearLayout normally skips onDraw, and without this call the raised background shape
        // would never be painted.
        setWillNotDraw(false);

        // The screen width in pixels is read once, so the shape in onDraw assumes the bar spans
        // the full display width.
        width = getResources().getDisplayMetrics().widthPixels;

        contentTv.setOnClickListener(this::onClick);
        meTv.setOnClickListener(this::onClick);
        imgCenter.setOnClickListener(this::onClick);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // 中间凸起的背景图形
        float startX1 = DensityUtils.dip2px(getContext(), 150);
        // Heights are given through dip2px: the top edge is flat at 28 out to startX1, rises to 18
        // at 25 either side of centre, and is pulled toward -4, above the view's top, by the
        // middle control point, while the fill reaches down to 97. The side curves mirror each
        // other around width / 2.
        float controlPointX1 = width / 2 - DensityUtils.dip2px(getContext(), 30);
        float endX1 = width / 2 - DensityUtils.dip2px(getContext(), 25);
        float startX2 = width / 2 + DensityUtils.dip2px(getContext(), 25);
        float controlPointX2 = width / 2 + DensityUtils.dip2px(getContext(), 30);
        float endX2 = width - DensityUtils.dip2px(getContext(), 150);
        paint.setColor(getResources().getColor(R.color.white));
        path.moveTo(0, DensityUtils.dip2px(getContext(), 28));
        path.lineTo(startX1, DensityUtils.dip2px(getContext(), 28));
        path.quadTo(controlPointX1, DensityUtils.dip2px(getContext(), 28), endX1, DensityUtils.dip2px(getContext(), 18));
        float controlPointX3 = width / 2;
        path.quadTo(controlPointX3, DensityUtils.dip2px(getContext(), -4), startX2, DensityUtils.dip2px(getContext(), 18));
        path.quadTo(controlPointX2, DensityUtils.dip2px(getContext(), 28), endX2, DensityUtils.dip2px(getContext(), 28));
        path.lineTo(width, DensityUtils.dip2px(getContext(), 28));
        path.lineTo(width, DensityUtils.dip2px(getContext(), 97));
        path.lineTo(0, DensityUtils.dip2px(getContext(), 97));
        path.close();
        // The shape is drawn before super.onDraw, and the child views are drawn after onDraw, so
        // the tabs and centre button appear on top of it.
        canvas.drawPath(path, paint);
        super.onDraw(canvas);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_content) {
            // A tap on the tab that is already selected changes nothing and does not notify the
            // listener.
            if (currentPosition != 0) {
                setUnSelect(currentPosition);
                currentPosition = 0;
                Drawable imgSelect = ContextCompat.getDrawable(getContext(), selectIcon[currentPosition]);
                // setCompoundDrawables draws with the drawable's existing bounds, so they are
                // first set to its minimum size.
                imgSelect.setBounds(0, 0, imgSelect.getMinimumWidth(), imgSelect.getMinimumHeight());
                contentTv.setCompoundDrawables(null, imgSelect, null, null);
                contentTv.setTextColor(getResources().getColor(R.color.color_FF9900));
                if (listener != null) {
                    listener.onChangePageClick(currentPosition);
                }
            }
        } else if (id == R.id.tv_me) {//“我”
            if (currentPosition != 1) {
                setUnSelect(currentPosition);
                currentPosition = 1;
                Drawable imgSelect = ContextCompat.getDrawable(getContext(), selectIcon[currentPosition]);
                imgSelect.setBounds(0, 0, imgSelect.getMinimumWidth(), imgSelect.getMinimumHeight());
                meTv.setCompoundDrawables(null, imgSelect, null, null);
                meTv.setTextColor(getResources().getColor(R.color.color_FF9900));
                if (listener != null) {
                    listener.onChangePageClick(currentPosition);
                }
            }
        } else if (id == R.id.ib_add) {//添加
            // The centre button leaves the tab selection unchanged and only forwards the tap.
            if (listener != null) {
                listener.onCenterIconClick();
            }
        }
    }

    /**
     * The parameter shadows the field, and any value other than 0 or 1 leaves both tabs untouched.
     */
    private void setUnSelect(int currentPosition) {
        Drawable imgNormal = null;
        switch (currentPosition) {
            case 0:
                imgNormal = ContextCompat.getDrawable(getContext(), normalIcon[0]);
                imgNormal.setBounds(0, 0, imgNormal.getMinimumWidth(), imgNormal.getMinimumHeight());
                contentTv.setCompoundDrawables(null, imgNormal, null, null);
                contentTv.setTextColor(getResources().getColor(R.color.text_333333));
                break;
            case 1:
                imgNormal = ContextCompat.getDrawable(getContext(), normalIcon[1]);
                imgNormal.setBounds(0, 0, imgNormal.getMinimumWidth(), imgNormal.getMinimumHeight());
                meTv.setCompoundDrawables(null, imgNormal, null, null);
                meTv.setTextColor(getResources().getColor(R.color.text_333333));
                break;
        }
    }


    public interface onBottomNavClickListener {
        /**
         * Receives 0 for the content tab and 1 for the me tab, and is called only when the
         * selection actually changes.
         */
        void onChangePageClick(int currentPage);

        void onCenterIconClick();
    }
}
