package com.garsano.maozhuake.general.util;

/***********
 * HttpUtils请求回调（主线程）
 */
public interface HttpCallback {

    /**
     * 返回的原始内容
     */
    void onSuccess(String content);

    /**
     * 请求失败（网络不通、服务器出错）
     */
    void onNetworkError();

    /**
     * 上传进度
     */
    void onProgress(int bytesWritten, int totalSize);
}
