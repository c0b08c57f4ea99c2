package app.report.event;

/**
 * Additional report group data
 */
public class ReportExtras {
    // no specific data or access methods
}
