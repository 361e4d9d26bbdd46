/*
 * One page of CourseInfor results plus paging counts, held in public fields with no consistency
 * checks.
 */
package com.teldatro.model.train;

import com.teldatro.model.ungroup.CourseInfor;

import java.util.List;

public class CollectListBean { 
	public List<CourseInfor> content;
	public int totalCount;
	public int pageCount;
	public int pageSize;
	public int pageNumber;
	
	

}
