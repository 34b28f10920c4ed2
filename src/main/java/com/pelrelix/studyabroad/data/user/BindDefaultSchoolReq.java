/*
 * An empty subclass of ReqCode; every field and method comes from ReqCode.
 */
package com.pelrelix.studyabroad.data.user;

import com.pelrelix.studyabroad.data.ReqCode;

public class BindDefaultSchoolReq extends ReqCode {
}
