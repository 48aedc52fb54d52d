package com.mivorio.dev316284.app303238;
// PLACEHOLDER: to be written for real
final class HistoryPersister implements Runnable {
	HistoryPersister(ChooserHistoryModel model, byte b) {}
	public void run() {}
}
