// Stand-in for the UC crash SDK's custom log (bundled in Umeng APM; see UMCrash for why Umeng is not used here).
package com.uc.crashsdk.export;

import java.util.ArrayList;

public class CustomLogInfo {
    public StringBuffer mData;
    public String mLogType;
    public ArrayList<String> mCallbacks;

    public CustomLogInfo(StringBuffer data, String logType) {
        mData = data;
        mLogType = logType;
    }
}
