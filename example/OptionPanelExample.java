import app.data.DataStore;
import app.ui.panel.OptionPanel;

import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;

/**
 * Shows an option panel in a window: folder, properties file and flipped value as arguments.
 */
public class OptionPanelExample {
	public static void main(String[] args) throws Exception {
		// The folder, the properties file name and the flipped flag come in that order. Any flag
		// text other than "true", in any case, gives false.
		OptionPanel panel = new OptionPanel(new DataStore(new File(args[0]), args[1]), Boolean.valueOf(args[2]).booleanValue());
		// Retaining the panel adds its image, as the panel test shows.
		panel.retain();
		final Frame frame = new Frame("OptionPanel");
		frame.add(panel);
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				// Without this listener, closing the window does nothing.
				frame.dispose();
			}
		});
		frame.pack();
		frame.setVisible(true);
	}
}
