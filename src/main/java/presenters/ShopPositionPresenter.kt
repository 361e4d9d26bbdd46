/*
 * Searches for points of interest around a given coordinate for a shop-location screen, saves a
 * chosen address to the server, and reports each outcome to the attached LocationView.
 * doSearchQuery stores the coordinate and the select flag, then starts an asynchronous POI search.
 * Its callback, onPoiSearched, starts a reverse geocode of that same stored coordinate. The
 * geocode callback builds a shop item, copies its area code and district onto the POIs, and hands
 * the list to the view. setAddress builds parameters from either a POI item or a Place and posts
 * them, turning the JSON reply into success or failure callbacks. Calls to the view are skipped
 * while no view is attached.
 */
package presenters

import android.content.Context

import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItemV2
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeResult
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.poisearch.PoiResultV2
import com.amap.api.services.poisearch.PoiSearchV2
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.google.android.libraries.places.api.model.Place
import com.teldatro.api.OkHttpRequest
import com.teldatro.im.R
import com.teldatro.utils.StringUtils

import org.json.JSONObject

import presenters.viewinterface.LocationView

class ShopPositionPresenter(var ctx: Context, var shopName: String) : BasePresenter<LocationView>(), PoiSearchV2.OnPoiSearchListener {

    var mPoiSearch: PoiSearchV2? = null
    /**
     * Query for the latest search, replaced on each doSearchQuery call.
     */
    var mQuare: PoiSearchV2.Query? = null
    /**
     * Kept per search; when true, the shop item is not put at the head of the result list.
     */
    var isSelect : Boolean = false


    /**
     * Only page 0, with up to 20 items, is requested, so results past the first page are never
     * fetched. The coordinate is stored because both the later reverse geocode and the shop item
     * read it.
     */
    fun doSearchQuery(keyWord: String?, city: String?, latLonPoint: LatLonPoint,isSelect: Boolean) {
        this.isSelect = isSelect
        currentLatLonPoint = latLonPoint
        mQuare = PoiSearchV2.Query(keyWord, "", city)
        mQuare!!.pageSize = 20// 设置每页最多返回多少条poiitem
        mQuare!!.pageNum = 0// 设置查第一页
        mPoiSearch = PoiSearchV2(ctx, mQuare)
        mPoiSearch!!.setOnPoiSearchListener(this)
        // Circular bound centred on the point with the largest Int radius; the third argument asks
        // for results sorted by distance.
        mPoiSearch!!.bound = PoiSearchV2.SearchBound(latLonPoint, Integer.MAX_VALUE, true)
        mPoiSearch!!.searchPOIAsyn()// 异步搜索

    }

