/*
 * Unwraps the "jsondata" object of a reply into CricketData; getJsonData returns null when that
 * key is absent.
 */
package app.cricket.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CricketDataWrapper {

	@Expose
	@SerializedName("jsondata")
	private CricketData jsonData;

	public CricketData getJsonData() {
		return jsonData;
	}

}
