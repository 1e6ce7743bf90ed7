package com.pridenor.app111190;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
