/*
 * Checks that the version constants of both modules are set and equal the entries in
 * constants.properties. That file is read here directly from the classpath root to serve as the
 * reference.
 */
package gardetor.proxies.constants;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.io.InputStream;
import java.util.Properties;

import org.junit.jupiter.api.Test;

class ConstantsTest
{
	@Test
	void versionsComeFromTheSettingsFile() throws Exception
	{
		Properties settings = new Properties();
		try (InputStream in = getClass().getResourceAsStream("/constants.properties"))
		{
			// Properties.load throws NullPointerException when the resource is absent, so the test
			// fails before any assertion.
			settings.load(in);
		}
		assertNotNull(Constants.getGardeTor_Version());
		assertNotNull(zentavio.proxies.constants.Constants.getZentaVio_Version());
		// The keys take the form module name, a dot, then the constant name.
		assertEquals(settings.getProperty("GardeTor.GardeTor_Version"), Constants.getGardeTor_Version());
		assertEquals(settings.getProperty("ZentaVio.ZentaVio_Version"), zentavio.proxies.constants.Constants.getZentaVio_Version());
	}
}
