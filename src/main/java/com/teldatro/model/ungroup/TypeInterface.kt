/*
 * Parcelable contract whose implementers report an integer type through type().
 */
package com.teldatro.model.ungroup

import android.os.Parcelable

interface TypeInterface : Parcelable{
    fun type() : Int 
}
