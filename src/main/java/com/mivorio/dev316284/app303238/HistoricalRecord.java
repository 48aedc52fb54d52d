package com.mivorio.dev316284.app303238;
import android.content.ComponentName;
// PLACEHOLDER: to be written for real
final class HistoricalRecord {
	HistoricalRecord(ComponentName activity, long time, float weight) {}
}
