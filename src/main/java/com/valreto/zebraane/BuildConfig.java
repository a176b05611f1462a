package com.valreto.zebraane;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
