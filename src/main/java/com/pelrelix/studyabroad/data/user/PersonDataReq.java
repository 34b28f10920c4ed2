/*
 * Subclasses ReqCode with an empty body, so ReqCode defines all of its members.
 */
package com.pelrelix.studyabroad.data.user;

import com.pelrelix.studyabroad.data.ReqCode;

public class PersonDataReq extends ReqCode {

}
