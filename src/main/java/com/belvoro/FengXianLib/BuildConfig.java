package com.belvoro.FengXianLib;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
