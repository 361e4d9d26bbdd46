package com.teldatro.model.ungroup;

/**
 * The reply of CustomerServiceApi.querysecretary; nothing calls that request, so no field of it is
 * read.
 */
public class CustomerEntity {
}
