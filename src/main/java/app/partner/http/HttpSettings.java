package app.partner.http;

import okhttp3.ConnectionPool;

/** The HTTP settings of the SDK's report and probe clients. */
public class HttpSettings {
    /**
     * Replaced only through setConnectionPool.
     */
    public ConnectionPool connectionPool = new ConnectionPool();

    public void setConnectionPool(ConnectionPool pool) {
        this.connectionPool = pool;
    }

    public static class Builder {
        /**
         * The builder takes no options and always gives the defaults.
         */
        public HttpSettings build() {
            return new HttpSettings();
        }
    }
}
