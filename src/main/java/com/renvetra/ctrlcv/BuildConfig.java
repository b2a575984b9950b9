package com.renvetra.ctrlcv;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
