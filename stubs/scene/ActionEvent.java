// Stand-in for the libGDX engine: another name of Actor (x3.b_2 holds the members and implements this).
package scene;

public interface ActionEvent {
}
