/*
 * An empty ReqCode subclass, so ReqCode defines everything it has.
 */
package com.pelrelix.studyabroad.data.user;

import com.pelrelix.studyabroad.data.ReqCode;

public class UserSchooleListReq extends ReqCode {
}
