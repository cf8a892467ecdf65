/*
 * Shares a web page link with a title, description and thumbnail to WeChat, either to a chat or to
 * the friend circle depending on whether shareType equals 2. adapterShareInfo and
 * newadapterShareInfo build a ShareInfo from a share detail. share and newshare first check that
 * the WeChat app is installed and supports the API, then pass the inherited shareInfo to
 * shareToWeixin. shareToWeixin runs an AsyncTask: it builds the message on the main thread, loads
 * the thumbnail in the background through loadThumbnail, and sends the request once the thumbnail
 * is back.
 */
package com.dalmevio.chow.ui.share.way;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.dalmevio.chow.R;
import com.dalmevio.chow.im.utils.KFPictureUtil;
import com.dalmevio.chow.ui.share.BaseShare;
import com.dalmevio.chow.ui.share.ShareInfo;
import com.dalmevio.chow.ui.share.detail.AdvertShareImpl;
import com.dalmevio.chow.ui.share.detail.AppShareImpl;
import com.dalmevio.chow.ui.share.detail.ErpHouseDetailShareImpl;
import com.dalmevio.chow.ui.share.detail.SecondRentShareImpl;
import com.dalmevio.chow.ui.share.detail.ValuationHouseShareImpl;
import com.dalmevio.chow.ui.share.inter.IShareDetail;
import com.dalmevio.chow.ui.share.inter.IShareInfo;
import com.dalmevio.chow.util.IsNullOrEmpty;
import com.dalmevio.chow.util.TipTool;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;
import com.tencent.mm.sdk.platformtools.Util;

import java.io.InputStream;
import java.net.URL;

public class WeixinShareImpl extends BaseShare {

	private IWXAPI wxApi;
	/**
	 * Compared with 2 when sharing: 2 selects the friend circle, and any other value selects a
	 * chat.
	 */
	private int shareType;

	public WeixinShareImpl(Activity activity, int shareType) {
		super(activity);
		wxApi = WXAPIFactory.createWXAPI(activity, "YOUR_WEIXIN_APP_ID");
		this.shareType = shareType;
	}

	@Override
	public IShareInfo adapterShareInfo(IShareDetail shareDetail) {
		ShareInfo shareInfo = new ShareInfo();
		if (shareDetail instanceof AppShareImpl) {
			shareInfo.setTitle(activity.getString(R.string.app_name));
			shareInfo.setContent(shareDetail.getValuationPrice(activity));

		} else if (shareDetail instanceof ValuationHouseShareImpl) {
			shareInfo.setTitle(activity.getString(R.string.share_app_title)
					+ "-估价-"
					+ shareDetail.getCommunityInfo(activity).replace("，", ""));
			// The dash is added only for a non-empty community, so an empty community gives
			// title-price followed directly by the building info, while a named one gives
			// title-price-community and then the building info.
			String communityInfo = IsNullOrEmpty.isEmpty(shareDetail.getCommunityInfo(activity)) ? ""
					: "-".concat(shareDetail.getCommunityInfo(activity));
			shareInfo.setContent(activity.getString(R.string.share_app_title)
					+ "-"
					+ shareDetail.getValuationPrice(activity)
					+ communityInfo
					+ shareDetail.getBuildingInfo(activity)
					+ shareDetail.getRomeInfo(activity)
					+ shareDetail.getBuildingAreaInfo(activity)
					+ shareDetail.getCarportCountInfo(activity)
					+ shareDetail.getTowardsInfo(activity)
					+ shareDetail.getDecorationInfo(activity)
					+ shareDetail.getFiveYearsInfo(activity)
					+ shareDetail.getUniqueHouseInfo(activity)
					+ activity.getString(R.string.share_item_ellipsis));
			shareInfo.setContent(baseFormatContent(shareInfo.getContent()));
		}

		else if (shareDetail instanceof ErpHouseDetailShareImpl) {
			// replaceAll strips full-width commas from the whole title, including the price part.
			shareInfo
					.setTitle(("示例房产-" + shareDetail.getCommunityInfo(activity)
							+"-"
							+ shareDetail.getValuationPrice(activity)).replaceAll("，", ""));
			shareInfo.setContent(shareDetail.getCommunityInfo(activity)
					+ shareDetail.getRomeInfo(activity)
					+ shareDetail.getBuildingAreaInfo(activity)
					+ shareDetail.getValuationPrice(activity)
					+ shareDetail.getTowardsInfo(activity)
					+ shareDetail.getDecorationInfo(activity));
		} else if (shareDetail instanceof AdvertShareImpl) {
			shareInfo.setTitle(((AdvertShareImpl) shareDetail).getTitle());
			shareInfo.setContent("["
					+ ((AdvertShareImpl) shareDetail).getTitle() + "]"
					+ ((AdvertShareImpl) shareDetail).getBrowserUrl());
		}
		// Set for every detail type, so an unmatched type still carries an image and a URL.
		shareInfo.setImgUrl(shareDetail.getImgUrl());
		shareInfo.setShareUrl(shareDetail.getUrl(activity));
		return shareInfo;
	}

	@Override
	public IShareInfo newadapterShareInfo(SecondRentShareImpl shareDetail) {
		ShareInfo shareInfo = new ShareInfo();
		shareInfo.setTitle(shareDetail.getShareTitle(activity));
		shareInfo.setContent(shareDetail.getShareContent(activity));
		shareInfo.setImgUrl(shareDetail.getShareImgUrl(activity));
		shareInfo.setShareUrl(shareDetail.getShareUrl(activity));
		return shareInfo;
	}

