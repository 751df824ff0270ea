package app.ui.panel;

import app.ui.SkinButton;

import java.awt.Button;
import java.util.Properties;

/**
 * A button labelled by the property whose key is its index.
 */
public class LabelButton extends Button implements SkinButton {
	public LabelButton(int index, Properties properties) {
		// Index 4 reads key "4". A missing key passes null as the label.
		super(properties.getProperty(String.valueOf(index)));
	}
}
