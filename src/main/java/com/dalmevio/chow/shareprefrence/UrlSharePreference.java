/*
 * Declares a getter and setter pair for each of the seven stored string settings: xmpp port, api,
 * wap, share, cal and xmpp URLs, and im_admin. The implementation uses each method name as its
 * preference key.
 */
package com.dalmevio.chow.shareprefrence;

import de.devland.esperandro.SharedPreferenceActions;

public interface UrlSharePreference extends SharedPreferenceActions {
	public String xmpp_port();
	public void xmpp_port(String xmpp_port);
    public String api_url();
    public void api_url(String api_url);
    public String wap_url();
    public void wap_url(String wap_url);
    public String im_admin();
    public void im_admin(String im_admin);
    public String share_url();
    public void share_url(String share_url);
    public String cal_url();
    public void cal_url(String cal_url);
    public String xmpp_url();
    public void xmpp_url(String xmpp_url);
}
