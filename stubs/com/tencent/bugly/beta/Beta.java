// Stands in for Tencent Bugly's upgrade module (an outside service): the settings are kept and nothing is checked.
package com.tencent.bugly.beta;

public final class Beta {
    public static boolean autoCheckUpgrade = true;
    public static boolean showInterruptedStrategy = true;

    private Beta() {
    }
}
