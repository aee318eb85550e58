// Stand-in for the libGDX engine: Table (widgets.Hittable and ui.Table are empty subclasses).
package z3;

import java.util.ArrayList;
import java.util.List;

import a4.Drawable;

/**
 * Lays its cells out in rows and columns each time it is validated (on every draw, and on pack):
 * columns are as wide and rows as high as their widest and highest cell; spare room goes to the
 * expanding columns and rows, or else the content is centred; each actor gets its preferred size
 * (the whole cell when it fills) placed by the cell's alignment. Actors added with addActor (w0)
 * keep the position and size they are given.
 */
public class Table extends x3.Group {
    private final List<Cell> cells = new ArrayList<>();
    private Cell rowDefaults;
    private Drawable background;
    private boolean fillParent;
    private float[] columnWidths = new float[0], rowHeights = new float[0];
    private int columns, rows;

    public Table() {
        setTouchable(x3.Touchable.childrenOnly);
    }

    public Cell add(x3.Actor actor) {
        Cell cell = new Cell(this, actor);
        // Only the row defaults are merged; libGDX first applies the table's cell defaults and any
        // column defaults, then the row defaults.
        if (rowDefaults != null) {
            cell.merge(rowDefaults);
        }
        cells.add(cell);
        addActor(actor);
        return cell;
    }

    /** Ends the current row; the returned defaults apply to the cells of the next one. */
    public Cell row() {
        if (!cells.isEmpty()) {
            Cell last = cells.get(cells.size() - 1);
            if (last.endRow && rowDefaults != null) {
                return rowDefaults;
            }
            last.endRow = true;
        }
        rowDefaults = new Cell(this, null);
        return rowDefaults;
    }

    @Override
    public boolean removeActor(x3.Actor actor) {
        if (!super.removeActor(actor)) {
            return false;
        }
        // The cell stays, empty, so the rows keep their shape.
        for (Cell cell : cells) {
            if (cell.actor == actor) {
                cell.actor = null;
            }
        }
        return true;
    }

    @Override
    public void clearChildren() {
        super.clearChildren();
        cells.clear();
        rowDefaults = null;
    }

    /** Also the padding around the cells when it is a nine-patch. */
    public void setBackground(Drawable background) {
        this.background = background;
    }

    public Drawable getBackground() {
        return background;
    }

    /** The table takes its parent's size (the stage's, at the root). */
    public void setFillParent(boolean fillParent) {
        this.fillParent = fillParent;
    }

    /** Only changes how children would be drawn. */
    public void setTransform(boolean transform) {
    }

    /** Takes the preferred size and lays out. */
    public void pack() {
        setSize(getPrefWidth(), getPrefHeight());
        validate();
    }

    @Override
    public float getPrefWidth() {
        computeSize();
        float width = sum(columnWidths, 0, columns) + padLeft() + padRight();
        return getBackground() == null ? width : Math.max(width, getBackground().getMinWidth());
    }

    @Override
    public float getPrefHeight() {
        computeSize();
        float height = sum(rowHeights, 0, rows) + padTop() + padBottom();
        return getBackground() == null ? height : Math.max(height, getBackground().getMinHeight());
    }

    @Override
    public void draw(g3.Batch batch, float parentAlpha) {
        validate();
        super.draw(batch, parentAlpha);
    }

    @Override
    public void validate() {
        if (fillParent && getParent() != null) {
            x3.Stage stage = getStage();
            if (stage != null && getParent() == stage.getRoot()) {
                setSize(stage.getWidth(), stage.getHeight());
            } else {
                setSize(getParent().getWidth(), getParent().getHeight());
            }
        }
        layout();
    }

    private float padLeft() {
        return getBackground() == null ? 0 : getBackground().getLeftWidth();
    }

    private float padRight() {
        return getBackground() == null ? 0 : getBackground().getRightWidth();
    }

    private float padTop() {
        return getBackground() == null ? 0 : getBackground().getTopHeight();
    }

    private float padBottom() {
        return getBackground() == null ? 0 : getBackground().getBottomHeight();
    }

    private static float sum(float[] values, int from, int to) {
        float total = 0;
        for (int i = from; i < to; i++) {
            total += values[i];
        }
        return total;
    }

    private static int span(Cell c) {
        return c.colspan == null ? 1 : c.colspan;
    }

    private float cellWidth(Cell c) {
        float actorWidth = c.actor == null ? 0 : c.actor.getPrefWidth();
        float pref = c.prefWidth != null ? c.prefWidth : actorWidth;
        float width = Math.max(pref, c.minWidth != null ? c.minWidth : actorWidth);
        return c.maxWidth != null && c.maxWidth > 0 ? Math.min(width, c.maxWidth) : width;
    }

    private float cellHeight(Cell c) {
        float actorHeight = c.actor == null ? 0 : c.actor.getPrefHeight();
        float pref = c.prefHeight != null ? c.prefHeight : actorHeight;
        float height = Math.max(pref, c.minHeight != null ? c.minHeight : actorHeight);
        return c.maxHeight != null && c.maxHeight > 0 ? Math.min(height, c.maxHeight) : height;
    }

