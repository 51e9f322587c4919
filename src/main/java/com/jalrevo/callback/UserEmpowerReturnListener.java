/*
 * A single boolean callback, implemented where the guarded action should go on or stop.
 */
package com.jalrevo.callback;

/**
 * Whether a supervisor granted the permission asked for.
 */
public interface UserEmpowerReturnListener {
    void userEmpower(boolean isEmpower);
}
