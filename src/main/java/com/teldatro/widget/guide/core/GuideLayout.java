package com.teldatro.widget.guide.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.teldatro.widget.guide.model.GuidePage;
import com.teldatro.widget.guide.model.HighLight;
import com.teldatro.widget.guide.model.HighlightOptions;

/**
 * The mask of one guide page: the page's background colour over everything, with each highlight
 * cut out in its shape, the page layout on top and each highlight's tip beside it. It takes every
 * tap; a tap on a dismiss view of the layout, or anywhere when the page allows it, goes on.
 */
@SuppressLint("ViewConstructor")
class GuideLayout extends FrameLayout {

    private final GuidePage page;
    private final Controller controller;
    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean tipsAdded;

    GuideLayout(Context context, GuidePage page, Controller controller) {
        super(context);
        this.page = page;
        this.controller = controller;
        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        setClickable(true);
        setOnClickListener(v -> {
            if (page.isEverywhereCancelable()) {
                controller.showNextPage();
            }
        });
        if (page.getLayoutResId() != 0) {
            View view = LayoutInflater.from(context).inflate(page.getLayoutResId(), this, false);
            addView(view);
            for (int id : page.getClickToDismissIds()) {
                View dismiss = view.findViewById(id);
                if (dismiss != null) {
                    dismiss.setOnClickListener(v -> controller.showNextPage());
                }
            }
            if (page.getOnLayoutInflatedListener() != null) {
                page.getOnLayoutInflatedListener().onLayoutInflated(view, controller);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (!tipsAdded) {
            tipsAdded = true;
            post(this::addTips);
        }
    }

    private void addTips() {
        for (HighLight highLight : page.getHighLights()) {
            HighlightOptions options = highLight.getOptions();
            if (options != null && options.relativeGuide != null) {
                addView(options.relativeGuide.getGuideLayout(this, highLight.getRectF(this)));
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(page.getBackgroundColor());
        for (HighLight highLight : page.getHighLights()) {
            RectF rectF = highLight.getRectF(this);
            switch (highLight.getShape()) {
                case CIRCLE:
                    canvas.drawCircle(rectF.centerX(), rectF.centerY(),
                            Math.max(rectF.width(), rectF.height()) / 2f, clearPaint);
                    break;
                case OVAL:
                    canvas.drawOval(rectF, clearPaint);
                    break;
                case ROUND_RECTANGLE:
                    canvas.drawRoundRect(rectF, highLight.getRadius(), highLight.getRadius(), clearPaint);
                    break;
                default:
                    canvas.drawRect(rectF, clearPaint);
                    break;
            }
            HighlightOptions options = highLight.getOptions();
            if (options != null && options.onHighlightDrewListener != null) {
                options.onHighlightDrewListener.onHighlightDrew(canvas, rectF);
            }
        }
    }

    void removeFromParent() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
    }
}
