/*
 * Declares a class with no members; DataHttpRequestCallback2 assigns it to baseDataType.
 */
package com.oblaria.okhttplib.okhttp.model

class BaseDataObject2
