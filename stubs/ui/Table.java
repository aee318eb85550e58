// Stand-in for the libGDX engine: another name of Table (z3.o_2 holds the members).
package ui;

public class Table extends z3.o_2 {
}
