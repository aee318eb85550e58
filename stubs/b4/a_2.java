// Stand-in for the libGDX engine: another name of Array (b4.Array holds the members).
package b4;

public class a_2<T> extends Array<T> {
}
