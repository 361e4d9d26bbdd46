/*
 * Glide module that sets caches and thread pools in applyOptions and, in registerComponents,
 * replaces the network loader for GlideUrl with OkHttpUrlLoader. Glide calls applyOptions while
 * building its instance and registerComponents afterwards to fill the registry.
 */
package com.dallalix.teldatro.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.load.engine.executor.GlideExecutor;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.GlideModule;
import com.bumptech.glide.request.RequestOptions;
import com.teldatro.common.Constants;

import java.io.InputStream;

/**
 * 加入了OKHttpClient请求框架的Glide模式
 */
@SuppressWarnings("ALL")
public class MineGlideModule implements GlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        /**
         * 这里规定了图片的缓存路径
         */
        builder.setDiskCache(new DiskLruCacheFactory(Constants.Path.IMAGE_CAHCE_DIR, 209715200));
        // RGB_565 stores 2 bytes per pixel instead of the 4 used by ARGB_8888, halving bitmap
        // memory at the cost of alpha and some color depth.
        builder.setDefaultRequestOptions(
                new RequestOptions().format(DecodeFormat.PREFER_RGB_565)
        );

        // 设置Glide的内存缓存大小
        MemorySizeCalculator calculator = new MemorySizeCalculator.Builder(context)
                .setMemoryCacheScreens(1.5f)
                .setBitmapPoolScreens(2f)
                .build();
        // The memory cache holds about 1.5 screens of pixels and the bitmap pool about 2 screens,
        // as sized by the calculator built above.
        builder.setMemoryCache(new LruResourceCache(calculator.getMemoryCacheSize()));
        builder.setBitmapPool(new LruBitmapPool(calculator.getBitmapPoolSize()));

        int bestThreadCount = GlideExecutor.calculateBestThreadCount();
        builder.setSourceExecutor(GlideExecutor.newSourceBuilder()
                .setThreadCount(bestThreadCount)
                .setName("glide-source")
                .build());
        // Disk-cache threads use the same best count but are capped at 4.
        builder.setDiskCacheExecutor(GlideExecutor.newDiskCacheBuilder()
                .setThreadCount(Math.min(4, bestThreadCount))
                .setName("glide-disk-cache")
                .build());
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // replace removes every existing GlideUrl-to-InputStream loader and installs the OkHttp
        // one, so URL image fetches go through it.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory());
    }
}
