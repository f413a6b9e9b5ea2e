// Stand-in for the Facebook SDK's LoggingBehavior: which SDK activity is logged.
package com.facebook;

public enum LoggingBehavior {
    APP_EVENTS
}
