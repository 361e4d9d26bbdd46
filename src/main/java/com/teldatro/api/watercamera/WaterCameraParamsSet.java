/*
 * Builds the form parameters for the patting call: the picture's name, path and size, sent under
 * dotted simplePicture keys on top of the base parameters.
 */
package com.teldatro.api.watercamera;

import com.oblaria.okhttplib.okhttp.HttpCycleContext;
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.teldatro.api.BaseHttpParamsSet;

public class WaterCameraParamsSet extends BaseHttpParamsSet {

    public static OkHttpRequestParams patting(HttpCycleContext context, String picName, String picPath, int picSize) {
        params = getBaseParams(context);
        params.addBodyParameter("simplePicture.name", picName);
        params.addBodyParameter("simplePicture.path", picPath);
        params.addBodyParameter("simplePicture.size", picSize);
        return params;
    }

}
