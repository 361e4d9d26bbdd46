/*
 * Subclassing TypeToken lets Gson read OpenShopDeps as the runtime target type.
 */
package com.teldatro.utils

import com.google.gson.reflect.TypeToken
import com.teldatro.model.storehome.OpenShopDeps

class OpenShopDepsTypeTokenTwo : TypeToken<OpenShopDeps>()
