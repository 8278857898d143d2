/*
 * Declares Retrofit calls for page modules, resource read counts, marking a resource read and file
 * downloads. Each path except download's starts with a slash, so it resolves from the host root of
 * the base URL.
 */
package com.torderio.xiaofu.api;

import com.torderio.xiaofu.model.BaseHttpResponseData;
import com.torderio.xiaofu.model.GuideReadCountModel;
import com.torderio.xiaofu.model.resource.PagerResource;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface HttpContentApi {

    @GET("/v1/page/tag/{pageTag}/{moduleTag}")
    Observable<BaseHttpResponseData<PagerResource>> getModuleDetail(@Path("pageTag") String pageTag,
                                                                    @Path("moduleTag") String moduleTag,
                                                                    @Query("appName") String appName);

    /**
     * The access token is sent in the Authorization header exactly as passed, per call.
     */
    @GET("/v1/page/{pageTag}/modules")
    Observable<BaseHttpResponseData<List<PagerResource>>> getPageModules(@Header("Authorization") String accessToken,
                                                                         @Path("pageTag") String pageTag,
                                                                         @Query("appName") String appName);


    /**
     * All ids travel in one query string; the reply is a bare list, not wrapped.
     */
    @GET("/v1/resources/read")
    Observable<List<GuideReadCountModel>> getReadCount(@Query("resourceIds") String resourceIds);

    /**
     * A POST with no body; only the resource id in the path is sent.
     */
    @POST("/v1/resources/{id}/read")
    Observable<ResponseBody> setRed(@Path("id") String resourceId);

    @Streaming
    @GET
    Observable<ResponseBody> download(@Url String fileUrl);

}
