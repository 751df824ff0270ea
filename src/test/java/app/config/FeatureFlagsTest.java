/*
 * Loads FeatureFlags with user.home pointed at an empty temporary folder, then expects it enabled,
 * supporting mode 0 and not mode 2.
 */
package app.config;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class FeatureFlagsTest {
	@Rule
	public TemporaryFolder home = new TemporaryFolder();

	@Test
	public void fallsBackToTheDefaultModeWithoutSettings() {
		String userHome = System.getProperty("user.home");
		System.setProperty("user.home", home.getRoot().getPath());
		try {
			FeatureFlags.getInstance().load(null);
		} finally {
			// Restores user.home even when load throws, before any assertion runs.
			System.setProperty("user.home", userHome);
		}
		assertTrue(FeatureFlags.getInstance().isEnabled());
		assertTrue(FeatureFlags.supportsMode(0));
		assertFalse(FeatureFlags.supportsMode(2));
	}
}
