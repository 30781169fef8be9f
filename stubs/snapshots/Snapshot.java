// Stand-in for firebase-components' event; type only.
package snapshots;

public class Snapshot {
}
