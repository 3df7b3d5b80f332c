/*
 * Lets ReservationDialog report its ok button to its host.
 */
package com.zalrotro.person.reservation.time;

public interface DialogCallback {
	void fClick();
}
