/*
 * Abstract callback that receives a camera URL string together with a shop id.
 */
package com.dallalix.teldatro.ui.callback;

public abstract class ShopFragmentCallBack{
    public abstract void doSelectCameraUrl(String str ,String shopid);
}
