package com.mivorio.dev316284.app303238;
import java.util.List;
// PLACEHOLDER: to be written for real
interface ActivitySorter {
	void sort(List activities, List historicalRecords);
}
