package com.obnetra.xylophone;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
