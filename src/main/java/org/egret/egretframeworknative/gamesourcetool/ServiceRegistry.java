/*
 * Process-wide map from name to service, guarded by the class lock so every thread sees each
 * registration.
 */
package org.egret.egretframeworknative.gamesourcetool;

import java.util.HashMap;
import java.util.Map;

/**
 * Services that the engine registers by name, such as the "executor" that runs downloads.
 */
public class ServiceRegistry {
	private static final Map<String, Object> services = new HashMap<String, Object>();

	public static synchronized void register(String name, Object service) {
		// Registering a name again replaces its old service; a null value is kept, and get then
		// returns null.
		services.put(name, service);
	}

	public static synchronized Object get(String name) {
		return services.get(name);
	}
}
