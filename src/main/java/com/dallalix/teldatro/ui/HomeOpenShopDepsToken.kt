/*
 * Gson type token that carries the OpenShopDeps type into deserialization.
 */
package com.dallalix.teldatro.ui

import com.google.gson.reflect.TypeToken
import com.teldatro.model.storehome.OpenShopDeps

class HomeOpenShopDepsToken : TypeToken<OpenShopDeps>()
