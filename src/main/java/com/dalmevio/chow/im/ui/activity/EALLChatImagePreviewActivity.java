/*
 * Takes a photo with the system camera and previews it before handing its path back to the caller.
 * onCreate builds the image-loading options, loads savedImagePath from DefaultSharePrefrence,
 * binds the ImageView and, on a fresh start, at once starts the camera; a re-created screen takes
 * imagePath back from its saved state instead. The camera writes to a timestamped JPEG whose
 * path is kept in imagePath. onActivityResult shows that file when the camera succeeds and closes
 * the screen on cancel. The send menu item returns imagePath to the caller, and onPause writes
 * savedImagePath back to preferences.
 */
package com.dalmevio.chow.im.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.dalmevio.chow.R;
import com.dalmevio.chow.constant.EALLParameters;
import com.dalmevio.chow.shareprefrence.DefaultSharePrefrence;
import com.dalmevio.chow.ui.BaseActivity;
import com.dalmevio.chow.ui.control.BaseControl;
import com.dalmevio.chow.ui.control.NavigateManager;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class EALLChatImagePreviewActivity extends BaseActivity<BaseControl> {
	private ImageView imagePreview;
	private String savedImagePath;
	private String imagePath;
	private Uri imageUri;
	/**
	 * Built once in onCreate: instant fade-in, memory and disk caching, and default_img for the
	 * loading, empty and failed states.
	 */
	private DisplayImageOptions displayOptions;;

	/**
	 * Its only work is to start camera capture; onCreate calls it last, after the ImageView is
	 * bound, and only when there is no saved state.
	 */
	private void initBlackListManager() {
		captureImage();
	}

	private void initViews() {
		imagePreview = (ImageView) findViewById(R.id.image_preview);
	}

	/**
	 * Builds the output name from the current time to the second with underscores, plus ".jpg",
	 * and appends it to the external storage root and EALLParameters.pictureDir.
	 */
	private void captureImage() {
		String state = Environment.getExternalStorageState();
		SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
		String filename = timeStampFormat.format(new Date()) + ".jpg";
		if (state.equals(Environment.MEDIA_MOUNTED)) {
			imagePath = Environment.getExternalStorageDirectory().getAbsolutePath() + EALLParameters.pictureDir + filename;
			File file = new File(imagePath);
			// The parent folders are created first so the camera app has a directory to write
			// EXTRA_OUTPUT into; the result of mkdirs is not checked.
			if (!file.getParentFile().exists()) {
				file.getParentFile().mkdirs();
			}
			imageUri = Uri.fromFile(file);
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
			// Request code 1 is the value onActivityResult matches for a camera result.
			startActivityForResult(intent, 1);
		} else {
			// Without mounted storage no camera starts and imagePath stays null; the toast is
			// shown and the screen closes without a result.
			Toast.makeText(this, getString(R.string.no_sd), Toast.LENGTH_SHORT).show();
			finish();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Code 1 is the camera result from captureImage; code 3 decodes the file at savedImagePath
		// instead.
		switch (requestCode) {
			case 1:
				if (resultCode == RESULT_OK) {
					imagePreview.setVisibility(View.VISIBLE);

					ImageLoader.getInstance().displayImage("file://" + imagePath, imagePreview, displayOptions);
				} else if (resultCode == RESULT_CANCELED) {
					finish();
				}
				break;
			case 3: {
				BitmapFactory.Options options = new BitmapFactory.Options();
				// Shrinks each side by the sample factor to save memory; BitmapFactory rounds the
				// factor down to a power of two, so a 4000x3000 file decodes to about 1000x750.
				options.inSampleSize = 6;

				Bitmap bitmap = BitmapFactory.decodeFile(savedImagePath, options);

				imagePreview.setVisibility(View.VISIBLE);
				imagePreview.setImageBitmap(bitmap);

				break;
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.chat_image_preview_layout);
		initActionBar(true, R.string.return_back);

		displayOptions = new DisplayImageOptions.Builder().displayer(new FadeInBitmapDisplayer(0)).cacheInMemory(true).cacheOnDisc(true)
				.showImageOnLoading(R.drawable.default_img).showImageForEmptyUri(R.drawable.default_img).showImageOnFail(R.drawable.default_img).build();

		// Read before capture starts, so both the case-3 decode and onPause see the stored value.
		DefaultSharePrefrence preference = getSharePrefence(DefaultSharePrefrence.class);
		savedImagePath = preference.image_path();

		initViews();
		if (savedInstanceState == null) {
			initBlackListManager();
		} else {
			imagePath = savedInstanceState.getString("imagePath");
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("imagePath", imagePath);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(com.dalmevio.chow.msezhonghuan.R.menu.menu_send, menu);

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			// Returns the captured file path under the "theLarge" extra with RESULT_OK, then
			// closes.
			case R.id.action_send:
				Intent intentSend = new Intent();
				intentSend.putExtra("theLarge", imagePath);
				setResult(RESULT_OK, intentSend);
				finish();

				break;
			case android.R.id.home:
				// Up navigation opens the chat image preview with request code 1 instead of
				// finishing this screen.
				NavigateManager.Chat.gotoChatImagePreview(this, 1);
				break;
			default:
				return super.onOptionsItemSelected(item);
		}

		return true;
	}

	@Override
	protected void onPause() {
		super.onPause();

		DefaultSharePrefrence preference = getSharePrefence(DefaultSharePrefrence.class);

		// savedImagePath is never reassigned in this class, so this writes back the value read in
		// onCreate.
		preference.image_path(savedImagePath);
	}
}
