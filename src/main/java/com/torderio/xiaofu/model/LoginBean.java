/*
 * Keeps the login token and authorization fields in SPUtil storage and serves them through one
 * static cached LoginBean. save and refreshToken write fields to storage and then replace the
 * cache with a blank instance. Because that blank has no access token, the next get rebuilds the
 * cache from storage. clear removes the keys and blanks the cache the same way, and isLogin reads
 * through get.
 */
package com.torderio.xiaofu.model;

import com.torderio.xiaofu.utils.SPUtil;
import com.torderio.xiaofu.utils.StringUtil;

import java.io.Serializable;

public class LoginBean implements Serializable {
	public static final long serialVersionUID = 1000001L;
	public String access_token;
	/**
	 * Milliseconds since the epoch when the token was written, taken from System.currentTimeMillis
	 * by save and refreshToken rather than from the server.
	 */
	public long access_token_save_time;
	public String token_type;
	public long expires_in;
	public String refresh_token;
	public String scope;
	public String mac_key;
	public String mac_algorithm;

	public String authorized_contact_id;// 联系人ID
	public String authorized_consultant_key;
	public String authorized_consultant_suffix;// 顾问
	public String authorized_consultant_subsidiary;// 分区
	public String consultantId;

	public String firstname;
	public String lastname;

	/**
	 * Shared cache behind get; a blank instance marks it stale, since get reloads whenever the
	 * cached access_token is empty.
	 */
	static LoginBean loginBean;
	
	public static boolean refreshToken(RefreshTokenBean refreshTokenBean){
		// Writes nothing and returns false until the cache has been set at least once, which
		// happens in get, save or clear.
		if(loginBean==null){
			return false;
		}
		
		// Only the token, its type, lifetime and scope are overwritten; the stored refresh_token,
		// mac fields and authorized fields keep their earlier values.
		SPUtil.getInstance().put("access_token", refreshTokenBean.access_token);
		SPUtil.getInstance().put("access_token_save_time", System.currentTimeMillis());
		SPUtil.getInstance().put("token_type", refreshTokenBean.token_type);
		SPUtil.getInstance().put("expires_in", refreshTokenBean.expires_in);
		SPUtil.getInstance().put("scope", refreshTokenBean.scope);
		loginBean=new LoginBean();
		return true;
	}

	public static boolean save(LoginBean mLoginBean) {
		if (mLoginBean == null) {
			return false;
		}
		// Each value goes to its own storage key; consultantId, firstname and lastname are not
		// written here, so get has nothing to restore them from.
		SPUtil.getInstance().put("access_token", mLoginBean.access_token);
		SPUtil.getInstance().put("access_token_save_time",
				System.currentTimeMillis());
		SPUtil.getInstance().put("token_type", mLoginBean.token_type);
		SPUtil.getInstance().put("expires_in", mLoginBean.expires_in);
		SPUtil.getInstance().put("refresh_token", mLoginBean.refresh_token);
		SPUtil.getInstance().put("scope", mLoginBean.scope);

		SPUtil.getInstance().put("mac_key", mLoginBean.mac_key);
		SPUtil.getInstance().put("mac_algorithm", mLoginBean.mac_algorithm);

		SPUtil.getInstance().put("authorized_contact_id",
				mLoginBean.authorized_contact_id);
		SPUtil.getInstance().put("authorized_consultant_key",
				mLoginBean.authorized_consultant_key);
		SPUtil.getInstance().put("authorized_consultant_suffix",
				mLoginBean.authorized_consultant_suffix);
		SPUtil.getInstance().put("authorized_consultant_subsidiary",
				mLoginBean.authorized_consultant_subsidiary);
		loginBean = new LoginBean();
		return true;
	}

	public static LoginBean get() {
		// Reloads when the cache is missing or its access token is empty, so after save,
		// refreshToken or clear every field is read fresh from storage.
		if (null == loginBean || StringUtil.isEmpty(loginBean.access_token)) {
			loginBean = new LoginBean();
			loginBean.access_token = SPUtil.getInstance().getString(
					"access_token");
			loginBean.access_token_save_time = SPUtil.getInstance().getLong(
					"access_token_save_time");
			loginBean.token_type = SPUtil.getInstance().getString("token_type");
			loginBean.expires_in = SPUtil.getInstance().getLong("expires_in");
			loginBean.refresh_token = SPUtil.getInstance().getString(
					"refresh_token");
			loginBean.scope = SPUtil.getInstance().getString("scope");
			loginBean.authorized_consultant_key = SPUtil.getInstance()
					.getString("authorized_consultant_key");
			loginBean.authorized_consultant_subsidiary = SPUtil.getInstance()
					.getString("authorized_consultant_subsidiary");
			loginBean.authorized_consultant_suffix = SPUtil.getInstance()
					.getString("authorized_consultant_suffix");
			loginBean.mac_key = SPUtil.getInstance().getString("mac_key");
			loginBean.mac_algorithm = SPUtil.getInstance().getString(
					"mac_algorithm");
			loginBean.authorized_contact_id = SPUtil.getInstance().getString(
					"authorized_contact_id");
		}
		return loginBean;
	}

	public static void clear() {
		SPUtil.getInstance().remove("access_token");
		SPUtil.getInstance().remove("access_token_save_time");
		SPUtil.getInstance().remove("token_type");
		SPUtil.getInstance().remove("expires_in");
		SPUtil.getInstance().remove("refresh_token");
		SPUtil.getInstance().remove("scope");
		SPUtil.getInstance().remove("authorized_consultant_key");
		SPUtil.getInstance().remove("authorized_consultant_subsidiary");
		SPUtil.getInstance().remove("authorized_consultant_suffix");
		SPUtil.getInstance().remove("authorized_contact_id");
		SPUtil.getInstance().remove("mac_key");
		SPUtil.getInstance().remove("mac_algorithm");

		loginBean = new LoginBean();
	}

	/**
	 * 是否登录
	 */
	public static boolean isLogin() {
		// Reports logged in only when the access token from get is not empty after trimming, as
		// judged by StringUtil.isTrimEmpty.
		if (null == get() || StringUtil.isTrimEmpty(get().access_token)) {
			return false;
		} else {
			return true;
		}
	}
}
