/*
 * Fetches one content module and exposes it as LiveData. getUnboxingVideos starts the request and
 * returns the field that the success callback fills later, while errors go to the separate failed
 * LiveData. Each call issues a new request into the same LiveData, so observers see the latest
 * response.
 */
package com.torderio.xiaofu.repository;

import androidx.lifecycle.MutableLiveData;

import com.torderio.xiaofu.api.HttpContentApi;
import com.torderio.xiaofu.model.BaseHttpResponseData;
import com.torderio.xiaofu.model.resource.PagerResource;
import com.torderio.xiaofu.network.BaseObserver;
import com.torderio.xiaofu.network.NetworkApi;
import com.torderio.xiaofu.network.utils.KLog;

import javax.inject.Inject;

public class MainRepository {

    private final String TAG = getClass().getSimpleName();
    final MutableLiveData<BaseHttpResponseData<PagerResource>> pagerLiveData = new MutableLiveData<>();

    public final MutableLiveData<String> failed = new MutableLiveData<>();

    @Inject
    public MainRepository() {
    }

    public MutableLiveData<BaseHttpResponseData<PagerResource>> getUnboxingVideos() {
        requestUnboxingVideos();
        return pagerLiveData;
    }


    private void requestUnboxingVideos() {
        HttpContentApi service = NetworkApi.createService(HttpContentApi.class, 10015);
        // The three fixed strings select which module is requested.
        service.getModuleDetail ("AppIndex","UnboxingVideos","sellingTools")
                .compose(NetworkApi.applySchedulers(new BaseObserver<BaseHttpResponseData<PagerResource>>() {

                    @Override
                    public void onSuccess(BaseHttpResponseData<PagerResource> pagerResourceBaseHttpResponse) {
                        // Responses whose Data is null are dropped without setting failed, so
                        // observers receive nothing for them.
                        if (pagerResourceBaseHttpResponse.Data != null) {
                            pagerLiveData.setValue(pagerResourceBaseHttpResponse);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // Failures post the exception text with postValue, so this can run on any
                        // thread.
                        KLog.d(TAG, "异常" + e.toString());
                        failed.postValue("Error: " + e.toString());
                    }
                }));
    }


}
