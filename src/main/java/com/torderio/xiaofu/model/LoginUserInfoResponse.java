/*
 * Reads and writes the same loginuserinfo_ storage keys as LoginUserInfoBean, so a profile saved
 * through either class is seen by both. The cached copy is built from storage on first use or
 * whenever its name is empty. save writes all fields and blanks the cache, and clear deletes the
 * keys and blanks it, so in both cases the next get reloads.
 */
package com.torderio.xiaofu.model;

import com.torderio.xiaofu.utils.SPUtil;
import com.torderio.xiaofu.utils.StringUtil;

import java.io.Serializable;

public class LoginUserInfoResponse implements Serializable {
	public static final long serialVersionUID = 1000004L;
	public long contact_id;
	public String first_name;// first_name
	public String last_name;// last_name
	public String head_image_url;// head_image_url
	public String consultant_level;// consultant_level
	public String direct_seller_id;// direct_seller_id
	public String name;
	
	public boolean is_show;

	/**
	 * Holds the last profile built by get; save and clear replace it with an empty instance so
	 * that the next get reads storage again.
	 */
	static LoginUserInfoResponse loginUserInfoResponse;

	public static boolean save(LoginUserInfoResponse mLoginUserInfoResponse) {
		if (mLoginUserInfoResponse == null) {
			return false;
		}
		SPUtil.getInstance().put("loginuserinfo_contact_id",
				mLoginUserInfoResponse.contact_id);
		SPUtil.getInstance().put("loginuserinfo_first_name",
				mLoginUserInfoResponse.first_name);
		SPUtil.getInstance().put("loginuserinfo_last_name",
				mLoginUserInfoResponse.last_name);
		SPUtil.getInstance().put("loginuserinfo_head_image_url",
				mLoginUserInfoResponse.head_image_url);
		SPUtil.getInstance().put("loginuserinfo_consultant_level",
				mLoginUserInfoResponse.consultant_level);
		SPUtil.getInstance().put("loginuserinfo_direct_seller_id",
				mLoginUserInfoResponse.direct_seller_id);
		SPUtil.getInstance()
				.put("loginuserinfo_name", mLoginUserInfoResponse.name);

		// The flag is stored once here, but get removes the key after reading it, so it survives
		// only until the next reload.
		SPUtil.getInstance().put("loginuserinfo_is_show", mLoginUserInfoResponse.is_show);

		loginUserInfoResponse = new LoginUserInfoResponse();
		return true;
	}

	public static LoginUserInfoResponse get() {
		if (null == loginUserInfoResponse
				|| StringUtil.isEmpty(loginUserInfoResponse.name)) {
			loginUserInfoResponse = new LoginUserInfoResponse();
			loginUserInfoResponse.contact_id = SPUtil.getInstance().getLong(
					"loginuserinfo_contact_id");
			loginUserInfoResponse.first_name = SPUtil.getInstance().getString(
					"loginuserinfo_first_name");
			loginUserInfoResponse.last_name = SPUtil.getInstance().getString(
					"loginuserinfo_last_name");
			loginUserInfoResponse.head_image_url = SPUtil.getInstance().getString(
					"loginuserinfo_head_image_url");
			loginUserInfoResponse.consultant_level = SPUtil.getInstance().getString(
					"loginuserinfo_consultant_level");
			loginUserInfoResponse.direct_seller_id = SPUtil.getInstance()
					.getString("loginuserinfo_direct_seller_id");
			loginUserInfoResponse.name = SPUtil.getInstance().getString(
					"loginuserinfo_name");
			loginUserInfoResponse.is_show = SPUtil.getInstance().getBoolean("loginuserinfo_is_show");
			// Removing the key makes is_show a one-time value: after this reload, a second reload
			// sees the key absent.
			SPUtil.getInstance().remove("loginuserinfo_is_show");
		}
		return loginUserInfoResponse;
	}

	public static void clear() {
		SPUtil.getInstance().remove("loginuserinfo_contact_id");
		SPUtil.getInstance().remove("loginuserinfo_first_name");
		SPUtil.getInstance().remove("loginuserinfo_last_name");
		SPUtil.getInstance().remove("loginuserinfo_head_image_url");
		SPUtil.getInstance().remove("loginuserinfo_consultant_level");
		SPUtil.getInstance().remove("loginuserinfo_direct_seller_id");
		SPUtil.getInstance().remove("loginuserinfo_name");
		SPUtil.getInstance().remove("loginuserinfo_is_show");

		loginUserInfoResponse = new LoginUserInfoResponse();

	}

}
