package com.teldatro.gallery.gallery;

import android.content.Context;
import android.widget.AbsListView;

/**
 * What the picker needs from the app: a context to start its screens, the image loader, and an
 * optional scroll listener for the photo grid (e.g. to pause loading while flinging).
 */
public class CoreConfig {

    private final Context context;
    private final ImageLoader imageLoader;
    private final ThemeConfig themeConfig;
    private final FunctionConfig functionConfig;
    private final AbsListView.OnScrollListener pauseOnScrollListener;

    public CoreConfig(Context context, ImageLoader imageLoader, ThemeConfig themeConfig,
                      FunctionConfig functionConfig, AbsListView.OnScrollListener pauseOnScrollListener) {
        this.context = context;
        this.imageLoader = imageLoader;
        this.themeConfig = themeConfig;
        this.functionConfig = functionConfig;
        this.pauseOnScrollListener = pauseOnScrollListener;
    }

    public Context getContext() {
        return context;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public ThemeConfig getThemeConfig() {
        return themeConfig;
    }

    public FunctionConfig getFunctionConfig() {
        return functionConfig;
    }

    public AbsListView.OnScrollListener getPauseOnScrollListener() {
        return pauseOnScrollListener;
    }
}
