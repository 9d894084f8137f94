/*
 * Supplies six identity and location strings that are copied into every log record. DEFAULT
 * returns "N/A" from each getter, so callers get a placeholder instead of null.
 */
package com.selnotec.framework.starbucks.model;

public interface Stick {

	Stick DEFAULT = new Stick() {
		@Override
		public String getDvid() {
			return "N/A";
		}

		@Override
		public String getUserSelectCity() {
			return "N/A";
		}

		@Override
		public String getUid() {
			return "N/A";
		}

		@Override
		public String getLatitude() {
			return "N/A";
		}

		@Override
		public String getLongitude() {
			return "N/A";
		}

		@Override
		public String getLocCity() {
			return "N/A";
		}
	};

	String getDvid();

	String getUserSelectCity();

	String getUid();

	String getLatitude();

	String getLongitude();

	String getLocCity();
}
