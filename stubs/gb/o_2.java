// Stand-in for Firebase Remote Config (renamed): FirebaseRemoteConfigSettings; b_2 is its Builder
// with e() = minimum fetch interval, d() = fetch timeout (seconds), c() = build.
package gb;

public class o_2 {
    public final long minimumFetchIntervalSeconds;
    public final long fetchTimeoutSeconds;

    private o_2(long minimumFetchIntervalSeconds, long fetchTimeoutSeconds) {
        this.minimumFetchIntervalSeconds = minimumFetchIntervalSeconds;
        this.fetchTimeoutSeconds = fetchTimeoutSeconds;
    }

    public static class b_2 {
        /**
         * Unset, both stay 0; Firebase defaults to 12 hours and 60 seconds.
         */
        private long interval;
        private long timeout;

        public b_2 e(long seconds) {
            interval = seconds;
            return this;
        }

        public b_2 d(long seconds) {
            timeout = seconds;
            return this;
        }

        public o_2 c() {
            return new o_2(interval, timeout);
        }
    }
}
