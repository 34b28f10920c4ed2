/*
 * Extends RepCode without adding fields, methods or overrides of any kind.
 */
package com.pelrelix.studyabroad.data.user;

import com.pelrelix.studyabroad.data.RepCode;

public class BindMobileSaveRep extends RepCode {

}
