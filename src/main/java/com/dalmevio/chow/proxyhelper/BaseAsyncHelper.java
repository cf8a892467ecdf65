/*
 * Links a target such as an activity, fragment, adapter or object to a control instance named by a
 * generic type argument of its class, and forwards lifecycle calls to that control. onCreate
 * registers for REFRENSH events and binds. Binding builds a MessageProxy over the handler, asks
 * ControlFactory for the control and gives it a fresh ModelMap. REFRENSH messages addressed to the
 * target's exact class are held until onResume replays them through target.onRefresh. Until
 * binding succeeds, control stays null and each lifecycle forward is skipped.
 */
package com.dalmevio.chow.proxyhelper;

import android.content.Context;
import android.os.Bundle;

import com.dalmevio.chow.common.IRefreshBack;
import com.dalmevio.chow.event.message.EventCenter;
import com.dalmevio.chow.event.message.EventMessage;
import com.dalmevio.chow.event.message.MessageType;
import com.dalmevio.chow.proxy.ControlFactory;
import com.dalmevio.chow.proxy.MessageProxy;
import com.dalmevio.chow.proxy.ModelMap;
import com.dalmevio.chow.proxy.handler.BaseHandler;
import com.dalmevio.chow.ui.control.BaseControl;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Set;

/**
 * 用来代理actvity，fragment，adapter等异步操作方法
 * 
 * @param <T>
 *            control子类
 * @param <R>
 *            目标对象，可以为activity，fragment，adapter等
 */
public abstract class BaseAsyncHelper<T extends BaseControl, R extends IRefreshBack>
		implements EventCenter.EventListener {
	/** 目标对象 */
	protected R target;
	/** 异步对象 */
	protected T control;
	/** 代理对象 */
	protected MessageProxy messageProxy;
	/** 目标对象持有的modelMap */
	protected ModelMap modelMap;
	/** handler，可以弱引用持有target，便于回调 */
	protected BaseHandler handler;
	/** 待处理的刷新消息 */
	private Set<EventMessage> pendingMessages;

	/**
	 * Only stores the target and the handler; no control is bound until onCreate or onResume calls
	 * initControl.
	 */
	public BaseAsyncHelper(R t, BaseHandler handler) {
		target = t;
		this.handler = handler;
	}

	/**
	 * 初始化代理
	 */
	private void initControl() {
		// Checks the target's class first and, if nothing was bound, its direct superclass; deeper
		// ancestors are never examined. Example: for MyActivity extends MyBase extends
		// BaseActivity<FooControl>, the first pass finds only the raw MyBase and the second pass
		// finds FooControl.
		Class<?> clazz = target.getClass();
		bindControl(clazz);
		if (control == null) {
			Class<?> superClazz = clazz.getSuperclass();
			bindControl(superClazz);
		}
	}

	/**
	 * 绑定代理到对象
	 * 
	 * @param clazz
	 *            待绑定的类
	 */
	@SuppressWarnings("unchecked")
	private void bindControl(Class<?> clazz) {
		// A superclass that is not parameterized has no type arguments, so nothing is bound from
		// it.
		Type superclass = clazz.getGenericSuperclass();
		if (superclass instanceof ParameterizedType) {
			ParameterizedType parameterized = (ParameterizedType) superclass;
			Type[] actualTypes = parameterized.getActualTypeArguments();
			for (Type type : actualTypes) {
				// Accepts BaseControl itself or a direct subclass only: FooControl extends
				// BaseControl binds, but BarControl extends FooControl is skipped. Arguments such
				// as List<X> are skipped too, because they are not plain Class objects.
				if (type instanceof Class<?>) {
					Class<?> c = (Class<?>) type;
					if (c.equals(BaseControl.class)
							|| (c.getSuperclass() != null && (c.getSuperclass()
									.equals(BaseControl.class)))) {
						// The first matching argument wins, and the proxy, control and model map
						// are replaced together on each match.
						messageProxy = new MessageProxy(handler);
						control = (T) ControlFactory.getControlInstance(c,
								messageProxy);
						modelMap = new ModelMap();
						control.setModel(modelMap);
						break;
					}
				}
			}
		}
	}

	/**
	 * The context comes from the handler, so it follows that handler's fallback, such as the
	 * application instance when a fragment is gone.
	 */
	public Context getContext() {
		return handler.getContext();
	}

	public T getControl() {
		return control;
	}

	public MessageProxy getMessageProxy() {
		return messageProxy;
	}

	public ModelMap getModelMap() {
		return modelMap;
	}

	@Override
	public void notifyed(EventMessage msg) {
		switch (msg.type) {
		case REFRENSH:
			// The body must be a Bundle, or this cast fails. A bundle without message_clazz yields
			// null and is ignored.
			Bundle bundle = (Bundle) msg.body;
			Class<?> clazz = (Class<?>) bundle.getSerializable("message_clazz");
			// Classes are compared by identity, so a message naming a superclass or subclass of
			// the target is dropped; the set is created lazily on the first match.
			if (target.getClass() == clazz) {
				if (pendingMessages == null) {
					pendingMessages = new HashSet<EventMessage>();
				}
				pendingMessages.add(msg);
			}
			break;
		default:
			break;
		}

	}

	public void onCreate() {
		// Registration happens even when no control can be bound; onResume retries the binding
		// later.
		EventCenter.getInstance().regiestListener(this, MessageType.REFRENSH);
		initControl();
	}

	public void onDestroy() {
		// After this the helper stops collecting refresh messages for the destroyed target.
		EventCenter.getInstance().unregiestListener(this, MessageType.REFRENSH);
		if (control != null) {
			control.onDestroy();
		}
	}

	public void onPause() {
		if (control != null) {
			control.onPause();
		}
	}

	/**
	 * Binding is retried here when onCreate failed to bind. Pending messages are replayed with
	 * request code 0 when none was given, and are then removed, so each is replayed only once.
	 */
	public void onResume() {
		if (control == null || messageProxy == null)
			initControl();
		if (pendingMessages != null) {
			// The set is detached before the replay, so messages queued during onRefresh go into a
			// new set for the next onResume and do not alter the set being iterated.
			Set<EventMessage> messages = pendingMessages;
			pendingMessages = null;
			for (EventMessage s : messages) {
				Bundle b = (Bundle) s.body;
				target.onRefresh(b.getInt("message_requestCode", 0), b);
			}
		}
	}

	public void onStart() {
		if (control != null) {
			control.onStart();
		}
	}
	
	public void onStop() {
		if (control != null) {
			control.onStop();
		}
	}

}
