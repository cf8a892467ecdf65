/*
 * Builds the PendingIntent that opens NewMainEntryActivity with the extra from=push. CLEAR_TOP
 * together with SINGLE_TOP brings back an existing instance instead of stacking a new one.
 */
package com.dalmevio.chow.im.ui.entity;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.dalmevio.chow.ui.NewMainEntryActivity;

/**
 * 推送信息
 * 
 */
public class PushMessage
{

	public static PendingIntent makeIntent(Context context, String from)
	{
		// 创建 PendingIntent
		Intent intent = new Intent(context, NewMainEntryActivity.class);
		intent.putExtra("from", "push");
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
				| Intent.FLAG_ACTIVITY_SINGLE_TOP);
		// Request code 0 with FLAG_UPDATE_CURRENT makes each call update the same pending intent
		// rather than create a new one.
		return PendingIntent.getActivity(context, 0, intent,
				PendingIntent.FLAG_UPDATE_CURRENT);

	}
}
