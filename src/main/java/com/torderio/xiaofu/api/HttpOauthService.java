/*
 * Declares Retrofit calls that obtain and refresh tokens on several auth endpoints. Login calls
 * return Observables, while the refresh calls return Call, which can be run synchronously with
 * execute().
 */
package com.torderio.xiaofu.api;

import com.torderio.xiaofu.model.LoginBean;
import com.torderio.xiaofu.model.LoginBeanLa;
import com.torderio.xiaofu.model.RefreshTokenBean;
import com.torderio.xiaofu.model.SFRefreshTokenResponseBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface HttpOauthService {

    /**
     * Interface fields are implicitly public static final; this value equals the path of
     * postSFRefreshToken.
     */
    String TOKEN = "services/oauth2/token";

    @POST("Token")
    Observable<LoginBean> postLogin(@Body Map<String, Object> pair);

    @POST("Token")
    Call<RefreshTokenBean> postRefreshToken(@Body Map<String, String> parameters);

    /**
     * The code and scope are sent as query parameters on a GET.
     */
    @GET("authcode_access_token")
    Observable<LoginBeanLa> postLoginLa(@Query("code") String code, @Query("scope") String scope);

    /**
     * 刷新Token
     *
     * @param refreshToken 刷新Token的值
     */
    @GET("refresh_token")
    Call<LoginBeanLa> postRefreshTokenLa(@Query("refresh_token") String refreshToken);

    /**
     * The body is a prebuilt RequestBody, so the caller sets its content and media type rather
     * than a converter.
     */
    @POST("services/oauth2/token")
    Call<SFRefreshTokenResponseBean> postSFRefreshToken(@Body RequestBody body, @Query("device_id") String deviceId);

}
