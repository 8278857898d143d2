/*
 * Persists the logged-in user's profile in SPUtil storage under keys prefixed loginuserinfo_ and
 * serves it through a static cached instance. save writes every field and then blanks the cache.
 * get rebuilds the cache from storage whenever it is missing or its name is empty, and clear
 * removes the keys and blanks the cache. LoginUserInfoResponse uses the same keys, so both classes
 * read and overwrite one shared stored profile.
 */
package com.torderio.xiaofu.model;

import com.torderio.xiaofu.utils.SPUtil;
import com.torderio.xiaofu.utils.StringUtil;

import java.io.Serializable;

public class LoginUserInfoBean implements Serializable {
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
	 * Cache for get; a blank instance forces a reload on the next call because its name is empty.
	 */
	static LoginUserInfoBean loginUserInfoBean;

	public static boolean save(LoginUserInfoBean mLoginUserInfoBean) {
		if (mLoginUserInfoBean == null) {
			return false;
		}
		SPUtil.getInstance().put("loginuserinfo_contact_id",
				mLoginUserInfoBean.contact_id);
		SPUtil.getInstance().put("loginuserinfo_first_name",
				mLoginUserInfoBean.first_name);
		SPUtil.getInstance().put("loginuserinfo_last_name",
				mLoginUserInfoBean.last_name);
		SPUtil.getInstance().put("loginuserinfo_head_image_url",
				mLoginUserInfoBean.head_image_url);
		SPUtil.getInstance().put("loginuserinfo_consultant_level",
				mLoginUserInfoBean.consultant_level);
		SPUtil.getInstance().put("loginuserinfo_direct_seller_id",
				mLoginUserInfoBean.direct_seller_id);
		SPUtil.getInstance()
				.put("loginuserinfo_name", mLoginUserInfoBean.name);

		SPUtil.getInstance().put("loginuserinfo_is_show", mLoginUserInfoBean.is_show);

		loginUserInfoBean = new LoginUserInfoBean();
		return true;
	}

	public static LoginUserInfoBean get() {
		if (null == loginUserInfoBean
				|| StringUtil.isEmpty(loginUserInfoBean.name)) {
			loginUserInfoBean = new LoginUserInfoBean();
			loginUserInfoBean.contact_id = SPUtil.getInstance().getLong(
					"loginuserinfo_contact_id");
			loginUserInfoBean.first_name = SPUtil.getInstance().getString(
					"loginuserinfo_first_name");
			loginUserInfoBean.last_name = SPUtil.getInstance().getString(
					"loginuserinfo_last_name");
			loginUserInfoBean.head_image_url = SPUtil.getInstance().getString(
					"loginuserinfo_head_image_url");
			loginUserInfoBean.consultant_level = SPUtil.getInstance().getString(
					"loginuserinfo_consultant_level");
			loginUserInfoBean.direct_seller_id = SPUtil.getInstance()
					.getString("loginuserinfo_direct_seller_id");
			loginUserInfoBean.name = SPUtil.getInstance().getString(
					"loginuserinfo_name");
			loginUserInfoBean.is_show = SPUtil.getInstance().getBoolean("loginuserinfo_is_show");
			// is_show is deleted right after it is read, so a stored true reaches only the first
			// reload; later reloads find the key absent.
			SPUtil.getInstance().remove("loginuserinfo_is_show");
		}
		return loginUserInfoBean;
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

		loginUserInfoBean = new LoginUserInfoBean();

	}

}
