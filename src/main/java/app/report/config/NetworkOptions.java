package app.report.config;

/**
 * Ad network optional arguments
 */
public class NetworkOptions {
}
