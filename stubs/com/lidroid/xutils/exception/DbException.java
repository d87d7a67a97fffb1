// Stand-in for the xUtils 2 class com.lidroid.xutils.exception.DbException, which no registry
// serves as a jar.
package com.lidroid.xutils.exception;

public class DbException extends Exception {

    public DbException(Throwable cause) {
        super(cause);
    }
}
