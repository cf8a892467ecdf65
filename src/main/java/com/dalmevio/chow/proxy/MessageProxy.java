package com.dalmevio.chow.proxy;

import android.content.Context;
import android.os.Message;

import com.dalmevio.chow.proxy.handler.BaseHandler;

/**
 * Control与UI之间的消息代理，消息和Runnable都交给主线程的handler处理。
 */
public class MessageProxy {

	private final BaseHandler handler;

	/** clearAllMessage的次数 */
	private int cleared;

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
		synchronized (this) {
			cleared++;
			notifyAll();
		}
	}

	/**
	 * 在主线程执行then，并等待此前发出的消息都已处理（消息被清除时不再等待）。
	 */
	void awaitHandled(final Runnable then) throws InterruptedException {
		final boolean[] handled = new boolean[1];
		int generation;
		synchronized (this) {
			generation = cleared;
		}
		handler.post(new Runnable() {
			@Override
			public void run() {
				then.run();
				synchronized (MessageProxy.this) {
					handled[0] = true;
					MessageProxy.this.notifyAll();
				}
			}
		});
		synchronized (this) {
			while (!handled[0] && cleared == generation) {
				wait();
			}
		}
	}

	Context getContext() {
		return handler.getContext();
	}
}
