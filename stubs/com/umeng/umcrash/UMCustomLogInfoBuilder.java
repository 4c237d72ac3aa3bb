// Stand-in for Umeng APM's custom log builder (see UMCrash for why Umeng is not used here).
package com.umeng.umcrash;

import android.util.Log;

import com.uc.crashsdk.export.CustomLogInfo;

public class UMCustomLogInfoBuilder {
    private final String type;
    private String stack = "";

    public UMCustomLogInfoBuilder(String type) {
        this.type = type;
    }

    public UMCustomLogInfoBuilder stack(String stack) {
        this.stack = stack;
        return this;
    }

    public UMCustomLogInfoBuilder stack(Throwable throwable) {
        this.stack = Log.getStackTraceString(throwable);
        return this;
    }

    public CustomLogInfo build() {
        return new CustomLogInfo(new StringBuffer(stack), type);
    }
}
