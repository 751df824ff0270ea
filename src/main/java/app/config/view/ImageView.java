/*
 * Displays one image at its natural size; the constructor blocks until the image has loaded, so
 * getPreferredSize and paint work from its real dimensions.
 */
package app.config.view;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;

/**
 * Shows one image at its own size.
 */
public class ImageView extends Canvas {
	private Image image;

	public ImageView(Image image) {
		this.image = image;
		// The tracker waits on ID 0 for this image alone.
		MediaTracker tracker = new MediaTracker(this);
		tracker.addImage(image, 0);
		try {
			tracker.waitForID(0);
		} catch (InterruptedException e) {
		}
	}

	public Dimension getPreferredSize() {
		return new Dimension(this.image.getWidth(this), this.image.getHeight(this));
	}

	public void paint(Graphics g) {
		g.drawImage(this.image, 0, 0, this);
	}
}
