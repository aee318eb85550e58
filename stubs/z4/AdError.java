// Stand-in for Google Mobile Ads (renamed package): AdError.
package z4;

public class AdError {
    private final int code;

    public AdError(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
