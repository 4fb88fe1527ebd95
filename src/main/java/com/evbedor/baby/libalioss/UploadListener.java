package com.evbedor.baby.libalioss;

import java.util.List;
import java.util.Map;

/**上传监听属性
 */
public interface UploadListener {
    /**
     * 多张图片上传完成
     */
    void onUploadComplete(Map<String, Object> success, List<String> failure);
}
