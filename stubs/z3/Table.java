// Stand-in for the libGDX engine: another name of Table (z3.o_2 holds the members).
package z3;

public class Table extends o_2 {
}
