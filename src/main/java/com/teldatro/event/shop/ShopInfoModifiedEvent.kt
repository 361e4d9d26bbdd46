package com.teldatro.event.shop

/**
 * 编辑店铺编辑
 */
class ShopInfoModifiedEvent
