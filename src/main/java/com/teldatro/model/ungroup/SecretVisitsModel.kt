/*
 * Wraps a nullable list of SecretVisitsData rows as a HomeBaseModel.
 */
package com.teldatro.model.ungroup

class SecretVisitsModel(var secretDatas: List<SecretVisitsData>?) : HomeBaseModel
