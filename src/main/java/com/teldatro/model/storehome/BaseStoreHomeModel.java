/*
 * Empty marker interface that MarketingReportModel implements, giving store-home models one shared
 * type.
 */
package com.teldatro.model.storehome;

public interface BaseStoreHomeModel {
}
