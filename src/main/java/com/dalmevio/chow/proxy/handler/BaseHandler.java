package com.dalmevio.chow.proxy.handler;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.dalmevio.chow.util.TipTool;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.ref.WeakReference;

/**
 * 主线程handler，弱引用持有目标对象。what = 0 的消息：arg1 = 2 时调用目标对象中
 * 以obj为名的public无参方法（目标没有该方法时忽略），arg1 = 1 时把obj作为错误信息显示。
 */
public abstract class BaseHandler<T> extends Handler implements IContext {

	protected WeakReference<T> reference;

	public BaseHandler(T target) {
		super(Looper.getMainLooper());
		reference = new WeakReference<T>(target);
	}

	/** 目标对象，已失效时返回null */
	protected abstract Object getTarget();

	public abstract Context getContext();

	@Override
	public void handleMessage(Message msg) {
		if (msg.what != 0) {
			return;
		}
		Object target = getTarget();
		if (target == null) {
			return;
		}
		if (msg.arg1 == 2) {
			Method method;
			try {
				method = target.getClass().getMethod((String) msg.obj);
			} catch (NoSuchMethodException e) {
				return;
			}
			try {
				method.invoke(target);
			} catch (InvocationTargetException e) {
				Throwable cause = e.getCause();
				if (cause instanceof RuntimeException) {
					throw (RuntimeException) cause;
				}
				if (cause instanceof Error) {
					throw (Error) cause;
				}
				throw new RuntimeException(cause);
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		} else if (msg.arg1 == 1 && msg.obj != null) {
			Context context = getContext();
			if (context != null) {
				TipTool.onCreateToastDialog(context, msg.obj.toString());
			}
		}
	}
}
