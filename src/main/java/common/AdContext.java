/*
 * A marker interface with no members; implementing it only gives a type the AdContext type.
 */
package common;

public interface AdContext {
}
