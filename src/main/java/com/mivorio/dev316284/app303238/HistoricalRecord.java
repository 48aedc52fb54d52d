package com.mivorio.dev316284.app303238;

import android.content.ComponentName;

/**
 * One choice of a share target: the chosen activity, when (milliseconds since the epoch) and how
 * much it counts in the ordering.
 */
final class HistoricalRecord {
	final ComponentName activity;
	final long time;
	final float weight;

	HistoricalRecord(ComponentName activity, long time, float weight) {
		this.activity = activity;
		this.time = time;
		this.weight = weight;
	}
}
