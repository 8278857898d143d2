package com.mk.upload.upload;

import android.os.Handler;
import android.os.Message;

import com.mk.upload.data.Consts;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * 包装请求体用于计算上传进度
 */
public class ProgressRequestBody extends RequestBody {
    
    //实际的待包装请求体
    private RequestBody requestBody;
    //接收进度消息的Handler
    private Handler handler;
    //包装完成的CountingSink
    private CountingSink countingSink;
    
    /**
     * 构造函数，赋值
     * @param requestBody 待包装的请求体
     * @param handler 接收进度消息的Handler
     */
    public ProgressRequestBody(RequestBody requestBody, Handler handler) {
        // The wrapped body supplies the content type, length and bytes, and this class only counts
        // them. The handler gets both progress and error messages.
        this.requestBody = requestBody;
        this.handler = handler;
    }
    
    /**
     * 重写调用实际的请求体的contentType
     * @return MediaType
     */
    @Override public MediaType contentType() {
        return requestBody.contentType();
    }
    
    /**
     * 重写调用实际的请求体的contentLength
     * @return contentLength
     * @throws IOException 异常
     */
    @Override public long contentLength() throws IOException {
        return requestBody.contentLength();
    }
    
    /**
     * 重写进行写入，出错时向handler发送错误消息
     * @param sink BufferedSink
     * @throws IOException 异常
     */
    @Override public void writeTo(BufferedSink sink) throws IOException {
        // A failure reaches UploadProgressHandler as an ERROR message, with the exception text as
        // obj, and is rethrown so that the request fails.
        try {
            //包装完成的BufferedSink
            BufferedSink bufferedSink;
            //包装
            countingSink = new CountingSink(sink);
            // Writes go through a buffer in front of the counting sink, so progress is reported
            // once per chunk the buffer emits, not once per write by the wrapped body.
            bufferedSink = Okio.buffer(countingSink);
            //进行写入
            requestBody.writeTo(bufferedSink);
            //必须调用flush，否则最后一部分数据可能不会被写入
            bufferedSink.flush();
        } catch (Exception e) {
            Message message = Message.obtain();
            message.what = Consts.ERROR;
            message.obj = e.toString();
            handler.sendMessage(message);
            throw e;
        }
    }
    
    /**
     * 统计写入字节数并发送进度消息的Sink
     */
    protected class CountingSink extends ForwardingSink {
        //当前写入字节数
        private long currentLength = 0L;

        /**
         * 构造函数，赋值
         * @param delegate Sink
         */
        public CountingSink(Sink delegate) {
            super(delegate);
        }
        
        /**
         * The count grows only after the delegate write returns. A write that throws therefore
         * never advances the progress.
         */
        @Override public void write(Buffer buffer, long byteCount) throws IOException {
            super.write(buffer, byteCount);
            //增加当前写入的字节数
            currentLength += byteCount;
            //回调
            Message message = Message.obtain();
            // Both lengths are cast to int to fit the message fields.
            message.what = Consts.PROGRESS;
            message.arg1 = (int) currentLength;
            message.arg2 = (int)contentLength();
            handler.sendMessage(message);
        }
    }
}
