// Stand-in for the AdMob banner SDK (an ad service, not rebuilt here): only what Category uses.
package com.google.ads;

/** A request for one ad; the stand-in carries no targeting. */
public class AdRequest {
}
