/*
 * Pairs an Int type tag with any payload, and serializing it works only when that payload is
 * serializable too.
 */
package com.teldatro.model.train

import java.io.Serializable

data class AllShowSearchData<T>(val type :Int,val data :T):Serializable
