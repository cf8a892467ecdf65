/*
 * Queues APK downloads for a new app version. getUpdaterPopup records the version in
 * pendingVersions and returns a Runnable. Running it starts the MutilDownloader service with the
 * URL, an icon, a title, an output path in the external cache directory and a PendingIntent that
 * opens the finished file for install. remove drops a version from the list; the Runnable itself
 * does not touch the list.
 */
package com.dalmevio.chow.update;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.dalmevio.chow.R;
import com.dalmevio.chow.util.ServiceUtil;
import com.dalmevio.chow.util.TipTool;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Updater {
	private Context context;
	/**
	 * Duplicates are kept, and remove(String) drops only the first equal entry.
	 */
	private List<String> pendingVersions; // 正在下载的版本列表
	public Updater(Context context) {
		this.context = context;
		pendingVersions = new ArrayList<String>();
	}
	
	public UpdaterPopupLauncher getUpdaterPopup(String url, String version){
		// The version is added before the launcher runs, so it stays listed even if run is never
		// called.
		pendingVersions.add(version);
		return new UpdaterPopupLauncher(context, url, version);
	}
	
	public void remove(String version){
		pendingVersions.remove(version);
	}
	
	public class UpdaterPopupLauncher implements Runnable{
		private Context context;
		private String url;
		private String version;
		
		public UpdaterPopupLauncher(Context context, String url, String version) {
			this.context = context;
			this.url = url;
			this.version = version;
		}
		
		/**
		 * The file is rebuilt from the same version on each call, so the download output path and
		 * the install URI below name the same file.
		 */
		private File getApkFile(){
			return new File(context.getExternalCacheDir(), "DalmevioApp_latest_trunk" + version + ".apk");
		}
		
		@Override
		public void run() {
			Intent intent = new Intent();
			intent.setData(Uri.parse(url));
			intent.setClass(context, MutilDownloader.class);
			intent.putExtra("icon", R.drawable.ic_launcher);
			intent.putExtra("title", context.getString(R.string.app_name) + " v" + version);
			intent.putExtra("outpath", getApkFile().getAbsolutePath());
			
			// This intent becomes the PendingIntent extra below. NEW_TASK is needed because the
			// activity may be started from a context that is not an activity.
			Intent loadedIntent = new Intent();
			loadedIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			loadedIntent.setAction(Intent.ACTION_VIEW);
			loadedIntent.setDataAndType(Uri.fromFile(getApkFile()), "application/vnd.android.package-archive");
			PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, loadedIntent, PendingIntent.FLAG_UPDATE_CURRENT);
			intent.putExtra("pendingIntent", pendingIntent);
			
			context.startService(ServiceUtil.createExplicitFromImplicitIntent(context, intent));
			TipTool.onCreateToastDialog(context, context.getString(R.string.app_name) + " v" + version + ",\u6b63\u5728\u4e0b\u8f7d...");
		}
	}
}
