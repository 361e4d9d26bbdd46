/*
 * Carries one read-only Country value and nothing else between screens.
 */
package com.teldatro.event

import com.teldatro.model.ungroup.Country

class CountryEvent//从选择区号页面发送消息到国家区号页面
(val country: Country)
