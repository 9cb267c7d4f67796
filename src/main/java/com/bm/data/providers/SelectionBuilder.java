/*
 * Builds a parameterized WHERE clause by joining "column=?" terms with AND, and keeps the argument
 * values in a list in the same order; for example, columns a and b give "a=? AND b=?".
 */
package com.bm.data.providers;

import java.util.ArrayList;

public class SelectionBuilder {
	public String[] selectionArgs;
	private StringBuffer selection = new StringBuffer();
	private ArrayList<String> args = new ArrayList<String>();
	public String table;

	public String[] getSelectionArgs() {
		return args.toArray(new String[0]);
	}

	public String getSelection() {
		return selection.toString();
	}

	public void addColumn(String column) {
		if (selection.length() > 0) {
			selection.append(" AND ");
		}
		selection.append(column + "=?");
	}

	public void addArg(String value) {
		args.add(value);
	}
}
