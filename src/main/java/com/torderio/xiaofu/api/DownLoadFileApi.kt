/*
 * Retrofit service that streams a file from any absolute URL given per call.
 */
package com.torderio.xiaofu.api

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface DownLoadFileApi {
    @Streaming
    @GET
    suspend fun downloadFile(@Url fileUrl: String): ResponseBody
}
