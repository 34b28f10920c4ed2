/* Stand-in for Fast Android Networking (not served here under com.androidnetworking): the error
   handed to listeners and Observers, written from this app's callers. */
package com.androidnetworking.error;

/**
 * Transport failure, HTTP status of 400 or more, or an unreadable reply.
 */
public class ANError extends Exception {

    public ANError(String message) {
        super(message);
    }

    public ANError(String message, Throwable cause) {
        super(message, cause);
    }
}
