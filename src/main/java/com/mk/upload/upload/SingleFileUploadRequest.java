package com.mk.upload.upload;

import com.mk.upload.data.UploadFile;
import com.mk.upload.utils.Utils;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 构建上传实体（上传单个文件）
 */
public class SingleFileUploadRequest extends BaseUploadRequest {
    
    //上传的文件
    private UploadFile file;
    
    /**
     * 构造函数，赋值
     * @param url 上传url
     * @param file 上传的文件
     * @param params 请求参数
     * @param headers 请求头
     */
    public SingleFileUploadRequest(String url,
                                   UploadFile file,
                                   Map<String, String> params,
                                   Map<String, String> headers) {
        // url, params and headers are fields inherited from BaseUploadRequest.
        this.url = url;
        this.file = file;
        this.params = params;
        this.headers = headers;
    }
    
    /**
     * 实现抽象方法
     * @return RequestBody
     */
    @Override protected RequestBody initRequestBody() {
        // The media type is chosen from the file name by Utils.getMimeType. The body itself is the
        // file's content.
        return RequestBody.create(MediaType.parse(Utils.getMimeType(file.getName())), file.getFile());
    }
}
