package com.teldatro.model.shopreport;

/**
 * The reply of ShopReportApi.isNeedSavePaper; nothing calls that request, so no field of it is
 * read.
 */
public class NeedSaveBean {
}
