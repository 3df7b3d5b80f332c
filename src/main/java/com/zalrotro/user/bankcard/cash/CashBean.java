/*
 * Holds one cash-withdrawal record as public string fields, which fastjson fills when the record
 * list is parsed.
 */
package com.zalrotro.user.bankcard.cash;

import com.zalrotro.common.base.Basebean;

public class CashBean extends Basebean {
	public String status_text;
	
	  public String start_time;
	  public String end_time;
	  
      public String money;
      public String income;
      public String commission_fee;
      public String bank_name;
      public String bank_account;
      public String tax;

}
