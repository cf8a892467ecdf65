/*
 * Shares content to Sina Weibo by opening WeiboActivity with the text, the share URL and a stored
 * OAuth token, and gets a new token first when the stored one is not valid. The constructor sets
 * up the SDK auth object and loads any saved token. adapterShareInfo and newadapterShareInfo turn
 * share-detail objects into a ShareInfo, and share and newshare pass the inherited shareInfo's
 * content to shareToSinaWeibo. When authorization is needed, the listener saves the new token
 * before launching the activity, and for single sign-on the host activity has to forward its
 * results to onActivityResult.
 */
package com.dalmevio.chow.ui.share.way;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dalmevio.chow.R;
import com.dalmevio.chow.ui.WeiboActivity;
import com.dalmevio.chow.ui.share.BaseShare;
import com.dalmevio.chow.ui.share.ShareInfo;
import com.dalmevio.chow.ui.share.detail.AdvertShareImpl;
import com.dalmevio.chow.ui.share.detail.AppShareImpl;
import com.dalmevio.chow.ui.share.detail.ErpHouseDetailShareImpl;
import com.dalmevio.chow.ui.share.detail.SecondRentShareImpl;
import com.dalmevio.chow.ui.share.detail.ValuationHouseShareImpl;
import com.dalmevio.chow.ui.share.inter.IShareDetail;
import com.dalmevio.chow.ui.share.inter.IShareInfo;
import com.dalmevio.chow.util.AccessTokenKeeper;
import com.dalmevio.chow.util.TipTool;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuth;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;

public class WeiboShareImpl extends BaseShare {

	private WeiboAuth weiboAuth;

	/**
	 * Loaded at construction and replaced after a successful authorization; only its validity is
	 * checked here, because the token sent to WeiboActivity is read again from storage.
	 */
	private Oauth2AccessToken accessToken;

	/**
	 * Kept in a field so the text survives between shareToSinaWeibo and launchWeiboActivity, since
	 * launching may wait for the asynchronous authorization callback.
	 */
	private String shareContent;

	/**
	 * Set only when SSO authorization is attempted; while it is null, onActivityResult does
	 * nothing.
	 */
	private SsoHandler ssoHandler;

