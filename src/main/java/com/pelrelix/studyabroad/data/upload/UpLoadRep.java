package com.pelrelix.studyabroad.data.upload;

import com.pelrelix.studyabroad.data.RepCode;

/**
 * 上传文件. position is client side: the index of the file in its batch, used to restore
 * the order once all uploads are back.
 */
public class UpLoadRep extends RepCode {

    private DataBean data;
    private int position;// client side

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public static class DataBean {

        private String file;// 文件url

        public String getFile() {
            return file;
        }

        public void setFile(String file) {
            this.file = file;
        }
    }
}
