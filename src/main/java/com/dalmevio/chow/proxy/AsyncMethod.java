package com.dalmevio.chow.proxy;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标记Control中的异步方法：由ControlFactory生成的子类在后台线程执行，
 * 已在后台线程时直接执行。
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface AsyncMethod {

	/** 执行方式：atom表示同一个Control的同一方法一次只执行一个 */
	ArgType methodType() default ArgType.normal;

	/** 执行时是否显示加载对话框 */
	boolean withDialog() default false;

	enum ArgType {
		normal, atom
	}
}
