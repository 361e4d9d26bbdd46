package com.teldatro.widget.guide.model;

import com.teldatro.widget.guide.listener.OnHighlightDrewListener;

/** What goes with a highlight besides its shape: the tip beside it and a draw callback. */
public class HighlightOptions {

    public RelativeGuide relativeGuide;
    public OnHighlightDrewListener onHighlightDrewListener;
}
