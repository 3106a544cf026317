package org.daldero;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
