/*
 * Holds the result and message strings common to server replies; ResponseEntity extends it, so
 * Gson fills these alongside the ad list.
 */
package com.RenmeLix.HotVideo.adfox.ads.topapp.b;

public class BaseResponse {

    private String result;
    private String message;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
