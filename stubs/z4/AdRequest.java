// Stand-in for Google Mobile Ads (renamed package): AdRequest and its Builder.
package z4;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
