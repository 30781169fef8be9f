// Stand-in for Firebase Crashlytics' report JSON encoder under the name encoders.ReportEncoder; AppCallbacks only reads the shared instance.
package encoders;

public final class ReportEncoder {
}
