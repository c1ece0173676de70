package com.garbetec.checkersmaterialdesign;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
