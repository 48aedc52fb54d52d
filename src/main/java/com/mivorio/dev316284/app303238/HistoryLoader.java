package com.mivorio.dev316284.app303238;

import android.content.ComponentName;
import android.util.Log;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the model's history file (as {@link HistoryPersister} writes it) on the model's executor
 * and puts its records before any chosen since, then trims and re-sorts the model on its handler's
 * thread. A missing file means no history yet.
 */
final class HistoryLoader implements Runnable {
	private final ChooserHistoryModel model;

	HistoryLoader(ChooserHistoryModel model) {
		this.model = model;
	}

	@Override
	public void run() {
		FileInputStream in;
		try {
			in = this.model.context.openFileInput(this.model.historyFileName);
		} catch (FileNotFoundException e) {
			return;
		}
		List<HistoricalRecord> records = new ArrayList<HistoricalRecord>();
		try {
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(in, "UTF-8");
			for (int type = parser.next(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
				if (type == XmlPullParser.START_TAG && HistoryPersister.TAG_RECORD.equals(parser.getName())) {
					records.add(new HistoricalRecord(
					        ComponentName.unflattenFromString(parser.getAttributeValue(null, HistoryPersister.ATTRIBUTE_ACTIVITY)),
					        Long.parseLong(parser.getAttributeValue(null, HistoryPersister.ATTRIBUTE_TIME)),
					        Float.parseFloat(parser.getAttributeValue(null, HistoryPersister.ATTRIBUTE_WEIGHT))));
				}
			}
		} catch (XmlPullParserException | IOException e) {
			Log.e(ChooserHistoryModel.TAG, "Error reading history file " + this.model.historyFileName, e);
		} finally {
			try {
				in.close();
			} catch (IOException e) {
				// Nothing more to do.
			}
		}
		synchronized (this.model.lock) {
			this.model.historyRecords.addAll(0, records);
			this.model.trimHistory();
		}
		// Observers hear of the change on the thread that made the model.
		this.model.handler.post(new Runnable() {
			@Override
			public void run() {
				HistoryLoader.this.model.sortAndNotify();
			}
		});
	}
}

