// Stand-in for the libGDX engine: another name of Actor (x3.Actor holds the members).
package x3;

public class ActionEvent extends Actor {
}