	public WeiboShareImpl(Activity activity) {
		super(activity);
		weiboAuth = new WeiboAuth(activity, "YOUR_WEIBO_APP_KEY",
				"http://www.share-redirect.example",
				"email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
		accessToken = AccessTokenKeeper.readAccessToken(activity);
	}

	@Override
	public IShareInfo adapterShareInfo(IShareDetail shareDetail) {
		// Each branch builds a title and body for one detail type; a detail of any other type gets
		// only the share URL and image set at the end.
		ShareInfo shareInfo = new ShareInfo();
		if (shareDetail instanceof AppShareImpl) {

			shareInfo.setTitle(activity.getString(R.string.share_app_title));
			shareInfo.setContent(shareDetail
					.getValuationPrice(activity)
					.concat(shareDetail.getUrl(activity)));

		} else if (shareDetail instanceof ValuationHouseShareImpl) {
			// Full-width commas are removed from the community text in the title only; the body
			// keeps them.
			shareInfo.setTitle(activity.getString(R.string.share_app_title)
					+ "-估价-"
					+ shareDetail.getCommunityInfo(activity).replace("，", ""));
			shareInfo
					.setContent(activity.getString(R.string.share_item_weibo_start)
							.concat(" ")
							+ shareDetail.getValuationPrice(activity)
									.concat("...")
							+ shareDetail.getCommunityInfo(activity)
							+ shareDetail.getRomeInfo(activity)
							+ shareDetail.getBuildingAreaInfo(activity)
							+ shareDetail.getCarportCountInfo(activity)
							+ shareDetail.getTowardsInfo(activity)
							+ shareDetail.getDecorationInfo(activity)
							+ shareDetail.getFiveYearsInfo(activity)
							+ shareDetail.getUniqueHouseInfo(activity)
							+ activity
									.getString(R.string.share_item_share_url_empty)
							+ shareDetail.getUrl(activity));
			shareInfo.setContent(baseFormatContent(shareInfo.getContent()));
		} else if (shareDetail instanceof ErpHouseDetailShareImpl) {
			shareInfo.setContent(activity.getString(R.string.share_item_weibo_start).concat(" ")
					+ shareDetail.getCommunityInfo(activity)
					+ shareDetail.getRomeInfo(activity)
					+ shareDetail.getBuildingAreaInfo(activity)
					+ shareDetail.getValuationPrice(activity)
					+ shareDetail.getTowardsInfo(activity)
					+ shareDetail.getDecorationInfo(activity)
					+ activity.getString(R.string.share_item_share_url_empty)
					+ shareDetail.getUrl(activity));
		} else if (shareDetail instanceof AdvertShareImpl) {
			shareInfo.setTitle(((AdvertShareImpl) shareDetail).getTitle());
			shareInfo.setContent(((AdvertShareImpl) shareDetail).getTitle()
					+ ","
					+ ((AdvertShareImpl) shareDetail).getBrowserUrl());
		}
		// Set for every detail type, matched or not.
		shareInfo.setShareUrl(shareDetail.getUrl(activity));
		shareInfo.setImgUrl(shareDetail.getImgUrl());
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
		shareToSinaWeibo(shareInfo.getShareContent(activity));

	}

	@Override
	public void newshare() {
		shareToSinaWeibo(shareInfo.getShareContent(activity));
	}

	/**
	 * 分享
	 */
	public void shareToSinaWeibo(String data) {
		// Stored before the validity check so that both the direct launch and the path through
		// authorization post the same text.
		shareContent = data;

		if (accessToken.isSessionValid()) {
			launchWeiboActivity();
		} else {
			authorize(new AuthDialogListener());
		}
	}

	private void launchWeiboActivity() {
		Intent intent = new Intent(activity, WeiboActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("share_from", "sina");
		bundle.putString("open_id", "");
		// Read from storage rather than from the field; onComplete saves the new token before
		// calling this method, so the fresh token is the one sent.
		bundle.putString("token",
				AccessTokenKeeper.readAccessToken(activity).getToken());
		bundle.putString("content", shareContent);
		bundle.putString("url", shareInfo.getShareUrl(activity));
		intent.putExtra("weibo_data", bundle);
		activity.startActivity(intent);
	}

	/**
	 * 授权
	 */
	private void authorize(WeiboAuthListener listener) {
		// SSO through the installed Weibo client is tried first; if creating or starting the
		// handler throws, authorization falls back to weiboAuth.anthorize.
		try {
			ssoHandler = new SsoHandler(activity, weiboAuth);
			ssoHandler.authorize(listener);
		} catch (Exception e) {
			weiboAuth.anthorize(listener);
		}
	}

	private class AuthDialogListener implements WeiboAuthListener {

		@Override
		public void onComplete(Bundle values) {
			// Builds a token from the returned bundle; if it is not valid, nothing is saved, no
			// activity starts and no message is shown.
			String token = values.getString("access_token");
			String expires_in = values.getString("expires_in");
			accessToken = new Oauth2AccessToken(token, expires_in);
			if (accessToken.isSessionValid()) {
				AccessTokenKeeper.keepAccessToken(activity, accessToken);
				launchWeiboActivity();
				TipTool.onCreateToastDialog(activity, "授权成功");
			}
		}

		@Override
		public void onWeiboException(WeiboException e) {
			TipTool.onCreateToastDialog(activity, "授权失败");
		}

		@Override
		public void onCancel() {

		}

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (ssoHandler != null) {
			// Hands the result back to the SSO flow, which then ends in
			// AuthDialogListener.onComplete or onWeiboException.
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}
}
