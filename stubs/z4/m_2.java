// Stand-in for Google Mobile Ads (renamed): LoadAdError; a() = code, c() = message.
package z4;

public class m_2 extends a_2 {
    private final String message;

    public m_2(int code, String message) {
        super(code);
        this.message = message;
    }

    public String c() {
        return message;
    }
}
