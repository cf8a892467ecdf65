/*
 * Adapter for voice chat rows that also plays the clips. getView binds each row through bindVoice
 * and gives the row's content layout a click listener. A click marks the message read in the
 * database, then either stops the clip already playing on that row or starts an icon animation
 * (ChangeImage) and calls playAudio. One MediaPlayer and at most one ChangeImage are shared by all
 * rows, so starting a clip replaces the previous one. While a clip plays, the proximity listener
 * can switch to earpiece mode and show a cover view.
 */
package com.dalmevio.chow.im.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnErrorListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalmevio.chow.R;
import com.dalmevio.chow.im.db.ChowDBManager;
import com.dalmevio.chow.im.db.EALLChatEntity;
import com.dalmevio.chow.im.db.UserEntity;
import com.dalmevio.chow.im.ui.entity.AudioEntity;
import com.dalmevio.chow.im.ui.viewholder.BaseViewHolder;
import com.dalmevio.chow.im.utils.EALLMessageParser;
import com.dalmevio.chow.im.utils.KFResUtil;

public class ChatVoiceAdapter extends BaseIMChatAdapter implements
		OnErrorListener {

	private MediaPlayer player;

	private ViewHolder viewHolder;
	/**
	 * Animation of the row now playing, or null when none is; the click handler compares its view
	 * with the tapped bubble to decide whether a tap stops or switches playback.
	 */
	private ChangeImage changeImage;
	private UserEntity user;

	public ChatVoiceAdapter(Activity activity, UserEntity friEntity) {
		super(activity);
		this.user = friEntity;
		audioManager = (AudioManager) context
				.getSystemService(Context.AUDIO_SERVICE);
		// 用于接近传感器相关
		sensorManager = (SensorManager) this.context
				.getSystemService(Context.SENSOR_SERVICE);
		proximitySensor = sensorManager
				.getDefaultSensor(Sensor.TYPE_PROXIMITY); // 获得接近传感器对象

		// Cover view looked up in the hosting activity's layout; the sensor callback and the
		// completion handler show and hide it.
		coverLayout = (LinearLayout) activity
				.findViewById(R.id.chat_activity_cover);
		sensorListener = new SensorEventListener() {
			@Override
			public void onSensorChanged(SensorEvent event) {
				float value = event.values[0];
				if (firstReading) { // the first reading is kept as the reference value
					initialLightValue = value;
					firstReading = false;
				}
				// Any reading below the first one switches to earpiece mode: with a first reading
				// of 5, a later 0 sets MODE_IN_CALL and shows the cover, and a return to 5
				// restores MODE_NORMAL. firstReading is never set back to true, so that first
				// value stays the reference for the adapter's whole life.
				if (value < initialLightValue) {
					Toast.makeText(context, "开启听筒模式", Toast.LENGTH_SHORT).show();
					audioManager.setMode(AudioManager.MODE_IN_CALL);
					coverLayout.setVisibility(View.VISIBLE);
				} else {
					audioManager.setMode(AudioManager.MODE_NORMAL);
					coverLayout.setVisibility(View.GONE);
				}
			}

			@Override
			public void onAccuracyChanged(Sensor sensor, int accuracy) {

			}
		};
	}

	private LinearLayout coverLayout;
	private AudioManager audioManager; // audio管理器
	private SensorManager sensorManager;
	private Sensor proximitySensor; // 声明一个接近传感器对象
	private SensorEventListener sensorListener;

	private boolean firstReading = true;
	private float initialLightValue;

	@Override
	protected UserEntity getUserEntity() {
		return user;
	}

	@Override
	protected void onMessageClick(EALLChatEntity entity) {

	}

	private void bindVoice(int position, View convertView, EALLChatEntity item) {
		String messageWhole = item.getText();
		EALLMessageParser parseVoice = new EALLMessageParser(messageWhole);
		AudioEntity audioEntity = (AudioEntity) parseVoice
				.MessageAllocator(4);
		// Width grows by 40 per unit of length and is capped at 300: length 5 gives 200, while
		// length 10 gives 400, which is held at 300.
		int voiceWidth = 300;
		int size = item.getLength() * 40;
		if (size <= voiceWidth) {
			voiceWidth = size;
		}
		viewHolder.mTvVoiceContent.setWidth(voiceWidth);
		// Status -1 draws the from icon on the left and uses mTvTime for the duration; any other
		// status draws the to icon on the right and uses mTvTimeMe.
		if (item.getStatus() == -1) {
			viewHolder.mTvVoiceContent.setCompoundDrawablesWithIntrinsicBounds(
					R.drawable.eall_message_from4, 0, 0, 0);
			// With length 0 both duration views are hidden, so a recycled row shows no old
			// label.
			if (item.getLength() != 0) {
				viewHolder.mTvTime.setVisibility(View.VISIBLE);
				viewHolder.mTvTimeMe.setVisibility(View.GONE);
				viewHolder.mTvTime.setText(item.getLength() + "\"");
			} else {
				viewHolder.mTvTime.setVisibility(View.GONE);
				viewHolder.mTvTimeMe.setVisibility(View.GONE);
			}
		} else {
			viewHolder.mTvVoiceContent.setCompoundDrawablesWithIntrinsicBounds(0,
					0, R.drawable.eall_message_to4, 0);
			if (item.getLength() != 0) {
				viewHolder.mTvTimeMe.setVisibility(View.VISIBLE);
				viewHolder.mTvTime.setVisibility(View.GONE);
				viewHolder.mTvTimeMe.setText(item.getLength() + "\"");
			} else {
				viewHolder.mTvTimeMe.setVisibility(View.GONE);
				viewHolder.mTvTime.setVisibility(View.GONE);
			}
		}

		// The unread marker shows only while is_read is 0; the click handler hides it and stores
		// is_read as 1.
		if (item.getIs_read() == 0) {
			viewHolder.mUnread.setVisibility(View.VISIBLE);
		} else {
			viewHolder.mUnread.setVisibility(View.GONE);
		}
		if (item.getStatus() == -2) {
			viewHolder.failureIcon.setVisibility(View.VISIBLE);
		} else {
			viewHolder.failureIcon.setVisibility(View.GONE);
		}
		if (item.getStatus() == 0) {
			viewHolder.sendProgress.setVisibility(View.VISIBLE);
		} else {
			viewHolder.sendProgress.setVisibility(View.GONE);
		}
		bindCommonItem(position, convertView, audioEntity.getExtra(),
				audioEntity.getExtra_uid());
	}

	@Override
	protected void resendMessage(EALLChatEntity entity, String filePath) {
		control.ReUploadAudio(context, entity, filePath);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final EALLChatEntity item = getItem(position);
		// Status is captured for the click listener, which passes it to ChangeImage as the
		// direction.
		final int status = item.getStatus();
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.chat_item_voice, parent,
					false);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		bindVoice(position, convertView, item);
		// The holder is stored on the tapped layout so the listener reads that row's holder, not
		// the shared viewHolder field, which by click time may belong to another row.
		viewHolder.mContentLayout.setTag(viewHolder);
		viewHolder.mContentLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				ViewHolder viewHolder = (ViewHolder) v.getTag();
				viewHolder.mUnread.setVisibility(View.GONE);
				// Read state is saved before anything else, so the message stays read even when
				// the URL is null and nothing plays.
				item.setIs_read(1);
				ChowDBManager.UpdateMessage(item);
				EALLMessageParser parseVoice = new EALLMessageParser(
						item.getText());
				AudioEntity audioEntity = (AudioEntity) parseVoice
						.MessageAllocator(4);
				Log.d("Log-play", String.valueOf(audioEntity.getUrl()));
				if (audioEntity.getUrl() != null) {
					// There are three cases. If nothing is animating, an animation starts on this
					// row after 500 ms. A tap on the row already animating stops the animation and
					// player, unregisters the sensor and returns without replaying. A tap on
					// another row stops the old animation and starts one here before playAudio
					// switches the clip.
					if (changeImage == null) {
						changeImage = new ChangeImage(viewHolder.mTvVoiceContent,
								status, 1);
						viewHolder.mTvVoiceContent.postDelayed(changeImage, 500);
					} else { // 不管是否在播放mediaPlay，都要把changImage停止
						if (changeImage.getView().equals(
								viewHolder.mTvVoiceContent)) {
							changeImage.stop();
							player.stop();
							unregisterMySensorListener();
							changeImage = null;
							return;
						} else {
							changeImage.stop();
							changeImage = new ChangeImage(
									viewHolder.mTvVoiceContent, status, 1);
							viewHolder.mTvVoiceContent.postDelayed(changeImage,
									500);
						}
					}
					playAudio(audioEntity.getUrl());
				}
			}
		});
		return convertView;
	}

	/**
	 * Plays path asynchronously. The player is made on first use and any clip still playing is
	 * stopped. reset then returns the player to the idle state that setDataSource requires.
	 * onPrepared starts playback and registers the proximity listener. On completion, normal audio
	 * mode returns, the cover hides, the sensor is unregistered and the animation stops.
	 */
	private void playAudio(String path) {
		Log.d("log-play", path);
		try {
			if (player == null) {
				player = new MediaPlayer();
				player.setOnErrorListener(this);
			}
			if (player.isPlaying()) {
				player.stop();
				unregisterMySensorListener();
			}
			player.reset();
			player.setDataSource(path);
			player.setOnPreparedListener(new OnPreparedListener() {
				@Override
				public void onPrepared(MediaPlayer mp) {
					mp.start();
					sensorManager.registerListener(sensorListener,
							proximitySensor,
							SensorManager.SENSOR_DELAY_NORMAL); // 注册传感器监听函数
					mp.setOnCompletionListener(new OnCompletionListener() {
						@Override
						public void onCompletion(MediaPlayer mp) {
							audioManager.setMode(AudioManager.MODE_NORMAL);
							coverLayout.setVisibility(View.GONE);
							unregisterMySensorListener();
							if (changeImage != null) {
								changeImage.stop();
								changeImage = null;
							}
						}
					});
				}
			});
			player.prepareAsync();
		} catch (Exception e) {
			e.printStackTrace();
			if (changeImage != null) {
				changeImage.stop();
				changeImage = null;
			}
		}
	}

	/**
	 * Returning false lets MediaPlayer go on to call the completion listener, if onPrepared has
	 * set one, which clears the animation and sensor state.
	 */
	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		player.reset();
		return false;
	}

	/**
	 * Runnable that animates a voice bubble by reposting itself every 300 ms until stop removes
	 * it. The frame is index % 4 + 1 with index incremented on each run, so starting from 1 the
	 * frames go 2, 3, 4, 1, 2 and on. Direction -1 uses the from frames on the left and any other
	 * value the to frames on the right.
	 */
	private final class ChangeImage implements Runnable {

		private TextView view;
		private int direction;
		private int index;

		ChangeImage(TextView view, int direction, int currentIndex) {
			this.view = view;
			this.direction = direction;
			this.index = currentIndex;
		}

		public TextView getView() {
			return view;
		}

		@Override
		public void run() {
			if (direction == -1) {
				view.setCompoundDrawablesWithIntrinsicBounds(KFResUtil
						.getResofR(context).getDrawable(
								"eall_message_from" + ((index++) % 4 + 1)), 0, 0,
						0);
			} else {
				view.setCompoundDrawablesWithIntrinsicBounds(0, 0, KFResUtil
						.getResofR(context).getDrawable(
								"eall_message_to" + ((index++) % 4 + 1)), 0);
			}
			view.postDelayed(this, 300);
		}

		/**
		 * Removes the pending repost and restores frame 4, the same resting icon bindVoice sets.
		 */
		public void stop() {
			view.removeCallbacks(this);
			if (direction == -1) {
				view.setCompoundDrawablesWithIntrinsicBounds(
						R.drawable.eall_message_from4, 0, 0, 0);
			} else {
				view.setCompoundDrawablesWithIntrinsicBounds(0, 0,
						R.drawable.eall_message_to4, 0);
			}
		}
	}

	static class ViewHolder extends BaseViewHolder {
		@InjectView(R.id.tv_time_me)
		TextView mTvTimeMe;
		@InjectView(R.id.tv_voice_content)
		TextView mTvVoiceContent;
		@InjectView(R.id.tv_time)
		TextView mTvTime;
		@InjectView(R.id.content_layout)
		LinearLayout mContentLayout;
		@InjectView(R.id.unread)
		ImageView mUnread;

		ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}

	/**
	 * Both fields are checked before unregistering; it is called whenever a clip is stopped,
	 * completes or is replaced.
	 */
	public void unregisterMySensorListener() {
		if (sensorManager != null && sensorListener != null) {
			sensorManager.unregisterListener(sensorListener);
		}
	}
}
