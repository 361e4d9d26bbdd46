package com.teldatro.api.gson;

/**
 * The payload of a flow-detail reply (DataProvider.providerFlowDetailData). Nothing reads its
 * content, so it declares no fields.
 */
public class BaseFlowDetailEntity<T> {
}
