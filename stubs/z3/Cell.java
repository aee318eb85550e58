// Stand-in for the libGDX engine: Cell (one actor's place in a table; each setter returns the cell).
package z3;

/**
 * Unset values (null) take the table's row defaults, then the defaults: no padding or spacing,
 * the actor's preferred size, no expand or fill, centred, one column.
 */
public class Cell {
    static final int CENTER = 1, TOP = 2, BOTTOM = 4, LEFT = 8, RIGHT = 16;

    private final Table table;
    x3.Actor actor;
    Float minWidth, minHeight, prefWidth, prefHeight, maxWidth, maxHeight;
    Float spaceTop, spaceLeft, spaceBottom, spaceRight, padTop, padLeft, padBottom, padRight;
    Boolean expandX, expandY, fillX, fillY;
    Integer align, colspan;
    boolean endRow;
    int row, column;

    Cell(Table table, x3.Actor actor) {
        this.table = table;
        this.actor = actor;
    }

    /** Takes every value the defaults set. */
    void merge(Cell d) {
        minWidth = d.minWidth != null ? d.minWidth : minWidth;
        minHeight = d.minHeight != null ? d.minHeight : minHeight;
        prefWidth = d.prefWidth != null ? d.prefWidth : prefWidth;
        prefHeight = d.prefHeight != null ? d.prefHeight : prefHeight;
        maxWidth = d.maxWidth != null ? d.maxWidth : maxWidth;
        maxHeight = d.maxHeight != null ? d.maxHeight : maxHeight;
        spaceTop = d.spaceTop != null ? d.spaceTop : spaceTop;
        spaceLeft = d.spaceLeft != null ? d.spaceLeft : spaceLeft;
        spaceBottom = d.spaceBottom != null ? d.spaceBottom : spaceBottom;
        spaceRight = d.spaceRight != null ? d.spaceRight : spaceRight;
        padTop = d.padTop != null ? d.padTop : padTop;
        padLeft = d.padLeft != null ? d.padLeft : padLeft;
        padBottom = d.padBottom != null ? d.padBottom : padBottom;
        padRight = d.padRight != null ? d.padRight : padRight;
        expandX = d.expandX != null ? d.expandX : expandX;
        expandY = d.expandY != null ? d.expandY : expandY;
        fillX = d.fillX != null ? d.fillX : fillX;
        fillY = d.fillY != null ? d.fillY : fillY;
        align = d.align != null ? d.align : align;
        colspan = d.colspan != null ? d.colspan : colspan;
    }

    static float value(Float f) {
        return f == null ? 0 : f;
    }

    static boolean value(Boolean b) {
        return b != null && b;
    }

    public Cell pad(float pad) {
        padTop = padLeft = padBottom = padRight = pad;
        return this;
    }

    public Cell padTop(float pad) {
        padTop = pad;
        return this;
    }

    public Cell padLeft(float pad) {
        padLeft = pad;
        return this;
    }

    public Cell padBottom(float pad) {
        padBottom = pad;
        return this;
    }

    public Cell padRight(float pad) {
        padRight = pad;
        return this;
    }

    /** Space between this cell and its neighbours (not the table's edge). */
    public Cell space(float space) {
        spaceTop = spaceLeft = spaceBottom = spaceRight = space;
        return this;
    }

    public Cell spaceTop(float space) {
        spaceTop = space;
        return this;
    }

    /** Fixes the width and height. */
    public Cell size(float width, float height) {
        width(width);
        return height(height);
    }

    public Cell width(float width) {
        minWidth = prefWidth = maxWidth = width;
        return this;
    }

    public Cell height(float height) {
        minHeight = prefHeight = maxHeight = height;
        return this;
    }

    /** The cell is still at least as wide as its actor's preferred width. */
    public Cell prefWidth(float width) {
        // An unset minimum falls back to the actor's preferred width here, so a smaller prefWidth
        // cannot shrink the cell; libGDX uses the actor's minimum width as the floor instead.
        prefWidth = width;
        return this;
    }

    public Cell prefHeight(float height) {
        prefHeight = height;
        return this;
    }

    public Cell minHeight(float height) {
        minHeight = height;
        return this;
    }

    public Cell colspan(int columns) {
        colspan = columns;
        return this;
    }

    /** expand: the cell's column and row take the table's spare width and height. */
    public Cell expand() {
        expandX = expandY = true;
        return this;
    }

    public Cell expandX() {
        expandX = true;
        return this;
    }

    public Cell expandY() {
        expandY = true;
        return this;
    }

    /** fill: the actor takes the whole cell. */
    public Cell fill() {
        fillX = fillY = true;
        return this;
    }

    public Cell fillX() {
        fillX = true;
        return this;
    }

    public Cell center() {
        align = CENTER;
        return this;
    }

    private Cell align(int add, int remove) {
        align = ((align == null ? CENTER : align) | add) & ~remove;
        return this;
    }

    public Cell top() {
        return align(TOP, BOTTOM);
    }

    public Cell alignTop() {
        return top();
    }

    public Cell bottom() {
        return align(BOTTOM, TOP);
    }

    public Cell left() {
        return align(LEFT, RIGHT);
    }

    public Cell alignLeft() {
        return left();
    }

    public Cell right() {
        return align(RIGHT, LEFT);
    }

    public Cell alignRight() {
        return right();
    }

    /** Ends the table's row; returns the next row's defaults. */
    public Cell row() {
        return table.row();
    }
}
