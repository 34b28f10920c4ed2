package com.pelrelix.studyabroad.data.index.easya;

import com.pelrelix.studyabroad.data.RepCode;

/**
 * 评论仅返回 success
 */
public class EasyaCommentSaveRep extends RepCode {

}
