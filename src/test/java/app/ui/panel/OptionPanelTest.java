/*
 * Builds OptionPanels from a temporary folder holding an 8-pixel PNG and a properties file, and
 * checks which children appear in which grid columns for several layout values, flipped or not,
 * and while retained.
 */
package app.ui.panel;

import app.config.view.ImageView;
import app.data.DataStore;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Component;
import java.awt.GridBagLayout;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Vector;
import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.assertEquals;

public class OptionPanelTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private OptionPanel panel(String layout, boolean flipped) throws Exception {
		File dir = folder.getRoot();
		ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", new File(dir, "card.png"));
		FileOutputStream out = new FileOutputStream(new File(dir, "p.properties"));
		// A layout starting with = sets the empty key; keys 0 to 10 hold the child labels, with 4,
		// 7 and 8 absent.
		out.write((layout + "\n0=t0\n1=t1\n2=t2\n3=t3\n5=t5\n6=l6\n9=l9\n10=l10\n").getBytes("ISO-8859-1"));
		out.close();
		return new OptionPanel(new DataStore(dir, "p.properties"), flipped);
	}

	/** The labels of the panel's children, ordered by their column. */
	private String labels(OptionPanel panel) {
		Vector labels = new Vector();
		// Four slots, one per grid column 0 to 3; unused columns stay null and are removed below.
		labels.setSize(4);
		for (int i = 0; i < panel.getComponentCount(); i++) {
			Component c = panel.getComponent(i);
			String label = c instanceof Checkbox ? ((Checkbox) c).getLabel() : c instanceof Button ? ((Button) c).getLabel() : "image";
			labels.setElementAt(label, ((GridBagLayout) panel.getLayout()).getConstraints(c).gridx);
		}
		while (labels.removeElement(null)) {
		}
		return labels.toString();
	}

	@Test
	public void buildsTheLayoutThePropertiesName() throws Exception {
		// The empty-key value picks the children; unflipped reverses their column order.
		assertEquals("[t0, t2, t3]", labels(panel("=card.png", true)));
		assertEquals("[t3, t2, t0]", labels(panel("=card.png", false)));
		assertEquals("[t0, t2, t3]", labels(panel("", true)));
		assertEquals("[t0, t2, t3]", labels(panel("=1", true)));
		assertEquals("[l6, l9, l10, t5]", labels(panel("=2", true)));
		assertEquals("[t5, l10, l9, l6]", labels(panel("=2", false)));
		assertEquals("[t0, t1]", labels(panel("=3", true)));
		assertEquals("[t1, t0]", labels(panel("=3", false)));
	}

	@Test
	public void showsTheImageWhileRetained() throws Exception {
		// Retains are counted: after two retains and one release the image is still shown in
		// column 0.
		OptionPanel panel = panel("=card.png", true);
		panel.retain();
		panel.retain();
		panel.release();
		assertEquals("[image, t0, t2, t3]", labels(panel));
		// The image view is the fourth child and has the PNG's width of 8.
		assertEquals(8, ((ImageView) panel.getComponent(3)).getPreferredSize().width);
		panel.release();
		assertEquals("[t0, t2, t3]", labels(panel));
	}
}
