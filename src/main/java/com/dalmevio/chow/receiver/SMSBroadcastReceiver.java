package com.dalmevio.chow.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Telephony;
import android.telephony.SmsMessage;

/**
 * Description: 验证码短信接收广播
 */
public class SMSBroadcastReceiver extends BroadcastReceiver {
	/**
	 * Static, so a listener set through any instance is the one every instance delivers to.
	 */
	private static MessageListener messageListener;
	private Context context;
	public SMSBroadcastReceiver(Context context) {
		this.context=context;
	}
	public interface MessageListener {
		public void onReceived(String message);
	}

	/**
	 * The literal text "null" counts as empty too, as well as null and "".
	 */
	private boolean isEmptyText(String text) {
		return (text == null || "".equals(text) || "null".equals(text));
	}

	/**
	 * Returns the four characters after "验证码", or null unless the body has both "示例企业" and "验证码".
	 * One space after the keyword is skipped: "验证码 1234" and "验证码1234" both give "1234".
	 */
	private String extractVerificationCode(String body) {
		String veridicationCode = null;
		String num = null;
		if (body.contains("示例企业") && body.contains("验证码")) {
			int start = body.indexOf("验证码");
			if (body.charAt(start + "验证码".length()) == ' ') {
				start += "验证码".length() + 1;
			} else {
				start += "验证码".length();
			}
			num = body.substring(start, start + 4);
			veridicationCode = (isEmptyText(num) ? null
					: num);
		}
		return veridicationCode;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Only SMS-received broadcasts are handled; other actions are ignored.
		if (intent.getAction().equals(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)) {
			Bundle bundle = intent.getExtras();
			Object[] pdus = (Object[]) bundle.get("pdus");
			for (Object pdu : pdus) {
				SmsMessage sms = SmsMessage.createFromPdu((byte[]) pdu);
				String body = sms.getDisplayMessageBody();
				// Blank bodies are skipped before extraction, which calls contains on the body.
				if (isEmptyText(body)) {
                    continue;
				}
					String code = extractVerificationCode(body);
					if (code != null) {
						messageListener.onReceived(code);
						// Called after the listener, so receivers of lower priority in the ordered
						// broadcast never see a message that held a code.
						abortBroadcast();
					}
				}
		}
	}

	public void setOnReceivedMessageListener(MessageListener messageListener) {
		SMSBroadcastReceiver.messageListener = messageListener;
	}

}
