/*
 * Declares no members; ConversationPresenter fetches its data through GroupMemberModel instead.
 */
package com.pelrelix.studyabroad.ui.talk.conversation;

public class ConversationModel {
}
