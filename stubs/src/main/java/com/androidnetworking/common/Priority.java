/* Stand-in for Fast Android Networking (not served here under com.androidnetworking): request
   priorities, written from this app's callers. Requests here are not queued, so it is a label. */
package com.androidnetworking.common;

public enum Priority {
    LOW, MEDIUM, HIGH, IMMEDIATE
}
