/*
 * Subclasses RepCode and adds no fields, methods or overrides of its own.
 */
package com.pelrelix.studyabroad.data.register;

import com.pelrelix.studyabroad.data.RepCode;

public class MobileCodeRep extends RepCode {

}
