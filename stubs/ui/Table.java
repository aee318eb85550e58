// Stand-in for the libGDX engine: another name of Table (z3.Table holds the members).
package ui;

public class Table extends z3.Table {
}
