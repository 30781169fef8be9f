// Stand-in for firebase-components' event handler.
package snapshots;

public interface SnapshotListener {
    void onSnapshot(Snapshot snapshot);
}
