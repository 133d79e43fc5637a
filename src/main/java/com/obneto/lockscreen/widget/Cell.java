/*
 * Maps grid positions to a fixed set of nine cells that is built once, when the class loads.
 */
package com.obneto.lockscreen.widget;

// One shared instance per cell of the 3x3 grid, so patterns compare with equals.
public final class Cell {
	private static final Cell[] cells = new Cell[9];
	private final int row;
	private final int column;

	static {
		for (int i = 0; i < 9; i++) {
			// Index i becomes row i / 3, column i % 3; for example, i = 5 gives row 1, column 2,
			// which of() reads back as 1 * 3 + 2.
			cells[i] = new Cell(i / 3, i % 3);
		}
	}

	private Cell(int row, int column) {
		this.row = row;
		this.column = column;
	}

	/**
	 * Both arguments must be between 0 and 2, because the flat index is not checked against the
	 * grid.
	 */
	public static Cell of(int row, int column) {
		return cells[row * 3 + column];
	}

	public int getRow() {
		return row;
	}

	public int getColumn() {
		return column;
	}
}
