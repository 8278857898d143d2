/*
 * Exposes two repository requests, creating a test record id and saving a full-face result, as
 * LiveData fields. Each method first copies the repository's failed value into the inherited
 * failed field and then replaces its own field. Both fields start as null, so an observer must
 * attach only after the matching method has run.
 */
package com.torderio.xiaofu.viewmodels;

import androidx.lifecycle.LiveData;

import com.torderio.xiaofu.base.BaseViewModel;
import com.torderio.xiaofu.model.BaseHttpResponse;
import com.torderio.xiaofu.model.RecordInitialBean;
import com.torderio.xiaofu.model.TestRecordBean;
import com.torderio.xiaofu.repository.FullFacePicRepository;

public class FullFacePicViewModel extends BaseViewModel {
    private final FullFacePicRepository fullFacePicRepository;
    /**
     * Replaced on every createRecordId call, so an observer attached to an earlier LiveData keeps
     * watching that earlier one.
     */
    public LiveData<BaseHttpResponse<TestRecordBean>> responseLiveData;
    public LiveData<BaseHttpResponse<RecordInitialBean>> recordLiveData;

    public FullFacePicViewModel(FullFacePicRepository fullFacePicRepository) {
        this.fullFacePicRepository = fullFacePicRepository;
    }


    public void createRecordId(String memo, String type, String customerId) {
        // Set before the request starts, so failures reported by the repository reach observers of
        // the shared field.
        failed = fullFacePicRepository.failed;
        responseLiveData = fullFacePicRepository.createRecordId(memo, type, customerId);
    }

    public void saveFullFaceResult(String recordId, String result, String picUrl, String customerId) {
        failed = fullFacePicRepository.failed;
        recordLiveData =  fullFacePicRepository.saveFullFaceResult(recordId, result, picUrl, customerId);
    }

}
