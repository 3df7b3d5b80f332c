/*
 * Debug logging under the tag devlog, switchable per call; null text logs as null.
 */
package com.zalrotro.common.log;

import android.util.Log;

public class AppLog {
	
	public static void dLog(String log){
		dLog(true,log);
	}

	public static void dLog(Boolean showLog,String log){
		if(showLog){
			Log.d("devlog", log+"");
		}
	}

}
