// Stand-in for com.google.android.play.core.splitcompat.SplitCompatApplication (Play Core, not
// served here): a plain Application; there are no split APKs to install here.
package com.google.android.play.core.splitcompat;

import android.app.Application;

public class SplitCompatApplication extends Application {
}
