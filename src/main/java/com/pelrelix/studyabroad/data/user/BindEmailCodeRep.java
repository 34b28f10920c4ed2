/*
 * Subclasses RepCode with an empty body, so all behaviour is inherited unchanged.
 */
package com.pelrelix.studyabroad.data.user;

import com.pelrelix.studyabroad.data.RepCode;

public class BindEmailCodeRep extends RepCode {

}
