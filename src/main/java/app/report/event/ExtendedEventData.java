package app.report.event;

/**
 * Ad event data
 */
public class ExtendedEventData extends EventData {
    // no specific data or access methods
}
