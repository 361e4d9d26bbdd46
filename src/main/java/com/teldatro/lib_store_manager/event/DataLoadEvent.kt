/*
 * Carries a loading flag posted on EventBus around store-list requests.
 */
package com.teldatro.lib_store_manager.event

class DataLoadEvent(var isLoading : Boolean)
