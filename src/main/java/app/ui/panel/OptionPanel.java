package app.ui.panel;

import app.config.view.ImageView;
import app.data.DataStore;
import app.ui.ComponentList;
import app.ui.Dispatcher;
import app.ui.SkinButton;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.Toolkit;
import java.util.Properties;

public class OptionPanel extends Panel {
	private final String imageKey = strings[0];
	// Supplies the layout properties and the image data
	DataStore dataSource = null;
	// Used to change the order of the buttons
	private boolean flipped = true;
	// Number of pending retain() calls; the image is shown while it is positive
	private int visibleCount;
	private ImageView imageLabel;

	private final int padding = 5;

	/**
	 * Constructor
	 * 
	 * @param dataSource supplies the layout properties and the image data
	 * @param flipped selects the order of the buttons
	 */
	public OptionPanel(DataStore dataSource, boolean flipped) {
		this.dataSource = dataSource;
		this.flipped = flipped;
		this.visibleCount = 0;
		this.imageLabel = null;
		
		initLayout();
	}

	/**
	 * Called when the sub-panel is to be shown.
	 */
	public void retain() {
		// Add the image
		this.visibleCount += 1;
		if ((this.visibleCount == 1) && (this.imageLabel != null)) {
			GridBagConstraints c = new GridBagConstraints();
			c.insets = new Insets(padding, padding, padding, padding);
			c.gridy = 0;
			c.gridx = 0;
			c.weightx = 1.0;
			c.anchor = GridBagConstraints.CENTER;
			add(imageLabel, c);
			validate();
		}
	}

	/**
	 * Called when the sub-panel is no longer shown.
	 */
	public void release() {
		// Remove the image
		this.visibleCount -= 1;
		if ((this.visibleCount <= 0) && (this.imageLabel != null)) {
			remove(this.imageLabel);
			validate();
		}
	}

	/**
	 * Reads the layout type from the properties and creates a layout.
	 */
	private void initLayout() {
		Properties properties = this.dataSource.getProperties();
		// Get the layout type. Default to the tri layout if it fails.
		int layoutNumber = 0;
		try {
			layoutNumber = Integer.parseInt(properties.getProperty(strings[1]));
		} catch (Exception e) {
			layoutNumber = 0;
		}
		// Build the layout and create the data
		switch (layoutNumber) {
		case 1:
			// Tri-Button Layout
			buildTriLayout(properties);
			break;
		case 2:
			// Quad-Button Layout
			buildQuadLayout(properties);
			break;
		case 3:
			// Dual-Button Layout
			buildDualLayout(properties);
			break;
		default:
			// Default
			// Tri-Button Layout
			buildTriLayout(properties);
			break;
		}
	}

	/**
	 * Constructs a tri-button layout
	 * 
	 * @param properties
	 */
	private void buildTriLayout(Properties properties) {
		SkinButton button1 = new ToggleButton(0, properties, this.flipped);
		SkinButton button2 = new ToggleButton(2, properties, this.flipped);
		SkinButton button3 = new ToggleButton(3, properties, this.flipped);
	
		button1.setSize(240, 20);
		button2.setSize(240, 20);
		button3.setSize(240, 20);
	
		// Next, set a layout
		setLayout(new GridBagLayout());
		GridBagConstraints c = new GridBagConstraints();
	
		c.insets = new Insets(padding, padding, padding, padding);
		c.gridy = 0;
		c.gridx = 0;
		c.weightx = 1.0;
		c.anchor = GridBagConstraints.CENTER;
	
		// Get the image data
		String cardName = properties.getProperty(this.imageKey);
		byte[] cardImageData = this.dataSource.getData(cardName);
	
		// Create the image label
		Toolkit tk = Toolkit.getDefaultToolkit();
		Image cardImage = tk.createImage(cardImageData);
		this.imageLabel = new ImageView(cardImage);
	
		// Add the component in the correct order
		c.insets = new Insets(padding, padding, padding, padding);
		c.gridy = 0;
		c.gridx = 1;
		c.weightx = 1.0;
		c.anchor = GridBagConstraints.CENTER;
		if (this.flipped) {
			add((Component) button1, c);
		} else {
			add((Component) button3, c);
		}
	
		c = new GridBagConstraints();
		c.insets = new Insets(padding, padding, padding, padding);
		c.gridy = 0;
		c.gridx = 2;
		c.weightx = 1.0;
		c.anchor = GridBagConstraints.CENTER;
		add((Component) button2, c);
	
		c = new GridBagConstraints();
		c.insets = new Insets(padding, padding, padding, padding);
		c.gridy = 0;
		c.gridx = 3;
		c.weightx = 1.0;
		c.anchor = GridBagConstraints.CENTER;
		if (this.flipped) {
			add((Component) button3, c);
		} else {
			add((Component) button1, c);
		}
	
		validate();
	
		ComponentList buttonGroup = new ComponentList();
		buttonGroup.add(button1);
		buttonGroup.add(button2);
		buttonGroup.add(button3);
	
		Dispatcher.getInstance().register(buttonGroup);
		Dispatcher.getInstance().refresh();
	}

