/*
 * Declares an empty class with no fields or methods.
 */
package com.pelrelix.studyabroad.ui.mine.user.home;

public class UserHomeModel {
}
