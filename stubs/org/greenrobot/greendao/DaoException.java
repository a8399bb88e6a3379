// Stand-in for greenDAO's DaoException.
package org.greenrobot.greendao;

public class DaoException extends RuntimeException {
    public DaoException(String message) {
        super(message);
    }
}
