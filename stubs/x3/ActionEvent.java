// Stand-in for the libGDX engine: another name of Actor (x3.b_2 holds the members).
package x3;

public class ActionEvent extends b_2 {
}
