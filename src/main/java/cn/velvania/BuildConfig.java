package cn.velvania;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
