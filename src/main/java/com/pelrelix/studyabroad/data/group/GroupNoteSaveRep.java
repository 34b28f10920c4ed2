/*
 * Response type that adds no fields to RepCode.
 */
package com.pelrelix.studyabroad.data.group;

import com.pelrelix.studyabroad.data.RepCode;

public class GroupNoteSaveRep extends RepCode {
}
