/*
 * Builds a GameHelper in onCreate, with the subclass as its sign-in listener, and routes sign-in
 * requests to it; mHelper stays null until onCreate runs.
 */
package com.renvetra.ctrlcv.gpgs;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

public abstract class BaseGameActivity extends Cocos2dxActivity implements
		GameHelper.GameHelperListener {
	GameHelper mHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mHelper = new GameHelper(this, this);
	}

	public GameHelper getGameHelper() {
		return mHelper;
	}

	protected void beginUserInitiatedSignIn() {
		mHelper.beginUserInitiatedSignIn();
	}

	public void firstReconnect() {
		mHelper.beginUserInitiatedSignIn();
	}
}
