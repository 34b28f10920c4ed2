/* Stand-in for the RongCloud IM kit (not served here): base type of a message's content. */
package io.rong.imlib.model;

public abstract class MessageContent {
}
