/*
 * Saves the chooser model's history as XML in its private history file, which HistoryLoader reads
 * back using the same tag and attribute names. run copies the record list while holding model.lock
 * and writes the file after releasing it, so other threads can keep adding records during the
 * write.
 */
package com.mivorio.dev316284.app303238;

import android.content.Context;
import android.util.Log;
import android.util.Xml;

import org.xmlpull.v1.XmlSerializer;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Writes a snapshot of the model's history records to its history file, on the model's executor.
 * The file looks like
 * {@code <historical-records><historical-record activity="pkg/.Cls" time="..." weight="1.0"/></historical-records>}.
 */
final class HistoryPersister implements Runnable {
	/**
	 * HistoryLoader matches on these names, so renaming one means records in files already written
	 * are no longer read back.
	 */
	static final String TAG_RECORDS = "historical-records";
	static final String TAG_RECORD = "historical-record";
	static final String ATTRIBUTE_ACTIVITY = "activity";
	static final String ATTRIBUTE_TIME = "time";
	static final String ATTRIBUTE_WEIGHT = "weight";
	private final ChooserHistoryModel model;

	HistoryPersister(ChooserHistoryModel model) {
		this.model = model;
	}

	@Override
	public void run() {
		List<HistoricalRecord> records;
		synchronized (this.model.lock) {
			// The copy is taken under the lock so that the loop below never sees the list change
			// while it runs.
			records = new ArrayList<HistoricalRecord>(this.model.historyRecords);
		}
		FileOutputStream out = null;
		try {
			// MODE_PRIVATE replaces any earlier file, which is why every record is written each
			// time rather than only new ones.
			out = this.model.context.openFileOutput(this.model.historyFileName, Context.MODE_PRIVATE);
			XmlSerializer serializer = Xml.newSerializer();
			serializer.setOutput(out, "UTF-8");
			serializer.startDocument("UTF-8", true);
			serializer.startTag(null, TAG_RECORDS);
			for (int i = 0; i < records.size(); i++) {
				HistoricalRecord record = records.get(i);
				serializer.startTag(null, TAG_RECORD);
				serializer.attribute(null, ATTRIBUTE_ACTIVITY, record.activity.flattenToString());
				serializer.attribute(null, ATTRIBUTE_TIME, String.valueOf(record.time));
				// String.valueOf gives text that HistoryLoader's Long.parseLong and
				// Float.parseFloat parse back; for example, weight 1.0F is written as "1.0".
				serializer.attribute(null, ATTRIBUTE_WEIGHT, String.valueOf(record.weight));
				serializer.endTag(null, TAG_RECORD);
			}
			serializer.endTag(null, TAG_RECORDS);
			serializer.endDocument();
		} catch (IOException e) {
			// A failed write is only logged; the records stay in the model, and the next run
			// writes them all again.
			Log.e(ChooserHistoryModel.TAG, "Error writing history file " + this.model.historyFileName, e);
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					// Nothing more to do.
				}
			}
		}
	}
}
