// Stand-in for the cocos2d-x engine's helper: the writable path alone.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxHelper {
	static String sFileDirectory;

	public static void init(Activity activity) {
		sFileDirectory = activity.getFilesDir().getAbsolutePath();
	}

	public static String getCocos2dxWritablePath() {
		return sFileDirectory;
	}
}
