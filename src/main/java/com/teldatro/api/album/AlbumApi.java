/*
 * Shared client for the album centre: one lazily created instance posts the photo query to a URL
 * that starts with a server address from NewAddressUtils rather than a bare relative path.
 */
package com.teldatro.api.album;

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.teldatro.api.BaseApi;
import com.teldatro.api.OnResponseCallback2;
import com.teldatro.model.album.AlbumJsonObject;
import com.teldatro.utils.NewAddressUtils;

public class AlbumApi extends BaseApi {

    private static volatile AlbumApi albumApi = null;

    public static AlbumApi getInstance() {
        // Every call takes the class lock, so the first-time creation happens only once across
        // threads.
        synchronized (AlbumApi.class) {
            if(albumApi == null){
                albumApi = new AlbumApi();
            }
        }
        return albumApi;
    }

    public void getAlbumPhoto(OkHttpRequestParams params, OnResponseCallback2<AlbumJsonObject> onResponseCallback) {
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(2) + "/albumCenter/getPhotosByUserId",params, onResponseCallback);
    }

}
