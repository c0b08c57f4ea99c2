/*
 * Unwraps a reply's "jsonruns" object into RunsData; getJsonRuns returns null when that key is
 * absent.
 */
package app.cricket.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RunsDataWrapper {

	@Expose
	@SerializedName("jsonruns")
	private RunsData jsonRuns;

	public RunsData getJsonRuns() {
		return jsonRuns;
	}

}
