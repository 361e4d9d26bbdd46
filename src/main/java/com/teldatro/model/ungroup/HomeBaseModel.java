/*
 * Empty marker interface that lets FlowModel, HomeDataCenter, HomeTaskRankModel and ModuleDetails
 * be handled under one common type; it declares no methods.
 */
package com.teldatro.model.ungroup;

public interface HomeBaseModel  {

}
