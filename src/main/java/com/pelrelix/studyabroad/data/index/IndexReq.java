package com.pelrelix.studyabroad.data.index;

import com.pelrelix.studyabroad.data.ReqCode;

/**
 * 首页数据加载，没有参数
 */
public class IndexReq extends ReqCode {
}
