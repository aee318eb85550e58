// Stand-in for Google Mobile Ads (renamed): FullScreenContentCallback; a() clicked, b() dismissed,
// c() failed to show, d() impression, e() showed.
package z4;

public class l_2 {
    public void a() {
    }

    public void b() {
    }

    public void c(a_2 adError) {
    }

    public void d() {
    }

    public void e() {
    }
}
