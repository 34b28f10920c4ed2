package com.pelrelix.studyabroad.data.user;

import com.pelrelix.studyabroad.data.login.LoginRep;

/**
 * 绑定默认学校. data is the logged-in user, as in LoginRep.
 */
public class BindDefaultSchoolRep extends LoginRep {
}
