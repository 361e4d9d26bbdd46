/*
 * Two helpers that load a local image file into a SimpleDraweeView through Fresco's image
 * pipeline. Each one turns the path into a file Uri, asks the pipeline to decode at a reduced
 * size, and installs a new controller on the view. Each then sets CENTER_CROP so the decoded
 * bitmap fills the view's bounds. They differ only in how the target decode size is worked out.
 */
package com.teldatro.glide;

import android.content.Context;
import android.net.Uri;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.io.File;

public class FrescoUtils {

    /**
     * The width and height arguments are dimension resource ids, not pixel values. Passing a raw
     * pixel count here would be looked up as a resource id instead.
     */
    public static void setImagePath(Context context, SimpleDraweeView draweeView, String path, int width, int height) {
        // getDimensionPixelOffset turns each dimension resource into whole pixels. ResizeOptions
        // then lets Fresco decode the file down near that size, so a large photo is not held in
        // memory at full resolution.
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.fromFile(new File(path))).setResizeOptions(new ResizeOptions(context.getResources().getDimensionPixelOffset(width), context.getResources().getDimensionPixelOffset(height))).build();
        DraweeController controller = Fresco.newDraweeControllerBuilder().setImageRequest(request).build();
        draweeView.setController(controller);
        // Runs after the controller is attached. Any earlier scale type on this view is replaced
        // by center-crop, which can trim the image edges when its aspect ratio differs from the
        // view's.
        draweeView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
    }

    /**
     * Here width is already in pixels, and ratio is width divided by height, so it must be
     * positive for a usable height.
     */
    public static void setImagePathRatio(SimpleDraweeView draweeView, String path, int width, float ratio) {
        ImageRequest request = ImageRequestBuilder
                .newBuilderWithSource(Uri.fromFile(new File(path)))
                .setResizeOptions(new ResizeOptions(width, (int)(width/ratio)))
                .build();
        DraweeController controller = Fresco.newDraweeControllerBuilder().setImageRequest(request).build();
        draweeView.setController(controller);
        draweeView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
    }
}
