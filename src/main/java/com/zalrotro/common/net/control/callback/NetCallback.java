/*
 * Two callbacks: unloginlistener takes no data, and showDialog receives a JSON message.
 */
package com.zalrotro.common.net.control.callback;

import org.json.JSONObject;

public interface NetCallback
{
    void unloginlistener();
    void showDialog(JSONObject msg);

}
