/*
 * Holds no members, and its private constructor prevents instances.
 */
package ir.telmeVan.login;

public final class LoginConstants {
	private LoginConstants() {
	}
}
