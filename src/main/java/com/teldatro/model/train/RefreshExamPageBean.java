package com.teldatro.model.train;

/**
 * 刷新考试页面bean
 */
public class RefreshExamPageBean { 
}
