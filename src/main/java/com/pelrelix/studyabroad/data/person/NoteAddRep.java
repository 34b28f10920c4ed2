/*
 * Reply to adding a note; it declares nothing and carries only what RepCode holds.
 */
package com.pelrelix.studyabroad.data.person;

import com.pelrelix.studyabroad.data.RepCode;

public class NoteAddRep extends RepCode {

}
