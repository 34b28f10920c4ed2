/*
 * Declares a RepCode subclass that adds nothing, so RepCode supplies every member.
 */
package com.pelrelix.studyabroad.data.user;

import com.pelrelix.studyabroad.data.RepCode;

public class BindClearRep extends RepCode {
}
