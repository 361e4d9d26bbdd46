package com.teldatro.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.teldatro.lib_common.databinding.HeaderLayoutBinding;

/**
 * The title bar of the older screens (header_layout): a title with, by style, a left image button,
 * a right text button or a right image button. Taps go to the onHeaderClickListener; two taps on
 * the title within 300 ms are onDoubleClick.
 */
public class HeaderLayout extends FrameLayout {

    private static final long DOUBLE_TAP_MS = 300;

    private final HeaderLayoutBinding binding;
    private onHeaderClickListener listener;
    private long lastTitleTap;

    public HeaderLayout(Context context) {
        this(context, null);
    }

    public HeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = HeaderLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        hideAll();
        binding.headerLayoutLeftImgBtn.setOnClickListener(v -> { if (listener != null) listener.onLeftImgBtnClick(); });
        binding.headerLayoutLeftBtn.setOnClickListener(v -> { if (listener != null) listener.onLeftButtonClick(); });
        binding.headerLayoutRightBtn.setOnClickListener(v -> { if (listener != null) listener.onRightButtonClick(); });
        binding.headerLayoutRightImgBtn.setOnClickListener(v -> { if (listener != null) listener.onRightImgBtnClick(); });
        binding.headerLayoutLeftDt.setOnClickListener(v -> { if (listener != null) listener.onLeftDtClick(); });
        binding.headerLayoutRightDt.setOnClickListener(v -> { if (listener != null) listener.onRightDtClick(); });
        binding.headerLayoutCenterDt.setOnClickListener(v -> { if (listener != null) listener.onCenterDtClick(); });
        binding.headerLayoutTitle.setOnClickListener(v -> {
            long now = System.currentTimeMillis();
            if (listener != null) {
                if (now - lastTitleTap < DOUBLE_TAP_MS) {
                    listener.onDoubleClick();
                } else {
                    listener.onTitleClick();
                }
            }
            lastTitleTap = now;
        });
    }

    private void hideAll() {
        View[] views = {binding.headerLayoutCenterDt, binding.headerLayoutLeftBtn, binding.headerLayoutLeftDt,
                binding.headerLayoutLeftImgBtn, binding.headerLayoutRightBtn, binding.headerLayoutRightDt,
                binding.headerLayoutRightImgBtn, binding.headerLayoutSegment, binding.headerLayoutSegmentBackBtn,
                binding.headerLayoutSegmentContainer};
        for (View view : views) {
            view.setVisibility(GONE);
        }
    }

    /** Back image on the left and the title. */
    public void initLeftIbStyle(int leftDrawableId, String title) {
        hideAll();
        binding.headerLayoutLeftImgBtn.setImageResource(leftDrawableId);
        binding.headerLayoutLeftImgBtn.setVisibility(VISIBLE);
        setDefaultTitle(title);
    }

    /** Back image on the left, a text button on the right, and the title. */
    public void initLeftIbRightStyle(int leftDrawableId, String rightText, String title) {
        initLeftIbStyle(leftDrawableId, title);
        binding.headerLayoutRightBtn.setText(rightText);
        binding.headerLayoutRightBtn.setVisibility(VISIBLE);
    }

    /** Image buttons on both sides and the title. */
    public void initLeftRightIbStyle(int leftDrawableId, int rightDrawableId, String title) {
        initLeftIbStyle(leftDrawableId, title);
        binding.headerLayoutRightImgBtn.setImageResource(rightDrawableId);
        binding.headerLayoutRightImgBtn.setVisibility(VISIBLE);
    }

    public void setDefaultTitle(String title) {
        binding.headerLayoutTitle.setText(title);
        binding.headerLayoutTitle.setVisibility(VISIBLE);
    }

    /** colorRes: a colour resource. */
    public void setDefaultTitleColor(int colorRes) {
        binding.headerLayoutTitle.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public TextView getTitleView() {
        return binding.headerLayoutTitle;
    }

    public void setRightImageBtnVisible(boolean visible) {
        binding.headerLayoutRightImgBtn.setVisibility(visible ? VISIBLE : GONE);
    }

    /** The bar's background (a drawable or colour resource). */
    public void setBackgroudResource(int resId) {
        binding.getRoot().setBackgroundResource(resId);
    }

    public void setOnHeaderClickListener(onHeaderClickListener listener) {
        this.listener = listener;
    }

    public interface onHeaderClickListener {
        default void onLeftImgBtnClick() {}

        default void onLeftButtonClick() {}

        default void onRightButtonClick() {}

        default void onRightImgBtnClick() {}

        default void onLeftDtClick() {}

        default void onRightDtClick() {}

        default void onCenterDtClick() {}

        default void onTitleClick() {}

        default void onDoubleClick() {}
    }
}
