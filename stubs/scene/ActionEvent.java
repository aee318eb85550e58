// Stand-in for the libGDX engine: another name of Actor (x3.Actor holds the members and implements this).
package scene;

public interface ActionEvent {
}
