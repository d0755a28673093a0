// Stand-in for Crashlytics, the crash-reporting kit handed to Fabric.with, which no registry serves.
package com.crashlytics.android;

public class Crashlytics {
}
