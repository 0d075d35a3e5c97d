// Stand-in for Fabric's Kit (a Fabric module such as Crashlytics).
package io.fabric.sdk.android;

public abstract class Kit {
}
