/*
 * Sends full-face record requests and exposes each result as LiveData. A public method starts its
 * request and immediately returns a LiveData field, which the success callback fills later. Both
 * requests share one failed LiveData for errors. The same LiveData objects are returned on every
 * call, so repeated calls feed one stream and each new response replaces the last.
 */
package com.torderio.xiaofu.repository;

import androidx.lifecycle.MutableLiveData;

import com.torderio.xiaofu.api.HttpBaseService;
import com.torderio.xiaofu.model.BaseHttpResponse;
import com.torderio.xiaofu.model.RecordInitialBean;
import com.torderio.xiaofu.model.TestRecordBean;
import com.torderio.xiaofu.network.BaseObserver;
import com.torderio.xiaofu.network.NetworkApi;
import com.torderio.xiaofu.network.utils.KLog;

import java.util.HashMap;

import javax.inject.Inject;

public class FullFacePicRepository {

    private final String TAG = getClass().getSimpleName();
    /**
     * Set only when a response has a non-null result; a response with a null result updates
     * neither this field nor failed.
     */
    final MutableLiveData<BaseHttpResponse<TestRecordBean>> data = new MutableLiveData<>();
    final MutableLiveData<BaseHttpResponse<RecordInitialBean>> recordData = new MutableLiveData<>();

    /**
     * Shared by both requests and written with postValue, so it can be set from any thread; it
     * holds the exception's toString prefixed with Error.
     */
    public final MutableLiveData<String> failed = new MutableLiveData<>();

    @Inject
    public FullFacePicRepository() {
    }

    /**
     * Returns before the request finishes; observe the returned LiveData to get the value.
     */
    public MutableLiveData<BaseHttpResponse<TestRecordBean>> createRecordId(String memo,String recordType,String customerId) {
        create(memo,recordType,customerId);
        return data;
    }
    public MutableLiveData<BaseHttpResponse<RecordInitialBean>> saveFullFaceResult(String recordId,String result,String url, String customerId) {
        saveResult(recordId,result,url, customerId);
        return recordData;
    }

    private void create(String memo,String recordType,String customerId) {
        HttpBaseService service = NetworkApi.createService(HttpBaseService.class, 10014);
        // Sends recordType and customerId together with the fixed value "2".
        service.createRecordId(recordType,customerId,"2")
                .compose(NetworkApi.applySchedulers(new BaseObserver<BaseHttpResponse<TestRecordBean>>() {

                    @Override
                    public void onSuccess(BaseHttpResponse<TestRecordBean> recordResource) {
                        if (recordResource.result!=null) {
                            // setValue, unlike the postValue used for failures, must run on the
                            // main thread and reaches observers immediately.
                            data.setValue(recordResource);
                        }

                    }



                    @Override
                    public void onFailure(Throwable e) {
                        KLog.d(TAG, "异常" + e.toString());
                        failed.postValue("Error: " + e.toString());
                    }
                }));
    }

    private void saveResult(String recordId,String result,String url,String customerId) {
        HttpBaseService service = NetworkApi.createService(HttpBaseService.class, 10014);
        // The request body maps the keys id, result, url and customerId to the four arguments; a
        // null argument is stored as a null value, which HashMap allows.
        HashMap<String,String> param=new HashMap<String, String>();
        param.put("id",recordId);
        param.put("result",result);
        param.put("url",url);
        param.put("customerId",customerId);
        service.saveFullFaceResult(param)
                .compose(NetworkApi.applySchedulers(new BaseObserver<BaseHttpResponse<RecordInitialBean>>() {

                    @Override
                    public void onSuccess(BaseHttpResponse<RecordInitialBean> recordResource) {
                        if (recordResource.result!=null) {
                            recordData.setValue(recordResource);
                        }
                    }



                    @Override
                    public void onFailure(Throwable e) {
                        KLog.d(TAG, "异常" + e.toString());
                        failed.postValue("Error: " + e.toString());
                    }
                }));
    }

}
