package com.dalmevio.chow.proxy;

import android.content.Context;
import android.os.Message;

import com.dalmevio.chow.proxy.handler.BaseHandler;

/**
 * Control与UI之间的消息代理，消息和Runnable都交给主线程的handler处理。
 */
public class MessageProxy {

	private final BaseHandler handler;

	public MessageProxy(BaseHandler handler) {
		this.handler = handler;
	}

	public Message obtionMessage(int what) {
		return handler.obtainMessage(what);
	}

	public void sendMessage(Message msg) {
		handler.sendMessage(msg);
	}

	public void postRunnable(Runnable runnable) {
		handler.post(runnable);
	}

	public void postRunnableDelay(Runnable runnable, long delay) {
		handler.postDelayed(runnable, delay);
	}

	public void removeCallBack(Runnable runnable) {
		handler.removeCallbacks(runnable);
	}

	/** 清除所有未处理的消息和Runnable */
	public void clearAllMessage() {
		handler.removeCallbacksAndMessages(null);
	}

	Context getContext() {
		return handler.getContext();
	}
}
