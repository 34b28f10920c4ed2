package com.pelrelix.studyabroad.data.index.group;

import com.pelrelix.studyabroad.data.index.IndexSearchHotListRep;

/**
 * 课程简称联想: a list of names, same shape as IndexSearchHotListRep.
 */
public class GroupShortNameListRep extends IndexSearchHotListRep {
}
