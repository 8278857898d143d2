/*
 * Carries the token fields of a refresh result, which LoginBean.refreshToken copies into storage.
 */
package com.torderio.xiaofu.model;

import java.io.Serializable;

public class RefreshTokenBean implements Serializable {

	public static final long serialVersionUID = 1000003L;

	public String access_token;
	public String token_type;
	public long expires_in;
	public String scope;

}
