// Stand-in for the hidden com.android.internal.telephony.ITelephony, for compiling only. On a
// device the platform's own class is loaded instead.
package com.android.internal.telephony;

import android.os.RemoteException;

/**
 * The part of the hidden telephony interface the app reaches by reflection.
 */
public interface ITelephony {

    /** Ends the current call; returns whether a call was ended. */
    boolean endCall() throws RemoteException;
}
