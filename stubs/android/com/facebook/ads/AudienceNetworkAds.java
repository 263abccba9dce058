/*
 * Plain stand-in for Meta's Audience Network SDK. The ad network is not rebuilt and never
 * contacted: initialize does nothing.
 */
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {

    public static void initialize(Context context) {
    }
}
