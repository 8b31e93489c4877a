/*
 * The one checked-state setter, which Button implements.
 */
package com.engine;

public interface ToggleButton {
	void setChecked(boolean checked);
}
