package com.pelrelix.studyabroad.ui.mine.tag;

import com.pelrelix.studyabroad.base.BaseView;
import com.pelrelix.studyabroad.data.user.UserLabelSaveRep;

/**
 * 我的标签-添加
 */

public interface MineAddTagView extends BaseView {
    /**
     * 显示保存标签结果
     */
    void showData(UserLabelSaveRep userLabelSaveRep);
}
