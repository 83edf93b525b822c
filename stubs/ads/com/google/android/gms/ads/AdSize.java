// Stand-in for the ad service's banner sizes: only the one MainActivity names.
package com.google.android.gms.ads;

public final class AdSize {
	public static final AdSize SMART_BANNER = new AdSize();
}
