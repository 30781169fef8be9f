// Stand-in for the event transport's SynchronizationGuard: runs a critical section.
package synchronization;

public interface SynchronizationGuard {
    Object runCriticalSection(CriticalSection criticalSection);

    interface CriticalSection {
        Object execute();
    }
}
