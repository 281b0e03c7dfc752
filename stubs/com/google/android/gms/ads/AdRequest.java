// Stand-in for the ads SDK's AdRequest: a plain placeholder that fetches and shows no ads.
package com.google.android.gms.ads;

public class AdRequest {
	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
