/*
 * Lays out one page of up to four VideoPlayChildView tiles as two rows of at most two, built once
 * in the constructor from the given device list. Each tile receives the page index times four plus
 * its slot as its position, so a shared callback can tell tiles on different pages apart. The page
 * keeps its tiles in a list, so startVideo and notifyDetachFromWindow can reach every tile.
 */
package com.dallalix.videoview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.dallalix.videoview.R;
import com.teldatro.model.ungroup.Device;

import java.util.ArrayList;
import java.util.List;

public class VideoPlayParentView extends LinearLayout {

    private List<Device> devices = new ArrayList<>();
    private Context context;
    private View view;
    private LinearLayout mContainer;
    private VideoPlayChildView.ChildVideoPlayCallback childVideoPlayCallback;
    private int index;
    /**
     * Tiles per page; also the multiplier in each tile's position.
     */
    private final int MAX_CHILD_VIEWS = 4;
    private int width;
    private int height;

    public VideoPlayParentView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoPlayParentView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only constructor that builds tiles; devices must be non-null, and entries past the fourth
     * are not shown.
     */
    public VideoPlayParentView(Context context, int index, int width, int height, List<Device> devices, VideoPlayChildView.ChildVideoPlayCallback iPlayCallback) {
        super(context);
        this.childVideoPlayCallback = iPlayCallback;
        this.context = context;
        this.index = index;
        this.width = width;
        this.height = height;
        this.devices = devices;
        initView();
    }

    private void initView() {
        view = inflate(context, R.layout.item_view_parent_play, this);
        mContainer = view.findViewById(R.id.container);
        addViews();
    }

    private List<VideoPlayChildView> videoPlayChildViewList = new ArrayList<>();

    private void addViews() {
        // Every row fills the width and takes the tile height, with tiles centred vertically.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        LinearLayout topRowLayout = new LinearLayout(context);
        topRowLayout.setLayoutParams(layoutParams);
        videoPlayChildViewList.clear();
        // The top row holds up to the first two devices; an empty list still adds an empty row.
        for (int i = 0; i < (devices.size() >= 2 ? 2 : devices.size()); i++) {
            // For index 1 and slot 0, the tile position is 1 * 4 + 0 = 4.
            VideoPlayChildView childView = new VideoPlayChildView(context, devices.get(i), childVideoPlayCallback, index * MAX_CHILD_VIEWS + i, width, height);
            videoPlayChildViewList.add(childView);
            topRowLayout.addView(childView);
        }
        mContainer.addView(topRowLayout);

        // The second row is only created when a third device exists and holds devices 2 and 3.
        if (devices.size() > 2) {
            LinearLayout bottomLayout = new LinearLayout(context);
            bottomLayout.setLayoutParams(layoutParams);
            for (int i = 2; i < (devices.size() >= 4 ? 4 : devices.size()); i++) {
                VideoPlayChildView childView = new VideoPlayChildView(context, devices.get(i), childVideoPlayCallback, index * MAX_CHILD_VIEWS + i, width, height);
                videoPlayChildViewList.add(childView);
                bottomLayout.addView(childView);
            }
            mContainer.addView(bottomLayout);
        }
    }

    /**
     * Only sets each tile's error flag, so that while it is true, player errors do not switch
     * tiles to their retry state.
     */
    public void notifyDetachFromWindow(boolean ignore_error) {
        if (videoPlayChildViewList != null) {
            for (VideoPlayChildView child : videoPlayChildViewList) {
                child.setIgnore_error(ignore_error);
            }
        }
    }

    /**
     * Starts each tile again, which sends a new stream request for every online ijk tile.
     */
    public void startVideo() {
        if (videoPlayChildViewList != null) {
            for (VideoPlayChildView child : videoPlayChildViewList) {
                child.startVideo();
            }
        }
    }
}
