// Stand-in for Crashlytics' report JSON transform: encodes a report as JSON text.
package serialization;

import reports.Report;

public class ReportSerializer {
    public static final ReportSerializer DEFAULT = new ReportSerializer();

    public String encode(Report report) {
        return "{}";
    }
}
