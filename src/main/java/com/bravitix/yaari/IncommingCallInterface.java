/*
 * Callbacks for phone call state changes, with the ringing number passed on its own.
 */
package com.bravitix.yaari;

public interface IncommingCallInterface {
    void callIdleState();
    void callReceivedState();
    void ringingStateNumber(String number);
    void incomingCallState();
}
