// Stand-in for Google Mobile Ads (renamed): AdRequest; a_2 is its Builder, c() = build().
package z4;

public class f_2 {
    public static class a_2 {
        public f_2 c() {
            return new f_2();
        }
    }
}
