/*
 * Keeps the API, share and XMPP endpoints as statics with built-in defaults. Each one is replaced
 * by its value saved in UrlSharePreference when that value is non-empty. The static block runs
 * initUrl the first time the class is used, reading preferences through the EallApplication
 * instance. initUrl can also be called again later to reapply the stored values.
 */
package com.dalmevio.chow.constant;

import com.dalmevio.chow.EallApplication;
import com.dalmevio.chow.shareprefrence.UrlSharePreference;
import com.dalmevio.chow.util.IsNullOrEmpty;
import com.orhanobut.logger.Logger;

import de.devland.esperandro.Esperandro;

public class Hosts {

	
	public static String apiUrl = "http://203.0.113.10:8999/";
	
	public static String shareUrl = "http://m.share.example/";
	
	//xmpp host
	public static String xmppHost = "203.0.113.10";
		
	//xmpp port
	public static int xmppPort = 5222;
	
	
	static {

		
		initUrl();
		
	}
	
	public static void initUrl(){
		UrlSharePreference mUrlSharePreference = Esperandro.getPreferences(UrlSharePreference.class, EallApplication.getInstance());
		if(!IsNullOrEmpty.isEmpty(mUrlSharePreference.api_url())){
			apiUrl = mUrlSharePreference.api_url();
		}
		if(!IsNullOrEmpty.isEmpty(mUrlSharePreference.share_url())){
			shareUrl = mUrlSharePreference.share_url();
		}
		if(!IsNullOrEmpty.isEmpty(mUrlSharePreference.xmpp_url())){
			xmppHost = mUrlSharePreference.xmpp_url();
		}
		if(!IsNullOrEmpty.isEmpty(mUrlSharePreference.xmpp_port())){
			// The stored port is text and is parsed to an int here; for example "5223" becomes
			// 5223.
			xmppPort = Integer.valueOf(mUrlSharePreference.xmpp_port()).intValue();
		}
		mUrlSharePreference.wap_url();

		// This runs on every initUrl call, so xmppDomain follows xmppHost even when only the
		// default host is in place.
		EALLParameters.xmppDomain = "@" + xmppHost;
		Logger.i("test-->mUrlSharePreference:"+mUrlSharePreference.api_url() + ","+mUrlSharePreference.share_url()+","+mUrlSharePreference.xmpp_url() + ","+mUrlSharePreference.xmpp_port() + ","+mUrlSharePreference.wap_url());
		Logger.i("test-->Hosts:"+apiUrl + ","+shareUrl+","+xmppHost + ","+xmppPort);
	}
	
	
	
}
