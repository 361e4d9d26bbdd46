/*
 * Supplies the Gson type token for parsing a list of menu config models.
 */
package com.teldatro.lib_store_home.ui

import com.google.gson.reflect.TypeToken
import com.teldatro.model.storehome.MenuConfigModel

class MenuConfigListTypeToken  :TypeToken<List<MenuConfigModel>>()
