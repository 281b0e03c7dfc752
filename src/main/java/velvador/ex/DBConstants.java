/*
 * Shared names for a table of parameter and value rows; BaseColumns adds the _ID and _COUNT column
 * names.
 */
package velvador.ex;

import android.provider.BaseColumns;

public interface DBConstants extends BaseColumns {
	public static final String COLUMN_APP_PARAMETER = "appparameter";
	public static final String COLUMN_APP_VALUE = "appvalue";
	public static final String TABLE_NAME_APP = "app";
}
