package selection;

/**
 * Told when a player is picked from a list; RandomPlayerButton takes one (JalreRio passes null).
 */
public interface SelectionListener {
}
