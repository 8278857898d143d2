/*
 * Fetches unboxing videos through MainRepository. The method copies the repository's failed value
 * into the inherited field and replaces responseLiveData with the new request's LiveData. That
 * field starts as null, so observe it only after getUnboxingVideos has run.
 */
package com.torderio.xiaofu.viewmodels;

import androidx.lifecycle.LiveData;

import com.torderio.xiaofu.base.BaseViewModel;
import com.torderio.xiaofu.model.BaseHttpResponseData;
import com.torderio.xiaofu.model.resource.PagerResource;
import com.torderio.xiaofu.repository.MainRepository;

public class MainViewModel  extends BaseViewModel {
    private final MainRepository mainRepository;
    public LiveData<BaseHttpResponseData<PagerResource>> responseLiveData;

    public MainViewModel(MainRepository mainRepository) {
        this.mainRepository = mainRepository;
    }

    public void getUnboxingVideos() {
        failed = mainRepository.failed ;
        responseLiveData = mainRepository.getUnboxingVideos();
    }
}
