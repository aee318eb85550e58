// Stand-in for Google UMP (renamed): ConsentRequestParameters; a_2 is its Builder with
// b() = debug settings, c() = under-age tag, a() = build.
package h9;

public class d_2 {
    public final h9.a_2 debugSettings;
    public final boolean underAge;

    private d_2(h9.a_2 debugSettings, boolean underAge) {
        this.debugSettings = debugSettings;
        this.underAge = underAge;
    }

    public static class a_2 {
        private h9.a_2 debugSettings;
        private boolean underAge;

        public a_2 b(h9.a_2 debugSettings) {
            this.debugSettings = debugSettings;
            return this;
        }

        public a_2 c(boolean underAge) {
            this.underAge = underAge;
            return this;
        }

        public d_2 a() {
            return new d_2(debugSettings, underAge);
        }
    }
}
