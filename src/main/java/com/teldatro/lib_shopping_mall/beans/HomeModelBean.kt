package com.teldatro.lib_shopping_mall.beans

/**
 * The mall home page template. Its components (parsed with fastjson from the page content's
 * "components") are shown in server order; each keeps its own data as a JSON string, which the
 * delegates parse into HomeModelDataBean.
 */
class HomeModelBean {

    class Components {
        /** topic-activity, img-ad (auto-swiper / single-swiper), tab-nav or icon-nav. */
        var type: String? = null
        var data: String? = null
        var config: Config? = null
        /** Goods verified for the component's goods ids, attached after the template loads. */
        var goodsDetails: List<GoodsBean>? = null
    }

    class Config {
        var mode: String? = null
    }
}
