/*
 * Gson type token that carries the FranchiseConfig type for deserialization.
 */
package com.teldatro.franchisee.ui

import com.google.gson.reflect.TypeToken
import com.teldatro.franchisee.model.FranchiseConfig

class FranchiseConfigType : TypeToken<FranchiseConfig>()
