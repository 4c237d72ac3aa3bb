// Stand-in for WCDB's com.tencent.wcdb.database.SQLiteCipherSpec (WCDB is served only for the old
// android.arch Room and needs its native library): takes the cipher settings the app passes to
// WCDBOpenHelperFactory, which does not encrypt.
package com.tencent.wcdb.database;

public class SQLiteCipherSpec {

    public SQLiteCipherSpec setPageSize(int size) {
        return this;
    }

    public SQLiteCipherSpec setKDFIteration(int iter) {
        return this;
    }
}
