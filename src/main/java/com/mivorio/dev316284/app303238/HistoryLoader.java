package com.mivorio.dev316284.app303238;
// PLACEHOLDER: to be written for real
final class HistoryLoader implements Runnable {
	HistoryLoader(ChooserHistoryModel model, byte b) {}
	public void run() {}
}
