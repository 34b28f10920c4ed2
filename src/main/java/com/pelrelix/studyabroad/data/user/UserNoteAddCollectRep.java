/*
 * Declares a RepCode subclass that adds no fields, methods or overrides.
 */
package com.pelrelix.studyabroad.data.user;

import com.pelrelix.studyabroad.data.RepCode;

public class UserNoteAddCollectRep extends RepCode {

}
