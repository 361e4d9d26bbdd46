/*
 * Holds one mutable IndexCountBean, which may be null at construction and afterwards.
 */
package com.teldatro.libworkgroup.event

import com.teldatro.model.workgroup.IndexCountBean

class IndexCountEvent(var countBean: IndexCountBean?)
