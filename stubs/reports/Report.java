// Stand-in for Crashlytics' report model; type only.
package reports;

public class Report {
}
