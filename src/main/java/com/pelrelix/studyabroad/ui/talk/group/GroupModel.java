package com.pelrelix.studyabroad.ui.talk.group;

/**
 * 讨论组
 */

public class GroupModel {
}
