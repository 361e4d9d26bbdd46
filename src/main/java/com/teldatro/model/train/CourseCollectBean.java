/*
 * Wraps one boolean result in a public field that defaults to false.
 */
package com.teldatro.model.train;

/**
 * 收藏课程结果
 */
public class CourseCollectBean { 

	
	public boolean data;
}
