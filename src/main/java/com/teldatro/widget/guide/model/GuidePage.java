package com.teldatro.widget.guide.model;

import android.view.View;

import com.teldatro.widget.guide.listener.OnLayoutInflatedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a guide mask: the views it highlights, the layout shown over the mask (taps on the
 * views of clickToDismissIds go to the next page), and whether a tap anywhere does the same.
 */
public class GuidePage {

    private final List<HighLight> highLights = new ArrayList<>();
    private boolean everywhereCancelable = true;
    private int layoutResId;
    private int[] clickToDismissIds = new int[0];
    private OnLayoutInflatedListener onLayoutInflatedListener;
    private final int backgroundColor = 0xb2000000;

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    /** round: corner radius of a ROUND_RECTANGLE. A null view is left out. */
    public GuidePage addHighLight(View view, HighLight.Shape shape, int round) {
        return addHighLight(view, shape, round, 0, null);
    }

    public GuidePage addHighLight(View view, HighLight.Shape shape, int round, int padding) {
        return addHighLight(view, shape, round, padding, null);
    }

    /** relativeGuide: a tip laid out beside the highlight. */
    public GuidePage addHighLight(View view, HighLight.Shape shape, int round, int padding, RelativeGuide relativeGuide) {
        return addCustomerPaddingRoundHighLight(view, shape, padding, padding, padding, padding, round, relativeGuide);
    }

    /** Paddings left, top, right, bottom around the view, then the corner radius. */
    public GuidePage addCustomerPaddingRoundHighLight(View view, HighLight.Shape shape, int paddingLeft, int paddingTop,
                                                      int paddingRight, int paddingBottom, int round) {
        return addCustomerPaddingRoundHighLight(view, shape, paddingLeft, paddingTop, paddingRight, paddingBottom, round, null);
    }

    private GuidePage addCustomerPaddingRoundHighLight(View view, HighLight.Shape shape, int paddingLeft, int paddingTop,
                                                       int paddingRight, int paddingBottom, int round, RelativeGuide relativeGuide) {
        if (view != null) {
            HighlightOptions options = new HighlightOptions();
            options.relativeGuide = relativeGuide;
            highLights.add(new HighlightView(view, shape, round, paddingLeft, paddingTop, paddingRight, paddingBottom, options));
        }
        return this;
    }

    public GuidePage setEverywhereCancelable(boolean everywhereCancelable) {
        this.everywhereCancelable = everywhereCancelable;
        return this;
    }

    public GuidePage setLayoutRes(int layoutResId, int... clickToDismissIds) {
        this.layoutResId = layoutResId;
        this.clickToDismissIds = clickToDismissIds;
        return this;
    }

    public GuidePage setOnLayoutInflatedListener(OnLayoutInflatedListener onLayoutInflatedListener) {
        this.onLayoutInflatedListener = onLayoutInflatedListener;
        return this;
    }

    public List<HighLight> getHighLights() {
        return highLights;
    }

    public boolean isEverywhereCancelable() {
        return everywhereCancelable;
    }

    public int getLayoutResId() {
        return layoutResId;
    }

    public int[] getClickToDismissIds() {
        return clickToDismissIds;
    }

    public OnLayoutInflatedListener getOnLayoutInflatedListener() {
        return onLayoutInflatedListener;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }
}
