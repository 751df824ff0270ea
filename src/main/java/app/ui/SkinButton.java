package app.ui;

/**
 * A button of an option panel's row.
 */
public interface SkinButton {
	/**
	 * Button and Checkbox already have this method from Component, so implementations need no
	 * code.
	 */
	public void setSize(int width, int height);
}