	/**
	 * Constructs a 4-button layout
	 * 
	 * @param properties
	 */
	private void buildQuadLayout(Properties properties) {
		ToggleButton button1 = new ToggleButton(5, properties, this.flipped);
		LabelButton labelButton1 = new LabelButton(6, properties);
		LabelButton labelButton2 = new LabelButton(9, properties);
		LabelButton labelButton3 = new LabelButton(10, properties);
	
		button1.setSize(200, 20);
		labelButton1.setSize(120, 20);
		labelButton2.setSize(120, 20);
		labelButton3.setSize(120, 20);
	
		// Next, set a layout
		setLayout(new GridBagLayout());
		GridBagConstraints c = new GridBagConstraints();
		// Add the component in the correct order
		c.insets = new Insets(15, 15, 15, 15);
		c.fill = GridBagConstraints.HORIZONTAL;
		c.gridy = 0;
		c.gridx = 0;
		c.weightx = 1.0;
		c.anchor = GridBagConstraints.CENTER;
		if (this.flipped) {
			add(labelButton1, c);
		} else {
			add(button1, c);
		}
	
		c = new GridBagConstraints();
		c.insets = new Insets(15, 15, 15, 15);
		c.fill = GridBagConstraints.HORIZONTAL;
		c.gridy = 0;
		c.gridx = 1;
		c.weightx = 1.0;
		c.anchor = GridBagConstraints.CENTER;
		if (this.flipped) {
			add(labelButton2, c);
		} else {
			add(labelButton3, c);
		}
	
		c = new GridBagConstraints();
		c.insets = new Insets(15, 15, 15, 15);
		c.fill = GridBagConstraints.HORIZONTAL;
		c.gridy = 0;
		c.gridx = 2;
		c.weightx = 1.0;
		c.anchor = GridBagConstraints.CENTER;
		if (this.flipped) {
			add(labelButton3, c);
		} else {
			add(labelButton2, c);
		}
	
		c = new GridBagConstraints();
		c.insets = new Insets(15, 15, 15, 15);
		c.gridy = 0;
		c.gridx = 3;
		c.weightx = 1.0;
		c.anchor = GridBagConstraints.CENTER;
		if (this.flipped) {
			add(button1, c);
		} else {
			add(labelButton1, c);
		}
	
		ComponentList buttonGroup = new ComponentList();
		buttonGroup.add(button1);
		buttonGroup.add(labelButton1);
		buttonGroup.add(labelButton2);
		buttonGroup.add(labelButton3);
	
		Dispatcher.getInstance().register(buttonGroup);
		Dispatcher.getInstance().refresh();
	}

	/**
	 * Constructs a dual-button layout
	 * 
	 * @param properties
	 */
	private void buildDualLayout(Properties properties) {
		ToggleButton button1 = new ToggleButton(0, properties, this.flipped);
		ToggleButton button2 = new ToggleButton(1, properties, this.flipped);
	
		button1.setSize(200, 20);
		button2.setSize(200, 20);
	
		// Next, set a layout
		setLayout(new GridBagLayout());
	
		// Add the component in the correct order
		GridBagConstraints c = new GridBagConstraints();
		c.insets = new Insets(15, 15, 15, 15);
		c.gridy = 0;
		c.gridx = 0;
		c.weightx = 1.0;
		c.anchor = GridBagConstraints.CENTER;
		if (this.flipped) {
			add(button1, c);
		} else {
			add(button2, c);
		}
	
		c = new GridBagConstraints();
		c.insets = new Insets(15, 15, 15, 15);
		c.gridy = 0;
		c.gridx = 1;
		c.weightx = 1.0;
		c.anchor = GridBagConstraints.CENTER;
		if (this.flipped) {
			add(button2, c);
		} else {
			add(button1, c);
		}
	
		ComponentList buttonGroup = new ComponentList();
		buttonGroup.add(button1);
		buttonGroup.add(button2);
	
		Dispatcher.getInstance().register(buttonGroup);
		Dispatcher.getInstance().refresh();
	}

	private static String[] strings;
	static {
		String[] decoded = new String[2];
		char[] chars0 = ("" + 
				""

				).toCharArray();
		for (int i0 = 0, len0 = chars0.length; i0 < len0; i0++) {
			char encoded0 = chars0[i0];
			char key0 = 0;
			switch (i0 % 5) {
			case 0: key0 = (char) 0x7a; break;
			case 1: key0 = (char) 0x49; break;
			case 2: key0 = (char) 0x45; break;
			case 3: key0 = (char) 0x50; break;
			default: key0 = (char) 0x09; break;
			}
			chars0[i0] = (char) (encoded0 ^ key0);
		}
		decoded[0] = new String(chars0).intern();
		char[] chars1 = ("" + 
				""

				).toCharArray();
		for (int i1 = 0, len1 = chars1.length; i1 < len1; i1++) {
			char encoded1 = chars1[i1];
			char key1 = 0;
			switch (i1 % 5) {
			case 0: key1 = (char) 0x7a; break;
			case 1: key1 = (char) 0x49; break;
			case 2: key1 = (char) 0x45; break;
			case 3: key1 = (char) 0x50; break;
			default: key1 = (char) 0x09; break;
			}
			chars1[i1] = (char) (encoded1 ^ key1);
		}
		decoded[1] = new String(chars1).intern();
		strings = decoded;
	}
}