	@Override
	public void share() {
		// The checks run in order, so a missing app shows the not-installed message rather than
		// the unsupported one.
		if (!wxApi.isWXAppInstalled()) {
			TipTool.onCreateToastDialog(activity,
					activity.getString(R.string.share_weixin_not_install));
		} else if (!wxApi.isWXAppSupportAPI()) {
			TipTool.onCreateToastDialog(activity,
					activity.getString(R.string.share_weixin_not_support));
		} else {
			shareToWeixin(shareInfo.getShareTitle(activity),
					shareInfo.getShareContent(activity),
					shareInfo.getShareImgUrl(activity), shareType == 2,
					shareInfo.getShareUrl(activity));
		}
	}



	@Override
	public void newshare() {
		if (!wxApi.isWXAppInstalled()) {
			TipTool.onCreateToastDialog(activity,
					activity.getString(R.string.share_weixin_not_install));
		} else if (!wxApi.isWXAppSupportAPI()) {
			TipTool.onCreateToastDialog(activity,
					activity.getString(R.string.share_weixin_not_support));
		} else {
			shareToWeixin(shareInfo.getShareTitle(activity),
					shareInfo.getShareContent(activity),
					shareInfo.getShareImgUrl(activity), shareType == 2,
					shareInfo.getShareUrl(activity));
		}
	}

	public void shareToWeixin(final String title, final String content,
			String image, final boolean isShareFriendCircle, final String url) {
		new AsyncTask<String, Integer, Bitmap>() {

			// Created in onPreExecute and completed in sendWebpage, both of which run on the main
			// thread.
			private WXMediaMessage msg;

			@Override
			protected Bitmap doInBackground(String... args) {
				// Runs off the main thread because loadThumbnail may open a network stream;
				// args[0] is the image URL passed to execute.
				return loadThumbnail(args[0]);
			}

			@Override
			protected void onPostExecute(Bitmap result) {
				sendWebpage(result);
			}

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				WXWebpageObject webpage = new WXWebpageObject();
				msg = new WXMediaMessage(webpage);
				msg.mediaObject = webpage;
				webpage.webpageUrl = url;
				msg.title = title;
				// truncateToBytes cuts the description until its encoded length is below 1024
				// bytes.
				msg.description = truncateToBytes(content, 1024);
			}

			protected void sendWebpage(Bitmap result) {
				// Calls the AsyncTask base onPostExecute, because this method is invoked from the
				// overridden onPostExecute.
				super.onPostExecute(result);
				// loadThumbnail falls back to bundled drawables, so a failed download still yields
				// thumbnail data.
				msg.thumbData = Util.bmpToByteArray(result, true);
				SendMessageToWX.Req req = new SendMessageToWX.Req();
				// The transaction is the name plus the current milliseconds, for example "webpage"
				// and 1234 give webpage1234.
				req.transaction = buildUniqueId("webpage");
				req.message = msg;
				// 1: friend circle (timeline), 0: chat session
				req.scene = isShareFriendCircle ? 1 : 0;
				wxApi.sendReq(req);
			};

		}.execute(image);
	}

	private Bitmap loadThumbnail(String url) {
		Bitmap bitmap = null;
		// An empty URL uses the app's share icon, passed to KFPictureUtil.compressImage with the
		// argument 32.
		if (IsNullOrEmpty.isEmpty(url)) {
			bitmap = KFPictureUtil.compressImage(BitmapFactory.decodeResource(
					activity.getResources(), R.drawable.ic_luncher_chow_share),
					32);
		} else {
			try {
				URL weburl = new URL(url);
				InputStream in = weburl.openStream();
				// The inner try closes the stream even when decoding throws.
				try {
					bitmap = BitmapFactory.decodeStream(in);
				} finally {
					in.close();
				}
				// Remote images are scaled to 150x150; if decodeStream returned null, this call
				// throws, the catch logs the error, and bitmap stays null.
				bitmap = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Catches a failed download or decode and a null result from the icon path, and uses
		// default_img instead.
		if (bitmap == null) {
			bitmap = BitmapFactory.decodeResource(activity.getResources(),
					R.drawable.default_img);
		}
		return bitmap;
	}

	/**
	 * 截断微信分享描述
	 */
	private String truncateToBytes(String data, int letter) {
		// getBytes uses the platform default charset, so the byte count and the point where the
		// cut stops depend on it.
		byte[] bytes = data.getBytes();
		// Two characters (three if a surrogate pair would be split) are dropped per pass until the
		// byte count is below the limit. For ASCII
		// text of 1030 bytes this gives 1028, 1026, 1024 and stops at 1022.
		while (bytes.length >= letter) {
			int end = data.length() - 2;
			if (end > 0 && Character.isHighSurrogate(data.charAt(end - 1))) {
				end--;
			}
			data = data.substring(0, end);
			bytes = data.getBytes();

		}
		// Returns text rebuilt from the last byte array in the same default charset, so input
		// already under the limit is only encoded and decoded once.
		return new String(bytes);
	}

	/**
	 * A null name gives the timestamp alone, and two calls within the same millisecond return the
	 * same id.
	 */
	private String buildUniqueId(String name) {
		String timestamp = String.valueOf(System.currentTimeMillis());
		return name == null ? timestamp : name + timestamp;

	}

}
