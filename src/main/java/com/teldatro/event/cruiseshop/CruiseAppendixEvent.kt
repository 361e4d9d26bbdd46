package com.teldatro.event.cruiseshop

import com.teldatro.model.cruise.CruiseCheckConfigBean

/**
 * Carries a mutable list of cruise check configurations.
 */
class CruiseAppendixEvent(var cruiseCheckConfigList: List<CruiseCheckConfigBean>)
