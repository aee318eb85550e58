/*
 * Displays a long grouped in threes, using the first character of the localized thousandSeparator
 * string as the separator and editing the label's own text buffer in place.
 */
package app.core;

import b4.StringBuilder;
import z3.Label;

public class NumberLabel extends Label {
	public long lastValue;
	
	public char thousandsSeparator;
	
	public NumberLabel(Game game, CharSequence string, z3.Label.LabelStyle style) {
		super(string, style);
		
		String separator = game.getLocalization().getString("thousandSeparator");
		thousandsSeparator = separator.toCharArray()[0];
	}
	
	public void setNumber(long value) {
		lastValue = value;
		
		StringBuilder string = getText();
		string.setLength(0);
		
		// Groups are taken off from billions downward. Once anything has been written, later
		// groups use the width-3 append, so 1234567 becomes 1,234,567 with a comma separator.
		// Values below 1000, negatives included, are written unchanged.
		long truncatedValue = value;
		if (truncatedValue >= 1000000000) {
			long current = truncatedValue / 1000000000;
			string.append(current);
			string.append(thousandsSeparator);
			truncatedValue -= current * 1000000000;
		}
		
		if (truncatedValue >= 1000000 || string.length > 0) {
			long current = truncatedValue / 1000000;
			
			if (string.length > 0) {
				string.append(current, 3);
			} else {
				string.append(current);
			}
			string.append(thousandsSeparator);
			truncatedValue -= current * 1000000;
		}
		
		if (truncatedValue >= 1000 || string.length > 0) {
			long current = truncatedValue / 1000;
			
			if (string.length > 0) {
				string.append(current, 3);
			} else {
				string.append(current);
			}
			string.append(thousandsSeparator);
			truncatedValue -= current * 1000;
		}
		
		if (string.length > 0) {
			string.append(truncatedValue, 3);
		} else {
			string.append(truncatedValue);
		}
		
		
		// The text was changed in place, so the label's size and layout must be recomputed.
		invalidateHierarchy();
	}
	
}
