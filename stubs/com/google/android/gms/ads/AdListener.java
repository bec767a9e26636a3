/*
 * Stand-in for the ads SDK's AdListener (com.google.android.gms.ads), which is an ad service and
 * not rebuilt here. No ad is ever loaded, so no callback is ever made.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }
}
