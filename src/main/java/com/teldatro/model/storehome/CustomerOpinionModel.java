/*
 * Carries customer-opinion totals as strings, with two lists: per-type results and line-chart
 * points. The accessors only store and return values.
 */
package com.teldatro.model.storehome;

import java.io.Serializable;
import java.util.List;

public class CustomerOpinionModel implements Serializable{
	
	/**
	 * Count-like values are kept as strings exactly as supplied, so nothing here parses them or
	 * checks that the resolved and unresolved values add up to the sum.
	 */
	private String nosolution;
	private String sumopinion;
	private String resolved;
	private List<TypeResultModel> typeResultList;
	private List<LinePicModel> linePic;
	
	public String getNosolution() {
		return nosolution;
	}
	
	public void setNosolution(String nosolution) {
		this.nosolution = nosolution;
	}
	
	public String getSumopinion() {
		return sumopinion;
	}
	
	public void setSumopinion(String sumopinion) {
		this.sumopinion = sumopinion;
	}
	
	public List<TypeResultModel> getTypeResultList() {
		return typeResultList;
	}
	
	/**
	 * Stores the caller's list reference without copying, so later changes to that list show
	 * through getTypeResultList.
	 */
	public void setTypeResultList(List<TypeResultModel> typeResultList) {
		this.typeResultList = typeResultList;
	}
	
	public List<LinePicModel> getLinePic() {
		return linePic;
	}
	
	/**
	 * Same reference sharing as the type result list: the stored list is the caller's own object.
	 */
	public void setLinePic(List<LinePicModel> linePic) {
		this.linePic = linePic;
	}
	
	public String getResolved() {
		return resolved;
	}
	
	public void setResolved(String resolved) {
		this.resolved = resolved;
	}
}
