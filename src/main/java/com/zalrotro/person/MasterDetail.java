/*
 * Carries one public career string for a senior's detail record.
 */
package com.zalrotro.person;

/**
 * 前辈详情(master_detail)
 */
public class MasterDetail {
	public String career;
}
