// Stand-in for Google Mobile Ads (renamed package): LoadAdError.
package z4;

public class LoadAdError extends AdError {
    private final String message;

    public LoadAdError(int code, String message) {
        super(code);
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
