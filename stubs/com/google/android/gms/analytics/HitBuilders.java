// Stand-in for Google Analytics' hit builders: a screen view hit as a map.
package com.google.android.gms.analytics;

import java.util.Collections;
import java.util.Map;

public class HitBuilders {
	public static class ScreenViewBuilder {
		public Map<String, String> build() {
			return Collections.singletonMap("&t", "screenview");
		}
	}
}
