/*
 * Declares an empty class with no members or behaviour.
 */
package com.teldatro.utils

class FullScreenUtils
