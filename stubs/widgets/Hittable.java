// Stand-in for the libGDX engine: another name of Table (z3.Table holds the members).
package widgets;

public class Hittable extends z3.Table {
}
