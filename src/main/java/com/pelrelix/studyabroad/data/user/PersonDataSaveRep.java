/*
 * An empty RepCode subclass that inherits all of its fields and methods.
 */
package com.pelrelix.studyabroad.data.user;

import com.pelrelix.studyabroad.data.RepCode;

public class PersonDataSaveRep extends RepCode {

}
