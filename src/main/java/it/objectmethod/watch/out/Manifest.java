/*
 * Exposes a single permission name string as a nested constant.
 */
package it.objectmethod.watch.out;

public final class Manifest {
	public static final class permission {
		public static final String C2D_MESSAGE = "it.objectmethod.permission.C2D_MESSAGE";
	}
}
