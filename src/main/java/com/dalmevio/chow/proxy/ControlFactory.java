package com.dalmevio.chow.proxy;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.dalmevio.chow.ui.control.BaseControl;
import com.dalmevio.chow.ui.dialog.LoadingDialog;

import net.bytebuddy.ByteBuddy;
import net.bytebuddy.dynamic.loading.ClassLoadingStrategy;
import net.bytebuddy.implementation.MethodDelegation;
import net.bytebuddy.implementation.bind.annotation.Origin;
import net.bytebuddy.implementation.bind.annotation.RuntimeType;
import net.bytebuddy.implementation.bind.annotation.SuperCall;
import net.bytebuddy.implementation.bind.annotation.This;
import net.bytebuddy.matcher.ElementMatchers;

import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 生成Control的子类：标有@AsyncMethod的方法在后台线程执行（已在后台线程时直接执行）。
 * 同一个Control的异步方法按调用顺序逐个执行，且上一次执行发出的回调在主线程处理完后才执行下一个，
 * 因此回调读到的modelMap就是该次执行写入的数据。withDialog时在目标Activity上显示加载对话框，
 * atom时同一Control的同一方法（包括在后台线程中直接调用的）一次只执行一个。
 */
public class ControlFactory {

	private static Context context;

	private static final Map<Class<?>, Class<?>> subclasses = new ConcurrentHashMap<Class<?>, Class<?>>();

	private static final Map<Object, MessageProxy> proxies = Collections.synchronizedMap(new WeakHashMap<Object, MessageProxy>());

	private static final Map<Object, Lane> lanes = new WeakHashMap<Object, Lane>();

	private static final Map<Object, Map<String, ReentrantLock>> atomLocks = new WeakHashMap<Object, Map<String, ReentrantLock>>();

	private static final ThreadLocal<Boolean> inWorker = new ThreadLocal<Boolean>();

	private static final ExecutorService executor = Executors.newCachedThreadPool(new ThreadFactory() {
		@Override
		public Thread newThread(Runnable r) {
			Thread thread = new Thread(r, "control-async");
			thread.setDaemon(true);
			return thread;
		}
	});

	public static void init(Context ctx) {
		context = ctx;
	}

	public static BaseControl getControlInstance(Class<?> controlClass, MessageProxy proxy) {
		try {
			Class<?> subclass = subclasses.get(controlClass);
			if (subclass == null) {
				subclass = new ByteBuddy().subclass(controlClass)
						.method(ElementMatchers.isAnnotatedWith(AsyncMethod.class))
						.intercept(MethodDelegation.to(Interceptor.class))
						.make()
						.load(controlClass.getClassLoader(), ClassLoadingStrategy.Default.WRAPPER)
						.getLoaded();
				subclasses.put(controlClass, subclass);
			}
			BaseControl control = (BaseControl) subclass.getConstructor(MessageProxy.class).newInstance(proxy);
			proxies.put(control, proxy);
			return control;
		} catch (Exception e) {
			throw new IllegalStateException("cannot create control " + controlClass.getName(), e);
		}
	}

	/** 一个Control的执行队列 */
	private static class Lane {
		private final ArrayDeque<Runnable> tasks = new ArrayDeque<Runnable>();
		private boolean running;

		synchronized void add(Runnable task) {
			tasks.add(task);
			if (!running) {
				next();
			}
		}

		private synchronized void next() {
			final Runnable task = tasks.poll();
			running = task != null;
			if (task != null) {
				executor.execute(new Runnable() {
					@Override
					public void run() {
						try {
							task.run();
						} finally {
							next();
						}
					}
				});
			}
		}
	}

	public static class Interceptor {

		@RuntimeType
		public static Object intercept(@This final Object control, @Origin final Method method, @SuperCall final Callable<?> body) throws Exception {
			final AsyncMethod async = method.getAnnotation(AsyncMethod.class);
			if (Boolean.TRUE.equals(inWorker.get())) {
				return run(control, method, async, body);
			}
			final MessageProxy proxy = proxies.get(control);
			final LoadingDialog dialog = async.withDialog() ? showDialog(proxy) : null;
			Lane lane;
			synchronized (lanes) {
				lane = lanes.get(control);
				if (lane == null) {
					lane = new Lane();
					lanes.put(control, lane);
				}
			}
			lane.add(new Runnable() {
				@Override
				public void run() {
					inWorker.set(Boolean.TRUE);
					try {
						Interceptor.run(control, method, async, body);
					} catch (Throwable t) {
						Log.e("ControlFactory", method.getName(), t);
					} finally {
						inWorker.remove();
						// 本次执行发出的回调在主线程处理完后，才执行下一个
						try {
							proxy.awaitHandled(new Runnable() {
								@Override
								public void run() {
									if (dialog != null && dialog.isShowing()) dialog.dismiss();
								}
							});
						} catch (InterruptedException e) {
							Thread.currentThread().interrupt();
						}
					}
				}
			});
			return null;
		}

		private static Object run(Object control, Method method, AsyncMethod async, Callable<?> body) throws Exception {
			if (async.methodType() != AsyncMethod.ArgType.atom) {
				return body.call();
			}
			ReentrantLock lock;
			synchronized (atomLocks) {
				Map<String, ReentrantLock> locks = atomLocks.get(control);
				if (locks == null) {
					locks = new HashMap<String, ReentrantLock>();
					atomLocks.put(control, locks);
				}
				lock = locks.get(method.getName());
				if (lock == null) {
					lock = new ReentrantLock();
					locks.put(method.getName(), lock);
				}
			}
			lock.lock();
			try {
				return body.call();
			} finally {
				lock.unlock();
			}
		}

		private static LoadingDialog showDialog(MessageProxy proxy) {
			Context target = proxy == null ? null : proxy.getContext();
			if (!(target instanceof Activity) || ((Activity) target).isFinishing()) {
				return null;
			}
			LoadingDialog dialog = new LoadingDialog(target);
			dialog.show();
			return dialog;
		}
	}
}
