package com.pelrelix.studyabroad.data.index.teach;

import com.pelrelix.studyabroad.data.RepCode;

/**
 * teach 评论返回成功明细
 */
public class TeachCommentSaveRep extends RepCode {
}
