/*
 * An empty interface: implementing it adds no methods to provide.
 */
package app.permissions;

public interface PermissionCallback {
}
