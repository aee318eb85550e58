/*
 * Declares no members, so it only marks a type; implementors owe no methods.
 */
package ads.context;

public interface AdConfig {
}
