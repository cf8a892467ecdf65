/*
 * Classifies intercepted methods by returning type 0 from accept for every method, whatever method
 * is passed in.
 */
package com.dalmevio.chow.proxy.filter;

import java.lang.reflect.Method;

/**
 * 异步方法过滤器
 */
public class AsyncMethodFilter implements InterceptorFilter {

	public AsyncMethodFilter() {

	}

	@Override
	public int accept(Method method) {
		return 0;
	}
	
}
