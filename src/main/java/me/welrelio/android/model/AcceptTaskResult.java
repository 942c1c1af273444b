package me.welrelio.android.model;

public class AcceptTaskResult {

	/**
	 * success : true
	 * data : {"oid":"1606063339I6WG","url":"..."}
	 */

	public boolean success;
	/**
	 * Gson binds by field name, so renaming a field drops that value.
	 */
	public Data data;

	public static class Data {
		/**
		 * oid : 1606063339I6WG
		 */

		public String oid;
		public String url;
	}
}
