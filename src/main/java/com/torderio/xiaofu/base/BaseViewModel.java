package com.torderio.xiaofu.base;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

/**
 * ViewModel基类
 */
public class BaseViewModel extends ViewModel {
    //关注接口请求失败的统一处理
    public LiveData<String> failed;
}
