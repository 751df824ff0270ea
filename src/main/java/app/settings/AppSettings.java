package app.settings;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The program's settings: the file settings.properties in the user's home folder.
 */
public class AppSettings {
	private static AppSettings instance = new AppSettings();

	public static AppSettings getInstance() {
		return instance;
	}

	/**
	 * Reads the settings file anew and returns the value of the key, or the default.
	 * 
	 * @throws IOException when the settings file can't be read
	 */
	public String getProperty(String key, String defaultValue) throws IOException {
		Properties properties = new Properties();
		// The file is read on every call, so edits apply without a restart. A missing file throws
		// rather than giving the default.
		InputStream in = new FileInputStream(new File(System.getProperty("user.home"), "settings.properties"));
		try {
			properties.load(in);
		} finally {
			in.close();
		}
		return properties.getProperty(key, defaultValue);
	}
}
