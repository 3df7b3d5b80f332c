/*
 * Single callback that receives true for a successful payment and false otherwise.
 */
package com.zalrotro.common.pay;

public interface PayResultListener {
	public void payResult(boolean result);
}
