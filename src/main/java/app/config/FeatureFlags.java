/*
 * Chooses a preference mode and records whether the running system supports it. load reads a mode
 * name from AppSettings, falls back to a default name if the read fails, and matches the name
 * case-insensitively against PREF_DEFAULT or PREF_HIVE. If nothing matches, it picks PREF_HIVE
 * when supportsMode allows it and PREF_DEFAULT otherwise. enabled then caches whether the chosen
 * mode is supported, and isEnabled reports that flag. One shared instance is created during static
 * initialization, after the strings table is filled.
 */
package app.config;

import app.settings.AppSettings;
import app.support.VersionCheck;

import java.io.IOException;
import java.util.Properties;

public class FeatureFlags {
	public static FeatureFlags getInstance() {
		return instance;
	}
	
	private static FeatureFlags instance;
	
	/**
	 * enabled starts true, so isEnabled reports true until load runs; mode already holds
	 * PREF_DEFAULT from its field initializer.
	 */
	private FeatureFlags() {
		this.enabled = true;
	}
	
	private static final int PREF_DEFAULT = 0;
	private static final int PREF_HIVE = 1;
	
	public void load(Properties properties) {
		// -1 marks an unrecognized or missing name, so the fallback below chooses the mode.
		int preferredMode = -1;
		String modeName;
		try {
			modeName = AppSettings.getInstance().getProperty(strings[4], strings[2]);
		} catch (IOException ex) {
			// Uses the same default name that getProperty was given, so the matching below still
			// runs after a read failure.
			modeName = strings[2];
		}
		if (modeName != null) {
			if (modeName.equalsIgnoreCase(strings[1])) {
				preferredMode = PREF_DEFAULT;
			} else if (modeName.equalsIgnoreCase(strings[3])) {
				preferredMode = PREF_HIVE;
			}
		}
		// An unrecognized name ends up as PREF_HIVE if the version check passes, otherwise
		// PREF_DEFAULT.
		if (preferredMode == -1) {
			if (supportsMode(PREF_HIVE)) {
				preferredMode = PREF_HIVE;
			} else {
				preferredMode = PREF_DEFAULT;
			}
		}
		this.mode = preferredMode;
		// enabled becomes false only when PREF_HIVE was named explicitly and the version check
		// fails.
		this.enabled = supportsMode(this.mode);
	}

	/**
	 * 
	 * @return `true` if the selected mode is supported
	 */
	public boolean isEnabled() {
		return this.enabled;
	}
	
	private int mode = PREF_DEFAULT;
	private boolean enabled;
	
	/**
	 * PREF_DEFAULT is always supported, and any value other than the two constants returns false.
	 */
	public static boolean supportsMode(int mode) {
		if (mode == PREF_HIVE) {
			return VersionCheck.isSystemVersionAtLeast(strings[0]);
		} else if (mode == PREF_DEFAULT) {
			return true;
		}
		return false;
	}
	
	private static String[] strings;
	static {
		String[] decoded = new String[5];
		char[] chars0 = ("" + 
				""

				).toCharArray();
		// Each char is XORed with a key picked by its index modulo 5; for example, index 7 gives 7
		// % 5 = 2, so the key is 0x72.
		for (int i0 = 0, len0 = chars0.length; i0 < len0; i0++) {
			char encoded0 = chars0[i0];
			char key0 = 0;
			switch (i0 % 5) {
			case 0: key0 = (char) 0x2c; break;
			case 1: key0 = (char) 0x44; break;
			case 2: key0 = (char) 0x72; break;
			case 3: key0 = (char) 0x7b; break;
			default: key0 = (char) 0x2b; break;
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
			case 0: key1 = (char) 0x2c; break;
			case 1: key1 = (char) 0x44; break;
			case 2: key1 = (char) 0x72; break;
			case 3: key1 = (char) 0x7b; break;
			default: key1 = (char) 0x2b; break;
			}
			chars1[i1] = (char) (encoded1 ^ key1);
		}
		decoded[1] = new String(chars1).intern();
		char[] chars2 = ("" + 
				""

				).toCharArray();
		for (int i2 = 0, len2 = chars2.length; i2 < len2; i2++) {
			char encoded2 = chars2[i2];
			char key2 = 0;
			switch (i2 % 5) {
			case 0: key2 = (char) 0x2c; break;
			case 1: key2 = (char) 0x44; break;
			case 2: key2 = (char) 0x72; break;
			case 3: key2 = (char) 0x7b; break;
			default: key2 = (char) 0x2b; break;
			}
			chars2[i2] = (char) (encoded2 ^ key2);
		}
		decoded[2] = new String(chars2).intern();
		char[] chars3 = ("" + 
				""

				).toCharArray();
		for (int i3 = 0, len3 = chars3.length; i3 < len3; i3++) {
			char encoded3 = chars3[i3];
			char key3 = 0;
			switch (i3 % 5) {
			case 0: key3 = (char) 0x2c; break;
			case 1: key3 = (char) 0x44; break;
			case 2: key3 = (char) 0x72; break;
			case 3: key3 = (char) 0x7b; break;
			default: key3 = (char) 0x2b; break;
			}
			chars3[i3] = (char) (encoded3 ^ key3);
		}
		decoded[3] = new String(chars3).intern();
		char[] chars4 = ("" + 
				""

				).toCharArray();
		for (int i4 = 0, len4 = chars4.length; i4 < len4; i4++) {
			char encoded4 = chars4[i4];
			char key4 = 0;
			switch (i4 % 5) {
			case 0: key4 = (char) 0x2c; break;
			case 1: key4 = (char) 0x44; break;
			case 2: key4 = (char) 0x72; break;
			case 3: key4 = (char) 0x7b; break;
			default: key4 = (char) 0x2b; break;
			}
			chars4[i4] = (char) (encoded4 ^ key4);
		}
		decoded[4] = new String(chars4).intern();
		strings = decoded;
		// Runs last in the static block, so getInstance returns this object once the class is
		// initialized.
		instance = new FeatureFlags();
	}
}
