package com.pelrelix.studyabroad.data;

import java.io.Serializable;

/**
 * Base of every reply: the server's envelope {"code", "msg", "data"}. code 1 is success; 9999
 * marks a school bind that needs a choice (see SchooleBindRep); anything else is a failure whose
 * msg is shown to the user.
 */
public class RepCode implements Serializable {
    public static final int CODE_SUCCESS = 1;

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isSuccess() {
        return code == CODE_SUCCESS;
    }
}
