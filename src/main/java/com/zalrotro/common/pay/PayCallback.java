/*
 * Receives PayDialog's success or failure notice, called after its toast is shown.
 */
package com.zalrotro.common.pay;

public interface PayCallback {
	public void paySuccess();
	public void payFail();
}
