/*
 * Declares Retrofit endpoints for the main backend, each returning an RxJava Observable that sends
 * the request when subscribed. Most responses are wrapped in BaseHttpResponse, while two return
 * model types directly. Request bodies come from lists or maps and are serialized by the converter
 * of the Retrofit instance.
 */
package com.torderio.xiaofu.api;

import com.torderio.xiaofu.model.AppResponse;
import com.torderio.xiaofu.model.BaseHttpResponse;
import com.torderio.xiaofu.model.CustomerBean;
import com.torderio.xiaofu.model.FunctionConfigBean;
import com.torderio.xiaofu.model.LoginUserInfoBean;
import com.torderio.xiaofu.model.RecordInitialBean;
import com.torderio.xiaofu.model.SplashTips;
import com.torderio.xiaofu.model.TestRecordBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface HttpBaseService {
	/**
	 * A relative path, so Retrofit appends it to the base URL's path.
	 */
	@GET("skin/v2/use-history/pre-generate")
	Observable<BaseHttpResponse<TestRecordBean>> createRecordId(@Query("type") String type,
																@Query("customerId") String customerId,
																@Query(value = "version") String version);

	/**
	 * The leading slash makes Retrofit resolve this from the host root, dropping any path segment
	 * of the base URL.
	 */
	@GET("/v2/system/offline-config")
	Observable<SplashTips> getOffLineInfo(@Query("appName") String appName,
										  @Query("os") String os,
										  @Query("version") String version);

	@GET("v1/system/ui-config")
	Observable<BaseHttpResponse<FunctionConfigBean>> getFunctionConfig();

	@GET("v1/consultant")
	Observable<LoginUserInfoBean> getLoginUserInfo();


	/**
	 * 增加客户列表
	 */
	@POST("v1/customers")
	Observable<BaseHttpResponse> postCreateCustomerList(@Body List<CustomerBean> customerBeans);

	@GET("v1/system/version")
	Observable<BaseHttpResponse<AppResponse>> getVersionInfo();

	/**
	 * A raw Map body, so neither keys nor value types are checked at compile time.
	 */
	@POST("v4/het/analysis-app")
	Observable<BaseHttpResponse> analysisFace(@Body Map requestBody);

	//保存全脸初扫测试结果
	@POST("/skin/v2/result")
	Observable<BaseHttpResponse<RecordInitialBean>> saveFullFaceResult(@Body Map requestBody);
}
