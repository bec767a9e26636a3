/*
 * Stand-in for the ads SDK's AdRequest (com.google.android.gms.ads), which is an ad service and
 * not rebuilt here: a request that carries nothing.
 */
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
