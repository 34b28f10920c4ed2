/* Stand-in for Fast Android Networking (not served here under com.androidnetworking): reply
   listener of getAsJSONObject, written from this app's callers. Called on the main thread. */
package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;

import org.json.JSONObject;

public interface JSONObjectRequestListener {
    void onResponse(JSONObject response);

    void onError(ANError anError);
}
