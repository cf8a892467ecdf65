/*
 * Specialises the async helper for activities by pairing the activity with an ActivityHandler.
 * While the activity is resumed, it reacts to FORLOGINOUT, ADDFOLLOWFORCE and TOKENEXPRICE events
 * by tearing down the session and restarting at the main entry screen. Listeners for those three
 * types are registered in onResume and removed in onPause, so only a resumed activity handles
 * them, and isPause reports that state.
 */
package com.dalmevio.chow.proxyhelper;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;

import com.dalmevio.chow.api.UrlManager;
import com.dalmevio.chow.event.message.EventCenter;
import com.dalmevio.chow.event.message.EventMessage;
import com.dalmevio.chow.event.message.MessageType;
import com.dalmevio.chow.im.interfaces.IMInterfaces;
import com.dalmevio.chow.proxy.handler.ActivityHandler;
import com.dalmevio.chow.shareprefrence.AccountSharePreference;
import com.dalmevio.chow.ui.BaseActivity;
import com.dalmevio.chow.ui.NewMainEntryActivity;
import com.dalmevio.chow.ui.control.BaseControl;
import com.dalmevio.chow.util.ServiceUtil;

import de.devland.esperandro.Esperandro;

/**
 * 代理helper
 * 
 * @param <T>
 *            control子类
 * @param <R>
 *            为Activity的子类
 */
public class ActivityHelper<T extends BaseControl, R extends BaseActivity>
		extends BaseAsyncHelper<T, R> {

	/**
	 * Set true in onPause and false in onResume, each time before the base class call.
	 */
	private boolean paused;

	public ActivityHelper(final R activity) {
		super(activity, new ActivityHandler(activity));
	}

	public boolean isPause() {
		return paused;
	}

	@Override
	public void notifyed(EventMessage msg) {
		switch (msg.type) {
		case FORLOGINOUT:
		case ADDFOLLOWFORCE:
		case TOKENEXPRICE:
			// All three types share one teardown, which is posted to the activity's UI thread
			// instead of running on the notifying thread.
			target.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					// 取消token，immanager，通知
					UrlManager.cleanUpToken();
					Intent intent = new Intent("com.dalmevio.chow.action.DISCONNECT");
					// The implicit disconnect action is made explicit first; if that yields null,
					// no service is started and the rest of the teardown still runs.
					intent = ServiceUtil.createExplicitFromImplicitIntent(
							(Context) target, intent);
					if (intent != null) {
						target.startService(intent);
					}
					AccountSharePreference pre = Esperandro.getPreferences(
							AccountSharePreference.class, (Context) target);
					// Logs in to IM again with the account and password read from
					// AccountSharePreference.
					IMInterfaces.login((Context) target, pre.IMCurrentAccount(),
							pre.IMCurrentPass());
					// The broadcast carries the MIME type text/plain, so a receiver must match
					// both the "kill" action and that type.
					Intent offlineAuth = new Intent("kill");
					offlineAuth.setType("text/plain");
					target.sendBroadcast(offlineAuth);
					Intent jumpToMain = new Intent((Context) target,
							NewMainEntryActivity.class);
					jumpToMain.putExtra("tokenexprice", true);
					// NEW_TASK together with CLEAR_TASK replaces the whole task, so no earlier
					// activity stays on the back stack; the tokenexprice extra is set true for the
					// entry screen to read.
					jumpToMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
							| Intent.FLAG_ACTIVITY_CLEAR_TASK);
					target.startActivity(jumpToMain);
				}
			});
			break;
		default:
			break;
		}
		// This runs for every type, so REFRENSH messages still reach the base class's pending set.
		super.notifyed(msg);
	}

	@Override
	public void onCreate() {
		super.onCreate();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Only the home item is consumed: it finishes the activity and returns true. Any other item
	 * returns false so the caller can handle it.
	 */
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean bool = false;
		switch (item.getItemId()) {
		case android.R.id.home:
			target.finish();
			bool = true;
			break;
		}
		return bool;
	}

	@Override
	public void onPause() {
		paused = true;
		super.onPause();
		EventCenter.getInstance().unregiestListener(this,
				MessageType.FORLOGINOUT);
		EventCenter.getInstance().unregiestListener(this,
				MessageType.ADDFOLLOWFORCE);
		EventCenter.getInstance().unregiestListener(this,
				MessageType.TOKENEXPRICE);
	}

	@Override
	public void onResume() {
		paused = false;
		super.onResume();
		EventCenter.getInstance().regiestListener(this,
				MessageType.FORLOGINOUT);
		EventCenter.getInstance().regiestListener(this,
				MessageType.ADDFOLLOWFORCE);
		EventCenter.getInstance().regiestListener(this,
				MessageType.TOKENEXPRICE);
	}

}
