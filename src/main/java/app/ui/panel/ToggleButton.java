package app.ui.panel;

import app.ui.SkinButton;

import java.awt.Checkbox;
import java.util.Properties;

/**
 * A toggle labelled by the property whose key is its index.
 */
public class ToggleButton extends Checkbox implements SkinButton {
	public ToggleButton(int index, Properties properties, boolean state) {
		// Index 4 reads key "4". A missing key passes null as the label.
		super(properties.getProperty(String.valueOf(index)), state);
	}
}
