package com.mivorio.dev316284.app303238;
import java.util.List;
// PLACEHOLDER: to be written for real
final class DefaultActivitySorter implements ActivitySorter {
	DefaultActivitySorter(ChooserHistoryModel model, byte b) {}
	public void sort(List activities, List historicalRecords) {}
}
