/*
 * Serializable holder of a senior's profile. Every field is public and unvalidated. Counts, call
 * minutes and statuses are kept as strings, and sex is the only int.
 */
package com.zalrotro.person;

import java.io.Serializable;

/**
 * 前辈资料(master_info)
 */
public class Master_info implements Serializable {
	public String name;
	public String identity;
	public String city;
	public String country;
	public String career;
	public int sex;
	public String email;
	public String work_company;
	public String face;
	public String original_face;
	public String answer_open;
	public String collect_status;
	public String collect_count;
	public String call_count;
	public String total_call_minute;
}
