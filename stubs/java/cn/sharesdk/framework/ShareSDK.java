package cn.sharesdk.framework;

/** Stands in for ShareSDK's entry point (a sign-in service): hands out a Platform by name. */
public final class ShareSDK {
    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
