package com.pelrelix.studyabroad.data.upload;

import com.pelrelix.studyabroad.data.ReqCode;

/**
 * 上传文件: sent as multipart, part "file" from this local path plus "openid".
 */
public class UpLoadReq extends ReqCode {

    private String file;// 本地文件绝对路径

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }
}