    /** Spacing applies between cells only, padding always. */
    private float gapLeft(Cell c) {
        // Neighbouring spacings add up here (the left cell's spaceRight plus this spaceLeft),
        // whereas libGDX uses the larger of the two.
        return Cell.value(c.padLeft) + (c.column > 0 ? Cell.value(c.spaceLeft) : 0);
    }

    private float gapRight(Cell c) {
        return Cell.value(c.padRight) + (c.column + span(c) < columns ? Cell.value(c.spaceRight) : 0);
    }

    private float gapTop(Cell c) {
        return Cell.value(c.padTop) + (c.row > 0 ? Cell.value(c.spaceTop) : 0);
    }

    private float gapBottom(Cell c) {
        return Cell.value(c.padBottom) + (c.row < rows - 1 ? Cell.value(c.spaceBottom) : 0);
    }

    /** Numbers the cells' rows and columns and sizes the columns and rows to their cells. */
    private void computeSize() {
        int row = 0, column = 0;
        columns = 0;
        for (Cell c : cells) {
            c.row = row;
            c.column = column;
            column += span(c);
            columns = Math.max(columns, column);
            if (c.endRow) {
                row++;
                column = 0;
            }
        }
        rows = cells.isEmpty() ? 0 : cells.get(cells.size() - 1).endRow ? row : row + 1;
        columnWidths = new float[columns];
        rowHeights = new float[rows];
        for (Cell c : cells) {
            rowHeights[c.row] = Math.max(rowHeights[c.row], cellHeight(c) + gapTop(c) + gapBottom(c));
            if (span(c) == 1) {
                columnWidths[c.column] = Math.max(columnWidths[c.column], cellWidth(c) + gapLeft(c) + gapRight(c));
            }
        }
        // A cell spanning columns that are too narrow for it widens them evenly.
        for (Cell c : cells) {
            int span = span(c);
            float missing = cellWidth(c) + gapLeft(c) + gapRight(c) - sum(columnWidths, c.column, c.column + span);
            // Columns widen evenly even when some of them expand; libGDX gives the extra width to
            // the expanding columns in proportion.
            for (int i = c.column; span > 1 && missing > 0 && i < c.column + span; i++) {
                columnWidths[i] += missing / span;
            }
        }
    }

    /** Spreads spare room over the expanding entries; returns the offset that centres the rest. */
    private static float spread(float[] sizes, boolean[] expand, float spare) {
        int count = 0;
        for (boolean e : expand) {
            count += e ? 1 : 0;
        }
        if (spare <= 0 || count == 0) {
            // Always centres, where libGDX places unexpanded content by the table's alignment,
            // which is centre by default.
            return spare / 2;
        }
        for (int i = 0; i < sizes.length; i++) {
            sizes[i] += expand[i] ? spare / count : 0;
        }
        return 0;
    }

    private void layout() {
        computeSize();
        boolean[] expandColumns = new boolean[columns], expandRows = new boolean[rows];
        for (Cell c : cells) {
            for (int i = c.column; Cell.value(c.expandX) && i < c.column + span(c); i++) {
                expandColumns[i] = true;
            }
            expandRows[c.row] |= Cell.value(c.expandY);
        }
        float left = padLeft(), top = padTop();
        left += spread(columnWidths, expandColumns, getWidth() - left - padRight() - sum(columnWidths, 0, columns));
        top += spread(rowHeights, expandRows, getHeight() - top - padBottom() - sum(rowHeights, 0, rows));
        for (Cell c : cells) {
            if (c.actor == null) {
                continue;
            }
            float x = left + sum(columnWidths, 0, c.column) + gapLeft(c);
            float innerWidth = sum(columnWidths, c.column, c.column + span(c)) - gapLeft(c) - gapRight(c);
            float cellTop = getHeight() - top - sum(rowHeights, 0, c.row) - gapTop(c);
            float innerHeight = rowHeights[c.row] - gapTop(c) - gapBottom(c);
            float width = Cell.value(c.fillX) ? innerWidth : cellWidth(c);
            float height = Cell.value(c.fillY) ? innerHeight : cellHeight(c);
            int align = c.align == null ? Cell.CENTER : c.align;
            if ((align & Cell.RIGHT) != 0) {
                x += innerWidth - width;
            } else if ((align & Cell.LEFT) == 0) {
                x += (innerWidth - width) / 2;
            }
            float y = cellTop - height;
            if ((align & Cell.BOTTOM) != 0) {
                y = cellTop - innerHeight;
            } else if ((align & Cell.TOP) == 0) {
                y = cellTop - innerHeight + (innerHeight - height) / 2;
            }
            // No rounding here; libGDX rounds cell bounds to whole pixels by default.
            c.actor.setBounds(x, y, width, height);
            c.actor.validate();
        }
    }
}
