// Stand-in for the ads SDK's MobileAds: a plain placeholder that fetches and shows no ads.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
	public static void initialize(Context context, String applicationCode) {
	}
}
