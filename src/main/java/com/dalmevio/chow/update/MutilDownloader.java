package com.dalmevio.chow.update;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.dalmevio.chow.R;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashSet;
import java.util.Set;

/**
 * 下载服务（Updater 启动）：把 Intent 的 data 地址下载到 "outpath"，通知栏用 "icon"、"title"
 * 显示进度；完成后通知可点击，并发出 "pendingIntent"（安装 APK）。同一文件正在下载时不重复下载。
 */
public class MutilDownloader extends Service {

	private final Set<String> downloading = new HashSet<String>();
	private NotificationManager notificationManager;

	@Override
	public void onCreate() {
		super.onCreate();
		notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		String outPath = intent == null ? null : intent.getStringExtra("outpath");
		if (intent == null || intent.getData() == null || outPath == null) {
			stopIfIdle();
			return START_NOT_STICKY;
		}
		synchronized (downloading) {
			if (!downloading.add(outPath)) {
				return START_NOT_STICKY;
			}
		}
		final Task task = new Task(intent.getDataString(), outPath,
				intent.getIntExtra("icon", R.drawable.ic_launcher), intent.getStringExtra("title"),
				(PendingIntent) intent.getParcelableExtra("pendingIntent"));
		new Thread(task, "MutilDownloader").start();
		return START_NOT_STICKY;
	}

	private void stopIfIdle() {
		synchronized (downloading) {
			if (downloading.isEmpty()) {
				stopSelf();
			}
		}
	}

	private class Task implements Runnable {
		private final String url;
		private final String outPath;
		private final int notifyId;
		private final PendingIntent doneIntent;
		private final NotificationCompat.Builder builder;

		Task(String url, String outPath, int icon, String title, PendingIntent doneIntent) {
			this.url = url;
			this.outPath = outPath;
			this.notifyId = outPath.hashCode();
			this.doneIntent = doneIntent;
			builder = new NotificationCompat.Builder(MutilDownloader.this);
			builder.setSmallIcon(icon).setContentTitle(title).setTicker(title)
					.setOngoing(true).setWhen(System.currentTimeMillis());
		}

		@Override
		public void run() {
			File out = new File(outPath);
			File tmp = new File(outPath + ".tmp");
			boolean ok = false;
			try {
				showProgress(0);
				download(tmp);
				ok = (!out.exists() || out.delete()) && tmp.renameTo(out);
				// 安装程序要能读到应用缓存目录中的文件
				out.setReadable(true, false);
			} catch (Exception e) {
				Logger.e(e, "下载失败 " + url);
			} finally {
				tmp.delete();
				finish(ok);
				synchronized (downloading) {
					downloading.remove(outPath);
				}
				stopIfIdle();
			}
		}

		private void download(File tmp) throws Exception {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(15000);
			connection.setReadTimeout(30000);
			InputStream in = null;
			OutputStream os = null;
			try {
				if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
					throw new IllegalStateException("HTTP " + connection.getResponseCode());
				}
				long total = connection.getContentLength();
				in = connection.getInputStream();
				os = new FileOutputStream(tmp);
				byte[] buffer = new byte[8192];
				long done = 0;
				int lastPercent = 0;
				int n;
				while ((n = in.read(buffer)) != -1) {
					os.write(buffer, 0, n);
					done += n;
					int percent = total > 0 ? (int) (done * 100 / total) : 0;
					if (percent > lastPercent) {
						lastPercent = percent;
						showProgress(percent);
					}
				}
			} finally {
				if (os != null) os.close();
				if (in != null) in.close();
				connection.disconnect();
			}
		}

		private void showProgress(int percent) {
			builder.setProgress(100, percent, false).setContentText(getString(R.string.download_progress, percent));
			notificationManager.notify(notifyId, builder.build());
		}

		private void finish(boolean ok) {
			builder.setOngoing(false).setAutoCancel(true).setProgress(0, 0, false)
					.setContentText(getString(ok ? R.string.download_done : R.string.download_failed));
			if (ok && doneIntent != null) {
				builder.setContentIntent(doneIntent);
			}
			notificationManager.notify(notifyId, builder.build());
			if (ok && doneIntent != null) {
				try {
					doneIntent.send();
				} catch (PendingIntent.CanceledException e) {
					Logger.e(e, "安装界面未能打开");
				}
			}
		}
	}
}
