// Stand-in for Google Mobile Ads (renamed): AdError; a() = code.
package z4;

public class a_2 {
    private final int code;

    public a_2(int code) {
        this.code = code;
    }

    public int a() {
        return code;
    }
}
