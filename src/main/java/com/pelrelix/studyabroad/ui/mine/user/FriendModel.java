/*
 * Empty model type for the friend screen; it holds no state.
 */
package com.pelrelix.studyabroad.ui.mine.user;

public class FriendModel {
}
