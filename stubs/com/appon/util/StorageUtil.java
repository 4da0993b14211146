// Stand-in for the maker's storage utility, over RMS.
package com.appon.util;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public final class StorageUtil {
	public static byte[] load(String name) {
		try {
			RecordStore store = RecordStore.openRecordStore(name, false);
			byte[] data = store.getRecord(1);
			store.closeRecordStore();
			return data;
		} catch (RecordStoreException e) {
			return null;
		}
	}

	public static void save(String name, byte[] data) throws RecordStoreException {
		RecordStore store = RecordStore.openRecordStore(name, true);
		if (store.getNumRecords() == 0) {
			store.addRecord(data, 0, data.length);
		} else {
			store.setRecord(1, data, 0, data.length);
		}
		store.closeRecordStore();
	}

	public static byte[] serialize(Object value) {
		int v = ((Integer) value).intValue();
		return new byte[] { (byte) (v >> 24), (byte) (v >> 16), (byte) (v >> 8), (byte) v };
	}

	public static Object deserialize(byte[] data, Object type) {
		return new Integer(data[0] << 24 | (data[1] & 255) << 16 | (data[2] & 255) << 8 | data[3] & 255);
	}
}
