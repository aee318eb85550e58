// Stand-in for the libGDX engine: another name of Actions (y3.Actions holds the members).
package actions;

public class Actions extends y3.Actions {
}
