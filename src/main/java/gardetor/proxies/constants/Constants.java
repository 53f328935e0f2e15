/*
 * Exposes the GardeTor_Version constant, read from the application configuration when requested.
 */
package gardetor.proxies.constants;

import com.mendix.core.Core;

public class Constants
{
    @Deprecated(since="9.12", forRemoval=true)
	public Constants() {}

	public static String getGardeTor_Version()
	{
		// The value is looked up again on every call.
		return (String) Core.getConfiguration().getConstantValue("GardeTor.GardeTor_Version");
	}
}
