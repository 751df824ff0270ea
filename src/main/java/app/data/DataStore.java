package app.data;

import app.support.ByteUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Supplies a set of properties and the data of the files named in them, from one folder.
 */
public class DataStore {
	private File folder;
	private Properties properties = new Properties();

	/**
	 * Loads the named properties file from the folder.
	 */
	public DataStore(File folder, String propertiesName) throws IOException {
		this.folder = folder;
		// A missing properties file fails the constructor. The stream is closed even when loading
		// fails.
		InputStream in = new FileInputStream(new File(folder, propertiesName));
		try {
			this.properties.load(in);
		} finally {
			in.close();
		}
	}

	public Properties getProperties() {
		return this.properties;
	}

	/**
	 * @return the bytes of the named file in the folder, none when it can't be read
	 */
	public byte[] getData(String name) {
		// A null name, a missing or unreadable file, or a failing close all give an empty array.
		// Callers can't tell these apart from an empty file.
		if (name != null) {
			try {
				InputStream in = new FileInputStream(new File(this.folder, name));
				try {
					return ByteUtils.readAll(in);
				} finally {
					// If close throws, the bytes already read are dropped and the empty array is
					// returned.
					in.close();
				}
			} catch (IOException e) {
			}
		}
		return new byte[0];
	}
}
