package com.dalmevio.chow.proxy.filter;

import java.lang.reflect.Method;

/**
 * 拦截过滤器
 */
public interface InterceptorFilter {

	/**
	 * 接受的方法
	 * @param method 待判定的拦截方法
	 * @return 方法的类型
	 */
	public int accept(Method method);

}