    /**
     * A successful result is not delivered yet: a reverse geocode of currentLatLonPoint runs
     * first, and its callback finishes the work. Any other code, or a null result, goes straight
     * to searchFail.
     */
    override fun onPoiSearched(poi: PoiResultV2?, code: Int) {
        if (code == AMapException.CODE_AMAP_SUCCESS && poi != null) {
            val mgeoCodeSearch = GeocodeSearch(ctx)
            mgeoCodeSearch.setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener {
                override fun onRegeocodeSearched(result: RegeocodeResult?, resultCode: Int) {
                    // A geocode failure discards the POI list and reports only searchFail.
                    if (resultCode != AMapException.CODE_AMAP_SUCCESS || result?.getRegeocodeAddress() == null) {
                        mView?.let {
                            mView!!.searchFail()
                        }
                        return
                    }
                    var formatAddress = result?.getRegeocodeAddress()?.getFormatAddress() ?: ""
                    // For example, with no formatted address the text becomes " <longitude
                    // label>:116.4 <latitude label>:39.9", starting with a space because
                    // formatAddress was empty.
                    if(formatAddress == ""){
                        // 没有格式化地址时以经纬度补充
                        formatAddress = formatAddress + " "+ ctx.getString(R.string.map_longitude) +":"+currentLatLonPoint!!.longitude +" " + ctx.getString(R.string.map_latitude) +":"+currentLatLonPoint!!.latitude
                    }
                    // The shop item takes the stored coordinate, shopName as its title, and the
                    // formatted address.
                    val item = PoiItemV2("store", currentLatLonPoint, shopName, formatAddress)
                    item.adCode = result?.getRegeocodeAddress()?.getAdCode()
                    item.adName = result?.getRegeocodeAddress()?.district
                    poi?.let {
                        val pois = poi!!.pois
                        if (pois != null && pois.size > 0) {
                            val len = pois.size
                            // Only the first POI whose title equals the shop name is removed, and
                            // the loop breaks at once so the indices shifted by removeAt are never
                            // reached.
                            for (i in 0..len - 1) {
                                if (pois[i].title == item.title) {
                                    pois.removeAt(i)
                                    break
                                }
                            }
                            val len1 = pois.size
                            // Every remaining POI takes the geocoded area code and district, so
                            // setAddress later sends the same location code whichever item is
                            // chosen.
                            for (i in 0..len1 - 1) {
                                pois[i].adCode = item.adCode
                                pois[i].adName = item.adName
                            }
                            // The shop item goes first only when this is not a selection search
                            // and shopName is not blank; with isSelect true the list keeps its
                            // search order minus the matching title.
                            if(!isSelect && !StringUtils.isBlank(shopName)){
                                pois.add(0, item)
                            }
                            mView?.let {
                                mView!!.searchSucc(pois)
                            }
                        } else {
                            mView?.let {
                                // An empty list still reaches the view as a success; searchFail
                                // then shows the empty notice in place of the loading view.
                                mView!!.searchSucc(ArrayList<PoiItemV2>())
                                mView!!.searchFail()
                            }
                        }
                    }

                }

                // Only reverse geocoding is requested, so this callback is left empty.
                override fun onGeocodeSearched(result: GeocodeResult?, rCode: Int) {

                }
            })

            // 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
            val query = RegeocodeQuery(currentLatLonPoint, 100f, GeocodeSearch.AMAP)
            // The result arrives later, so onPoiSearched returns before the view hears anything.
            mgeoCodeSearch.getFromLocationAsyn(query)
        } else {
            mView?.let {
                mView!!.searchFail()
            }
        }
    }

    override fun onPoiItemSearched(poiItem: PoiItemV2?, rCode: Int) {

    }


    /**
     * Parameters come from item when it is present, otherwise from place; with both null, only
     * logType and possibly id are sent. The id is added only when greater than zero, so null or 0
     * leaves it out.
     */
    fun setAddress(shopId: Int?, item: PoiItemV2?, place: Place?) {
        val params = OkHttpRequestParams()
        if (shopId != null && shopId > 0) {
            params.addBodyParameter("id", shopId)
        }
        if (item != null) {
            val address: String?
            if (item.snippet != null && item.snippet.length > 0) {
                address = item.snippet
            } else {
                if (item.adName != null && item.adName.length > 0) {
                    address = item.adName
                } else {
                    if (item.cityName != null && item.cityName.length > 0) {
                        address = item.cityName
                    } else {
                        address = ""
                    }
                }
            }
            params.addBodyParameter("address", address)
            // The area code copied onto each POI by the geocode callback is sent as the location.
            params.addBodyParameter("location", item.adCode)
            if (item.latLonPoint != null) {
                params.addBodyParameter("latitude", item.latLonPoint.latitude)
            }
            if (item.latLonPoint != null) {
                params.addBodyParameter("longitude", item.latLonPoint.longitude)
            }
        } else if (place != null) {
            var address = place.address.toString()
            if(!StringUtils.isBlank(address)){
                val index = address.indexOf(" ")
                // When the Place address contains the marker text and its first space is past
                // position 0, only the text before that space is kept.
                if(index > 0){
                    if(address.contains("邮政编码")){
                        address = address.substring(0, index)
                    }
                }
            }
            params.addBodyParameter("address", address)
            // For a Place, the location field carries the place id instead of an area code.
            params.addBodyParameter("location", place.id)
            if (place.latLng != null) {
                params.addBodyParameter("latitude", place.latLng!!.latitude)
            }
            if (place.latLng != null) {
                params.addBodyParameter("longitude", place.latLng!!.longitude)
            }
        }

        params.addBodyParameter("logType", "appStoreManagement")
        OkHttpRequest.post("/teldatro-organize/departments/configShop", params, object : StringHttpRequestCallback() {

            override fun onSuccess(result: String?) {
                try {
                    // optBoolean defaults to false, so a reply without isError counts as success.
                    val isError = JSONObject(result).optBoolean("isError")
                    if (!isError) {
                        mView?.let {
                            mView!!.setAddressSuc()
                        }
                    } else {
                        val message = JSONObject(result).optString("message")
                        mView?.let {
                            mView!!.setAddressFail(message)
                        }
                    }

                } catch (e: Exception) {
                    mView?.let {
                        mView!!.setAddressFail("NET_FAILE")
                    }
                }
            }

            override fun onStart() {

            }

            override fun onFailure(errorNo: Int, strMsg: String?) {
                // A failure without a message is reported as NET_FAILE.
                mView?.let {
                    mView!!.setAddressFail(strMsg ?: "NET_FAILE")
                }
            }
        })
    }

    var currentLatLonPoint: LatLonPoint? = null
}
