/*
 * One bookable time slot, serializable for extras; select is UI state set by
 * TimeItemClickListener.
 */
package com.zalrotro.person.reservation.time;

import java.io.Serializable;

public class ReservertionTimeBean implements Serializable {
	public String id;
	public String time_tag;
	public boolean select;
}
